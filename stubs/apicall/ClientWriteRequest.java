// Stand-in for Google Play services' write call (not served), built from a ClientRequest.Builder.
package apicall;

import feature.Feature;

public final class ClientWriteRequest {
    public final ClientRequest.Builder builder;
    public final Feature[] features;
    public final boolean autoResolve;
    public final int methodKey;

    public ClientWriteRequest(ClientRequest.Builder builder, Feature[] features, boolean autoResolve, int methodKey) {
        this.builder = builder;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
