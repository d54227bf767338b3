/*
 * Builds objects from three untyped constructor values whose meaning depends on the call. get()
 * treats them as providers and opens a DatabaseOpenHelper from the context, name and segment they
 * supply. createForEncoding treats them as a set of supported encodings, a TransportContext and a
 * TransportSender.
 */
package app.encoding

import android.content.Context
import descriptors.ClassifierWithTypeParameters
import di.Factory
import inject.Provider
import persistence.DatabaseOpenHelper
import transport.Encoding

class EncodingFactory(
    val context: Any?,
    val name: Any?,
    val segment: Any?
) : Factory {

    constructor(
        classifierDescriptor: ClassifierWithTypeParameters,
        arguments: List<*>,
        outer: EncodingFactory?
    ) : this(classifierDescriptor as Any?, arguments as Any?, outer as Any?)

    override fun get() = DatabaseOpenHelper(
        (context as Provider<*>).get() as Context,
        (name as Provider<*>).get() as String,
        (segment as Provider<*>).get() as Int
    )

    fun createForEncoding(encoding: Encoding): Transport<*> {
        val supported = context as Set<*>
        // Throws IllegalArgumentException listing the supported set when the encoding is not in
        // it, and no Transport is built then.
        require(supported.contains(encoding)) {
            String.format(
                "%s is not supported byt this factory. Supported encodings are: %s.",
                encoding,
                supported
            )
        }
        return Transport<Any>(name as TransportContext, encoding, segment as TransportSender)
    }
}
