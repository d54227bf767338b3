/*
 * Drives seeking in the video guide. Touching the bar records whether the video was playing and
 * pauses it. Releasing turns the bar's percentage into a target time, updates the time label and
 * bar, and moves the player only when it is prepared. Playback resumes only if it was playing
 * before the touch and the player is prepared.
 */
package app.listeners2

import android.widget.SeekBar
import app.util2.MiscUtils
import com.ixletra.whatsappweb.VideoGuideActivity
import kotlin.math.roundToLong

/**
 * SeekBar 拖动监听器
 * 拖动时暂停播放，松开时跳转到对应位置
 */
class VideoSeekListener(private val activity: VideoGuideActivity) : SeekBar.OnSeekBarChangeListener {
    
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // 进度变化时不处理
    }
    
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // 记录当前播放状态并暂停
        activity.wasPlayingBeforeSeek = activity.isPlaying
        activity.pausePlayback()
    }
    
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A null bar returns before any state changes, so playback stays paused from the touch
        // start.
        if (seekBar == null) return
        
        // 计算目标时间
        val progress = seekBar.progress.toFloat()
        val totalMs = activity.videoInfo.totalSeconds * 1000L
        // Progress is read as a percentage of the total. For example, progress 25 with
        // totalSeconds 120 gives 120000 × 25 / 100 = 30000 ms, so seekSeconds is 30.
        val targetMs = progress * totalMs / 100
        val seekSeconds = (targetMs / 1000).roundToLong()
        activity.videoInfo.currentSeconds = seekSeconds
        
        // 更新UI显示
        activity.binding.tvProgress.text = MiscUtils.formatDuration(seekSeconds * 1000)
        activity.binding.sbProgress.progress = activity.progressPercent
        
        // 跳转到目标位置
        activity.seekTargetMs = targetMs.toInt()
        // seekTargetMs keeps the target in milliseconds even when the player is not moved.
        if (activity.isPrepared.get()) {
            activity.player.u(activity.seekTargetMs.toLong())
        }
        
        // 如果之前在播放，继续播放
        if (activity.wasPlayingBeforeSeek && activity.isPrepared.get()) {
            // The argument is the inverse of isPreviewMode, so preview mode resumes with false.
            activity.startPlayback(!activity.isPreviewMode)
        }
    }
}
