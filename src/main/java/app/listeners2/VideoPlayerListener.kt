package app.listeners2

import com.google.android.exoplayer2.Player
import com.ixletra.whatsappweb.VideoGuideActivity

class VideoPlayerListener(
    val activity: VideoGuideActivity
) : Player.Listener {

    /**
     * On READY, playback starts only outside preview mode. On ENDED, playWhenReady is cleared so
     * the player stays stopped.
     */
    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_READY) {

            activity.isReady.set(true)

            val shouldPlay = !activity.isPreviewMode
            activity.startPlayback(shouldPlay)

        } else if (state == Player.STATE_ENDED) {
            val player = activity.player
            player.playWhenReady = false
            activity.updatePlayIcon(!activity.isPreviewMode)
        }
    }
}
