// Stand-in for the media player's caption under the name captions.Caption: the served Cue.
package captions

typealias Caption = com.google.android.exoplayer2.text.Cue
