// Stand-in for kotlin-reflect's class header under its obfuscated name: a classheader.AssetMap.
package x9

class a_2(kind: classheader.AssetMap.Kind, facadeName: String?) : classheader.AssetMap(kind, facadeName)
