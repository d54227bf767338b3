// Stand-in for kotlin-reflect's class id under the name names.ClassRef.
package names

import naming.Asset

/** A class id: its package and its name within it. */
data class ClassRef(val packageFqName: Asset, val relativeClassName: Asset) {
    companion object {
        /** The id of the top-level class fqName. */
        fun topLevel(fqName: Asset) = ClassRef(fqName.parent(), Asset(fqName.shortName().text))
    }
}
