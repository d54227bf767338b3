// Stand-ins for kotlin-reflect's binary annotation loading under their obfuscated names: the
// loader (a_2), a visitor of class members (b_2) and a visitor of annotation arguments that
// collects them by name (f_2).
package w9

import app.kotlin.metadata.KotlinJvmBinaryClass

abstract class a_2 {
    /** The visitor of the arguments of an annotation of class node, which adds it to items; null to skip it. */
    abstract fun loadAnnotation(node: y9.a_2, source: f9.a_2, items: ArrayList<*>): KotlinJvmBinaryClass.AnnotationArgumentVisitor?

    companion object {
        @JvmStatic
        fun i(loader: a_2, node: y9.a_2, source: f9.a_2, items: ArrayList<*>): KotlinJvmBinaryClass.AnnotationArgumentVisitor? =
            loader.loadAnnotation(node, source, items)
    }
}

interface b_2

abstract class f_2 : KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    /** The arguments read so far, by name. */
    @JvmField
    val a_5: MutableMap<Any?, Any?> = HashMap()
}
