// Stand-ins for kotlin-reflect's types under the names types.*.
package types

/** A type: its constructor. */
interface ResolvedType {
    fun typeConstructor(): TypeConstructor
}

/** A type's constructor: its supertypes and the classifier it stands for. */
interface TypeConstructor {
    fun supertypes(): Collection<ResolvedType>

    fun declarationDescriptor(): descriptors.ClassifierWithTypeParameters?
}

/** Replaces type parameters by type arguments. */
interface TypeSubstitutor
