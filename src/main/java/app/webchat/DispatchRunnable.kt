/*
 * Runs one of three posted actions chosen by kind, reading target, context and payload as
 * different types in each branch: 0 applies a view state to a ChatController, 1 forwards a
 * successful LoadResult and detaches its source, and any other value finishes a download from
 * WebFragment. A type that does not match its branch throws ClassCastException.
 */
package app.webchat

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.ads2.AdManager
import dialogs.MaterialDialogBuilder
import app.download.DownloadBean
import app.prefs.PreferenceStore
import app.results.LoadResult
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.billing.java.com.billing.pay.livedata.SingleMediatorLiveEvent
import com.ixletra.whatsappweb.web.WebFragment
import com.ixletra.whatsappweb.web.RateAppAction
import com.ixletra.whatsappweb.web.ShowAdAction

class DispatchRunnable(
  private val target: Any?,
  private val context: Any?,
  private val kind: Int,
  private val payload: Any?,
) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        val request = target as ChatController.PendingRequest
        (context as ChatController).applyState(request.targetJid, request.text, payload as ViewState)
      }
      1 -> {
        val result = target as LoadResult
        @Suppress("UNCHECKED_CAST")
        val event = context as SingleMediatorLiveEvent<LoadResult>
        @Suppress("UNCHECKED_CAST")
        val source = payload as MutableLiveData<LoadResult?>
        // Failed results are dropped, but the source is removed either way, so each source is
        // handled once.
        if (result.success) {
          event.postValue(result)
        }
        event.removeSource(source)
      }
      else -> {
        val fragment = target as WebFragment
        val bean = context as DownloadBean
        val activity = payload as FragmentActivity
        // Only a user who has not rated and still has the first-download flag takes the dialog
        // path; clearing the flag in memory and in preferences keeps it to a single time.
        val firstDownload = if (!fragment.mViewModel.hasRated && fragment.mViewModel.firstDownloadStatus) {
          fragment.mViewModel.firstDownloadStatus = false
          PreferenceStore.getInstance().prefs.edit().putBoolean("FIRST_DOWNLOAD_STATUS", false).apply()
          true
        } else {
          false
        }
        fragment.isRenaming = false

        // Both branches start the download; the first one also asks for a rating, with yes running
        // RateAppAction and no running ShowAdAction.
        if (firstDownload) {
          fragment.renameAndDownload(bean.fileName, bean, null)
          val result = MaterialDialogBuilder(activity)
          activity.setTheme(R.style.Theme_MaterialDialog)
          result.setTitle(R.string.rating_tips_1)
          result.setPositiveButton(R.string.vyes)
          result.setNegativeButton(R.string.vno)
          result.setPositiveButton(null, null, RateAppAction(fragment, activity))
          result.setNegativeButton(null, null, ShowAdAction(activity))
          result.show()
        } else {
          fragment.renameAndDownload(bean.fileName, bean, null)
          AdManager.showAfterLaunch(activity)
        }
      }
    }
  }
}
