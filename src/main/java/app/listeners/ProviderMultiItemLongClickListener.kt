/*
 * Handles a long press on a provider-based row by reading the item at the holder's bound position,
 * skipping holders with NO_POSITION. It returns false on every path, so the press is never
 * consumed.
 */
package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterBase
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProviderMultiItemLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseProviderMultiAdapter<*>,
    val provider: AdapterBase<*, *>
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val layoutPosition = viewHolder.bindingAdapterPosition
        if (layoutPosition != RecyclerView.NO_POSITION) {
            adapter.data[layoutPosition]
        }
        return false
    }
}
