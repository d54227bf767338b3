/*
 * Routes a click to one of fifteen branches picked by the action code, casting target to the type
 * that branch works on, so each listener instance serves one screen, dialog or view. Most branches
 * call a single method on the target. The longer ones switch a video guide between preview and
 * full layout using OrientationSetting.rotationMode and the requested and current orientation,
 * drive play and pause in the file details fragment while applying saved positions, restart the
 * app process, and compose a feedback email. If the target's type does not match its code, the
 * click throws ClassCastException.
 */
package app.listeners2

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.account.AccountRenameDialog
import app.util3.DialogHelpers
import app.web.VideoGuideDialog
import app.panel.ActionBarPopup
import app.panel.SpeechTextView
import app.orientation.OrientationSetting
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.PermissionStorageGuideActivity
import com.ixletra.whatsappweb.VideoGuideActivity
import com.ixletra.whatsappweb.ad.InternalReferralView
import com.ixletra.whatsappweb.billing.SubscriptionActivity
import com.ixletra.whatsappweb.chat.DirectChatActivity
import com.ixletra.whatsappweb.config.ConfigActivity
import com.ixletra.whatsappweb.databinding.ActivitySubscriptionBinding
import com.ixletra.whatsappweb.filedetails.FileDetailsDialogFragment
import model.FileItem
import com.ixletra.whatsappweb.filemanager.FileSavedActivity
import com.ixletra.whatsappweb.multiples.MultiEntryActivity
import com.ixletra.whatsappweb.settings.SettingsActivity
import com.ixletra.whatsappweb.widgets.WebFunPanel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MultiClickListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = target as PermissionStorageGuideActivity
                activity.finish()
            }
            1 -> {
                val activity = target as VideoGuideActivity
                // isPlaying is read before pausePlayback, so the play icon is set from the state
                // before this click.
                if (activity.isPlaying) {
                    activity.binding.muteButton.setImageResource(R.drawable.ic_play)
                }
                activity.pausePlayback()
                // In preview mode the click leaves preview; outside it, the click enters preview.
                // Only rotationMode values 2 and 4 change the layout here; any other value just
                // pauses.
                if (activity.isPreviewMode) {
                    // With rotationMode 2, preview ends with the non-full layout only when the
                    // requested orientation is neither portrait variant.
                    if (OrientationSetting.rotationMode == 2) {
                        if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT &&
                            activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        ) {
                            activity.isPreviewMode = false
                            activity.applyLayoutMode(fullScreen = false, isPreview = false)
                        }
                    }
                    // Only rotationMode 4 continues. The non-full layout is applied only when the
                    // configuration is already suitable: it must be not portrait, or landscape if
                    // a landscape orientation was requested. Otherwise landscape is requested and
                    // the method returns. For example, an unspecified request on a portrait device
                    // only requests landscape.
                    if (OrientationSetting.rotationMode != 4) return
                    activity.isPreviewMode = false
                    if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE &&
                        activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    ) {
                        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            return
                        }
                    } else {
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        if (activity.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                            return
                        }
                    }
                    activity.isPreviewMode = false
                    activity.applyLayoutMode(fullScreen = false, isPreview = false)
                } else {
                    // With rotationMode 2, entering preview switches to the full-screen layout
                    // only when the requested orientation is not a portrait one.
                    if (OrientationSetting.rotationMode == 2) {
                        if (activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT &&
                            activity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                        ) {
                            activity.isPreviewMode = true
                            activity.applyLayoutMode(fullScreen = true, isPreview = false)
                        }
                    }
                    // isPreviewMode is set first. If a landscape orientation is requested or the
                    // device is in portrait, portrait is requested and the method returns without
                    // applying a layout; otherwise the full-screen layout is applied at once.
                    if (OrientationSetting.rotationMode == 4) {
                        activity.isPreviewMode = true
                        if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                            activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE ||
                            activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                        ) {
                            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                            return
                        }
                        activity.applyLayoutMode(fullScreen = true, isPreview = false)
                    }
                }
            }
            2 -> {
                val view = target as InternalReferralView
                view.openPromotedApp()
            }
            3 -> {
                val activity = target as SubscriptionActivity
                // binding is cast to ActivitySubscriptionBinding to reach yearlyOption, which is
                // then passed as the selected option.
                val binding = activity.binding as ActivitySubscriptionBinding
                activity.updateOptionSelection(binding.yearlyOption)
            }
            4 -> {
                val activity = target as DirectChatActivity
                activity.binding.etPhoneNumber.setText("")
            }
            5 -> {
                val activity = target as ConfigActivity
                // getLaunchIntentForPackage can return null; error then throws
                // IllegalStateException naming the package.
                val restartIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                    ?: error("No launch intent for ${activity.packageName}")
                // NEW_TASK with CLEAR_TASK starts the launch activity in a fresh task and clears
                // the old task's activities.
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(restartIntent)
                // The process exits right after startActivity, so the relaunch has to be requested
                // first; nothing after this line runs.
                Runtime.getRuntime().exit(0)
            }
            6 -> {
                val fragment = target as FileDetailsDialogFragment<FileItem>
                val position = fragment.currentIndex
                val lm = fragment.layoutManager
                // When the layout manager has no view at currentIndex, the click does nothing.
                val holder = lm.findViewByPosition(position)
                if (holder != null) {
                    // restoredFile holds the file the media was last prepared for. The first click
                    // prepares currentFile, and later clicks prepare again only when currentFile
                    // has changed, so a new item reloads its media while repeated clicks on the
                    // same file do not.
                    if (fragment.restoredFile == null) {
                        fragment.restoredFile = fragment.currentFile
                        fragment.player.l()
                        fragment.player.h(true)
                        val file = fragment.currentFile!!
                        fragment.prepareMedia(file)
                    }
                    if (fragment.restoredFile != fragment.currentFile) {
                        fragment.player.l()
                        fragment.player.h(true)
                        val file = fragment.currentFile!!
                        fragment.prepareMedia(file)
                    }
                    fragment.restoredFile = fragment.currentFile
                    // While playing, pending progress message 1 is removed and progress updates
                    // are cancelled before the player call.
                    if (fragment.isPlaying) {
                        fragment.progressHandler.apply {
                            if (hasMessages(1)) removeMessages(1)
                        }
                        fragment.cancelProgressUpdates()
                        fragment.player.h(false)
                    } else {
                        // When not playing, the video surface is made visible and isInitialLoad is
                        // set before any saved position is applied.
                        fragment.textureView.visibility = View.VISIBLE
                        fragment.wasPlayingBeforeSeek = false
                        fragment.player.j()
                        fragment.isInitialLoad.set(true)
                        val timeline = fragment.player.j()
                        // 4 is the ended state: restart from the beginning
                        if (timeline == 4) {
                            fragment.player.u(0L)
                        }
                        fragment.player.currentPosition
                        // restoredProgress and then seekPosition are each passed to player.u when
                        // positive and reset to 0, so each is used once and seekPosition is
                        // applied last. With restoredProgress 5000 and seekPosition 8000, both
                        // calls happen and 8000 comes second.
                        if (fragment.restoredProgress > 0L) {
                            fragment.player.u(fragment.restoredProgress)
                            fragment.restoredProgress = 0L
                        }
                        if (fragment.seekPosition > 0L) {
                            fragment.player.u(fragment.seekPosition)
                            fragment.seekPosition = 0L
                        }
                        fragment.player.h(true)
                        // The cover view comes from the item view at currentIndex, so
                        // loadingOverlay matches the current page before progress updates start.
                        fragment.loadingOverlay = holder.findViewById(R.id.fl_video_cover)
                        fragment.startProgressUpdates()
                    }
                    // togglePlayPause runs in both the playing and the paused path, after the
                    // player and progress state have been set.
                    fragment.togglePlayPause()
                }
            }
            7 -> {
                val activity = target as FileSavedActivity
                activity.refreshState()
            }
            8 -> {
                val dialog = target as AccountRenameDialog
                // The dialog is dismissed before the listener gets the name; a null text is passed
                // as an empty string, and no callback is made when listener is null.
                dialog.dismiss()
                dialog.listener?.onConfirm(
                    dialog.binding.etName.text?.toString().orEmpty()
                )
            }
            9 -> {
                val activity = target as MultiEntryActivity
                // checkPremium runs only if showLimitToast returns true, and the
                // OpenAccount1Action coroutine starts on the main dispatcher only when both return
                // true.
                if (activity.showLimitToast() && activity.checkPremium()) {
                    activity.lifecycleScope.launch(Dispatchers.Main, block = com.ixletra.whatsappweb.multiples.OpenAccount1Action(activity))
                }
            }
            10 -> {
                val activity = target as SettingsActivity
                DialogHelpers.logEventWithValue("click_settings", "feedback")
                val packageName = activity.packageName
                // The subject carries the package name and versionName; if the package lookup
                // throws NameNotFoundException, the stack trace is printed and the version part is
                // left blank.
                val email = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:feedback@app.example")
                    val subject = StringBuilder()
                        .append("Feedback for ")
                        .append(packageName)
                        .append(", app version is ")
                        .append(
                            try {
                                activity.packageManager.getPackageInfo(
                                    activity.packageName,
                                    0
                                ).versionName
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                                ""
                            }
                        )
                        .toString()
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                }
                // Any exception from startActivity, such as no app handling the mailto intent, is
                // shown as a long toast instead of escaping the click.
                try {
                    activity.startActivity(email)
                } catch (e: Exception) {
                    val message = activity.getString(R.string.droid_no_email)
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                }
            }
            11 -> {
                val dialog = target as VideoGuideDialog
                // Dismiss happens before onClose, and onClose is skipped when callback is null.
                dialog.dismiss()
                dialog.callback?.onClose()
            }
            12 -> {
                val popup = target as ActionBarPopup
                popup.dismiss()
            }
            13 -> {
                val view = target as SpeechTextView
                // A click logs the edit event and opens full screen only while the toolbar group
                // is hidden; with the toolbar visible it is ignored.
                val toolbarVisible = view.binding.gpToolbar.visibility == View.VISIBLE
                if (!toolbarVisible) {
                    DialogHelpers.logEventWithValue("audio_text_retain", "edit")
                    view.showFullScreen()
                }
            }
            else -> {
                val panel = target as WebFunPanel
                // Codes outside 0–13 reach here. The event is logged only when funMediator is set,
                // and refresh also needs a non-null listener.
                panel.funMediator?.let { mediator ->
                    DialogHelpers.logEventWithValue("click_more", "refresh")
                    mediator.listener?.refresh()
                }
            }
        }
    }
}
