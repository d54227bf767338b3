// Stand-in for kotlin-reflect's JVM signature building under the name signatures.signature.
package signatures

import descriptors.ClassDescriptor

/** The JVM signature of a member of this class, as "java/util/Collection.toArray()[Ljava/lang/Object;". */
fun ClassDescriptor.signature(jvmDescriptor: String): String =
    throw UnsupportedOperationException("class names need kotlin-reflect's descriptor engine")
