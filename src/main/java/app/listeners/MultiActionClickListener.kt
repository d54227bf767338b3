/*
 * Dispatches three different clicks by kind, casting firstArg and secondArg to whatever each
 * branch needs. Kind 0 finds the provider registered for the row's view type in the adapter's
 * SparseArray and reads the row's item. Kind 1 runs a Snackbar action and then dismisses the
 * Snackbar. Any other kind dismisses the country picker fragment reached through the adapter's
 * listener.
 */
package app.listeners

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import app.adapter.AdapterBase
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.snackbar.Snackbar
import com.sahooz.library.countrypicker.Adapter
import com.sahooz.library.countrypicker.CountryPickerFragment

class MultiActionClickListener(
    val kind: Int,
    val firstArg: Any,
    val secondArg: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = firstArg as BaseViewHolder
                val adapter = secondArg as BaseProviderMultiAdapter<*>
                val layoutPosition = holder.bindingAdapterPosition
                if (layoutPosition != RecyclerView.NO_POSITION) {
                    val itemType = holder.itemViewType
                    val provider = (adapter.k.value as SparseArray<AdapterBase<*, *>>).get(itemType)
                    adapter.data[layoutPosition]
                    // Fails when no provider is registered for this view type
                    provider!!
                }
            }
            1 -> {
                val snackbar = firstArg as Snackbar
                val listener = secondArg as View.OnClickListener
                // The supplied listener receives the clicked view itself, and the Snackbar is
                // dismissed only once that call returns normally.
                listener.onClick(view)
                snackbar.dismiss()
            }
            else -> {
                val adapter = firstArg as Adapter
                val clickListener = adapter.c
                // With no listener set on the adapter, the click does nothing.
                if (clickListener != null) {
                    val fragment: DialogFragment = clickListener.a as CountryPickerFragment
                    fragment.dismiss()
                }
            }
        }
    }
}
