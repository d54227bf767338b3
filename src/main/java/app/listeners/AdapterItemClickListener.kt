/*
 * Forwards a click on a recycler row according to kind, reading the holder's binding position when
 * the click happens. Kind 0 treats the adapter as a BaseBinderAdapter and looks up the binder for
 * the row's view type and the item at that position. Any other kind passes the position to the
 * adapter's item click listener.
 */
package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AdapterItemClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseQuickAdapter<*, BaseViewHolder>,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // This cast throws ClassCastException if kind 0 is paired with an adapter that is
                // not a BaseBinderAdapter.
                val adapter = this.adapter as BaseBinderAdapter
                val layoutPosition = viewHolder.bindingAdapterPosition
                // A holder that is no longer bound returns NO_POSITION, so those clicks are ignored.
                if (layoutPosition != RecyclerView.NO_POSITION) {
                    val itemType = viewHolder.itemViewType
                    adapter.getItemBinder(itemType)
                    adapter.data[layoutPosition]
                }
            }
            else -> {
                val layoutPosition = viewHolder.bindingAdapterPosition
                if (layoutPosition != RecyclerView.NO_POSITION) {
                    // Nothing happens when no item click listener is set; the position passed is
                    // the index into adapter data, e.g. 3 for the fourth item.
                    adapter.getOnItemClickListener()?.onItemClick(adapter, view, layoutPosition)
                }
            }
        }
    }
}
