/*
 * Sends a click to one of twelve branches chosen by the action code given at construction, casting
 * target to the type that branch needs. Each listener instance is built for one screen, dialog or
 * widget, and the code fixes which method of that target runs. Any code outside 0–10 falls to the
 * WhatsWebView reload. If the target's type does not match its code, the cast throws
 * ClassCastException on the first click.
 */
package app.listeners2

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads2.ExitAdDialog
import app.billing.BillingManager
import app.chat.support.MessageSender
import app.panel.ActionBarPopup
import app.panel.WhatsWebView
import app.statusbar.FileShareHelper
import app.statusbar.ToastHelper
import app.util2.MiscUtils
import app.util3.DialogHelpers
import app.web.SwitchModeDialog
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.VideoGuideActivity
import com.ixletra.whatsappweb.billing.SubscriptionActivity
import com.ixletra.whatsappweb.chat.CountryActivity
import com.ixletra.whatsappweb.chat.DirectChatActivity
import com.ixletra.whatsappweb.filedetails.FileDetailsDialogFragment
import com.ixletra.whatsappweb.multiples.MultiEntryActivity
import com.ixletra.whatsappweb.web.WebFragment
import com.ixletra.whatsappweb.widgets.WebFunPanel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Objects

/**
 * target is cast on each click rather than stored with a fixed type, so one class serves every
 * action; action is a val, so the branch never changes for this instance.
 */
class ActionClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = target as VideoGuideActivity
                DialogHelpers.logEventWithValue("click_tutorial_video", "close")
                activity.finish()
            }
            1 -> {
                val dialog = target as ExitAdDialog
                // The callback runs before dismiss, and is skipped when no callback is set.
                dialog.callback?.onShow()
                dialog.dismiss()
            }
            2 -> {
                val activity = target as SubscriptionActivity
                val billingManager = BillingManager.getInstance()
                val cache = billingManager.billingCache

                // Purchases are queried again only when the billing cache reports a connection and
                // the notifier's disconnect flag is not set; otherwise the click does nothing.
                if (cache.isConnected && !cache.updateNotifier.notifyServiceDisconnected) {
                    cache.queryAllPurchases()
                }
            }
            3 -> {
                val activity = target as CountryActivity
                activity.onBackPressed()
            }
            4 -> {
                val activity = target as DirectChatActivity
                val phone = activity.binding
                    .etPhoneNumber.text.toString()
                val message = activity.binding
                    .etMessage.text.toString()

                // The checks run in this order so the combined message wins when both fields are
                // empty; for example phone "123" with an empty message shows please_enter_message.
                // Only when both fields are non-empty is a MessageSender built and passed to
                // checkPermission.
                if (phone.isEmpty() && message.isEmpty()) {
                    val text = activity.getString(R.string.please_enter_phone_number_message)
                    ToastHelper.show(text)
                } else if (phone.isEmpty()) {
                    val text = activity.getString(R.string.please_enter_phone_number)
                    ToastHelper.show(text)
                } else if (message.isEmpty()) {
                    val text = activity.getString(R.string.please_enter_message)
                    ToastHelper.show(text)
                } else {
                    val sender = MessageSender(activity)
                    activity.checkPermission(sender)
                }
            }
            5 -> {
                val fragment = target as FileDetailsDialogFragment<*>
                // A repeated tap, keyed by the share button's view id, ends the click before any
                // playback change.
                if (MiscUtils.isRepeatedTap(fragment.shareButton.id)) return

                // Playback is paused and lifecycleHelper cancelled before sharing; currentFile
                // must be non-null here or the !! throws.
                fragment.pausePlayback()
                fragment.lifecycleHelper?.cancel()
                val file = fragment.currentFile!!
                val fileToShare = File(file.path)
                // Nothing is shared when the file no longer exists on disk; otherwise its content
                // URI is shared as a one-element list.
                if (fileToShare.exists()) {
                    val uri = FileShareHelper.getUriForFile(
                        fragment.requireContext(),
                        fileToShare
                    )
                    Objects.toString(uri)
                    FileShareHelper.shareFiles(
                        fragment.requireContext(),
                        arrayListOf(uri)
                    )
                }
            }
            6 -> {
                val activity = target as MultiEntryActivity
                // && short-circuits, so checkPremium is not called when showLimitToast returns
                // false; the account action is launched on the main dispatcher only when both
                // return true.
                if (activity.showLimitToast() && activity.checkPremium()) {
                    activity.lifecycleScope.launch(Dispatchers.Main, block = com.ixletra.whatsappweb.multiples.OpenAccount3Action(activity))
                }
            }
            7 -> {
                val dialog = target as SwitchModeDialog
                dialog.selectMode(1)
            }
            8 -> {
                val fragment = target as WebFragment
                DialogHelpers.logEvent("click_refresh")
                fragment.refreshPage()
            }
            9 -> {
                val popup = target as ActionBarPopup
                popup.dismiss()
                // The popup is dismissed first, then the full-screen checkbox's selection is
                // flipped and mapped to a mode: unselected becomes selected and sends 1, selected
                // becomes unselected and sends 0. When session is null no mode is sent, but the
                // event is still logged.
                val iv = popup.binding.cbFullScreen
                iv.isSelected = !iv.isSelected
                iv.isSelected
                val mode = if (iv.isSelected) 1 else 0
                popup.session?.onModeChanged(mode)
                DialogHelpers.logEventWithValue("click_more", "full_screen")
            }
            10 -> {
                val panel = target as WebFunPanel
                // With no funMediator or no listener the click does nothing.
                panel.funMediator?.let { mediator ->
                    mediator.listener?.show()
                }
            }
            else -> {
                // Any action outside 0–10, negative values included, reaches this branch, and
                // byUser = true is passed to reloadPage.
                val webView = target as WhatsWebView
                webView.reloadPage(byUser = true)
            }
        }
    }
}
