// Stand-in for kotlin-reflect's mapping of JDK members onto the built-ins under the name
// app.kotlin.metadata.JvmMappingLists: the module, which classes are mapped, the Java class of a
// built-in, and the JVM signatures the compiler hides (blackList), shows (whiteList) or drops;
// whoever sets the mapping up fills the lists.
package app.kotlin.metadata

import descriptors.ClassDescriptor
import javaclasses.JavaClassDescriptor

abstract class JvmMappingLists {
    abstract val moduleHolder: ModuleHolder

    abstract val builtinsHelper: BuiltinsHelper

    /** The Java class a built-in class stands for, or null. */
    abstract fun findJavaClass(classDescriptor: ClassDescriptor): JavaClassDescriptor?

    interface ModuleHolder {
        fun module(): builtins.ModuleDescriptor
    }

    interface BuiltinsHelper {
        fun isMapped(classDescriptor: ClassDescriptor): Boolean
    }

    enum class ListKind { BLACK_LIST, WHITE_LIST, DROP, NOT_CONSIDERED }

    /**
     * These start empty; kotlin-reflect fills its hidden, visible and dropped signature sets
     * itself when loaded.
     */
    companion object {
        @JvmField
        val blackList = HashSet<String>()

        @JvmField
        val whiteList = HashSet<String>()

        @JvmField
        val dropList = HashSet<String>()
    }
}
