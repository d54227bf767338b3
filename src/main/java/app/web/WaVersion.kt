/*
 * Value class with no fields: every WaVersion equals every other, all of them hash to 0, and
 * toString always prints version=null.
 */
package app.web

class WaVersion {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WaVersion) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "WAVer(version=" + null + ")"
    }
}
