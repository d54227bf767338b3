// Stand-in for the Play Billing client's consume request: the token of the purchase to consume.
package app.annotations;

public final class ConsumeParams {
    /**
     * Null until assigned; PurchaseCheckRunnable reads it when its call runs.
     */
    public String purchaseToken;
}
