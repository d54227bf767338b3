/*
 * Models a JVM type as a class name, an internal name, or an array that nests another JvmType.
 * toString, which subclasses cannot override, renders the type as a descriptor.
 */
package app.kotlin.metadata

import app.util2.MiscUtils
import jvmnames.ClassName

sealed class JvmType {
    class ClassIdType(val classId: ClassName) : JvmType()

    class InternalNameType(val internalName: String) : JvmType()

    class ArrayType(val elementType: JvmType) : JvmType()

    final override fun toString(): String {
        return MiscUtils.typeToDescriptor(this)
    }
}
