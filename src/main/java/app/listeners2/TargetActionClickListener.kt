/*
 * Lets one View.OnClickListener class serve many screens: its creator passes the object the click
 * acts on and a number choosing the action, and both stay fixed for the listener's life. onClick
 * switches on that number and runs one branch: going back, closing a dialog or popup, starting a
 * subscription purchase, opening the country list, sharing a file, picking the rotation setting,
 * refreshing the web page, toggling dark mode or collapsing a speech panel. Several branches read
 * or write process-wide state in App.billingConfig, ClickGuard, OrientationSetting and EventLogger
 * rather than anything kept in this class.
 */
package app.listeners2

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import analytics.EventLogger
import app.util2.MiscUtils as ClickGuard
import keyboard.Util
import app.panel.ActionBarPopup
import app.panel.SpeechTextView
import pay.BillingHelper
import app.orientation.OrientationSetting
import app.settings.ScreenRotationListener
import kotlin.jvm.internal.Ref
import app.ads2.ExitAdDialog
import purchase.PurchaseCallback
import app.util2.ShareHelper
import webmenu.PagerPopup

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.ixletra.whatsappweb.App
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.VideoGuideActivity
import com.ixletra.whatsappweb.billing.SubscriptionActivity
import com.ixletra.whatsappweb.chat.CountryActivity
import com.ixletra.whatsappweb.chat.DirectChatActivity
import com.ixletra.whatsappweb.filedetails.FileDetailsDialogFragment
import com.ixletra.whatsappweb.settings.SettingsActivity
import com.ixletra.whatsappweb.web.WebFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File

/**
 * Dispatches one click per actionType, and each branch casts target to its own type, so a
 * mismatched target throws ClassCastException. Any actionType not listed here falls through to the
 * SpeechTextView branch.
 */
class TargetActionClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val activity = target as VideoGuideActivity
                // Behaves as if the back key were pressed, so whatever the guide screen does on
                // back applies to this click as well.
                activity.onBackPressed()
            }

            1 -> {
                (target as ExitAdDialog).dismiss()
            }

            2 -> {
                val activity = target as SubscriptionActivity

                // Read on each click, so products loaded after the screen opened are seen by the
                // next tap.
                val config = App.billingConfig
                // An empty detailsMap means there are no products to buy yet, so this click only
                // connects and shows the toast from the connect callback.
                if (config.detailsMap.size == 0) {
                    // No products loaded yet: connect to billing first
                    val listener = Runnable {
                        Toast.makeText(
                            activity,
                            R.string.billing_service_unavailable_please_try_again_later,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // When connect calls back, only the toast is shown; this click starts no
                    // purchase, so the user has to tap again.
                    BillingHelper.getInstance().connect(activity) { listener.run() }
                } else {
                    // The subscription screen's view binding, read only to find which plan option
                    // is checked.
                    val b = activity.binding

                    // The checked plan picks skuList index 0, 1 or 2, so skuList needs at least
                    // three entries. If no plan is checked, the click does nothing.
                    val sku = if (b.monthlyOption.checked) {
                        // Options are tested in the order monthly, yearly, lifetime, so if two
                        // were checked the earlier one wins.
                        config.skuList[0]
                    } else if (b.yearlyOption.checked) {
                        config.skuList[1]
                    } else if (b.lifetimeOption.checked) {
                        config.skuList[2]
                    } else {
                        return
                    }

                    val productDetails = config.detailsMap[sku]

                    // A sku missing from detailsMap, or one without offers, starts no purchase.
                    if (productDetails?.offers != null) {
                        // The try covers every purchase call, so one that throws stops the
                        // remaining tokens from being tried.
                        try {
                            val offerDetails = productDetails.offers

                            // purchase is called once for every entry in offers, each with that
                            // entry's key as the token.
                            for (entry in offerDetails!!.entries) {
                                val token = entry.key

                                // Example: an offers map with two entries requests two purchase
                                // flows for the same productId, one per token, each with a new
                                // PurchaseCallback.
                                BillingHelper.getInstance().purchase(
                                    activity,
                                    productDetails.productId,
                                    token,
                                    PurchaseCallback()
                                )
                            }
                        } catch (ex: Exception) {
                            // Purchase errors are only printed, so the user gets no feedback here.
                            ex.printStackTrace()
                        }
                    }
                }
            }

            3 -> {
                val activity = target as DirectChatActivity

                // Only the keyboard-up path waits; with the keyboard down the list opens at once.
                if (Util.isSoftInputVisible(activity)) {
                    Util.hideSoftInput(activity)

                    val b = activity.binding

                    // Let the keyboard close before opening the country list
                    b.root.postDelayed({
                        // Both paths use request code 10, so the result comes back under the same
                        // code either way.
                        activity.startActivityForResult(Intent(activity, CountryActivity::class.java), 10)
                    }, 100L)
                } else {
                    val intent = Intent(activity, CountryActivity::class.java)
                    activity.startActivityForResult(intent, 10)
                }
            }

            4 -> {
                val fragment = target as FileDetailsDialogFragment<*>

                // Ignore clicks that come within 300 ms of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                // True means this tap is dropped and the branch does nothing.
                val isFastClick: Boolean
                // ClickGuard.lastClickTime is shared with the other guarded clicks, so a recent
                // click anywhere suppresses this one. Example: last click at 1000 ms means a click
                // at 1250 is ignored and one at 1300 is accepted.
                if (currentTimeMillis - ClickGuard.lastClickTime >= 300) {
                    // The time is saved only for accepted clicks, so rejected taps don't push the
                    // window on: taps at 1000, 1200 and 1300 ms accept the first and the third.
                    ClickGuard.lastClickTime = currentTimeMillis
                    isFastClick = false
                } else {
                    isFastClick = true
                }

                if (!isFastClick) {
                    // Pausing comes before the file check, and lifecycleHelper is paused only when
                    // it is set.
                    fragment.pausePlayback()
                    fragment.lifecycleHelper?.pause()
                    // currentFile must be set by now, or this throws.
                    val afile = fragment.currentFile!!

                    // Only currentFile's path is used, and the disk is checked again on every
                    // click.
                    val sourceFile = File(afile.path)
                    // If the file is gone, nothing is shared, but playback stays paused.
                    if (sourceFile.exists()) {
                        // The file goes out as a content URI from ShareHelper in a one-item list,
                        // so the single-item ACTION_SEND path is taken.
                        val publicUri = ShareHelper.getUriForFile(fragment.requireContext(), sourceFile)
                        ShareHelper.shareUris(
                            fragment.requireContext(),
                            arrayListOf(
                                publicUri
                            )
                        )
                    }
                }
            }

            5 -> {
                val activity = target as SettingsActivity

                // Logged every time the dialog opens, before and regardless of any choice.
                EventLogger.logEvent("click_settings", "horizontal")

                // Example: the default rotationMode 1, which follows the phone, takes the else
                // branch and preselects row 0.
                val currentSetting = OrientationSetting.rotationMode

                // Stored values 0, 2 and 4 map to list positions 0, 1 and 2. Any other stored
                // value preselects the first option.
                val settingIndex = when (currentSetting) {
                    2 -> {
                        1
                    }

                    4 -> {
                        2
                    }

                    else -> {
                        0
                    }
                }

                // A new dialog on every click, so the preselection always reflects the current
                // rotationMode.
                val dialog = MaterialDialog(activity)

                activity.setTheme(R.style.Theme_MaterialDialog)

                // Row order must agree with the mapping above: row 1 is always on, row 2 always
                // off.
                val settingOptions = listOf(
                    activity.getString(R.string.follow_phone_settings),
                    activity.getString(R.string.always_on),
                    activity.getString(R.string.always_off)
                )

                dialog.title(R.string.horizontal_screen)

                // waitForPositiveButton makes the callback run once, on OK, rather than on every
                // selection.
                dialog.listItemsSingleChoice(
                    items = settingOptions,
                    initialSelection = settingIndex,
                    waitForPositiveButton = true,
                    selection = ScreenRotationListener(Ref.IntRef(), activity)
                )

                dialog.positiveButton(R.string.str_ok)
                dialog.debugMode(false)
                dialog.show()
            }

            // Always returns the pager popup to its first page, index 0.
            6 -> {
                (target as PagerPopup).switchTo(0)
            }

            7 -> {
                val fragment = target as WebFragment

                // Running in the fragment's lifecycleScope cancels the refresh once that lifecycle
                // is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    // Dispatchers.Main keeps refreshNetwork on the UI thread even though it runs
                    // inside a coroutine.
                    fragment.refreshNetwork()
                }
            }

            8 -> {
                val popup = target as ActionBarPopup
                // The popup is dismissed first, yet its binding and session are still read
                // afterwards.
                popup.dismiss()

                val binding = popup.binding
                val icon = binding.cbDarkMode
                // The icon is toggled first and mode is read back from it: selected gives 1. With
                // no session, the icon still flips but no page is set.
                icon.isSelected = !icon.isSelected
                // Example: an unselected icon becomes selected, mode is 1 and no event is logged;
                // the next tap gives mode 0 and logs it.
                val mode = if (binding.cbDarkMode.isSelected) 1 else 0

                val session = popup.session
                if (session != null) {
                    if (mode == 0) {
                        // The event is logged only when switching to mode 0.
                        EventLogger.logEvent("click_more", "dark")
                    }
                    // A session with no listener skips setPage, even though the icon flip and any
                    // log event have already happened.
                    session.listener?.setPage(mode)
                }
            }

            else -> {
                val panel = target as SpeechTextView
                // The panel is collapsed before onCallback hears of it, and a missing callback
                // only skips that notice.
                panel.showCompact()
                panel.onCallback?.onCollapse()
            }
        }
    }
}
