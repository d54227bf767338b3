// Stand-in for the Play Billing client's result class under the obfuscated name the code calls
// (c_2): a BillingResult.
package com.android.billingclient.api;

public final class c_2 extends BillingResult {
    public c_2(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
