// Stand-in for the Play Billing client's internal precondition check (obfuscated name zzm).
package com.google.android.gms.internal.play_billing;

public final class zzm {
    private zzm() {
    }

    /** Throws NullPointerException with the message when value is null; returns value. */
    public static <T> T zzc(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
