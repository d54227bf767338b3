// Stand-in for the Play Billing client's acknowledge request: the token of the purchase.
package app.annotations;

public final class AcknowledgeParams {
    /**
     * Null until assigned; AcknowledgeRunnable reads it only when its call runs.
     */
    public String purchaseToken;
}
