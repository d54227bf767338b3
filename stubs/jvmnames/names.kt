// Stand-ins for JVM names under the names jvmnames.*: ClassName a primitive type with its
// descriptor, ClassId a class by internal name.
package jvmnames

enum class ClassName(val descriptor: String) {
    BOOLEAN("Z"), CHAR("C"), BYTE("B"), SHORT("S"), INT("I"), FLOAT("F"), LONG("J"), DOUBLE("D")
}

/** A class by its internal name, as "kotlin/collections/CollectionsKt". */
data class ClassId(val internalName: String) {
    companion object {
        fun of(classId: y9.a_2) = ClassId(classId.a.a.replace('.', '/'))
    }
}
