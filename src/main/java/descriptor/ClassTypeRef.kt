/*
 * Wraps a class descriptor as both a TypeRef and a ClassifierRef. Both fields hold the same
 * descriptor, and type is that descriptor's default type.
 */
package descriptor

import descriptorimpl.BaseClassDescriptor
import descriptors.ClassDescriptor
import types.ResolvedType

class ClassTypeRef(classDescriptor: BaseClassDescriptor) : TypeRef, ClassifierRef {
    @JvmField
    val typeDescriptor: ClassDescriptor

    @JvmField
    val descriptor: ClassDescriptor

    init {
        typeDescriptor = classDescriptor
        descriptor = classDescriptor
    }

    override val type: ResolvedType
        get() = typeDescriptor.getDefaultType()

    override fun getClassDescriptor(): ClassDescriptor {
        return typeDescriptor
    }

    override fun toString(): String {
        return "Class{" + typeDescriptor.getDefaultType() + "}"
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode depend only on typeDescriptor, and any non-ClassTypeRef compares
        // unequal because the safe cast yields null.
        return typeDescriptor == (other as? ClassTypeRef)?.typeDescriptor
    }

    override fun hashCode(): Int {
        return typeDescriptor.hashCode()
    }
}
