// Stand-in for Google Play services' telemetry call (not served): the record it logs.
package overlay;

import com.google.android.gms.common.internal.o_2;

public final class ClientEventListener {
    public final o_2 data;

    public ClientEventListener(o_2 data) {
        this.data = data;
    }
}
