// Stand-in for the Play Billing client's internal log event of a call's details (obfuscated name
// zzff), built through zzfe.
package com.google.android.gms.internal.play_billing;

public final class zzff {
    public final int operation;

    zzff(int operation) {
        this.operation = operation;
    }

    public static zzfe zzv() {
        return new zzfe();
    }

    @Override
    public String toString() {
        return "operation " + operation;
    }
}
