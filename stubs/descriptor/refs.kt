// Stand-ins for kotlin-reflect's receiver values under the names descriptor.* (ClassTypeRef is in
// the tree).
package descriptor

/** A value of a type. */
interface TypeRef {
    val type: types.ResolvedType
}

/** A value that is a class itself. */
interface ClassifierRef {
    fun getClassDescriptor(): descriptors.ClassDescriptor
}
