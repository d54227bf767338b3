/*
 * Holds up to three ad unit ids and a name. Each non-empty id becomes an AdUnit with its own retry
 * limit and state, while a null or empty id leaves its slot null, so readers such as
 * InterstitialManager.load must null-check every slot.
 */
package app.ads2;

import android.text.TextUtils;

public final class AdConfig {
    public final AdUnit primary;
    public final AdUnit secondary;
    public final AdUnit tertiary;

    public AdConfig(String id, String id2, String id3, final String name) {
        this.name = name;
        primary = TextUtils.isEmpty(id) ? null : new AdUnit(id);
        secondary = TextUtils.isEmpty(id2) ? null : new AdUnit(id2);
        // The third unit uses the two-argument constructor, which allows one attempt and sets
        // useFallback; the first two allow three attempts each.
        tertiary = TextUtils.isEmpty(id3) ? null : new AdUnit(id3, 0);
    }

    public final String name;

    public AdConfig(String id, final String name) {
        this.name = name;
        primary = TextUtils.isEmpty(id) ? null : new AdUnit(id);
        secondary = null;
        tertiary = null;
    }

    public final class AdUnit {
        public boolean useFallback;
        public final String unitId;
        public int maxRetries;
        public boolean loaded;

        public AdUnit(String unitId, int unused) {
            loaded = false;
            useFallback = false;
            this.unitId = unitId;
            maxRetries = 1;
            useFallback = true;
        }

        public AdUnit(String unitId) {
            loaded = false;
            useFallback = false;
            this.unitId = unitId;
            maxRetries = 3;
        }
    }
}
