/*
 * Shared base for the file list adapters. Subclasses supply the row layout and binding, while this
 * class keeps the selection flag and turns the listener properties into the base adapter's
 * child-click and child-long-click listeners. Only the views a subclass registers as child-click
 * or child-long-click IDs reach these listeners.
 */
package com.ixletra.whatsappweb.filemanager

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import h1.a_2
import h1.b_2

/**
 * Base of the saved-files adapters: the selection switch, and the page's listeners for taps
 * (childClickListener) and long presses (childLongClickListener) on the registered child views.
 */
abstract class AbsFileAdapter<T>(layoutResId: Int, data: ArrayList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {

    /** Selection mode: the rows show their check marks. */
    var selectionEnabled = false
        set(value) {
            field = value
            // Rebinds every row, because each row's check-mark visibility depends on this flag.
            notifyDataSetChanged()
        }

    var childClickListener: a_2? = null
        set(value) {
            field = value
            // Null removes the base listener; otherwise every tap is passed on with its adapter,
            // view and position.
            setOnItemChildClickListener(value?.let {
                object : OnItemChildClickListener {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
                        it.a(adapter, view, position)
                }
            })
        }

    var childLongClickListener: b_2? = null
        set(value) {
            field = value
            setOnItemChildLongClickListener(value?.let {
                object : OnItemChildLongClickListener {
                    /**
                     * The position is not passed on. Returning true marks every registered long
                     * press as handled.
                     */
                    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
                        it.a(adapter, view)
                        return true
                    }
                }
            })
        }

    /**
     * Forwards to the base adapter's setEmptyView.
     */
    fun o(emptyView: View) = setEmptyView(emptyView)
}
