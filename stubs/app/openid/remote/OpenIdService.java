// Stand-in for a phone maker's OpenID service binder interface (not served): a remote service
// reached through Stub.Proxy's binder.
package app.openid.remote;

import android.os.IBinder;
import android.os.IInterface;

public interface OpenIdService extends IInterface {
    final class Stub {
        public static final int INIT_CODE = IBinder.FIRST_CALL_TRANSACTION;

        private Stub() {}

        public static final class Proxy implements OpenIdService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
