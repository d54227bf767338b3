package app.listeners

import android.view.View
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.adapter.AdapterBase

class BinderItemLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseBinderAdapter,
    val provider: AdapterBase<*, *>
) : View.OnLongClickListener {

    /**
     * This always returns false, so the long click is never consumed, and a position of -1 skips
     * the lookup.
     */
    override fun onLongClick(view: View): Boolean {
        val layoutPosition = viewHolder.bindingAdapterPosition
        if (layoutPosition != -1) {
            adapter.data[layoutPosition]
        }
        return false
    }
}
