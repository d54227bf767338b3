// Stand-in for the media player's data source factory under the obfuscated name v3.p_2.
package v3

typealias p_2 = com.google.android.exoplayer2.upstream.DefaultDataSource.Factory
