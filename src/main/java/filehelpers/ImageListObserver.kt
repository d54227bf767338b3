/*
 * Mirrors each new images list into the fragment's mData, refreshes the adapter and reports the
 * selection count again.
 */
package filehelpers

import androidx.lifecycle.Observer
import com.ixletra.whatsappweb.data.WebMediaData
import com.ixletra.whatsappweb.filemanager.ImageFragment

/** Refills the images page from its list; an empty or unloaded list shows the empty view. */
class ImageListObserver(private val target: ImageFragment) : Observer<List<WebMediaData>?> {
    override fun onChanged(value: List<WebMediaData>?) {
        // The empty view is set for null and empty alike; a null list then stops here and keeps
        // the old rows.
        if (value.isNullOrEmpty()) target.getAdapter().o(target.createEmptyView())
        if (value == null) return
        target.mData.clear()
        target.mData.addAll(value)
        target.getAdapter().notifyDataSetChanged()
        // Only with select mode on and at least one item selected is the count sent again after
        // the refill.
        if (target.isSelectMode() && target.selectedCount() > 0) {
            target.updateSelectedCount(target.selectedCount())
        }
    }
}
