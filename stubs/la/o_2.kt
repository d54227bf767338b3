// Stand-in for kotlin-reflect's error reporter under its obfuscated name: a reports a class whose
// supertypes could not be resolved, c a member whose visibility could not be inferred.
package la

interface o_2 {
    fun a(descriptor: l9.a_2, list: ArrayList<*>)

    fun c(descriptor: i9.b_2)
}
