/*
 * Keeps the dialog's action button enabled only while the text holds a non-whitespace character,
 * so empty or all-blank input disables it.
 */
package com.ixletra.whatsappweb.web

import android.text.Editable
import android.text.TextWatcher
import app.util3.DialogHelpers
import app.result.ActivityResult

class SearchTextWatcher(private val dialog: ActivityResult) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // A null editable leaves the button as it was.
        if (editable != null) {
            DialogHelpers.setActionButtonEnabled(dialog, !editable.isBlank())
        }
    }
}
