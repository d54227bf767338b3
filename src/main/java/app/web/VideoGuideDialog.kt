/*
 * Dialog offering a video guide, sized to a fraction of the screen width, with a layout chosen by
 * orientation. The watch area and the close icon each call the matching callback method first and
 * then dismiss the dialog, and tapping outside does not close it.
 */
package app.web

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.statusbar.StatusBarDarkMode
import com.ixletra.whatsappweb.R

class VideoGuideDialog(
    val callback: VideoGuideCallback,
    context: Context
) : Dialog(context, 0) {

    interface VideoGuideCallback {
        fun onWatchVideo()
        fun onClose()
    }

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The width fraction is 0.7703125 in landscape and 0.8277778 in portrait. For example, a
        // screen 1000 px wide gives 770 px in landscape and 827 px in portrait after truncation.
        val dialogWidth: Int = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (StatusBarDarkMode.getScreenWidth() * 0.7703125f).toInt()
        } else {
            (StatusBarDarkMode.getScreenWidth() * 0.8277778f).toInt()
        }
        // Landscape picks the layout whose name ends in vertical.
        val layoutId: Int = if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            R.layout.layout_dialog_video_guide_vertical
        } else {
            R.layout.layout_dialog_video_guide
        }
        setContentView(layoutId)
        val window = window
        if (window != null) {
            // The attributes are reassigned so that the changed width is applied to the window.
            window.attributes?.width = dialogWidth
            window.attributes = window.attributes
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(window.context.resources, android.R.color.transparent, null))
        }
        setCanceledOnTouchOutside(false)
        val watchView = findViewById<ConstraintLayout>(R.id.cl_watch_video)
        watchView.setOnClickListener {
            callback.onWatchVideo()
            dismiss()
        }

        val closeView = findViewById<ImageView>(R.id.iv_close)
        closeView.setOnClickListener {
            callback.onClose()
            dismiss()
        }
    }
}
