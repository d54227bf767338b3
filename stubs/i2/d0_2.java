// Stand-in for the media player's media item under the obfuscated name i2.d0_2, with its clipping
// (c_2), live (e_2) and local (f_2) configurations; item is the served MediaItem built from them.
package i2;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;

import java.util.List;

public final class d0_2 {
    public static final String f = MediaItem.DEFAULT_MEDIA_ID;

    public final f_2 b;
    public final MediaItem item;

    public d0_2(String mediaId, c_2 clipping, f_2 local, e_2 live, MediaMetadata metadata) {
        this.b = local;
        MediaItem.Builder builder = new MediaItem.Builder()
                .setMediaId(mediaId)
                .setMediaMetadata(metadata)
                .setClippingConfiguration(new MediaItem.ClippingConfiguration.Builder()
                        .setStartPositionMs(clipping.startMs)
                        .setEndPositionMs(clipping.endMs)
                        .setRelativeToLiveWindow(clipping.relativeToLiveWindow)
                        .setRelativeToDefaultPosition(clipping.relativeToDefaultPosition)
                        .setStartsAtKeyFrame(clipping.startsAtKeyFrame)
                        .build())
                .setLiveConfiguration(new MediaItem.LiveConfiguration.Builder()
                        .setTargetOffsetMs(live.targetOffsetMs)
                        .setMinOffsetMs(live.minOffsetMs)
                        .setMaxOffsetMs(live.maxOffsetMs)
                        .setMinPlaybackSpeed(live.minSpeed)
                        .setMaxPlaybackSpeed(live.maxSpeed)
                        .build());
        if (local != null) {
            // Only the uri and mime type reach the built item here, while ExoPlayer's item keeps
            // the DRM, ads, stream keys, cache key, subtitles and tag too.
            builder.setUri(local.a).setMimeType(local.b);
        }
        this.item = builder.build();
    }

    /** Clipping: start and end (ms), relative to the live window or the default position, key-frame start. */
    public static final class c_2 {
        final long startMs;
        final long endMs;
        final boolean relativeToLiveWindow;
        final boolean relativeToDefaultPosition;
        final boolean startsAtKeyFrame;

        public c_2(long startMs, long endMs, boolean relativeToLiveWindow, boolean relativeToDefaultPosition,
                   boolean startsAtKeyFrame) {
            this.startMs = startMs;
            this.endMs = endMs;
            this.relativeToLiveWindow = relativeToLiveWindow;
            this.relativeToDefaultPosition = relativeToDefaultPosition;
            this.startsAtKeyFrame = startsAtKeyFrame;
        }
    }

    /** Live playback: target, min and max offsets (ms), min and max speeds. */
    public static final class e_2 {
        final long targetOffsetMs;
        final long minOffsetMs;
        final long maxOffsetMs;
        final float minSpeed;
        final float maxSpeed;

        public e_2(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minSpeed, float maxSpeed) {
            this.targetOffsetMs = targetOffsetMs;
            this.minOffsetMs = minOffsetMs;
            this.maxOffsetMs = maxOffsetMs;
            this.minSpeed = minSpeed;
            this.maxSpeed = maxSpeed;
        }
    }

    /** Where the media is: its uri and mime type (DRM, ads, stream keys, cache key, subtitles and tag unused). */
    public static final class f_2 {
        public final Uri a;
        public final String b;

        public f_2(Uri uri, String mimeType, Object drm, Object ads, List<Object> streamKeys, String customCacheKey,
                   List<Object> subtitles, Object tag) {
            a = uri;
            b = mimeType;
        }
    }
}
