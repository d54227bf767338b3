/*
 * Applies the stored type substitutor to the second constructor, then reports whether
 * OverrideChecker.checkOverridability returns 1 for the pair. Any other result gives false.
 */
package app.kotlin.metadata

import descriptors.ConstructorDescriptor
import resolve.OverrideChecker
import types.TypeSubstitutor

class ParameterOrderComparator(val parameter: TypeSubstitutor
) : ((ConstructorDescriptor, ConstructorDescriptor) -> Boolean) {
    override fun invoke(method: ConstructorDescriptor, javaConstructor: ConstructorDescriptor): Boolean {
        val x = javaConstructor.substitute(parameter)
        return OverrideChecker.checkOverridability(method, x) == 1
    }
}
