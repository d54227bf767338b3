// Stand-in for Google Play services' telemetry record under the obfuscated name o_2 (not served).
package com.google.android.gms.common.internal;

public final class o_2 {
}
