/*
 * Visits classes during a graph search. It records, in a shared Ref, which of the JvmMappingLists
 * black, white or drop lists contains a class's JVM signature for jvmDescriptor.
 */
package app.kotlin.metadata

import descriptors.ClassDescriptor
import kotlin.jvm.internal.Ref
import signatures.signature
import traversal.GraphSearch

class ClassListFilter(
    val jvmDescriptor: String,
    val resultHolder: Ref.ObjectRef<JvmMappingLists.ListKind?>
) : GraphSearch.NodeHandler<ClassDescriptor, JvmMappingLists.ListKind>() {

    override fun beforeChildren(first: ClassDescriptor): Boolean {
        val fqNameUnsafe = first.signature(jvmDescriptor)
        when {
            JvmMappingLists.blackList.contains(fqNameUnsafe) -> resultHolder.element = JvmMappingLists.ListKind.BLACK_LIST
            JvmMappingLists.whiteList.contains(fqNameUnsafe) -> resultHolder.element = JvmMappingLists.ListKind.WHITE_LIST
            JvmMappingLists.dropList.contains(fqNameUnsafe) -> resultHolder.element = JvmMappingLists.ListKind.DROP
        }
        // The black list is checked first, so a signature found in several lists becomes
        // BLACK_LIST. This returns true only while no kind has been recorded.
        return resultHolder.element == null
    }

    /**
     * Gives NOT_CONSIDERED when no visited class matched any list.
     */
    override fun result() = resultHolder.element ?: JvmMappingLists.ListKind.NOT_CONSIDERED
}
