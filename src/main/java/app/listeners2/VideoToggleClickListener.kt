package app.listeners2

import android.view.View
import com.ixletra.whatsappweb.VideoGuideActivity

/**
 * Mode 0 toggles from the small button (isPreview = true), and any other value from the big one.
 */
class VideoToggleClickListener(
    private val activity: VideoGuideActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.togglePlayback(true)
            else -> activity.togglePlayback(false)
        }
    }
}
