package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.adapter.AdapterBase

class BinderItemLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseBinderAdapter,
    val provider: AdapterBase<*, *>
) : View.OnLongClickListener {

    /**
     * This always returns false, so the long click is never consumed, and NO_POSITION skips the
     * lookup.
     */
    override fun onLongClick(view: View): Boolean {
        val layoutPosition = viewHolder.bindingAdapterPosition
        if (layoutPosition != RecyclerView.NO_POSITION) {
            adapter.data[layoutPosition]
        }
        return false
    }
}
