// Stand-in for the media player's extractors factory under the obfuscated name o2.f_2.
package o2

typealias f_2 = com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
