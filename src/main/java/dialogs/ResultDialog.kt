package dialogs

import com.afollestad.materialdialogs.MaterialDialog

/** The message dialog with positive and negative buttons that the premium prompt shows. */
typealias ResultDialog = MaterialDialog
