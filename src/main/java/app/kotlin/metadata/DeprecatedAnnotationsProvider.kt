/*
 * Each call builds a new annotations holder that contains one Deprecated annotation, created
 * against the owner's module, with a message, a nested ReplaceWith annotation and a level.
 */
package app.kotlin.metadata

import annotations.AnnotationsHolder
import annotations.BuiltInsAnnotation
import annotations.ImportsTypeFactory
import annotations.StdNames
import builtins.ModuleDescriptor
import constants.AnnotationValue
import constants.ArrayValue
import constants.EnumValue
import constants.StringValue
import names.ClassId
import naming.Name

class DeprecatedAnnotationsProvider(
    val owner: JvmMappingLists
) : (() -> AnnotationsHolder) {
    // A WARNING-level deprecation with an empty replacement, for members the compiler does not fully support.
    override fun invoke(): AnnotationsHolder {
        val module = owner.moduleHolder.module()
        // ReplaceWith is built first because the Deprecated annotation embeds it as an
        // AnnotationValue. Its expression is an empty string, and its imports are an empty array
        // typed through ImportsTypeFactory.
        val replaceWith = BuiltInsAnnotation(
            module,
            ModuleDescriptor.FQ_NAMES.replaceWith,
            mapOf(
                StdNames.expression to StringValue(""),
                StdNames.imports to ArrayValue(emptyList(), ImportsTypeFactory(module))
            )
        )
        // The level is the enum entry named WARNING of the top-level deprecationLevel class,
        // referred to by its class id and name.
        return AnnotationsHolder(
            listOf(
                BuiltInsAnnotation(
                    module,
                    ModuleDescriptor.FQ_NAMES.deprecated,
                    mapOf(
                        StdNames.message to StringValue("This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version"),
                        StdNames.replaceWith to AnnotationValue(replaceWith),
                        StdNames.level to EnumValue(
                            ClassId.topLevel(ModuleDescriptor.FQ_NAMES.deprecationLevel),
                            Name.identifier("WARNING")
                        )
                    )
                )
            )
        )
    }
}
