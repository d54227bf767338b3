/*
 * Handles clicks on a preview page's root, cover or photo view. For videos it toggles the playback
 * controls. For other files it flips the title bar between visible and gone and gives the file
 * list the same visibility.
 */
package app.filedetails.listeners

import adapterclicks.ChildViewClickHandler
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.filedetails.FileDetailsDialogFragment

class PreviewClickListener(
    val fragment: FileDetailsDialogFragment<*>
) : ChildViewClickHandler {
    override fun onChildViewClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(fragment) {
            when(view.id) {
                R.id.cl_root,
                R.id.iv_cover,
                R.id.photo_view ->
                    if (isVideo()) toggleControls()
                    else {
                        (if (titleBar.visibility == View.VISIBLE) {
                            // Both branches yield filesRecycler, and its visibility is assigned
                            // after the branch runs, so it takes the title bar's new state.
                            titleBar.visibility = View.GONE
                            filesRecycler
                        }
                        else {
                            titleBar.visibility = View.VISIBLE
                            filesRecycler
                        }).visibility = titleBar.visibility
                    }
            }
        }
    }
}
