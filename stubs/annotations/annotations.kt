// Stand-ins for kotlin-reflect's annotations under the names annotations.*.
package annotations

import builtins.ModuleDescriptor
import constants.ConstantValue
import naming.FqName
import naming.Name

/** The annotations of a declaration. */
class AnnotationsHolder(private val annotations: List<BuiltInsAnnotation>) : Iterable<BuiltInsAnnotation> by annotations

/** An annotation of a built-in class, with its arguments by name. */
class BuiltInsAnnotation(
    val module: ModuleDescriptor,
    val fqName: FqName,
    val allValueArguments: Map<Name, ConstantValue<*>>
)

/** The type of an imports argument: an array of strings of module's built-ins. */
class ImportsTypeFactory(val module: ModuleDescriptor) : (ModuleDescriptor) -> types.ResolvedType {
    /**
     * Throws for any module, whereas kotlin-reflect builds an array type of String from the
     * module's built-ins.
     */
    override fun invoke(module: ModuleDescriptor): types.ResolvedType =
        throw UnsupportedOperationException("types need kotlin-reflect's descriptor engine")
}

/** The parameter names of kotlin.Deprecated and kotlin.ReplaceWith. */
object StdNames {
    val message = Name.identifier("message")
    val replaceWith = Name.identifier("replaceWith")
    val level = Name.identifier("level")
    val expression = Name.identifier("expression")
    val imports = Name.identifier("imports")
}
