// Stand-in for the media player's load error policy under the obfuscated name v3.r_2.
package v3

typealias r_2 = com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
