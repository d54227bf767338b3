// Stand-in for Google Play services' argument checks (not served).
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {}

    /** reference itself; throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
