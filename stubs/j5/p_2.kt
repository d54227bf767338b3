// Stand-in for a library object factory under the obfuscated name j5.p_2: n() makes a new object.
package j5

interface p_2<T> {
    fun n(): T
}
