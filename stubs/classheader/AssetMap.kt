// Stand-in for kotlin-reflect's class header under the name classheader.AssetMap: the kind of a
// compiled Kotlin class, and for a multifile class part the name of its facade.
package classheader

open class AssetMap(@JvmField val kind: Kind, @JvmField val facadeName: String?) {
    enum class Kind { UNKNOWN, CLASS, FILE_FACADE, SYNTHETIC_CLASS, MULTIFILE_CLASS, MULTIFILE_CLASS_PART }
}
