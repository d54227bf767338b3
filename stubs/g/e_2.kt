// The dialog type the code calls under the obfuscated name g.e_2: material-dialogs' MaterialDialog.
package g

typealias e_2 = com.afollestad.materialdialogs.MaterialDialog

/** The dialog's context. */
val com.afollestad.materialdialogs.MaterialDialog.k: android.content.Context get() = windowContext
