/*
 * Abstract adapter base that lazily creates an item list and a footer list, and leaves holder
 * creation and item refresh to subclasses.
 */
package app.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class AdapterBase<T, VH : BaseViewHolder> {
    val items = lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<Any>()
    }

    val footers by lazy(LazyThreadSafetyMode.NONE) {
        ArrayList<T>()
    }

    abstract fun getHolder(): BaseViewHolder

    abstract fun refreshItems()
}
