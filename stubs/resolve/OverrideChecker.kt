// Stand-in for kotlin-reflect's override check under the name resolve.OverrideChecker.
package resolve

import descriptors.ConstructorDescriptor

object OverrideChecker {
    /** 1 when subDescriptor overrides superDescriptor. */
    fun checkOverridability(superDescriptor: ConstructorDescriptor, subDescriptor: ConstructorDescriptor): Int =
        throw UnsupportedOperationException("override checks need kotlin-reflect's descriptor engine")
}
