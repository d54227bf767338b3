// Stand-in for the media player's track groups under the name tracks.TrackGroups.
package tracks

typealias TrackGroups = com.google.android.exoplayer2.source.TrackGroupArray
