package app.listeners2

import android.view.View
import com.ixletra.whatsappweb.VideoGuideActivity

/**
 * Mode 0 calls onPlayClicked with show = true, and any other value calls it with show = false.
 */
class VideoToggleClickListener(
    private val activity: VideoGuideActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> activity.onPlayClicked(show = true)
            else -> activity.onPlayClicked(show = false)
        }
    }
}
