/*
 * Handles a long press on a recycler row according to kind. Kind 0 casts the adapter to
 * BaseBinderAdapter, looks up the binder and the item for the row, and reports the press as not
 * consumed. Any other kind passes the holder's current binding position to the adapter's item
 * long-click listener.
 */
package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AdapterItemLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseQuickAdapter<*, BaseViewHolder>,
    val kind: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        when (kind) {
            0 -> {
                val adapter = this.adapter as BaseBinderAdapter
                val layoutPosition = viewHolder.bindingAdapterPosition
                if (layoutPosition != RecyclerView.NO_POSITION) {
                    val itemType = viewHolder.itemViewType
                    adapter.getItemBinder(itemType)
                    adapter.data[layoutPosition]
                }
            }
            else -> {
                val itemPosition = viewHolder.bindingAdapterPosition
                // An unbound holder and a missing listener both return false, so in either case
                // the press is left unconsumed.
                if (itemPosition == RecyclerView.NO_POSITION) return false
                val listener = adapter.getOnItemLongClickListener() ?: return false
                // The long click counts as handled whenever a listener is set
                listener.onItemLongClick(adapter, view, itemPosition)
                return true
            }
        }
        return false
    }
}
