// Stand-in for a media player metadata entry under the name metadataentries.MetadataEntry.
package metadataentries

typealias MetadataEntry = com.google.android.exoplayer2.metadata.Metadata.Entry
