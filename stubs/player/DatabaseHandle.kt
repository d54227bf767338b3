// Stand-in for the media player's listener under the obfuscated name player.DatabaseHandle: its
// EventListener is ExoPlayer's Player.Listener, so the callbacks that keep ExoPlayer's signatures
// (video size, playback state, ...) come from the served player; the others it declares are never
// called by it.
package player

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

class DatabaseHandle {
    interface EventListener : Player.Listener {
        fun onMediaInfoChanged(mediaInfo: MediaMetadata)
        fun onLoadingFinished()
        fun onAudioSessionChanged()
        fun onPlaybackError(error: PlaybackError)
        fun onPlaybackSettingsChanged(settings: PlaybackParameters)
        fun onSeekProcessed()
        fun onPlayerFailure(failure: PlaybackException)
        fun onPlaylistChanged()
        fun onCaptionsChanged(captions: List<Cue>)
        fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray)
        fun onMediaEntryTransition(entry: MediaItem, reason: Int)
        fun onBufferingStarted()
        fun onPlayerReleased()
        fun onSkipSilenceChanged()
        fun onPlaylistPositionChanged(position: Int)
        fun onPositionDiscontinuity(reason: Int, oldPosition: PositionInfo, newPosition: PositionInfo)
        fun onTimelineChanged()
        fun onShuffleModeChanged(enabled: Boolean)
        fun onSuppressionReasonChanged(reason: Int)
        fun onStaticMetadataChanged(entries: List<Metadata.Entry>)
        fun onPlayWhenReadyChanged(reason: Int, playWhenReady: Boolean)
    }

    class PlaybackError(val error: PlaybackException)

    class PositionInfo(val info: Player.PositionInfo)
}
