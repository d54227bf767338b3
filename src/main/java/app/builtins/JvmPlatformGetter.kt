/*
 * Returns the container's platform, but throws AssertionError first if the container's document is
 * null.
 */
package app.builtins

class JvmPlatformGetter(
    val container: BuiltInsModuleProvider
): Function0<Any> {
    override fun invoke(): Any = container.container.let {
        it.document ?: throw AssertionError("JvmBuiltins has not been initialized properly")
        it.platform
    }
}
