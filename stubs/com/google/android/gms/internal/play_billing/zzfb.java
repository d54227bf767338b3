// Stand-in for the Play Billing client's internal log event of a failed call (obfuscated name zzfb):
// the reason, the operation and the result.
package com.google.android.gms.internal.play_billing;

import com.android.billingclient.api.BillingResult;

public final class zzfb {
    public final int reason;
    public final int operation;
    public final int responseCode;
    public final String debugMessage;

    public zzfb(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = result.getResponseCode();
        this.debugMessage = result.getDebugMessage();
    }

    @Override
    public String toString() {
        return "reason " + reason + ", operation " + operation + ", code " + responseCode + ": " + debugMessage;
    }
}
