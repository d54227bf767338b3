// Stand-in for kotlin-reflect's package lookup under the name app.resolve.PackageProvider: the
// package fragments of a name, each with the Java classes it holds.
package app.resolve

import app.descriptors.ClassEntry
import app.javamodel.JavaClassElement

interface PackageProvider {
    fun packagesFor(fqName: naming.FqName): List<Fragment>

    interface Fragment {
        val scope: Scope
    }

    interface Scope {
        val javaScope: JavaScope
    }

    interface JavaScope {
        /** The class named name that element stands for, or null. */
        fun findClass(name: naming.Name, element: JavaClassElement): ClassEntry?
    }
}
