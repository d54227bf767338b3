// Stand-ins for kotlin-reflect's names under the names names.*: Keyframe is naming.Keyframe, and
// ClassRef a class id.
package names

import naming.Asset

typealias Keyframe = naming.Keyframe

/** A class id: its package and its name within it. */
data class ClassRef(val packageFqName: Asset, val relativeClassName: Asset) {
    companion object {
        /** The id of the top-level class fqName. */
        fun topLevel(fqName: Asset) = ClassRef(fqName.parent(), Asset(fqName.shortName().text))
    }
}
