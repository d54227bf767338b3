/*
 * Gives other code a short name for MaterialDialog, plus extension accessors for its config map,
 * root view and button layouts, which callers reach through these functions.
 */
package app.result

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import com.afollestad.materialdialogs.internal.main.DialogLayout

/** The dialog handed to dialog callbacks and helpers. */
typealias ActivityResult = MaterialDialog

/** The dialog's settings map. */
val MaterialDialog.extras: MutableMap<String, Any> get() = config

/** The dialog's root layout. */
val MaterialDialog.layout: DialogLayout get() = view

fun DialogLayout.getContentLayout() = contentLayout

/**
 * Declared nullable, so callers must handle a dialog without a buttons layout.
 */
fun DialogLayout.getButtonsLayout(): DialogActionButtonLayout? = buttonsLayout

fun DialogActionButtonLayout.getVisibleButtons() = visibleButtons

fun DialogActionButtonLayout.getActionButtons() = actionButtons
