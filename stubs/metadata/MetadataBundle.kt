// Stand-in for the media player's metadata under the name metadata.MetadataBundle: the served Metadata.
package metadata

typealias MetadataBundle = com.google.android.exoplayer2.metadata.Metadata
