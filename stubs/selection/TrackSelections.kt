// Stand-in for the media player's track selections under the name selection.TrackSelections.
package selection

typealias TrackSelections = com.google.android.exoplayer2.trackselection.TrackSelectionArray
