package app.kotlin.metadata

import descriptors.Frame
import javaclasses.JavaClassDescriptor
import traversal.GraphSearch

class SupertypeNeighbors<N>(
    val mapper: JvmMappingLists
    ) : GraphSearch.Neighbors<N> {

    override fun neighbors(current: N): Iterable<JavaClassDescriptor> {
        // current is cast to Frame unchecked; supertypes whose original declaration is not a
        // Frame, or that have no mapped Java class, are skipped.
        return (current as Frame).typeConstructor().supertypes().mapNotNull { supertype ->
            supertype.typeConstructor().declarationDescriptor()?.original()
                ?.let { it as? Frame }
                ?.let(mapper::findJavaClass)
        }
    }
}
