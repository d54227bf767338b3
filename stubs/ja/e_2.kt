// Stand-in for kotlin-reflect's serialized annotation (protobuf message) under its obfuscated name:
// c the class id index, d the arguments.
package ja

class e_2 {
    @JvmField var c: Int = 0
    @JvmField var d: List<b_2> = emptyList()

    /** An argument: c the name index, d the value. */
    class b_2 {
        @JvmField var c: Int = 0
        @JvmField var d: c_2 = c_2()

        /**
         * A value of kind c: d an integral or boolean value, e a float, f a double, g a string
         * index, h a class id index, i an enum entry's name index, j an annotation, k array elements.
         */
        class c_2 {
            @JvmField var c: Kind? = null
            @JvmField var d: Long = 0L
            @JvmField var e: Float = 0f
            @JvmField var f: Double = 0.0
            @JvmField var g: Int = 0
            @JvmField var h: Int = 0
            @JvmField var i: Int = 0
            @JvmField var j: e_2 = e_2()
            @JvmField var k: List<c_2> = emptyList()

            enum class Kind { BYTE, CHAR, SHORT, INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, CLASS, ENUM, ANNOTATION, ARRAY }
        }
    }
}
