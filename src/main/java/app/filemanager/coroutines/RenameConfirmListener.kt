/*
 * Validates the typed name on the main thread, then does the file and row rename on the IO
 * dispatcher and posts the outcome as a ProgressState.
 */
package app.filemanager.coroutines

import android.widget.EditText
import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.MaterialDialog
import com.ixletra.whatsappweb.data.WebMediaData
import com.ixletra.whatsappweb.filemanager.DocsFragment
import com.ixletra.whatsappweb.filemanager.WebFileManagerViewModel
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.ProgressState

/**
 * OK of the rename dialog: renames the document's file and its row to the typed name plus the old
 * extension (kept in newName), then posts state 2 with the new name and path, 4 when that name is
 * taken, or 8 when the file can't be renamed. An empty or unchanged name renames nothing.
 */
class RenameConfirmListener(
    private val newName: Ref.ObjectRef<String>,
    private val nameInput: EditText,
    private val fragment: DocsFragment,
    private val baseName: String,
    private val item: WebMediaData,
    private val extension: String
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // Spaces are trimmed first, so typing " report " when baseName is report renames nothing.
        val typed = nameInput.text.toString().trim()
        if (typed.isEmpty() || typed == baseName) return
        // Typing notes with extension .pdf stores notes.pdf; the Ref is written before the
        // coroutine starts, and the coroutine reads it back.
        newName.element = typed + extension
        val model = fragment.viewModel
        model.viewModelScope.launch(Dispatchers.Main) {
            // The rename runs on the IO dispatcher, and the resulting state is set back on Main,
            // where launch started.
            model.progressState.value = withContext(Dispatchers.IO) { rename(model, newName.element) }
        }
    }

    private fun rename(model: WebFileManagerViewModel, name: String): ProgressState {
        val source = File(item.filePath)
        val target = File(source.parentFile, name)
        // A name already in the database or on disk is refused before the file is touched.
        if (model.queryDocByName(name) != null || target.exists()) return ProgressState(0, 0, 4, 4)
        if (!source.renameTo(target)) return ProgressState(0, 0, 4, 8)
        // The row is found by the old name; with no such row, the file is still renamed and state
        // 2 is posted.
        model.queryDocByName(item.fileName)?.let {
            it.fileName = name
            it.filePath = target.path
            it.save()
        }
        return ProgressState(0, 0, 4, 2, name, target.path)
    }
}
