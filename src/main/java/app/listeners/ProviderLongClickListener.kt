package app.listeners

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterBase
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProviderLongClickListener(
    val viewHolder: BaseViewHolder,
    val adapter: BaseProviderMultiAdapter<*>
) : View.OnLongClickListener {

    /**
     * Every path returns false, so the long click is not consumed, and a holder without a bound
     * position (NO_POSITION) skips the provider lookup.
     */
    override fun onLongClick(view: View): Boolean {
        val layoutPosition = viewHolder.bindingAdapterPosition
        if (layoutPosition != RecyclerView.NO_POSITION) {
            val itemType = viewHolder.itemViewType
            val provider = (adapter.k.value as SparseArray<AdapterBase<*, *>>).get(itemType)
            adapter.data[layoutPosition]
            // Fails when no provider is registered for this view type
            provider!!
        }
        return false
    }
}
