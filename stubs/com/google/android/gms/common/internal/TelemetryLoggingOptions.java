// Stand-in for Google Play services' telemetry logging options (not served): c the default ones.
package com.google.android.gms.common.internal;

public final class TelemetryLoggingOptions {
    public static final TelemetryLoggingOptions c = new TelemetryLoggingOptions();
}
