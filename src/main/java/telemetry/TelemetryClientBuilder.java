/*
 * Factory that the telemetry Api descriptor uses to create a TelemetryClient from the context,
 * looper, client settings and connection callbacks.
 */
package telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import apicall.ClientCallbacks;
import apicall.ConnectionCallbacks;

public final class TelemetryClientBuilder extends Api.AbstractClientBuilder {
    @Override // Api.AbstractClientBuilder
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, ClientCallbacks clientCallbacks) {
        // The options object is cast to TelemetryLoggingOptions, so passing any other type fails
        // with a ClassCastException.
        return new TelemetryClient(context, looper, clientSettings, (TelemetryLoggingOptions) obj, connectionCallbacks, clientCallbacks);
    }
}
