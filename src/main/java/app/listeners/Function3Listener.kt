package app.listeners

import app.result.ActivityResult

/** The selection callback of a single-choice list dialog: the dialog, the chosen index and its text. */
interface Function3Listener : (ActivityResult, Int, CharSequence) -> Unit
