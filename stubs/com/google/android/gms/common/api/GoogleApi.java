// Stand-in for Google Play services' API client base (not served). Play services are not on this
// device, so every call's task fails with "API unavailable".
package com.google.android.gms.common.api;

import android.content.Context;

import apicall.ClientWriteRequest;
import tasks.TaskCompletion;

public abstract class GoogleApi<O> {
    public final Context context;
    public final Api<O> api;
    public final O options;

    /**
     * This stub drops settings, while the real GoogleApi takes its looper and exception mapper
     * from it.
     */
    protected GoogleApi(Context context, Api<O> api, O options, Settings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    protected <T> TaskCompletion<T> doBestEffortWrite(ClientWriteRequest request) {
        return TaskCompletion.failed(new IllegalStateException("API unavailable: " + api.name));
    }

    public static final class Settings {
        public static final Settings c = new Settings();
    }
}
