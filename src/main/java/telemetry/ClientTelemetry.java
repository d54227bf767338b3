/*
 * Google API client that sends telemetry log data as best-effort writes. The static API descriptor
 * pairs TelemetryClientBuilder with a client key and is built once, then shared by every instance.
 * logEvent wraps the data in a ClientEventListener call, submits it and returns a task for the
 * outcome.
 */
package telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.o_2;
import com.google.android.gms.internal.base.zad;

import apicall.ClientRequest;
import apicall.ClientWriteRequest;
import feature.Feature;
import overlay.ClientEventListener;
import tasks.TaskCompletion;

public final class ClientTelemetry extends GoogleApi<TelemetryLoggingOptions> {
    public static final Api<TelemetryLoggingOptions> API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder();
        API = new Api<>("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public ClientTelemetry(Context context) {
        super(context, API, TelemetryLoggingOptions.c, GoogleApi.Settings.c);
    }

    public final TaskCompletion<Void> logEvent(o_2 data) {
        ClientRequest.Builder builder = new ClientRequest.Builder<>();
        // The call declares feature zad.zaa as required, and auto-resolve is turned off.
        builder.features = new Feature[]{zad.zaa};
        builder.autoResolve = false;
        builder.call = new ClientEventListener(data);
        return doBestEffortWrite(new ClientWriteRequest(builder, builder.features, builder.autoResolve, builder.methodKey));
    }
}
