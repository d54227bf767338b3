package app.web

class ChatVersion {

    @JvmField
    var jsVersion: String? = null

    /**
     * Any two ChatVersion instances compare equal; jsVersion is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChatVersion) {
            return false
        }
        return true
    }

    // The same for every instance, as equals holds any two equal.
    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        // Fixed text, whatever jsVersion holds.
        return "ChatVersion(jsVersion=null, code=0)"
    }
}
