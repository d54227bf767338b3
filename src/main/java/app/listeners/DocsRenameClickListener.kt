/*
 * Opens a rename dialog from a document popup; for kind 0 it instead reads the item at a row's
 * bound position. The rename path dismisses the popup and logs an event. It stores the item on the
 * DocsFragment as editingItem, then shows a MaterialDialog with a custom layout and keeps it in
 * fragment.renameDialog. The file name is split into an editable base and a fixed suffix. The OK
 * button gets a RenameConfirmListener built from the input, the base name, the suffix and the
 * item, and a RenameTextWatcher built with the fragment is attached to the input.
 */
package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.data.WebMediaData
import com.ixletra.whatsappweb.filemanager.DocsFragment
import app.adapter.AdapterBase
import com.afollestad.materialdialogs.MaterialDialog
import app.filemanager.coroutines.RenameConfirmListener
import app.filemanager.coroutines.RenameTextWatcher
import app.util3.DialogHelpers
import kotlin.jvm.internal.Ref

class DocsRenameClickListener(
    val firstArg: Any,
    val secondArg: Any,
    val kind: Int,
    val thirdArg: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = firstArg as BaseViewHolder
                val adapter = secondArg as BaseBinderAdapter
                val provider = thirdArg as AdapterBase<*, *>
                val layoutPosition = holder.bindingAdapterPosition
                if (layoutPosition != RecyclerView.NO_POSITION) {
                    adapter.data[layoutPosition]
                }
            }
            else -> {
                val popupWindow = firstArg as PopupWindow
                val fragment = secondArg as DocsFragment
                val item = thirdArg as WebMediaData
                popupWindow.dismiss()
                DialogHelpers.logEvent("rename_docs")
                // A fragment with no activity opens nothing, though the popup has already been
                // dismissed and the event logged.
                val activity = fragment.activity ?: return
                fragment.editingItem = item
                val dialog = MaterialDialog(activity)
                activity.setTheme(R.style.Theme_MaterialDialog)
                dialog.title(R.string.str_rename)
                DialogHelpers.setCustomView(dialog, R.layout.layout_dialog_rename, null, true, true)
                dialog.negativeButton(R.string.str_cancel)
                dialog.show()
                // This must be assigned before the lookups below, because they all go through
                // fragment.renameDialog.
                fragment.renameDialog = dialog
                // These lookups resolve views inside the custom rename layout set on the dialog
                // above.
                val nameInput = fragment.renameDialog!!.findViewById<AppCompatEditText>(R.id.et_name)
                val suffixText = fragment.renameDialog!!.findViewById<TextView>(R.id.tv_file_suffix)
                fragment.renameDialog!!.findViewById<View>(R.id.view_cover_et_name).setVisibility(View.GONE)
                // Name before the last dot and the part from it on as the suffix
                var baseName = item.fileName.substringBeforeLast(".")
                // For "my.report.pdf" the field shows "my.report" and the suffix label shows
                // ".pdf"; a name without a dot gets no suffix.
                val extension = item.fileName.substring(baseName.length)
                suffixText.setText(extension)
                nameInput.setText(baseName)
                // The cursor starts after the last character of the base name, e.g. at index 9 for
                // "my.report".
                nameInput.setSelection(baseName.length)
                nameInput.setSelectAllOnFocus(true)
                // Its element starts as null; it is handed to RenameConfirmListener together with
                // the original base name and extension.
                val ref = Ref.ObjectRef<String>()
                fragment.renameDialog!!.positiveButton(
                    R.string.str_ok,
                    click = RenameConfirmListener(ref, nameInput, fragment, baseName, item, extension)
                )
                nameInput.addTextChangedListener(RenameTextWatcher(fragment))
            }
        }
    }
}
