// Stand-in for the media player's DRM session manager under the obfuscated name n2.h: a the one
// for media without DRM.
package n2;

import com.google.android.exoplayer2.drm.DrmSessionManager;

public final class h {
    public static final DrmSessionManager a = DrmSessionManager.DRM_UNSUPPORTED;

    private h() {}
}
