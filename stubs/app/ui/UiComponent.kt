// Stand-in for a library's UI component (obfuscated in the original): the calls the code makes.
package app.ui

interface UiComponent {
    fun refresh()

    fun close()

    fun prepare()

    fun finish()
}
