// Stand-in for the media player's video size under the name video.VideoDimensions: the served VideoSize.
package video

typealias VideoDimensions = com.google.android.exoplayer2.video.VideoSize
