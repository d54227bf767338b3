// Stand-ins for kotlin-reflect's annotations under the names annotations.*.
package annotations

import builtins.ModuleDescriptor
import constants.ConstantValue
import naming.Asset
import naming.Keyframe

/** The annotations of a declaration. */
class AnnotationsHolder(private val annotations: List<BuiltInsAnnotation>) : Iterable<BuiltInsAnnotation> by annotations

/** An annotation of a built-in class, with its arguments by name. */
class BuiltInsAnnotation(
    val module: ModuleDescriptor,
    val fqName: Asset,
    val allValueArguments: Map<Keyframe, ConstantValue<*>>
)

/** The type of an imports argument: an array of strings of module's built-ins. */
class ImportsTypeFactory(val module: ModuleDescriptor) : (ModuleDescriptor) -> types.ResolvedType {
    override fun invoke(module: ModuleDescriptor): types.ResolvedType =
        throw UnsupportedOperationException("types need kotlin-reflect's descriptor engine")
}

/** The parameter names of kotlin.Deprecated and kotlin.ReplaceWith. */
object StdNames {
    val message = Keyframe.identifier("message")
    val replaceWith = Keyframe.identifier("replaceWith")
    val level = Keyframe.identifier("level")
    val expression = Keyframe.identifier("expression")
    val imports = Keyframe.identifier("imports")
}
