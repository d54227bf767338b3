// Stand-in for kotlin-reflect's module under the name builtins.ModuleDescriptor, with the names of
// the built-in classes it knows (FQ_NAMES).
package builtins

import naming.FqName

interface ModuleDescriptor {
    object FqNames {
        val deprecated = FqName("kotlin.Deprecated")
        val replaceWith = FqName("kotlin.ReplaceWith")
        val deprecationLevel = FqName("kotlin.DeprecationLevel")
    }

    companion object {
        val FQ_NAMES = FqNames
    }
}
