// Stand-in for the decoder of the app's hidden script config (com.youknownwho EK): it decodes nothing
// and returns "", so the config stays unloaded, as when its assets are missing.
package com.youknownwho.stuff.cripted;

import android.content.Context;

public final class EK {
    private EK() {
    }

    public static String getHs(Context context, String data, byte[] key, String secret, String signature) {
        return "";
    }
}
