/*
 * Applies an observed LiveData value to a target chosen by mTargetType. Type 0 stores a readiness
 * flag on a BillingManager, type 1 hands a purchase to that manager, and any other type refreshes
 * a DocsFragment's list. Target and value are cast from Any? on every change, so mTargetType must
 * match the object given at construction and the LiveData's value type.
 */
package app.billing

import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import com.ixletra.whatsappweb.data.WebMediaData
import com.ixletra.whatsappweb.filemanager.DocsFragment
import com.ixletra.whatsappweb.filemanager.FileSavedActivity

// mTargetType selects what mTarget is and how the observed value is applied to it.
class DocsListObserver(private val mTarget: Any?, private val mTargetType: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mTargetType) {
            0 -> {
                val target = mTarget as BillingManager
                val value = t as Boolean?
                target.ready = value ?: false
            }
            1 -> {
                val target = mTarget as BillingManager
                val value = t as Purchase?
                target.executor.execute { target.handlePurchase(value) }
            }
            else -> {
                val target = mTarget as DocsFragment
                val value = t as List<WebMediaData>?
                if (value == null) {
                    target.mAdapter.o(target.createEmptyView())
                }else {
                    value.size
                    if (value.isEmpty()) {
                        target.mAdapter.o(target.createEmptyView())
                    }
                    // An empty list sets the empty view but still replaces mData, so old items are
                    // cleared before the adapter is notified.
                    target.mData.clear()
                    target.mData.addAll(value)
                    target.mAdapter.notifyDataSetChanged()
                    if (target.isSelectMode() && target.selectedCount() > 0) {
                        target.updateSelectedCount(target.selectedCount())
                    }
                    if (!target.isSelectMode()) {
                        target.mData.size
                    }
                    val activity = target.activity
                    if (activity is FileSavedActivity) {
                    }
                }
            }
        }
    }
}
