// Stand-in for Google Play services' API description (not served): a name, the builder of its
// client and the key of that client.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

import apicall.ClientCallbacks;
import apicall.ConnectionCallbacks;

public final class Api<O> {
    public final String name;
    public final AbstractClientBuilder builder;
    public final ClientKey<?> key;

    public Api(String name, AbstractClientBuilder builder, ClientKey<?> key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    public interface Client {
    }

    public static final class ClientKey<C extends Client> {
    }

    public abstract static class AbstractClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                                           ConnectionCallbacks connectionCallbacks, ClientCallbacks clientCallbacks);
    }
}
