/*
 * Represents a metadata binary version built from any number of parts. isVersion11 matches any
 * 1.1.x version, and EMPTY_VERSION has no parts.
 */
package app.kotlin.metadata

import serialization.BinaryVersion

class MetadataVersion(vararg numbers: Int) : BinaryVersion(*numbers) {
    val isVersion11: Boolean
        get() = major == 1 && minor == 1

    companion object {
        val VERSION_1_1_9 = MetadataVersion(1, 1, 9)

        val EMPTY_VERSION = MetadataVersion()
    }
}
