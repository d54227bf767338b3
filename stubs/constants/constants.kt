// Stand-ins for kotlin-reflect's annotation argument values under the names constants.*.
package constants

import annotations.BuiltInsAnnotation
import builtins.ModuleDescriptor
import names.ClassRef
import naming.Keyframe

abstract class ConstantValue<out T>(val value: T)

class StringValue(value: String) : ConstantValue<String>(value)

/** An array of values; computeType gives its type in a module. */
class ArrayValue(value: List<ConstantValue<*>>, val computeType: (ModuleDescriptor) -> types.ResolvedType) :
    ConstantValue<List<ConstantValue<*>>>(value)

class AnnotationValue(value: BuiltInsAnnotation) : ConstantValue<BuiltInsAnnotation>(value)

/** An entry of an enum class. */
class EnumValue(val enumClassId: ClassRef, val enumEntryName: Keyframe) :
    ConstantValue<Pair<ClassRef, Keyframe>>(enumClassId to enumEntryName)
