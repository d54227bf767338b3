/*
 * A single View.OnClickListener serves many screens: the kind fixed at construction picks a branch
 * in onClick, and that branch casts target to the type it expects. Because of this, kind and
 * target must match, or the cast throws ClassCastException. Kinds 0 through 11 each have their own
 * branch, and any other value falls through to the WebFunPanel branch. The class keeps no state of
 * its own, but kind 4 reads and writes the shared MiscUtils.lastClickTime.
 */
package app.clicks

import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.account.AccountRenameDialog
import app.account.AccountRenameListener
import app.ads2.ExitAdDialog
import app.chat.support.MessageSender
import app.panel.ActionBarPopup
import app.panel.SpeechTextView
import app.statusbar.FileShareHelper
import app.util2.CoroutineBuilders
import app.util2.MiscUtils
import app.util2.ShareHelper
import app.util3.DialogHelpers
import com.ixletra.whatsappweb.ad.InternalReferralView
import com.ixletra.whatsappweb.chat.DirectChatActivity
import com.ixletra.whatsappweb.filedetails.FileDetailsDialogFragment
import com.ixletra.whatsappweb.filemanager.FileSavedActivity
import com.ixletra.whatsappweb.multiples.AccountView
import com.ixletra.whatsappweb.multiples.MultiEntryActivity
import com.ixletra.whatsappweb.multiples.OpenAccount2Action
import com.ixletra.whatsappweb.settings.SettingsActivity
import com.ixletra.whatsappweb.web.WebFragment
import com.ixletra.whatsappweb.widgets.WebFunPanel
import kotlinx.coroutines.Dispatchers

class ClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val guide = target as FeatureGuide
                // Only values 3 and 1 become 2; any other value, including 2 itself, is left
                // unchanged.
                if (guide.shouldShowFeatureGuide == 3 || guide.shouldShowFeatureGuide == 1) {
                    guide.shouldShowFeatureGuide = 2
                }
            }
            1 -> {
                val dialog = target as ExitAdDialog
                dialog.dismiss()
            }
            2 -> {
                (target as InternalReferralView).openPromotedApp()
            }
            3 -> {
                val activity = target as DirectChatActivity
                activity.checkPermission(MessageSender(activity))
            }
            4 -> {
                val fragment = target as FileDetailsDialogFragment<*>
                // Ignore clicks that come within 300 ms of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                var isFastClick = false
                // The timestamp moves only on accepted clicks, so each burst is measured from the
                // last accepted one. For example, with the last accepted click at 1000 ms, a click
                // at 1250 gives 250 and is ignored, while a click at 1300 passes.
                if (currentTimeMillis - MiscUtils.lastClickTime >= 300) {
                    MiscUtils.lastClickTime = currentTimeMillis
                } else {
                    isFastClick = true
                }
                if (!isFastClick) {
                    fragment.pausePlayback()
                    // The !! throws NullPointerException if contentScrollListener was never set.
                    // Playback is paused and the listener removed before dismiss, and
                    // lifecycleHelper is notified only if it is present.
                    fragment.pagerRecycler.removeOnScrollListener(fragment.contentScrollListener!!)
                    fragment.dismiss()
                    fragment.lifecycleHelper?.onDismiss()
                }
            }
            5 -> {
                val activity = target as FileSavedActivity
                // With nothing selected, the click does nothing and nothing is tracked.
                if (activity.hasSelectedItems()) {
                    activity.trackAction(1)
                    val uris = activity.mViewModel.getCheckedUris(
                        when (activity.binding.pager.getCurrentItem()) {
                            0 -> {
                                1
                            }
                            1 -> {
                                2
                            }
                            else -> {
                                4
                            }
                        }
                    )
                    FileShareHelper.share(activity, uris)
                }
            }
            6 -> {
                val view = target as AccountView
                // Below API level 28 (P) this click does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // A null text gives an empty name, so the dialog still opens.
                    val name = view.binding.etName.getText()?.toString() ?: ""
                    val dialog = AccountRenameDialog(view.context)
                    // The listener and name are set before show, so the dialog has them once it
                    // appears.
                    dialog.listener = AccountRenameListener(view)
                    dialog.accountName = name
                    dialog.show()
                }
            }
            7 -> {
                val activity = target as MultiEntryActivity
                // Because && short-circuits, checkPremium is not called when showLimitToast
                // returns false, and the action launches only when both return true.
                if (activity.showLimitToast() && activity.checkPremium()) {
                    // The action runs in the activity's lifecycleScope on the main dispatcher, so
                    // it is cancelled with that lifecycle.
                    CoroutineBuilders.launch(
                        activity.lifecycleScope,
                        Dispatchers.Main,
                        OpenAccount2Action(activity),
                        2
                    )
                }
            }
            8 -> {
                val activity = target as SettingsActivity
                // The event is logged before the policy is opened, regardless of whether opening
                // succeeds.
                DialogHelpers.logEventWithValue("click_settings", "policy")
                ShareHelper.openPolicy(activity)
            }
            9 -> {
                val fragment = target as WebFragment
                fragment.switchGuideType(false)
            }
            10 -> {
                val popup = target as ActionBarPopup
                // The popup is dismissed first, and then the web-mode selection flips, for example
                // from selected to unselected.
                popup.dismiss()
                val viewBinding = popup.binding
                viewBinding.cbWebMode.isSelected = !viewBinding.cbWebMode.isSelected
                viewBinding.cbWebMode.isSelected
                viewBinding.cbWebMode.isSelected
                // Both session and its listener may be null, and then the mode dialog is skipped.
                val screenController = popup.session?.listener
                if (screenController != null) {
                    screenController.showSwitchModeDialog()
                }
            }
            11 -> {
                val view = target as SpeechTextView
                DialogHelpers.logEventWithValue("audio_text_retain", "clear")
                // The clear is logged before the text is emptied.
                view.binding.et.setText("")
            }
            else -> {
                // This branch is reached for every kind outside 0 to 11.
                val panel = target as WebFunPanel
                val isChecked = panel.binding.cbDarkMode.isChecked
                // When funMediator is null, nothing happens, not even logging.
                panel.funMediator?.let {
                    if (!isChecked) {
                        DialogHelpers.logEventWithValue("click_more", "dark")
                    }
                    // The page is 1 when the dark-mode box is checked and 0 otherwise; logging
                    // happens only in the unchecked case.
                    it.listener?.setPage(if (isChecked) 1 else 0)
                }
            }
        }
    }
}
