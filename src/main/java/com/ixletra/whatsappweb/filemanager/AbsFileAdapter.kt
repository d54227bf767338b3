package com.ixletra.whatsappweb.filemanager

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import h1.a_2
import h1.b_2

/**
 * Base of the saved-files adapters: the selection switch, and the page's listeners for taps (f)
 * and long presses (g) on the child views registered with b and j.
 */
abstract class AbsFileAdapter<T>(layoutResId: Int, data: ArrayList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {

    /** Selection mode: the rows show their check marks. */
    var selectionEnabled = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var f: a_2? = null
        set(value) {
            field = value
            setOnItemChildClickListener(value?.let {
                object : OnItemChildClickListener {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
                        it.a(adapter, view, position)
                }
            })
        }

    var g: b_2? = null
        set(value) {
            field = value
            setOnItemChildLongClickListener(value?.let {
                object : OnItemChildLongClickListener {
                    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
                        it.a(adapter, view)
                        return true
                    }
                }
            })
        }

    /** Ids of the child views that take long presses. */
    val j: LinkedHashSet<Int>
        get() = getChildLongClickViewIds()

    fun b(viewId: Int) = addChildClickViewIds(viewId)

    fun o(emptyView: View) = setEmptyView(emptyView)

    override fun setOnItemChildClick(v: View, position: Int) = p(v, position)

    open fun p(v: View, position: Int) = super.setOnItemChildClick(v, position)
}
