// Stand-in for Google Play services' API call description (not served): the features it needs,
// whether a missing one is resolved, the call and its method key.
package apicall;

import feature.Feature;

public final class ClientRequest {
    private ClientRequest() {}

    public static final class Builder<A, R> {
        public Feature[] features;
        public boolean autoResolve = true;
        public Object call;
        public int methodKey;
    }
}
