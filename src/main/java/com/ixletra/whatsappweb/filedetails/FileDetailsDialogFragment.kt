/*
 * Shows a dialog that pages horizontally through a list of FileItem entries, with an overview list
 * below, share, repost and delete buttons and, for pages of type 2 or 16, a player with a progress
 * bar. The caller fills files and calls updatePage before the view exists, and onCreateView then
 * builds the title, controls and both lists from currentIndex and currentFile. Swiping is handled
 * by ContentScrollListener, which moves currentIndex, currentFile and mediaType together and
 * resets progress. Shown progress comes from ProgressHandler adding one to playedSeconds each
 * second, and the seek bar writes it back. The fragment is retained, so its data and indices
 * outlive view recreation while views and the player are rebuilt.
 */
package com.ixletra.whatsappweb.filedetails

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.widgets.ExoPlayerTextureView
import com.ixletra.whatsappweb.widgets.StatusBar
import app.listeners2.ViewClickListener
import app.listeners2.ActionClickListener
import app.listeners2.TargetActionClickListener
import app.listeners2.MultiClickListener
import app.util2.MiscUtils
import app.clicks.ClickDispatcher
import app.filedetails.listeners.PreviewClickListener
import app.filedetails.listeners.PlayerEventListener
import app.filedetails.listeners.TextureSurfaceListener
import app.filedetails.listeners.FileRemovedHandler
import filehelpers.DetailsLifecycleHelper
import results.ActionResult
import model.FileItem
import app.statusbar.FileShareHelper
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import i2.b0_2
import i2.d0_2
import i2.e0_2
import i2.g_2
import i2.k0_2
import i2.r0_2
import i2.s_2
import i2.t_2
import i2.w0_2
import i2.w_2
import i2.x0_2
import i3.x_2
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy

/**
 * Generic over FileItem so both adapters work on the same element type; listeners built here get
 * the fragment cast to FileItem, which the UNCHECKED_CAST suppressions cover.
 */
class FileDetailsDialogFragment<T : FileItem>() : DialogFragment() {

    var statusBarLand: View? = null
    /**
     * Holds the last width given to updateStatusBarWidth, so onCreateView can apply it again to a
     * new view after recreation.
     */
    var statusBarLandWidth = 0

    companion object {
        const val DEFAULT_POSITION: Int = 0

        /**
         * Turns the current file's playedSeconds into a whole percent of its duration, which is in
         * milliseconds. For example, duration 90000 gives 90 s, and playedSeconds 45 gives 50. A
         * duration under 1000 ms rounds to 0 s and returns 0, which avoids dividing by zero. A
         * null currentFile also returns 0.
         */
        fun calculateProgressPercent(fragment: FileDetailsDialogFragment<*>): Int {
            fragment.currentFile?.let {
                val durationInSeconds = it.duration / 1000
                if (durationInSeconds == 0L) return 0
                val percentage = (it.playedSeconds.toFloat() / durationInSeconds.toFloat()) * 100
                return percentage.roundToInt()
            }
            return 0
        }

        /**
         * Keeps titles of up to 9 characters as they are. Longer titles keep the first 3 and last
         * 6 characters, so "holiday_video.mp4" becomes "hol...eo.mp4".
         */
        fun shortenTitle(title: String?): String {
            if (title.isNullOrEmpty()) return ""
            if (title.length <= 9) return title

            val start = 3
            val end = 6
            val startStr = title.subSequence(0, start)
            val endStr = title.subSequence(title.length - end, title.length)

            return "$startStr...$endStr"
        }
    }

    /**
     * Stays -1 until a file is loaded. isVideo treats 2 and 16 as video, and
     * updateControllerVisibility hides the controller for 1.
     */
    var mediaType = -1

    /**
     * onCreateView overwrites mediaType from currentFile, so this value only counts until the view
     * is built.
     */
    constructor(fileType: Int) : this() {
        this.mediaType = fileType
    }

    /**
     * Filled by the caller before the view is built; currentIndex, previousIndex and
     * lastSnapPosition all index into it.
     */
    val files = ArrayList<T>()
    var currentIndex: Int = DEFAULT_POSITION
    /**
     * The overview entry last marked selected, so selectFile can clear it when the selection
     * moves.
     */
    var previousIndex: Int = DEFAULT_POSITION
    val progressHandler = ProgressHandler()

    var isPlaying: Boolean = false
    var currentFile: T? = null
    var restoredFile: T? = null

    lateinit var titleBar: ConstraintLayout
    lateinit var backButton: ImageView
    lateinit var titleText: TextView
    lateinit var pagerRecycler: RecyclerView
    lateinit var shareButton: ImageView
    lateinit var deleteButton: ImageView
    lateinit var playPauseButton: ImageView
    lateinit var videoControllerGroup: Group

    var pagerSnapHelper: PagerSnapHelper? = null
    lateinit var layoutManager: LinearLayoutManager
    lateinit var pagerAdapter: FileDetailsAdapter<T>

    lateinit var filesRecycler: RecyclerView
    lateinit var overviewAdapter: FilesOverviewAdapter<T>
    var contentScrollListener: ContentScrollListener? = null

    lateinit var progressBar: SeekBar
    lateinit var durationText: TextView
    lateinit var progressText: TextView
    /**
     * Shown in progressText when the view is created; a saved state replaces it with the saved
     * played time.
     */
    var durationLabel = "00:00"

    /**
     * Player position read back from the saved state in onCreateView.
     */
    var restoredProgress: Long = 0L

    lateinit var textureView: ExoPlayerTextureView
    var loadingOverlay: FrameLayout? = null
    lateinit var player: x0_2
    var seekBarChangeListener: SeekBarListener? = null

    lateinit var repostButton: ImageView

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_file_details, container, false)

        // Restore runs only for a video page; other pages keep the default label.
        if (savedInstanceState != null) {
            if (isVideo()) {
                // KEY_PROGRESS_TV holds playedSeconds in seconds, so it is scaled to milliseconds
                // for formatDuration. Both keys are written in onSaveInstanceState.
                durationLabel = MiscUtils.formatDuration(savedInstanceState.getLong("KEY_PROGRESS_TV", 0L) * 1000L)
                restoredProgress = savedInstanceState.getLong("KEY_PROGRESS_POS", 0L)
                // restoredFile is cleared because the position restore above is enough for video.
                restoredFile = null
            }
        }

        titleBar = root.findViewById(R.id.cl_title)
        backButton = root.findViewById(R.id.iv_back)
        titleText = root.findViewById(R.id.tv_title)
        pagerRecycler = root.findViewById(R.id.pager)
        shareButton = root.findViewById(R.id.iv_share)
        repostButton = root.findViewById(R.id.iv_repost)
        deleteButton = root.findViewById(R.id.iv_delete)
        videoControllerGroup = root.findViewById(R.id.gp_video_controller)
        playPauseButton = root.findViewById(R.id.iv_video_ctrl)
        val coverImage: ImageView = root.findViewById(R.id.iv_cover)
        filesRecycler = root.findViewById(R.id.rv_files)
        progressBar = root.findViewById(R.id.progress_music)
        durationText = root.findViewById(R.id.tv_duration)
        progressText = root.findViewById(R.id.tv_progress)
        val statusBarBottom: StatusBar = root.findViewById(R.id.status_bar)
        statusBarLand = root.findViewById(R.id.status_bar_land)
        textureView = root.findViewById(R.id.texture_view)

        // currentFile is set by updatePage before this runs; if it is null the title is empty and
        // mediaType falls back to -1.
        titleText.text = shortenTitle(currentFile?.name)
        progressText.text = durationLabel

        mediaType = currentFile?.type ?: -1
        updateControllerVisibility(mediaType)
        currentFile?.let {
            if (isVideo()) durationText.text = MiscUtils.formatDuration(it.duration)
        }

        // Puts the retained width back on the newly inflated status bar.
        updateStatusBarWidth(statusBarLandWidth)

        lifecycleHelper?.onViewCreated()

        // The player is built when any page is a video, since the pager can be swiped from an
        // image page to a video page.
        val hasVideo = files.any { it.type == 2 || it.type == 16 }
        // The player, texture listener and seek listener exist only when hasVideo holds, so every
        // later use of the lateinit player sits behind hasVideo or isVideo.
        if (hasVideo) {
            val builder = x0_2.a_2(requireContext())
            Assertions.checkState(!builder.q)
            builder.q = true
            player = x0_2(builder)

            player.h(false)
            player.D()
            val internalPlayer = player.d
            if (internalPlayer.s != 0) {
                internalPlayer.s = 0
                internalPlayer.h.g.b(11, 0, 0).a()
                val event = s_2()
                val listenerSet = internalPlayer.i
                listenerSet.b(9, event)
                internalPlayer.F()
                listenerSet.a()
            }

            player.A(w0_2.c)
            // Hooks the texture view to the fragment so the surface listener can reach the player.
            textureView.surfaceTextureListener = TextureSurfaceListener(this as FileDetailsDialogFragment<FileItem>)
            seekBarChangeListener = SeekBarListener()
        }

        // Pager setup
        pagerAdapter = FileDetailsAdapter(files)
        layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.HORIZONTAL
        pagerRecycler.layoutManager = layoutManager
        pagerRecycler.adapter = pagerAdapter
        // Opens the pager on the page chosen by updatePage.
        pagerRecycler.scrollToPosition(currentIndex)

        pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper?.attachToRecyclerView(pagerRecycler)

        // Overview list setup
        contentScrollListener = ContentScrollListener()
        overviewAdapter = FilesOverviewAdapter(files)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        filesRecycler.layoutManager = linearLayoutManager
        filesRecycler.adapter = overviewAdapter
        // Must follow the overview adapter assignment, because selectFile returns early until
        // overviewAdapter is initialized.
        selectFile(currentIndex)

        // Delete icon setup
        updateDeleteIcon()

        // Wire up video player
        if (hasVideo) {
            // Seek handling is wired only when a player exists, since the listener uses it.
            progressBar.setOnSeekBarChangeListener(seekBarChangeListener)
            player.w(PlayerEventListener(this as FileDetailsDialogFragment<FileItem>))
        }

        // Click listeners
        overviewAdapter.itemClickListener = androidx.activity.result.b_2(this, 4)
        backButton.setOnClickListener(ClickDispatcher(this, 4))

        shareButton.setOnClickListener(ActionClickListener(this, 5))

        repostButton.setOnClickListener(TargetActionClickListener(this, 4));

        deleteButton.setOnClickListener(ViewClickListener(this, 3));

        playPauseButton.setOnClickListener(MultiClickListener(this, 6));

        // Removed again in onDestroyView, so a retained fragment never leaves a listener on an old
        // view.
        pagerRecycler.addOnScrollListener(contentScrollListener!!)
        pagerAdapter.childClickListener = PreviewClickListener(this)

        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps files, indices and the saved width across configuration changes; only views and
        // the player are rebuilt.
        retainInstance = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the shown seconds and the player position for onCreateView, then pauses so the
        // counter stops while the state changes.
        if (isVideo()) {
            outState.putLong("KEY_PROGRESS_TV", currentFile?.playedSeconds ?: 0L)
            outState.putLong("KEY_PROGRESS_POS", player.currentPosition)
            pausePlayback()
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Zero or negative widths hide the landscape status bar; any other width is applied as its
     * layout width and shows it.
     */
    fun updateStatusBarWidth(width: Int) {
        this.statusBarLandWidth = width
        statusBarLand?.apply {
            visibility = if (width <= 0) View.GONE else {
                val params = layoutParams
                params.width = statusBarLandWidth
                layoutParams = params
                View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        // Drops pending tick and hide messages, so none of them reaches the destroyed views.
        progressHandler.removeCallbacksAndMessages(null)
        pagerRecycler.removeOnScrollListener(contentScrollListener!!)
        // The player built with this layout is released with it; onCreateView builds the next one.
        if (this::player.isInitialized) player.d.h.y()
        super.onDestroyView()
        // The helper is told only after the superclass has torn down the view.
        lifecycleHelper?.onViewDestroyed()
    }

    /**
     * Closes the dialog when the last file is gone. Otherwise currentIndex must be a valid index.
     * A saved file gets the delete icon, and any other file gets the download arrow, tinted white
     * either way.
     */
    fun updateDeleteIcon() {
        if (files.isEmpty()) {
            dismiss()
            return
        } else {
            val currentFile = files[currentIndex]
            val iconRes = if (currentFile.isSaved) R.drawable.ic_baseline_delete_forever_24 else R.drawable.ic_baseline_arrow_downward_24
            deleteButton.setImageResource(iconRes)
            deleteButton.imageTintList = ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.white, null))
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the per-second counter when the fragment leaves the foreground.
        pausePlayback()
    }

    /**
     * Any type other than 1, 2 or 16 leaves the controller's visibility as it was.
     */
    fun updateControllerVisibility(type: Int) {
        when (type) {
            1 -> videoControllerGroup.visibility = View.GONE
            2, 16 -> videoControllerGroup.visibility = View.VISIBLE
        }
    }

    /**
     * Shows or hides the title bar, overview list and controller as one set, based on the title
     * bar alone.
     */
    fun toggleControls() {
        if (titleBar.visibility == View.VISIBLE) {
            titleBar.visibility = View.GONE
            filesRecycler.visibility = View.GONE
            videoControllerGroup.visibility = View.GONE
        } else {
            titleBar.visibility = View.VISIBLE
            filesRecycler.visibility = View.VISIBLE
            videoControllerGroup.visibility = View.VISIBLE
        }
        val view = textureView
        val width = view.width
        val height = view.height
        // Asks for a new layout only when the texture view's size differs from the size it last
        // recorded.
        if (view.lastWidth != width || view.lastHeight != height) {
            view.requestLayout()
        }
    }

    /**
     * Flips only the isPlaying flag and the button icon; the player is left to the callers.
     */
    fun togglePlayPause() {
        if (isPlaying) {
            isPlaying = false
            playPauseButton.setImageResource(R.drawable.ic_play)
        } else {
            isPlaying = true
            playPauseButton.setImageResource(R.drawable.ic_pause)
        }
    }

    fun selectFile(fileIndex: Int) {
        // Returns without effect until the overview adapter exists, as when updatePage runs before
        // the view, and also for out-of-range indices.
        if (!this::overviewAdapter.isInitialized || fileIndex >= files.size) return

        // Set new selection
        files[fileIndex].isSelected = true
        overviewAdapter.notifyItemChanged(fileIndex)

        // With previousIndex 0 and fileIndex 3, entry 3 is marked, entry 0 is cleared and
        // previousIndex becomes 3; choosing 0 again only refreshes entry 0.
        if (fileIndex != previousIndex) {
            // Reset previously selected
            if (previousIndex >= 0 && previousIndex < files.size) {
                files[previousIndex].isSelected = false
                overviewAdapter.notifyItemChanged(previousIndex)
            }
            previousIndex = fileIndex
        }

        // Scroll to selected item in overview
        filesRecycler.smoothScrollToPosition(fileIndex)
    }

    /** Opens the pager on files[index]; called once files is filled, before the view exists. */
    fun updatePage(index: Int) {
        // No bounds check is made, so index must already be within files.
        currentIndex = index
        currentFile = files[index]
        mediaType = files[index].type
    }

    /** Deletes the shown file (confirmed), then drops its page; isLast: it was the last page. */
    @Suppress("UNCHECKED_CAST")
    fun deleteCurrentFile(isLast: Boolean) {
        // Reads files[currentIndex] when called, so currentIndex must still point at the page on
        // screen.
        FileRemovedHandler(this as FileDetailsDialogFragment<FileItem>, isLast).invoke(ActionResult(files[currentIndex].path))
    }

    /**
     * Checks mediaType, which follows the current page, not whether any page is video.
     */
    fun isVideo(): Boolean {
        return mediaType == 2 || mediaType == 16
    }

    /**
     * Does nothing without a context. It reads the lateinit player, so it may only run when some
     * page is video. It builds a media source from the file's shareable URI, replaces the player's
     * list with it, then asks the player to prepare.
     */
    fun prepareMedia(file: FileItem) {
        context?.let { context ->
            val dataFactory = DefaultDataSource.Factory(context)
            // A null URI leaves sourceProperties null in the media item built below.
            val uri = FileShareHelper.getFileUri(context, File(file.path))
            Objects.toString(uri)
            val parserFactory = DefaultExtractorsFactory()
            val parserProvider = androidx.core.view.inputmethod.a_2(parserFactory, 8)
            DefaultDrmSessionManagerProvider()
            val loadPolicy = DefaultLoadErrorHandlingPolicy()
            val defaultSession = DrmSessionManager.DRM_UNSUPPORTED
            d0_2.f
            Collections.emptyList<Any>()
            Collections.emptyMap<Any, Any>()
            val firstEmpty = Collections.emptyList<Any>()
            val secondEmpty = Collections.emptyList<Any>()
            val sourceProperties = if (uri != null) d0_2.f_2(uri, null, null, null, firstEmpty, null, secondEmpty, null) else null
            val range = d0_2.c_2(0L, Long.MIN_VALUE, false, false, false)
            val timing = d0_2.e_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38f, -3.4028235E38f)
            val details = e0_2.D
            val mediaItem = d0_2("", range, sourceProperties, timing, details)
            Objects.requireNonNull(mediaItem.b)
            val mediaSource = x_2(mediaItem, dataFactory, parserProvider, defaultSession, loadPolicy, 1048576)

            // Replace the player's current media with the new source
            player.D()
            val internalPlayer = player.d
            val sources = Collections.singletonList(mediaSource)
            internalPlayer.y()
            internalPlayer.getCurrentPosition()
            internalPlayer.t++
            val holders = internalPlayer.l
            // Existing entries are removed from the end backwards, so no removal shifts an index
            // still to be visited.
            if (!holders.isEmpty()) {
                val size = holders.size
                for (index in size - 1 downTo 0) {
                    holders.removeAt(index)
                }
                internalPlayer.y = internalPlayer.y.b(size)
            }
            val newHolders = ArrayList<k0_2.c_2>()
            // Each new source gets a holder, and a matching entry is inserted at the same index in
            // holders.
            for (index in 0 until sources.size) {
                val source = sources[index]
                val flag = internalPlayer.m
                val holder = k0_2.c_2(source, flag)
                newHolders.add(holder)
                val uid = holder.b
                val timeline = holder.a.n
                holders.add(index, t_2.a_2(timeline, uid))
            }
            internalPlayer.y = internalPlayer.y.e(newHolders.size)
            val playlist = r0_2(holders, internalPlayer.y)
            val isEmpty = playlist.p()
            val windowCount = playlist.f
            if (!isEmpty && -1 >= windowCount) {
                throw b0_2()
            }
            val firstIndex = playlist.a(false)
            val maskedInfo = internalPlayer.C(internalPlayer.B, playlist, internalPlayer.z(playlist, firstIndex, -9223372036854775807L))
            var state = maskedInfo.e
            // A state of 1 is kept. Otherwise, with one source, firstIndex 0 and windowCount 1,
            // the state becomes 2, while an empty playlist or an out-of-range index gives 4.
            if (firstIndex != -1 && state != 1) {
                state = if (!playlist.p() && firstIndex < windowCount) 2 else 4
            }
            val newInfo = maskedInfo.f(state)
            val startTime = g_2.b(-9223372036854775807L)
            val order = internalPlayer.y
            val internalHandler = internalPlayer.h
            val stateAfterPrepare = 2
            val message = w_2.a_2(newHolders, order, firstIndex, startTime)
            internalHandler.g.j(17, message).a()
            internalPlayer.G(
                newInfo, 0, 1, false,
                !internalPlayer.B.b.a.equals(newInfo.b.a) && !internalPlayer.B.a.p(),
                4, internalPlayer.x(newInfo), -1
            )

            // Prepare the player
            val activePlayer = player
            activePlayer.D()
            val autoPlay = activePlayer.d()
            val playCommand = activePlayer.l.d(2, autoPlay)
            // When autoPlay is true and playCommand is not 1, the second argument is 2; in every
            // other case it is 1.
            activePlayer.C(playCommand, if (autoPlay && playCommand != 1) 2 else 1, autoPlay)
            val preparingPlayer = activePlayer.d
            val info = preparingPlayer.B
            // This step only runs while the info state is 1. It moves to 4 when clearedInfo.a.p()
            // holds, and otherwise to stateAfterPrepare, which is 2.
            if (info.e == 1) {
                val clearedInfo = info.e(null)
                val preparedInfo = clearedInfo.f(if (clearedInfo.a.p()) 4 else stateAfterPrepare)
                preparingPlayer.t++
                preparingPlayer.h.g.e(0).a()
                preparingPlayer.G(preparedInfo, 1, 1, false, false, 5, -9223372036854775807L, -1)
            }
        }
    }

    /**
     * Runs only when player.j() equals Player.STATE_READY; the loading overlay is then hidden if
     * it is showing.
     */
    fun startProgressUpdates() {
        if (player.j() == Player.STATE_READY) {
            loadingOverlay?.let {
                if (it.visibility == View.VISIBLE) {
                    it.visibility = View.GONE
                }
            }
            // Tick the progress once per second while playing
            if (player.j() == Player.STATE_READY && player.d() && player.m() == Player.PLAYBACK_SUPPRESSION_REASON_NONE) {
                // Clears any pending tick first, so only one one-second chain runs at a time.
                if (progressHandler.hasMessages(1)) {
                    progressHandler.removeMessages(1)
                }
                progressHandler.sendEmptyMessageDelayed(1, 1000)

                // Clears a pending hide message, so each start gives the controls a full 2 seconds
                // before they hide.
                cancelProgressUpdates()
                // Schedule hiding the controls after 2 seconds
                progressHandler.sendEmptyMessageDelayed(2, 2000)
            }
        }
    }

    /**
     * Removes only the hide-controls message; ticks of type 1 are left running.
     */
    fun cancelProgressUpdates() {
        if (progressHandler.hasMessages(2)) {
            progressHandler.removeMessages(2)
        }
    }

    /**
     * Runs on the main looper, so it can update views directly. Message 1 is the per-second
     * counter and message 2 hides the controls.
     */
    inner class ProgressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    currentFile?.let {
                        it.playedSeconds += 1
                        // With a 3500 ms duration the limit is 3 s. Ticks reaching 1, 2 and 3
                        // schedule the next one, and the tick reaching 4 resets playedSeconds to 0
                        // and stops the chain.
                        if (it.playedSeconds <= it.duration / 1000) {
                            this@FileDetailsDialogFragment.progressHandler.sendEmptyMessageDelayed(1, 1000)
                        } else {
                            it.playedSeconds = 0L
                        }
                        progressText.text = MiscUtils.formatDuration(it.playedSeconds * 1000)
                        // The label and bar are updated on every tick, including the one that
                        // resets to zero.
                        progressBar.progress = calculateProgressPercent(this@FileDetailsDialogFragment)
                    }
                }

                2 -> {
                    // Hides the controls only if they are showing; it never shows them.
                    if (titleBar.visibility == View.VISIBLE) {
                        toggleControls()
                    }
                }

            }
        }
    }

    /**
     * Acts once the pager comes to rest on a page, keeping the fragment's current page state in
     * line with what is on screen.
     */
    inner class ContentScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Starts at -1, so the first settle is always handled, even on the page that opened.
         */
        var lastSnapPosition: Int = -1

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return

            // The snap view is looked up with the pager's layout manager; if none is found,
            // nothing changes.
            val snapView = pagerSnapHelper!!.findSnapView(layoutManager) ?: return
            val snapPosition = layoutManager.getPosition(snapView)

            // If the snapped position hasn't changed, do nothing
            if (lastSnapPosition == snapPosition) return
            // The page being left starts from zero the next time it is shown.
            if (lastSnapPosition >= 0 && lastSnapPosition < files.size) {
                files[lastSnapPosition].playedSeconds = 0L
                wasPlayingBeforeSeek = false
            }
            // Cleared on the first settle after opening.
            isInitialLoad.set(false)
            lastSnapPosition = snapPosition

            val oldIndex = currentIndex

            // mediaType still describes the page being left, so this stops that page's video,
            // rewinds it, clears seekPosition and hides the texture view.
            if (isVideo()) {
                pausePlayback()
                cancelProgressUpdates()
                pagerAdapter.notifyItemChanged(oldIndex)
                player.u(0L)
                seekPosition = 0
                textureView.visibility = View.GONE
            }
            // mediaType is updated below, so the second isVideo check refers to the new page.
            currentIndex = snapPosition
            selectFile(currentIndex)
            // Update file state
            val newFile = files[currentIndex]
            currentFile = newFile
            mediaType = newFile.type

            if (isVideo()) {
                durationText.text = MiscUtils.formatDuration(newFile.duration)
            }
            titleText.text = shortenTitle(currentFile?.name)
            // On a video page, setting isPlaying first makes pausePlayback run its branch, which
            // ends with isPlaying false and the play icon shown.
            isPlaying = true;
            pausePlayback();
            mediaType = currentFile!!.type
            progressText.text = "00:00"
            progressBar.progress = 0
            updateControllerVisibility(mediaType)

            // Update delete button icon
            updateDeleteIcon()
        }
    }

    /**
     * Does nothing for non-video pages, or when isPlaying is already false, so calling it twice is
     * harmless.
     */
    fun pausePlayback() {
        if (!isVideo()) return
        if (isPlaying) {
            if (progressHandler.hasMessages(1)) {
                progressHandler.removeMessages(1)
            }
            player.h(false)
            // Flips isPlaying to false and shows the play icon.
            togglePlayPause()

            cancelProgressUpdates()
        }
    }

    /**
     * Set from outside; onCreateView and onDestroyView notify it if present.
     */
    var lifecycleHelper: DetailsLifecycleHelper? = null

    inner class SeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        /**
         * Records whether playback was running before pausePlayback clears isPlaying.
         */
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // Pause
            wasPlayingBeforeSeek = isPlaying;
            pausePlayback()
        }

        /**
         * The bar's progress is read as a percent of the duration in milliseconds. With progress
         * 25 and a duration of 200000, seekTo is 50000 ms, playedSeconds becomes 50 and the bar is
         * set back to 25.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            seekBar?.let { sb ->
                val progress = sb.progress.toFloat()
                val seekTo = (progress * (currentFile?.duration ?: 0L)) / 100f


                currentFile?.apply {
                    this.playedSeconds = (seekTo / 1000).roundToLong()
                    progressText.text = MiscUtils.formatDuration(this.playedSeconds * 1000)
                    progressBar.progress = calculateProgressPercent(this@FileDetailsDialogFragment)
                }
                // If was paused before seeking, pause again
                seekPosition = seekTo.toLong()
                // When playback was already paused, it is kept paused across the seek.
                if (!wasPlayingBeforeSeek) {
                    player.h(false)
                }
                
                // Seek to selected position
                player.u(seekPosition)
                // pausePlayback in onStartTrackingTouch had set isPlaying to false, so
                // togglePlayPause sets it back to true with the pause icon.
                if (wasPlayingBeforeSeek) {
                    // Resume
                    player.h(true)
                    togglePlayPause();
                }
            }
        }
    }

    /**
     * Set when a drag starts and cleared when the pager moves to a new page.
     */
    var wasPlayingBeforeSeek = false
    /**
     * True until ContentScrollListener handles its first settled page.
     */
    val isInitialLoad = AtomicBoolean(true)
    /**
     * Last seek target in milliseconds; reset to 0 when a video page is left.
     */
    var seekPosition: Long = 0
}
