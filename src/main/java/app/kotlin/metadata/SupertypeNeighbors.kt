package app.kotlin.metadata

import descriptors.ClassDescriptor
import javaclasses.JavaClassDescriptor
import traversal.GraphSearch

class SupertypeNeighbors<N>(
    val mapper: JvmMappingLists
    ) : GraphSearch.Neighbors<N> {

    override fun neighbors(current: N): Iterable<JavaClassDescriptor> {
        // current is cast to ClassDescriptor unchecked; supertypes whose original declaration is not a
        // ClassDescriptor, or that have no mapped Java class, are skipped.
        return (current as ClassDescriptor).typeConstructor().supertypes().mapNotNull { supertype ->
            supertype.typeConstructor().declarationDescriptor()?.original()
                ?.let { it as? ClassDescriptor }
                ?.let(mapper::findJavaClass)
        }
    }
}
