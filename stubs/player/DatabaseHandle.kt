// Stand-in for the media player's listener under the obfuscated name player.DatabaseHandle: its
// EventListener is ExoPlayer's Player.Listener, so the callbacks that keep ExoPlayer's signatures
// (video size, playback state, ...) come from the served player; the others it declares are never
// called by it.
package player

import captions.Caption
import com.google.android.exoplayer2.Player
import metadataentries.MetadataEntry
import selection.TrackSelections
import tracks.TrackGroups

class DatabaseHandle {
    interface EventListener : Player.Listener {
        fun onMediaInfoChanged(mediaInfo: MediaInfo)
        fun onLoadingFinished()
        fun onAudioSessionChanged()
        fun onPlaybackError(error: PlaybackError)
        fun onPlaybackSettingsChanged(settings: PlaybackSettings)
        fun onSeekProcessed()
        fun onPlayerFailure(failure: PlayerFailure)
        fun onPlaylistChanged()
        fun onCaptionsChanged(captions: List<Caption>)
        fun onTracksChanged(trackGroups: TrackGroups, trackSelections: TrackSelections)
        fun onMediaEntryTransition(entry: MediaEntry, reason: Int)
        fun onBufferingStarted()
        fun onPlayerReleased()
        fun onSkipSilenceChanged()
        fun onPlaylistPositionChanged(position: Int)
        fun onPositionDiscontinuity(reason: Int, oldPosition: PositionInfo, newPosition: PositionInfo)
        fun onTimelineChanged()
        fun onShuffleModeChanged(enabled: Boolean)
        fun onSuppressionReasonChanged(reason: Int)
        fun onStaticMetadataChanged(entries: List<MetadataEntry>)
        fun onPlayWhenReadyChanged(reason: Int, playWhenReady: Boolean)
    }

    class PlaybackError(val error: com.google.android.exoplayer2.PlaybackException)

    class PositionInfo(val info: Player.PositionInfo)
}
