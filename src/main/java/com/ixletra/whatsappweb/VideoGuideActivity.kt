/*
 * Plays a video bundled in the app's raw resources on a TextureView, with a small preview layout
 * and a larger expanded layout that the user switches between. onCreate fixes the orientation,
 * builds and configures the player, wires the click and seek listeners and shows a Glide cover
 * image until playback starts. togglePlayback, startPlayback and pausePlayback flip the shared
 * isPlaying flag through updatePlayIcon, while ProgressHandler ticks a seconds counter in
 * videoInfo that drives the progress label and seek bar. isPreviewMode picks which play button is
 * visible and how a back press behaves, and applyLayoutMode or onConfigurationChanged resize
 * clVideoRoot before adjustVideoAspect fits the texture inside it once layout has run.
 */
package com.ixletra.whatsappweb

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.ixletra.whatsappweb.databinding.ActivityVideoGuideBinding
import app.util3.DialogHelpers
import i2.d0_2
import i2.e0_2
import i2.g_2
import i2.k0_2
import i2.r0_2
import i2.s_2
import i2.t_2
import i2.w_2
import i2.x0_2
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import app.statusbar.StatusBarDarkMode
import app.util2.MiscUtils
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import videoguide.VideoInfo
import app.listeners2.VideoPlayerListener
import app.listeners2.VideoSeekListener
import app.listeners2.VideoSurfaceListener
import app.listeners2.VideoToggleClickListener

class VideoGuideActivity : Activity() {
    lateinit var binding: ActivityVideoGuideBinding
    companion object {
        /**
         * Kept in the companion, so the value outlives any single instance. onCreate sets it from
         * the launch orientation, and the magnify and back paths read it to choose between
         * requesting a rotation and relaying out in place.
         */
        var isPortrait=false
    }
    @JvmField
    val isPrepared = AtomicBoolean(false)
    lateinit var player: x0_2
    lateinit var videoInfo: VideoInfo
    /**
     * True while the small preview layout is shown. A tap on vMagnifyTouch clears it and
     * onBackPressed sets it again.
     */
    var isPreviewMode = true
    var wasPlayingBeforeSeek = false
    /**
     * Within this class it changes only in updatePlayIcon, which inverts it. Each play or pause
     * path must therefore call updatePlayIcon exactly once, or the flag and the button icons drift
     * apart.
     */
    var isPlaying = false
    /**
     * Bound to the main looper, so handleMessage can update views directly.
     */
    val handler: Handler = ProgressHandler()
    var seekTargetMs = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reverse orientations are normalised to the plain portrait or landscape value. An
        // orientation outside these three cases, such as a sensor mode, leaves isPortrait at
        // whatever the last instance set.
        when (requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> {
                // when activity launch in portrait
                isPortrait=true
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE ->{
                // when activity launch in landscape
                isPortrait=false
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED ->{
                // when no orientation is requested, follow the current configuration
                if(resources.configuration.orientation==Configuration.ORIENTATION_PORTRAIT){
                    isPortrait=true
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }else{
                    isPortrait=false
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }
        super.onCreate(savedInstanceState)
        binding = ActivityVideoGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The counter starts at 0 with a 40-second total, and the hard-coded labels 0:00 and 0:40
        // match those values.
        videoInfo = VideoInfo(40L, 0L)
        binding.tvProgress.text = "0:00"
        binding.tvDuration.text = "0:40"
        // The cover is requested before the player exists, so something shows in ivCover while the
        // player is being set up.
        preview()
        val builder = x0_2.a_2(this)
        // The check throws IllegalStateException if the flag is already set. Setting it just
        // before building means the builder cannot build a second player.
        Assertions.checkState(!builder.q)
        builder.q = true
        player = x0_2(builder)
        val dataSourceFactory = DefaultDataSource.Factory(this)
        val extractorsFactory = DefaultExtractorsFactory()
        val extractorFactory = androidx.core.view.inputmethod.a_2(extractorsFactory, 8)
        DefaultDrmSessionManagerProvider()
        val loadErrorPolicy = DefaultLoadErrorHandlingPolicy()
        val drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED
        // This is the same raw-resource URI that preview() hands to Glide, so the cover and the
        // played video come from one file.
        val playUri = Uri.parse("android.resource://" + this.packageName + "/raw/guide_video")
        val playbackProperties = d0_2.f_2(
            playUri, null, null, null, Collections.emptyList(),
            null, Collections.emptyList(), null
        )
        val clippingProperties = d0_2.c_2(0L, Long.MIN_VALUE, false, false, false)
        val liveConfiguration = d0_2.e_2(
            -9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
            -3.4028235E38f, -3.4028235E38f
        )
        val mediaItem = d0_2("", clippingProperties, playbackProperties, liveConfiguration, e0_2.D)
        val mediaSource = i3.x_2(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1048576)
        // Both listeners receive this activity, which gives them access to its player and views.
        player.w(VideoPlayerListener(this))
        player.h(true)
        binding.textureView.surfaceTextureListener = VideoSurfaceListener(this)

        // replace the player's media sources with the guide video
        player.D()
        val playerImpl = player.d
        val mediaSources = Collections.singletonList(mediaSource)
        playerImpl.y()
        playerImpl.getCurrentPosition()
        playerImpl.t++
        val holders = playerImpl.l
        if (!holders.isEmpty()) {
            val size = holders.size
            // Deleting from the last index down means no remaining element shifts position between
            // removals.
            for (index in size - 1 downTo 0) {
                holders.removeAt(index)
            }
            playerImpl.y = playerImpl.y.b(size)
        }
        val mediaSourceHolders = ArrayList<k0_2.c_2>()
        // mediaSources is a singleton list, so this loop runs once with index 0, and index + 0
        // inserts at that same position.
        for (index in mediaSources.indices) {
            val holder = k0_2.c_2(mediaSources[index], playerImpl.m)
            mediaSourceHolders.add(holder)
            val uid = holder.b
            val timeline = holder.a.n
            holders.add(index + 0, t_2.a_2(timeline, uid))
        }
        playerImpl.y = playerImpl.y.e(mediaSourceHolders.size)
        val playlistTimeline = r0_2(holders, playerImpl.y)
        val windowCount = playlistTimeline.f
        if (!playlistTimeline.p() && -1 >= windowCount) {
            throw i2.b0_2()
        }
        val firstWindowIndex = playlistTimeline.a(false)
        val playbackInfo = playerImpl.C(
            playerImpl.B, playlistTimeline,
            playerImpl.z(playlistTimeline, firstWindowIndex, -9223372036854775807L)
        )
        var playbackState = playbackInfo.e
        // The state is rewritten only when a first window exists and the state is not 1. For
        // example, firstWindowIndex 0 with windowCount 1 on a non-empty timeline gives 2; an empty
        // or out-of-range timeline gives 4.
        if (firstWindowIndex != -1 && playbackState != 1) {
            playbackState = if (!playlistTimeline.p() && firstWindowIndex < windowCount) 2 else 4
        }
        val newPlaybackInfo = playbackInfo.f(playbackState)
        val startPositionUs = g_2.b(-9223372036854775807L)
        val internalPlayer = playerImpl.h
        internalPlayer.g.j(
            17,
            w_2.a_2(mediaSourceHolders, playerImpl.y, firstWindowIndex, startPositionUs)
        ).a()
        playerImpl.G(
            newPlaybackInfo, 0, 1, false,
            playerImpl.B.b.a != newPlaybackInfo.b.a && !playerImpl.B.a.p(), 4,
            playerImpl.x(newPlaybackInfo), -1
        )

        // prepare the player
        player.D()
        val playWhenReady = player.d()
        val playerCommand = player.l.d(2, playWhenReady)
        // The second argument is 2 only when playWhenReady is true and the command is not 1; every
        // other case passes 1.
        player.C(playerCommand, if (playWhenReady && playerCommand != 1) 2 else 1, playWhenReady)
        val preparingImpl = player.d
        val currentInfo = preparingImpl.B
        // Only a state of 1 is advanced: to 2 if the timeline has content, or to 4 if it is empty.
        if (currentInfo.e == 1) {
            val clearedInfo = currentInfo.e(null)
            val preparingInfo = clearedInfo.f(if (clearedInfo.a.p()) 4 else 2)
            preparingImpl.t++
            preparingImpl.h.g.e(0).a()
            preparingImpl.G(preparingInfo, 1, 1, false, false, 5, -9223372036854775807L, -1)
        }

        // turn repeat mode off
        player.D()
        val repeatImpl = player.d
        // This branch runs only for a non-zero value, so running it again once the value is 0 does
        // nothing.
        if (repeatImpl.s != 0) {
            repeatImpl.s = 0
            repeatImpl.h.g.b(11, 0, 0).a()
            val listeners = repeatImpl.i
            listeners.b(9, s_2())
            repeatImpl.F()
            listeners.a()
        }

        // One listener class serves both play buttons; the second argument, 0 here and 1 for
        // ivVideoCtrl, tells them apart.
        binding.ivVideoCtrlSmall.setOnClickListener(VideoToggleClickListener(this, 0))
        // The close and back icons both go through onBackPressed, so the logging and the switch
        // back to preview mode happen in one place.
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // A tap on the video area toggles the controller group. When it is about to show during
        // playback, the small button is set to the pause icon first so it matches the current
        // state.
        binding.clVideoRoot.setOnClickListener {
                if (binding.gpVideoController.visibility == View.VISIBLE)
                    updateControlsVisibility(false)
                else {
                    if (isPlaying) { binding.ivVideoCtrlSmall.setImageResource(R.drawable.ic_pause_small) }
                    updateControlsVisibility(true)
                }
        }
        // The tap only has an effect in preview mode. In portrait it requests landscape and leaves
        // the layout to the configuration change; in landscape it switches to the expanded layout
        // straight away.
        binding.vMagnifyTouch.setOnClickListener {
            if (isPreviewMode) {
                isPreviewMode = false
                if (isPlaying) { binding.ivVideoCtrl.setImageResource(R.drawable.ic_pause_guide) }
                updateControlsVisibility(true)
                if (isPortrait) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    applyLayoutMode(fullScreen = false, isPreview = false)
                }
            }
        }
        binding.ivVideoCtrl.setOnClickListener(VideoToggleClickListener(this, 1))
        binding.sbProgress.setOnSeekBarChangeListener(VideoSeekListener(this))
        // Runs once the first layout pass has given clVideoRoot a size.
        adjustVideoAspect()
    }

    /**
     * The pause branch does not reset videoInfo.currentSeconds, so the progress counter resumes
     * from where it stopped.
     */
    fun togglePlayback(isPreview: Boolean) {
        binding.ivCover.visibility = View.GONE
        if (isPlaying) {
            // do pause
            cancelProgressUpdates()
            player.h(false)
            updatePlayIcon(isPreview)
            updateControlsVisibility(true)
        } else {
            // restart from the beginning once playback has ended (state 4)
            if (player.j() == 4)
                player.u(0L)
            DialogHelpers.logEventWithValue("click_tutorial_video","play")
            // do play
            startPlayback(isPreview)
        }
    }

    /**
     * When the activity stops, playback and the tick messages stop with it. updatePlayIcon then
     * sets isPlaying to false and sets the icon of the button chosen by isPreviewMode once more.
     */
    override fun onStop() {
        super.onStop()
        if (isPlaying) {
            // do pause
            cancelProgressUpdates()
            player.h(false)
            binding.ivVideoCtrlSmall.setImageResource(R.drawable.ic_play_small)
            binding.ivVideoCtrl.setImageResource(R.drawable.ic_play_guide)
            updatePlayIcon(isPreviewMode)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The branch depends on requestedOrientation rather than newConfig. Any value other than
        // portrait gets the expanded landscape layout.
        when (requestedOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT -> {
                //video play portrait
                val background = Color.parseColor("#CC000000")
                binding.root.setBackgroundColor(background)
                binding.ivBack.visibility = View.GONE
                binding.ivVideoCtrl.visibility = View.VISIBLE
                binding.ivVideoCtrlSmall.visibility = View.GONE
                binding.ivClose.visibility = View.VISIBLE
                binding.vMagnifyTouch.visibility = View.VISIBLE
                binding.ivMagnify.visibility = View.VISIBLE
                val params = binding.clVideoRoot.layoutParams
                params.width = StatusBarDarkMode.getScreenWidth()
                // The height follows the width; for example, a width of 1080 gives 1080 ×
                // 0.5616883 ≈ 606.6, truncated to 606.
                params.height = (params.width * 0.5616883f).toInt()
                binding.clVideoRoot.layoutParams = params
                binding.clVideoRoot.requestLayout()
                adjustVideoAspect()
            }
            else -> applyLayoutMode(
                false, false
            )
        }

    }

    fun adjustVideoAspect() {
        // The listener removes itself on its first callback, so it runs once per call; later
        // layout passes do not refire it.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val rootWidth = binding.clVideoRoot.width
                val rootHeight = binding.clVideoRoot.height
                val params = binding.textureView.layoutParams
                // When the container is wider than 16:9, the texture takes the full height and
                // 16/9 of it as width. For example, 1080×606 gives a ratio of about 1.782, so the
                // height is 606 and the width is 1077. A zero height makes the ratio infinite,
                // which takes this branch with a width of 0.
                if (rootWidth.toFloat() / rootHeight > 16f / 9) {
                    val actualHeight = rootHeight
                    val actualWidth = (actualHeight.toFloat() * (16f / 9)).toInt()
                    params.height = actualHeight
                    params.width = actualWidth
                } else {
                    // 720/1280 is the same 9:16 ratio as above; for example, 1000×800 gives a
                    // width of 1000 and a height of 562. If both sides are 0 the ratio is NaN, the
                    // comparison is false, and this branch runs.
                    val actualWidth = rootWidth
                    val actualHeight = (actualWidth.toFloat() * 720 / 1280).toInt()
                    params.width = actualWidth
                    params.height = actualHeight
                }
                binding.textureView.layoutParams = params
            }
        })
    }

    fun applyLayoutMode(fullScreen: Boolean, isPreview: Boolean) {
        val params: ViewGroup.LayoutParams
        // Only the (false, false) pair gives the full-size landscape layout; every other
        // combination gets the preview-style layout.
        if (!fullScreen && !isPreview) {
            //video play landscape
            val black = ContextCompat.getColor(this, R.color.black)
            binding.root.setBackgroundColor(black)
            binding.ivBack.visibility = View.VISIBLE
            binding.ivVideoCtrl.visibility = View.GONE
            binding.ivVideoCtrlSmall.visibility = View.VISIBLE
            binding.ivClose.visibility = View.GONE
            binding.vMagnifyTouch.visibility = View.GONE
            binding.ivMagnify.visibility = View.GONE
            params = binding.clVideoRoot.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.clVideoRoot.layoutParams = params
        } else {
            //video play portrait
            val colorBgVideoGuide = ContextCompat.getColor(this, R.color.color_bg_video_guide)
            binding.root.setBackgroundColor(colorBgVideoGuide)
            binding.ivBack.visibility = View.GONE
            binding.ivVideoCtrl.visibility = View.VISIBLE
            binding.ivVideoCtrlSmall.visibility = View.GONE
            binding.ivClose.visibility = View.VISIBLE
            binding.vMagnifyTouch.visibility = View.VISIBLE
            binding.ivMagnify.visibility = View.VISIBLE
            params = binding.clVideoRoot.layoutParams
            // For example, a screen height of 1000 gives a height of 860 and a width of 860 ×
            // 1.7803469 ≈ 1531.
            val actualHeight = (StatusBarDarkMode.getScreenHeight() * 0.86).toInt()
            val actualWidth = (actualHeight * 1.7803469f).toInt()
            params.height = actualHeight
            params.width = actualWidth
            binding.clVideoRoot.layoutParams = params
        }
        binding.clVideoRoot.requestLayout()
        adjustVideoAspect()
    }

    /**
     * The flag is inverted, and the icon is set to the action now available, on the button the
     * argument picks. After switching to playing, that button shows pause.
     */
    fun updatePlayIcon(isPreview: Boolean) {
        if (isPreview) {
            if (isPlaying) {
                isPlaying = false
                binding.ivVideoCtrlSmall.setImageResource(R.drawable.ic_play_small)
            } else {
                isPlaying = true
                binding.ivVideoCtrlSmall.setImageResource(R.drawable.ic_pause_small)
            }
        } else {
            if (isPlaying) {
                isPlaying = false
                binding.ivVideoCtrl.setImageResource(R.drawable.ic_play_guide)
            } else {
                isPlaying = true
                binding.ivVideoCtrl.setImageResource(R.drawable.ic_pause_guide)
            }
        }
    }

    override fun onDestroy() {
        // Pending ticks and the delayed play_ok check are removed first, so none of them reaches
        // views or the player after this point.
        handler.removeCallbacksAndMessages(null)

        // release the player
        player.D()
        if (Util.SDK_INT < 21) {
            val audioTrack = player.q
            if (audioTrack != null) {
                audioTrack.release()
                player.q = null
            }
        }
        player.k.a()
        val volumeManager = player.m
        val volumeReceiver = volumeManager.e
        if (volumeReceiver != null) {
            // Unregistering a receiver that is not registered throws, so the error is logged. The
            // field is cleared in either case, so unregistering is never attempted twice.
            try {
                volumeManager.a.unregisterReceiver(volumeReceiver)
            } catch (e: RuntimeException) {
                Log.e("ExoPlayer", "Error unregistering stream volume receiver", e)
            }
            volumeManager.e = null
        }
        val audioFocusManager = player.l
        audioFocusManager.c = null
        audioFocusManager.a()
        val playerImpl = player.d
        val hexHash = Integer.toHexString(System.identityHashCode(playerImpl))
        val deviceDescription = Util.DEVICE_DEBUG_INFO
        val registeredModules = synchronized(i2.x_2::class.java) { i2.x_2.a }
        val capacity = androidx.concurrent.futures.a_2.f(
            registeredModules,
            androidx.concurrent.futures.a_2.f(deviceDescription, androidx.concurrent.futures.a_2.f(hexHash, 36))
        )
        StringBuilder(capacity)
        if (!playerImpl.h.y()) {
            val listeners = playerImpl.i
            listeners.b(11, androidx.constraintlayout.core.state.d_2(6))
            listeners.a()
        }
        playerImpl.i.c()
        playerImpl.f.f()
        val analyticsCollector = playerImpl.o
        if (analyticsCollector != null) {
            playerImpl.q.b(analyticsCollector)
        }
        val idleInfo = playerImpl.B.f(1)
        playerImpl.B = idleInfo
        val resetInfo = idleInfo.a(idleInfo.b)
        playerImpl.B = resetInfo
        resetInfo.q = resetInfo.s
        playerImpl.B.r = 0L
        val collector = player.j
        val eventTime = collector.k0()
        collector.d.put(1036, eventTime)
        collector.p0(eventTime, 1036, androidx.constraintlayout.core.state.b_2(eventTime, 0))
        val collectorHandler = collector.g
        Assertions.checkStateNotNull(collectorHandler)
        collectorHandler.d(androidx.activity.f_2(collector, 5))
        val surface = player.s
        // The surface is set to null after release, so a later pass does not release it again.
        if (surface != null) {
            surface.release()
            player.s = null
        }
        player.y = Collections.emptyList()
        super.onDestroy()
    }

    private fun preview() {
        // Glide loads the same raw video URI into ivCover and shows the placeholder drawable until
        // the request completes.
        val requestManager = Glide.with(this)
        val coverUri = Uri.parse(
            "android.resource://" +
                    this.packageName + "/raw/guide_video"
        )
        val requestBuilder: RequestBuilder<Drawable> = requestManager.asDrawable()
            .load(coverUri)
            .placeholder(R.drawable.ic_file_place_holder)
        requestBuilder.into(binding.ivCover)
    }

    /**
     * Only messages whose what is 1 are handled; startPlayback queues these and
     * cancelProgressUpdates removes them.
     */
    inner class ProgressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                // currentSeconds counts whole seconds: it grows by one per
                // message sent 1000 ms apart and is multiplied by 1000 before formatting. When it
                // reaches the total of 40 it goes back to 0 and no further message is queued, so
                // the ticking stops on its own.
                videoInfo.currentSeconds++
                if (videoInfo.currentSeconds < videoInfo.totalSeconds) {
                    sendEmptyMessageDelayed(1, 1000)
                } else {
                    videoInfo.currentSeconds = 0
                }
                // After the counter has been updated, the label and seek bar both show the new
                // value; a wrap back to 0 shows 0:00 and 0.
                binding.tvProgress.text = MiscUtils.formatDuration(videoInfo.currentSeconds * 1000)
                binding.sbProgress.progress = progressPercent
            }
        }
    }

    val progressPercent: Int
        get() = if (videoInfo.totalSeconds == 0L) {
            0
        } else (100 * (videoInfo.currentSeconds.toFloat() / videoInfo.totalSeconds)).roundToInt()

    fun startPlayback(isPreview: Boolean) {
        player.h(true)
        binding.ivCover.visibility = View.GONE
        updatePlayIcon(isPreview)
        // Queued ticks are cleared before a new one is queued, so repeated play presses do not
        // start two chains that would advance the counter twice a second.
        cancelProgressUpdates()
        handler.sendEmptyMessageDelayed(1, 1000)
        // After one second, play_ok is logged only if the position has moved off 0. This runnable
        // is not a what-1 message, so cancelProgressUpdates leaves it queued.
        handler.postDelayed({
            if (player.currentPosition != 0L) {
                DialogHelpers.logEventWithValue(
                    "click_tutorial_video",
                    "play_ok"
                )
            }
        }, 1000)
    }

    fun pausePlayback() {
        // Does nothing when nothing is playing, so calling it from onBackPressed while paused does
        // not invert isPlaying.
        if (isPlaying) {
            // do pause
            cancelProgressUpdates()
            player.h(false)
            updatePlayIcon(!isPreviewMode)
          }
    }

    fun updateControlsVisibility(visible: Boolean) {
        val controls = binding.gpVideoController
        controls.visibility = if (visible) View.VISIBLE else View.GONE
        // Only the button for the current mode follows the visible argument, and the other one is
        // always hidden, so at most one play button is on screen.
        if (isPreviewMode) {
            binding.ivVideoCtrlSmall.visibility = if (visible) View.VISIBLE else View.GONE
            binding.ivVideoCtrl.visibility = View.GONE
        } else {
            binding.ivVideoCtrl.visibility = if (visible) View.VISIBLE else View.GONE
            binding.ivVideoCtrlSmall.visibility = View.GONE
        }
      }

    override fun onBackPressed() {
        // In preview mode the press is logged and the activity finishes through the default
        // handling. In expanded mode the activity stays open: playback pauses, controls appear and
        // preview mode returns. In portrait the orientation request brings the layout back; in
        // landscape applyLayoutMode resizes immediately.
        if (isPreviewMode) {
            DialogHelpers.logEventWithValue(
                    "click_tutorial_video",
                    "close"
            )
            super.onBackPressed()
        } else {
            if (isPlaying) {
                binding.ivVideoCtrl.setImageResource(R.drawable.ic_play_guide)
            }
            pausePlayback()
            updateControlsVisibility(true)
            isPreviewMode = true
            if (isPortrait) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            }else{
                applyLayoutMode(fullScreen = false, isPreview = true)
            }

        }
    }

    fun cancelProgressUpdates() {
        // Only what-1 tick messages are removed; runnables posted on the same handler stay queued.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1)
        }
    }
}
