// Stand-in for the media player's DRM session manager provider under the obfuscated name n2.c_2.
package n2

typealias c_2 = com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
