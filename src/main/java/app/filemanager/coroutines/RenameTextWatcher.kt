/*
 * Only afterTextChanged acts: while the fragment has a rename dialog, OK is enabled for text with
 * a non-blank character and disabled for empty or whitespace-only text; with no dialog, the edit
 * is ignored.
 */
package app.filemanager.coroutines

import android.text.Editable
import android.text.TextWatcher
import app.util3.DialogHelpers
import com.ixletra.whatsappweb.filemanager.DocsFragment

/** Enables the rename dialog's OK only while the typed name holds something. */
class RenameTextWatcher(private val fragment: DocsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val dialog = fragment.renameDialog ?: return
        DialogHelpers.setActionButtonEnabled(dialog, !s.isNullOrBlank())
    }
}
