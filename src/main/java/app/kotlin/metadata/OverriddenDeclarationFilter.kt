/*
 * Accepts an overridden member only when its kind is DECLARATION and its containing class is
 * mapped by the owner's builtinsHelper. Any other kind is rejected before the container is
 * examined.
 */
package app.kotlin.metadata

import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor

class OverriddenDeclarationFilter(
    val owner: JvmMappingLists
) : ((CallableMemberDescriptor) -> Boolean) {

    override fun invoke(overridden: CallableMemberDescriptor): Boolean {
        val overriddenKind = overridden.kind()
        if(overriddenKind != CallableMemberDescriptor.Kind.DECLARATION) return false
        // Throws ClassCastException if the container is not a ClassDescriptor.
        val containingDeclaration = overridden.containingDeclaration() as ClassDescriptor
        return owner.builtinsHelper.isMapped(containingDeclaration)
    }
}
