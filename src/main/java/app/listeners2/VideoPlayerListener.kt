package app.listeners2

import com.google.android.exoplayer2.Player
import com.ixletra.whatsappweb.VideoGuideActivity

class VideoPlayerListener(
    val activity: VideoGuideActivity
) : Player.Listener {

    /**
     * On READY the player counts as prepared and playback starts unless it runs already; the
     * icon updated is the big button's in preview mode. On ENDED, playWhenReady is cleared so the
     * player stays stopped.
     */
    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_READY) {

            activity.isPrepared.set(true)

            val shouldPlay = !activity.isPreviewMode
            // READY comes again after each seek; playback already running is not started twice.
            if (!activity.isPlaying) activity.startPlayback(shouldPlay)

        } else if (state == Player.STATE_ENDED) {
            val player = activity.player
            player.h(false)
            activity.updatePlayIcon(!activity.isPreviewMode)
        }
    }
}
