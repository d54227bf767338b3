// Stand-in for the builder of the Play Billing client's internal details event (obfuscated name zzfe).
package com.google.android.gms.internal.play_billing;

public final class zzfe {
    private int operation;

    public zzfe zzj(int operation) {
        this.operation = operation;
        return this;
    }

    public zzff zzc() {
        return new zzff(operation);
    }
}
