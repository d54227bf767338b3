/*
 * Routes one click handler across many unrelated screens: each instance pairs a target object with
 * an integer actionType, and onClick picks a branch by actionType, casts target to the type that
 * branch needs and calls into it. The branches toggle views, dismiss dialogs, log events, or
 * forward to listeners and callbacks that are skipped when null. The two debounced branches share
 * ClickGuard.lastClickTime. An accepted click in either one therefore makes a click in the other
 * within 300 ms count as too fast.
 */
package app.listeners2

import android.content.Intent
import android.view.View

import analytics.EventLogger
import app.util2.MiscUtils as ClickGuard
import app.account.AccountRenameDialog
import app.panel.ActionBarPopup
import app.panel.SpeechTextView
import app.web.VideoGuideDialog

import com.afollestad.materialdialogs.MaterialDialog
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.VideoGuideActivity
import com.ixletra.whatsappweb.billing.SubscriptionActivity
import com.ixletra.whatsappweb.chat.DirectChatActivity
import com.ixletra.whatsappweb.filedetails.FileDetailsDialogFragment
import model.FileItem
import com.ixletra.whatsappweb.filemanager.FileSavedActivity
import com.ixletra.whatsappweb.settings.SettingsActivity
import com.ixletra.whatsappweb.web.WebFragment
import com.ixletra.whatsappweb.widgets.WebFunPanel

/**
 * Same dispatch scheme as TargetActionClickListener: target must match the cast in the chosen branch,
 * and unlisted actionTypes reach the WebFunPanel branch.
 */
class ViewClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A target whose type does not match the chosen branch fails with a ClassCastException at
        // that branch's cast.
        when (actionType) {
            0 -> {
                val activity = target as VideoGuideActivity
                // Visible controls get hidden, and controls that are INVISIBLE or GONE get shown.
                // Mute, shade and forward follow the group only in preview mode, while replay is
                // shown only outside preview mode.
                if (activity.binding.controlGroup.visibility == View.VISIBLE) {
                    activity.binding.controlGroup.visibility = View.INVISIBLE
                    if (activity.isPreviewMode) {
                        activity.binding.muteButton.visibility = View.GONE
                        activity.binding.bottomShade.visibility = View.GONE
                        activity.binding.forwardButton.visibility = View.GONE
                    }
                    activity.binding.replayButton.visibility = View.GONE
                } else {
                    activity.binding.controlGroup.visibility = View.VISIBLE
                    if (activity.isPreviewMode) {
                        activity.binding.muteButton.visibility = View.VISIBLE
                        activity.binding.bottomShade.visibility = View.VISIBLE
                        activity.binding.forwardButton.visibility = View.VISIBLE
                        activity.binding.replayButton.visibility = View.GONE
                    } else {
                        activity.binding.replayButton.visibility = View.VISIBLE
                    }
                    // No auto-hide is scheduled while paused, so the controls stay up until the
                    // next tap.
                    if (activity.isPlaying) {
                        // Hide the controls again after a second while playing
                        activity.handler.postDelayed(Runnable {
                            // This delayed hide repeats the hide branch above, so a change to
                            // which views hide must be made in both places.
                            activity.binding.controlGroup.visibility = View.INVISIBLE
                            if (activity.isPreviewMode) {
                                activity.binding.muteButton.visibility = View.GONE
                                activity.binding.bottomShade.visibility = View.GONE
                                activity.binding.forwardButton.visibility = View.GONE
                            }
                            activity.binding.replayButton.visibility = View.GONE
                        }, 1000L)
                    }
                }
            }

            1 -> {
                val activity = target as SubscriptionActivity
                activity.updateOptionSelection(activity.binding.monthlyOption)
            }

            2 -> {
                val activity = target as DirectChatActivity
                activity.onBackPressed()
            }

            3 -> {
                val fragment = target as FileDetailsDialogFragment<FileItem>

                // Ignore clicks that come within 300 ms of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                val isFastClick: Boolean
                // Example: an accepted click at 1000 ms and a new click at 1250 ms give 250 < 300,
                // so the new click is ignored and the stamp stays 1000. A click at 1300 ms gives
                // 300, which is accepted and becomes the new stamp.
                if (currentTimeMillis - ClickGuard.lastClickTime >= 300) {
                    ClickGuard.lastClickTime = currentTimeMillis
                    isFastClick = false
                } else {
                    isFastClick = true
                }

                if (!isFastClick) {
                    fragment.pausePlayback()
                    var isLast = false
                    val files = fragment.files
                    // isLast is true only when currentIndex is the final position, e.g. index 2 of
                    // 3 files, and it is handed to deleteCurrentFile.
                    if (fragment.currentIndex == (files.size - 1)) {
                        isLast = true
                    }
                    // Only a file already flagged isDeleted gets the confirm dialog. An unflagged
                    // file is just flagged, its helper is released and the icon is refreshed, so a
                    // second click is needed to reach the dialog. With no context the dialog is
                    // skipped.
                    if (files[fragment.currentIndex].isDeleted) {
                        val context = fragment.context
                        if (context != null) {
                            val dialog = MaterialDialog(context)
                            context.setTheme(R.style.Theme_MaterialDialog)
                            dialog.message(R.string.delete_file_tips)
                            dialog.positiveButton(R.string.delete)
                            dialog.negativeButton(R.string.cancel)
                            dialog.positiveButton(click = {
                                fragment.deleteCurrentFile(isLast)
                            })
                            dialog.show()
                        }
                    } else {
                        fragment.lifecycleHelper?.release()
                        // The flagged item is written back into files at the same index before
                        // updateDeleteIcon reads the state.
                        val currentFile = files[fragment.currentIndex]

                        currentFile.isDeleted = true
                        files[fragment.currentIndex] = currentFile

                        fragment.updateDeleteIcon()
                    }
                }
            }

            4 -> {
                val activity = target as FileSavedActivity

                // The flag flips before updateSelectionState and the icon swap, so both see the
                // new value.
                activity.isAllSelected = !activity.isAllSelected
                activity.updateSelectionState(activity.isAllSelected)

                val iconRes = if (activity.isAllSelected) R.drawable.ic_media_selected else R.drawable.ic_media_unselected
                activity.binding.ivSelectAll.setImageResource(iconRes)
            }

            5 -> {
                val dialog = target as AccountRenameDialog
                // Dismiss comes first; the cancel is then reported only if a listener is set.
                dialog.dismiss()
                dialog.listener?.onCancel()
            }

            6 -> {
                val activity = target as SettingsActivity

                // Ignore clicks that come within 300 ms of the previous one
                val currentTimeMillis = System.currentTimeMillis()
                var isFastClick = false
                // This uses the same 300 ms guard and shared timestamp as branch 3. The share
                // event is logged only for accepted clicks.
                if (currentTimeMillis - ClickGuard.lastClickTime >= 300) {
                    ClickGuard.lastClickTime = currentTimeMillis
                } else {
                    isFastClick = true
                }

                if (!isFastClick) {
                    EventLogger.logEvent("click_settings", "share")

                    val shareText = activity.getString(R.string.share_tips)

                    // Any exception from building or launching the chooser is only printed, so a
                    // failed share shows nothing to the user.
                    try {
                        val sendIntent = Intent(Intent.ACTION_SEND)
                        sendIntent.type = "text/plain"
                        sendIntent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            activity.resources.getString(org.litepal.R.string.app_name)
                        )
                        // For a single-line share text, trimIndent drops the leading and trailing
                        // blank lines and the indentation, leaving the text plus a newline,
                        // followed by the store link for this package.
                        val shareMessage = (("\n            " + shareText + "\n            \n            ").trimIndent()
                                + "https://play.google.com/store/apps/details?id=" + activity.packageName)
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                        activity.startActivity(Intent.createChooser(sendIntent, "Share to"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            7 -> {
                val dialog = target as VideoGuideDialog

                dialog.dismiss()
                // Dismiss precedes the optional onWatchVideo callback.
                dialog.callback?.onWatchVideo()
            }

            8 -> {
                val fragment = target as WebFragment

                // This branch only logs, and only while the fragment is attached to an activity.
                if (fragment.activity != null && fragment.activity != null) {
                    EventLogger.logEvent("click_tutorial_video", "show")
                }
            }

            9 -> {
                val popup = target as ActionBarPopup
                popup.dismiss()
                val session = popup.session
                // The listener is reached only through a non-null session, but the logout event is
                // logged either way.
                if (session != null) {
                    session.listener?.show()
                }
                EventLogger.logEvent("click_more", "logout")
            }

            10 -> {
                val panel = target as SpeechTextView
                panel.binding.et.clearFocus()
                // Focus is cleared and focusability turned off before onSendingChanged(true) is
                // reported.
                panel.binding.et.isFocusable = false
                panel.onCallback?.onSendingChanged(true)
            }

            else -> {
                val panel = target as WebFunPanel
                // A checked full-screen box maps to mode 1 and an unchecked one to 0. No call is
                // made when funMediator is null.
                val newMode = if (panel.binding.cbFullScreen.isChecked) 1 else 0
                panel.funMediator?.onModeChanged(newMode)
            }
        }
    }
}
