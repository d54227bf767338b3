// Stand-ins for media player types under the names the player package gives them: the served
// ExoPlayer classes.
package player

typealias MediaInfo = com.google.android.exoplayer2.MediaMetadata
typealias MediaEntry = com.google.android.exoplayer2.MediaItem
typealias PlaybackSettings = com.google.android.exoplayer2.PlaybackParameters
typealias PlayerFailure = com.google.android.exoplayer2.PlaybackException
