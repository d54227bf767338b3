package app.dialog

import dialogs.MaterialDialogBuilder

/** A dialog built with setTitle / setPositiveButton / setNegativeButton, then show(). */
typealias ActivityResult = MaterialDialogBuilder
