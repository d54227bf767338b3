package com.ixletra.whatsappweb.web

import android.text.Editable
import android.text.TextWatcher
import app.util3.DialogHelpers
import app.result.ActivityResult

class SearchTextWatcher(private val dialog: ActivityResult) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
        charSequence.toString()
    }

    /**
     * The positive action is enabled only for text with a non-whitespace character, so "   " keeps
     * it disabled. A null editable leaves it unchanged.
     */
    override fun afterTextChanged(editable: Editable?) {
        editable.toString()
        if (editable != null) {
            DialogHelpers.setActionButtonEnabled(dialog, !editable.isBlank())
        }
    }
}
