/*
 * Reacts to player callbacks for the file details dialog, but only two of them do anything. Video
 * size changes are copied into the fragment's texture view, which is laid out again when they
 * differ from its current size. The playback state starts or stops the progress updates. Every
 * other callback of DatabaseHandle.EventListener has an empty body.
 */
package app.filedetails.listeners

import com.google.android.exoplayer2.Player
import com.ixletra.whatsappweb.filedetails.FileDetailsDialogFragment
import model.FileItem
import player.DatabaseHandle
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.video.VideoSize

class PlayerEventListener(
    val fragment: FileDetailsDialogFragment<FileItem>
) : DatabaseHandle.EventListener {

    override fun onVideoSizeChanged(videoSize: VideoSize) {
           // The video size is stored on the view before the comparison below, which reads it back
           // from there.
           fragment.textureView.videoWidth = videoSize.width
           fragment.textureView.videoHeight = videoSize.height

           val currentWidth = fragment.textureView.width
           val currentHeight = fragment.textureView.height
           // Compares the video size with the view's laid-out size. A 1920x1080 video in a view
           // measured at 1080x608 differs, so a layout pass is requested, and equal sizes skip it.
           val hasSizeChanged = fragment.textureView.videoWidth != currentWidth
                   || fragment.textureView.videoHeight != currentHeight

           fragment.textureView.takeIf { hasSizeChanged }?.requestLayout()
    }

    /**
     * Changes to media metadata, surface size, loading state and repeat mode are ignored.
     */
    override fun onMediaInfoChanged(mediaInfo: MediaMetadata) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onLoadingFinished() {}

    override fun onAudioSessionChanged() {}

    override fun onLoadingChanged(loading: Boolean) {}

    override fun onRepeatModeChanged(mode: Int) {}

    /**
     * Both error callbacks are empty, so a failed playback changes nothing in the dialog through
     * this listener.
     */
    override fun onPlaybackError(error: DatabaseHandle.PlaybackError) {

    }

    override fun onPlaybackSettingsChanged(settings: PlaybackParameters) {
    }

    override fun onSeekProcessed() {
    }

    override fun onPlayerFailure(failure: PlaybackException) {}

    override fun onPlaylistChanged() {}

    override fun onCaptionsChanged(captions: List<Cue>) {}

    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}

    override fun onMediaEntryTransition(entry: MediaItem, reason: Int) {}

    override fun onIsPlayingChanged(playing: Boolean) {
    }

    override fun onPlaybackStateChanged(state: Int) {
        // Ready starts the progress updates, ended stops them and resets play/pause
        when (state) {
            // Other states, such as buffering or idle, match no branch and change nothing.
            Player.STATE_READY -> fragment.startProgressUpdates()
            Player.STATE_ENDED -> {
                fragment.cancelProgressUpdates()
                fragment.togglePlayPause()
            }
        }
    }

    /**
     * The remaining callbacks, from buffering through play-when-ready changes, are no-ops.
     */
    override fun onBufferingStarted() {}

    override fun onPlayerReleased() {}

    override fun onSkipSilenceChanged() {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onPlaylistPositionChanged(position: Int) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onPositionDiscontinuity(reason: Int, oldPosition: DatabaseHandle.PositionInfo, newPosition: DatabaseHandle.PositionInfo) {}

    override fun onTimelineChanged() {}

    override fun onShuffleModeChanged(enabled: Boolean) {}

    override fun onRenderedFirstFrame() {}

    override fun onSuppressionReasonChanged(reason: Int) {}

    override fun onStaticMetadataChanged(entries: List<Metadata.Entry>) {}

    override fun onPlayWhenReadyChanged(reason: Int, playWhenReady: Boolean) {}
}
