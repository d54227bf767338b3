/*
 * Applies an observed LiveData value to a target chosen by mTargetType. Type 0 reports a loaded
 * list to a ListLoadListener, type 1 fills a CountryActivity's adapter with countries, and any
 * other type refreshes a VideoFragment's media list. Target and value are cast on every change, so
 * mTargetType must agree with the object passed at construction.
 */
package app.billing

import androidx.lifecycle.Observer
import app.listener.ListLoadListener
import model.Country
import com.ixletra.whatsappweb.chat.CountryActivity
import com.ixletra.whatsappweb.filemanager.FileSavedActivity
import com.ixletra.whatsappweb.data.WebMediaData
import com.ixletra.whatsappweb.filemanager.VideoFragment

// mTargetType selects what mTarget is and how the observed value is applied to it.
class MediaListObserver(private val mTarget: Any?, private val mTargetType: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mTargetType) {
            0 -> {
                val target = mTarget as ListLoadListener?
                var value = t as List<*>?
                if (target != null) {
                    var hasValue = true
                    // A null list is reported as an empty ArrayList with hasValue false, so
                    // listeners always get a non-null list and can tell no data from a loaded but
                    // empty list.
                    if (value == null) {
                        hasValue = false
                        value = ArrayList<Any?>()
                    }
                    target.onListLoaded(value, hasValue)
                }
            }
            1 -> {
                val target = mTarget as CountryActivity
                val value = t as ArrayList<Country>?
                target.mAdapter.setItems(value)
            }
            else -> {
                val target = mTarget as VideoFragment
                val value = t as List<WebMediaData>?
                if (value == null) {
                    target.mAdapter.o(target.createEmptyView())
                }else {
                    value.size
                    if (value.isEmpty()) {
                        target.mAdapter.o(target.createEmptyView())
                    }
                    // mData is swapped before notifyDataSetChanged, and in select mode a nonzero
                    // selection count is re-reported after the refresh.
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
