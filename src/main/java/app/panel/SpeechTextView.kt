/*
 * Linear layout holding the speech text editor, which switches between a compact state and a full
 * screen editor with a toolbar. showCompact and showFullScreen resize the editor container, swap
 * its backgrounds and toggle the toolbar, shrink and speech buttons; the view starts out compact.
 * Button taps go to SpeechTextClickListener and shared dispatcher classes, and results reach the
 * host through onCallback.
 */
package app.panel

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import app.clicks.ClickDispatcher
import app.listeners2.TargetActionClickListener
import app.listeners2.MultiClickListener
import app.statusbar.StatusBarDarkMode
import app.util3.DialogHelpers
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.databinding.LayoutSpeechTextBinding

class SpeechTextView : LinearLayout {
    val binding: LayoutSpeechTextBinding
    /**
     * While this is null, the callback calls from the listeners and from showFullScreen are
     * skipped.
     */
    var onCallback: SpeechTextCallback? = null

    /** 收起 */
    fun showCompact() {
        binding.apply {
            val layoutParams = clEt.layoutParams
            // The compact height is a fixed fraction of the screen height, truncated; a 1920 pixel
            // screen gives 810.
            layoutParams.height =
                (StatusBarDarkMode.getScreenHeight() * 0.421875f).toInt()
            clEt.layoutParams = layoutParams
            clEt.requestLayout()
            clEt.setBackgroundResource(R.drawable.bg_speech_text_bottom)
            et.setBackgroundResource(R.drawable.bg_speech_text_editor)

            gpToolbar.visibility = View.GONE
            ivShrink.visibility = View.INVISIBLE
            binding.ivBtnSpeech.visibility = View.VISIBLE
        }
    }

    /** 全屏 */
    fun showFullScreen() {
        // Checked before the toolbar is shown, so the edit event is logged only when coming from
        // the compact state, not on repeated calls.
        val showEvent = binding.gpToolbar.visibility != View.VISIBLE

        binding.apply {
            if (showEvent) {
                DialogHelpers.logEventWithValue("audio_text_retain", "edit")
            }

            val layoutParams = clEt.layoutParams
            // Height of the window's visible frame, which leaves out areas covered by system bars
            // or an open keyboard; a frame from 63 to 1200 gives 1137.
            val fullScreenHeight = Rect().run {
                getWindowVisibleDisplayFrame(this)
                bottom - top
            }
            layoutParams.height = fullScreenHeight
            clEt.layoutParams = layoutParams
            clEt.requestLayout()
            clEt.setBackgroundResource(R.drawable.bg_speech_text_full_screen)
            et.setBackgroundResource(R.drawable.bg_speech_text_full_screen)

            gpToolbar.visibility = View.VISIBLE
            ivShrink.visibility = View.VISIBLE
            binding.ivBtnSpeech.visibility = View.GONE

            onCallback?.onFullScreen()
        }
    }

    constructor(context: Context) : super(context, null) {
        val viewBinding = LayoutSpeechTextBinding.bind(View.inflate(context, R.layout.layout_speech_text, this))
        binding = viewBinding

        // Action 0 routes to speech, 1 to send; see SpeechTextClickListener. Shrink, clear and a
        // tap on the editor go to their dispatcher branches.
        viewBinding.ivBtnSpeech.setOnClickListener(SpeechTextClickListener(this, 0))
        viewBinding.ivShrink.setOnClickListener(TargetActionClickListener(this, 9))
        // An empty listener makes the root clickable, so taps on its blank areas stop here.
        viewBinding.root.setOnClickListener {}
        viewBinding.et.setOnClickListener(MultiClickListener(this, 13))
        viewBinding.tvClear.setOnClickListener(ClickDispatcher(this, 11))
        viewBinding.tvSend.setOnClickListener(SpeechTextClickListener(this, 1))
        val watcher = SpeechTextWatcher(this)
        viewBinding.et.addTextChangedListener(watcher)
        showCompact()
    }

    /**
     * In this code, onSpeechClick, onSendingChanged and onSend come from SpeechTextClickListener,
     * and onFullScreen comes from showFullScreen.
     */
    interface SpeechTextCallback {
        fun onSpeechClick()

        fun onCollapse()

        fun onSend(text: String)

        fun onFullScreen()

        fun onSendingChanged(sending: Boolean)
    }
}
