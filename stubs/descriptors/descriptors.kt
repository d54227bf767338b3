// Stand-ins for kotlin-reflect's descriptors under the names descriptors.*, with the members the
// code calls; the descriptor engine itself is not part of the stand-in.
package descriptors

import naming.FqName
import naming.Name
import scopes.MemberScope

/** A module: its packages. */
interface Document {
    fun getPackage(fqName: FqName): PackageView
}

/** A package of a module: its members. */
interface PackageView {
    fun getMemberScope(): MemberScope
}

/** A class, type parameter or type alias. */
interface ClassifierDescriptor

/** A class or type alias with type parameters; original() is the declaration it was made from. */
interface ClassifierWithTypeParameters {
    fun original(): ClassifierWithTypeParameters
}

/** A class: its constructors, its nested classes, its type and its type constructor. */
interface ClassDescriptor : ClassifierDescriptor, ClassifierWithTypeParameters {
    fun getConstructors(): Collection<ConstructorDescriptor>

    fun getInnerClassesScope(): MemberScope

    fun getDefaultType(): types.ResolvedType

    fun typeConstructor(): types.TypeConstructor
}

interface ValueParameterDescriptor {
    fun getName(): Name
}

interface ConstructorDescriptor {
    fun getValueParameters(): List<ValueParameterDescriptor>

    /** This constructor with its types substituted. */
    fun substitute(substitutor: types.TypeSubstitutor): ConstructorDescriptor
}

/** A member: its getter, when it is a property. */
interface MemberDescriptor {
    fun getGetter(): Any?
}

interface CallableMemberDescriptor {
    enum class Kind { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }

    fun kind(): Kind

    /** The declaration it is a member of. */
    fun containingDeclaration(): Any
}

enum class DescriptorModality { FINAL, SEALED, OPEN, ABSTRACT }

class DescriptorVisibility(private val name: String) {
    override fun toString() = name
}

/**
 * The real DescriptorVisibilities also has INHERITED, INVISIBLE_FAKE and UNKNOWN, which this stub
 * leaves out.
 */
object DescriptorVisibilities {
    @JvmField val PRIVATE = DescriptorVisibility("private")
    @JvmField val PRIVATE_TO_THIS = DescriptorVisibility("private_to_this")
    @JvmField val PROTECTED = DescriptorVisibility("protected")
    @JvmField val INTERNAL = DescriptorVisibility("internal")
    @JvmField val PUBLIC = DescriptorVisibility("public")
    @JvmField val LOCAL = DescriptorVisibility("local")
}
