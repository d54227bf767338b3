package app.filedetails.listeners

import captions.Caption
import com.google.android.exoplayer2.Player
import com.ixletra.whatsappweb.filedetails.FileDetailsDialogFragment
import model.FileItem
import metadata.MetadataBundle
import metadataentries.MetadataEntry
import player.DatabaseHandle
import player.MediaEntry
import player.MediaInfo
import player.PlaybackSettings
import player.PlayerFailure
import selection.TrackSelections
import tracks.TrackGroups
import video.VideoDimensions

/**
 * Only video size and playback state changes are acted on; every other callback does nothing.
 */
class PlayerEventListener(
    val fragment: FileDetailsDialogFragment<FileItem>
) : DatabaseHandle.EventListener {

    /**
     * The new video size is stored on the view before comparing, so the check below uses these
     * values.
     */
    override fun onVideoSizeChanged(videoSize: VideoDimensions) {
           fragment.textureView.videoWidth = videoSize.width
           fragment.textureView.videoHeight = videoSize.height

           val currentWidth = fragment.textureView.width
           val currentHeight = fragment.textureView.height
           // The comparison is against the view's laid-out size, not the previous video size. An
           // unchanged video still triggers layout if the view has not yet been sized to match it.
           val hasSizeChanged = fragment.textureView.videoWidth != currentWidth
                   || fragment.textureView.videoHeight != currentHeight

           // Layout is requested only on a mismatch, which avoids extra layout passes on repeated
           // size events.
           fragment.textureView.takeIf { hasSizeChanged }?.requestLayout()
    }

    override fun onMediaInfoChanged(mediaInfo: MediaInfo) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onLoadingFinished() {}

    override fun onAudioSessionChanged() {}

    override fun onLoadingChanged(loading: Boolean) {}

    override fun onRepeatModeChanged(mode: Int) {}

    override fun onPlaybackError(error: DatabaseHandle.PlaybackError) {

    }

    override fun onPlaybackSettingsChanged(settings: PlaybackSettings) {
    }

    override fun onSeekProcessed() {
    }

    override fun onPlayerFailure(failure: PlayerFailure) {}

    override fun onPlaylistChanged() {}

    override fun onCaptionsChanged(captions: List<Caption>) {}

    override fun onTracksChanged(trackGroups: TrackGroups, trackSelections: TrackSelections) {}

    override fun onMediaEntryTransition(entry: MediaEntry, reason: Int) {}

    override fun onIsPlayingChanged(playing: Boolean) {
    }

    override fun onPlaybackStateChanged(state: Int) {
        // Ready starts the progress updates, ended stops them and resets play/pause
        when (state) {
            Player.STATE_READY -> fragment.startProgressUpdates()
            Player.STATE_ENDED -> {
                fragment.cancelProgressUpdates()
                fragment.togglePlayPause()
            }
        }
    }

    override fun onBufferingStarted() {}

    override fun onPlayerReleased() {}

    override fun onSkipSilenceChanged() {}

    override fun onMetadata(metadata: MetadataBundle) {}

    override fun onPlaylistPositionChanged(position: Int) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onPositionDiscontinuity(reason: Int, oldPosition: DatabaseHandle.PositionInfo, newPosition: DatabaseHandle.PositionInfo) {}

    override fun onTimelineChanged() {}

    override fun onShuffleModeChanged(enabled: Boolean) {}

    override fun onRenderedFirstFrame() {}

    override fun onSuppressionReasonChanged(reason: Int) {}

    override fun onStaticMetadataChanged(entries: List<MetadataEntry>) {}

    override fun onPlayWhenReadyChanged(reason: Int, playWhenReady: Boolean) {}
}
