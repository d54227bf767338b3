/*
 * Handles two unrelated clicks chosen by kind, casting firstArg and secondArg for each branch.
 * Kind 0 takes a view holder and an adapter. When the tapped row differs from the dialog
 * fragment's current index, it pauses playback, resets the current file's played seconds and
 * scrolls the pager to that row. Any other kind takes a picker activity holder and a CountryInfo,
 * writes the country as a JSON string and returns it to the caller as the activity result.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.country.CountryInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sahooz.library.countrypicker.PickActivity
import com.ixletra.whatsappweb.filedetails.FileDetailsDialogFragment

class CountryPickClickListener(
    val kind: Int,
    val firstArg: Any,
    val secondArg: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = firstArg as BaseViewHolder
                val adapter = secondArg as BaseQuickAdapter<*, BaseViewHolder>
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val onItemClickListener = adapter.getOnItemClickListener()
                    if (onItemClickListener != null) {
                        val fragment = (onItemClickListener as androidx.activity.result.b_2).b as FileDetailsDialogFragment<*>
                        // Tapping the row that is already current does nothing, so playback is not
                        // paused.
                        if (position != fragment.currentIndex) {
                            fragment.pausePlayback()
                            val currentFile = fragment.currentFile
                            if (currentFile != null) {
                                currentFile.playedSeconds = 0L
                            }
                            fragment.pagerRecycler.smoothScrollToPosition(position)
                            fragment.isInitialLoad.set(false)
                        }
                    }
                }
            }
            else -> {
                val activity = firstArg as PickActivity.c_2
                val country = secondArg as CountryInfo
                // Only name and locale are wrapped in quotes; code, flag and pinyin are inserted
                // as they are, so a code of 86 becomes "code":86.
                val json = "{\"name\":\"" + country.name + "\", \"code\":" + country.code + ", \"flag\":" + country.flag + ", \"pinyin\":" + country.pinyin + ",\"locale\":\"" + country.locale + "\"}"
                val resultIntent = Intent()
                resultIntent.putExtra("country", json)
                val host = activity.`this$0`
                // Finishing right after hands the result back to the caller.
                host.setResult(Activity.RESULT_OK, resultIntent)
                host.finish()
            }
        }
    }
}
