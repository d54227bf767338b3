/*
 * Returns the container's document, or throws AssertionError while it is still null.
 */
package app.builtins

class JvmBuiltInsGetter(
    val container: BuiltInsModuleProvider
): Function0<Any> {
    override fun invoke(): Any = container.container.document
        ?: throw AssertionError("JvmBuiltins has not been initialized properly")
}
