// Stand-in for a line printer into a StringBuilder under its obfuscated name.
package qa

class j_2(private val builder: StringBuilder) : (String) -> Unit {
    override fun invoke(line: String) {
        builder.append(line).append('\n')
    }
}
