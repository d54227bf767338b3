// Stand-in for Google Play services' telemetry client (not served): its context, looper, settings
// and options.
package telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import apicall.ClientCallbacks;
import apicall.ConnectionCallbacks;

public final class TelemetryClient implements Api.Client {
    public final Context context;
    public final Looper looper;
    public final ClientSettings settings;
    public final TelemetryLoggingOptions options;

    /**
     * This stub drops the connection and client callbacks, whereas Play services' client keeps
     * them to report connection events.
     */
    public TelemetryClient(Context context, Looper looper, ClientSettings settings, TelemetryLoggingOptions options,
                           ConnectionCallbacks connectionCallbacks, ClientCallbacks clientCallbacks) {
        this.context = context;
        this.looper = looper;
        this.settings = settings;
        this.options = options;
    }
}
