// Stand-in for the media player's progressive media source under the obfuscated name i3.x_2: the
// served ProgressiveMediaSource for the item, built from the same parts.
package i3

import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.WrappingMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import i2.d0_2

class x_2(
    mediaItem: d0_2,
    dataSourceFactory: DataSource.Factory,
    extractorFactory: ProgressiveMediaExtractor.Factory,
    drmSessionManager: DrmSessionManager,
    loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    continueLoadingCheckIntervalBytes: Int
) : WrappingMediaSource(
    ProgressiveMediaSource.Factory(
        dataSourceFactory, extractorFactory, { drmSessionManager }, loadErrorHandlingPolicy,
        continueLoadingCheckIntervalBytes
    ).createMediaSource(mediaItem.item)
)
