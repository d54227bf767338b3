// Stand-in for a queue node under its obfuscated name: c is the next node.
package kb

class h {
    @JvmField var c: h? = null
}
