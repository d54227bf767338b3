// Stand-in for Google Play services' feature list under the obfuscated name zad (not served): zaa
// the client telemetry feature.
package com.google.android.gms.internal.base;

import feature.Feature;

public final class zad {
    public static final Feature zaa = new Feature("CLIENT_TELEMETRY", 1);

    private zad() {}
}
