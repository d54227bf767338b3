// Stand-in for kotlin-reflect's class id under the name names.ClassId.
package names

import naming.FqName

/** A class id: its package and its name within it. */
data class ClassId(val packageFqName: FqName, val relativeClassName: FqName) {
    companion object {
        /** The id of the top-level class fqName. */
        fun topLevel(fqName: FqName) = ClassId(fqName.parent(), FqName(fqName.shortName().text))
    }
}
