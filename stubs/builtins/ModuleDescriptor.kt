// Stand-in for kotlin-reflect's module under the name builtins.ModuleDescriptor, with the names of
// the built-in classes it knows (FQ_NAMES).
package builtins

import naming.Asset

interface ModuleDescriptor {
    object FqNames {
        val deprecated = Asset("kotlin.Deprecated")
        val replaceWith = Asset("kotlin.ReplaceWith")
        val deprecationLevel = Asset("kotlin.DeprecationLevel")
    }

    companion object {
        val FQ_NAMES = FqNames
    }
}
