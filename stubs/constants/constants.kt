// Stand-ins for kotlin-reflect's annotation argument values under the names constants.*.
package constants

import annotations.BuiltInsAnnotation
import builtins.ModuleDescriptor
import names.ClassId
import naming.Name

abstract class ConstantValue<out T>(val value: T)

class StringValue(value: String) : ConstantValue<String>(value)

/** An array of values; computeType gives its type in a module. */
class ArrayValue(value: List<ConstantValue<*>>, val computeType: (ModuleDescriptor) -> types.ResolvedType) :
    ConstantValue<List<ConstantValue<*>>>(value)

class AnnotationValue(value: BuiltInsAnnotation) : ConstantValue<BuiltInsAnnotation>(value)

/** An entry of an enum class. */
class EnumValue(val enumClassId: ClassId, val enumEntryName: Name) :
    ConstantValue<Pair<ClassId, Name>>(enumClassId to enumEntryName)
