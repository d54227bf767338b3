package state

/**
 * Either the selection of a page (checkedCount of totalCount, page type 1, 2 or 4) or, for a
 * rename, its state: 2 done (with the new fileName and filePath), 4 name taken, 8 hide the dialog.
 */
class ProgressState(
    val checkedCount: Int,
    val totalCount: Int,
    val type: Int,
    val state: Int = 0,
    val fileName: String = "",
    val filePath: String = ""
)
