// kotlin.reflect's classifiers and types under the obfuscated names the code calls.
package b9

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

typealias d_2 = KClassifier
typealias c_2<T> = KClass<T>
typealias n_2 = KTypeParameter
typealias m_2 = KType

/** The classifier of a type. */
fun KType.e(): KClassifier? = classifier
