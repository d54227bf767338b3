// Stand-in for kotlin-reflect's member scope under its obfuscated name; b_2.b is the empty one.
package ha

interface i_2 {
    class b_2 private constructor() : i_2 {
        companion object {
            @JvmField
            val b = b_2()
        }
    }
}
