// Stand-in for the Play Billing client's BillingResult: a response code (a) and a debug message (b).
package com.android.billingclient.api;

public class BillingResult {
    public final int a;
    public final String b;

    BillingResult(int responseCode, String debugMessage) {
        a = responseCode;
        b = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }

    @Override
    public String toString() {
        return "Response Code: " + a + ", Debug Message: " + b;
    }
}
