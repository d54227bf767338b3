/*
 * Shows saved files on three swipeable pages (images, videos, documents), with a tab strip and a
 * shadow indicator that follows the swipe, and manages a multi-select mode with share, forward and
 * delete actions. Page fragments are looked up by tags kept in WebFileManagerViewModel, so a
 * recreated activity reuses the instances the fragment manager restored. Selection and deletion
 * state lives in the view model's LiveData, which callback observers watch. Page indices 0, 1 and
 * 2 map to type codes 1, 2 and 4 in both updateSelectionState and showDeleteDialog.
 * indicatorShadowParams is assigned in initLogic, so the indicator listeners need initLogic to
 * have run first.
 */
package com.ixletra.whatsappweb.filemanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.ixletra.whatsappweb.BaseActivity
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.databinding.ActivityFileSavedBinding
import com.ixletra.whatsappweb.filedetails.FileDetailsDialogFragment
import callbacks.FilesDeletedObserver
import callbacks.OptionClickListener
import callbacks.SelectClickListener
import callbacks.SelectModeObserver
import callbacks.SelectionStateObserver
import app.clicks.ClickDispatcher
import app.listeners2.MultiClickListener
import app.listeners2.ViewClickListener
import app.filemanager.coroutines.deleteFiles
import dialogs.MessageDialog
import app.util3.DialogHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.FileItem
import app.util2.MiscUtils

class FileSavedActivity : BaseActivity<ActivityFileSavedBinding>() {

    var detailsDialog: FileDetailsDialogFragment<FileItem>? = null
    private lateinit var mAdapter: WebFileManagerFragmentAdapter
    lateinit var mImageFragment: ImageFragment
    lateinit var mVideoFragment: VideoFragment
    lateinit var mDocsFragment: DocsFragment
    lateinit var mViewModel: WebFileManagerViewModel
    /**
     * Width of one tab in pixels, set once in the pre-draw listener. Until then it is 0, so a
     * scroll before the first draw positions the shadow by swipe offset alone.
     */
    private var indicatorWidth = 0
    /**
     * The shadow's layout params object. It is changed in place and then set back on ivShadow so
     * the new width or margin takes effect.
     */
    private lateinit var indicatorShadowParams: FrameLayout.LayoutParams
    var isAllSelected = false

    override fun createBinding(savedInstanceState: Bundle?): ActivityFileSavedBinding {
        return ActivityFileSavedBinding.inflate(
            layoutInflater
        )
    }

    override fun initLogic() {
        // The view model outlives configuration changes, which is what lets the fragment tags
        // saved in onSaveInstanceState survive.
        mViewModel = ViewModelProvider(this)[WebFileManagerViewModel::class.java]
        // Reuses a fragment the fragment manager restored under the saved tag and creates one only
        // when none is found. The pager and these fields then point at the same instance after
        // recreation.
        var imageFragment =
            supportFragmentManager.findFragmentByTag(mViewModel.imageTagValue) as ImageFragment?
        if (imageFragment == null) imageFragment = ImageFragment()
        mImageFragment = imageFragment
        var videoFragment =
            supportFragmentManager.findFragmentByTag(mViewModel.videoTagValue) as VideoFragment?
        if (videoFragment == null) videoFragment = VideoFragment()
        mVideoFragment = videoFragment
        var docsFragment =
            supportFragmentManager.findFragmentByTag(mViewModel.docTagValue) as DocsFragment?
        if (docsFragment == null) docsFragment = DocsFragment()
        mDocsFragment = docsFragment
        // Adding all fragment to a list
        val fragmentsList = arrayListOf<AbsFileFragment<*>>(
            mImageFragment,
            mVideoFragment,
            mDocsFragment
        )

        // Adding all tabs name to a list
        val tabsName = arrayListOf<String>(
            getString(R.string.images),
            getString(R.string.videos),
            getString(R.string.documents)
        )

        // Creating adapter of view pager
        mAdapter = WebFileManagerFragmentAdapter(
            supportFragmentManager,
            fragmentsList,
            tabsName
        )
        // setting adapter to view pager
        binding.pager.adapter = mAdapter
        binding.pager.currentItem = INITIAL_INDEX
        // With three pages, a limit of 2 keeps every page attached once it has been created, not
        // just the pages next to the current one.
        binding.pager.offscreenPageLimit = 2
        binding.tabLayout.setViewPager(binding.pager)
        indicatorShadowParams = binding.ivShadow.layoutParams
            as FrameLayout.LayoutParams
        val titleView =
            LayoutInflater.from(this).inflate(R.layout.file_tab_selected_txt, null) as TextView

        // Called last so the observers see a fully built pager and fragment set.
        observeSelectionState()
    }

    /**
     * Type 1 logs a share and type 2 a forward, tagged with the current page. Only pages 0 and 1
     * are logged, so the documents page and any other type log nothing. Example: type 2 on page 1
     * logs click_forward_files with video_detail.
     */
    fun trackDetailAction(type: Int) {
        if (type == 1) {
            val position = binding.pager.currentItem
            if (position == 0) {
                DialogHelpers.logEventWithValue("click_share_files", "image_detail")
            } else if (position == 1) {
                DialogHelpers.logEventWithValue("click_share_files", "video_detail")
            }
        } else if (type == 2) {
            val position = binding.pager.currentItem
            if (position == 0) {
                DialogHelpers.logEventWithValue("click_forward_files", "image_detail")
            } else if (position == 1) {
                DialogHelpers.logEventWithValue("click_forward_files", "video_detail")
            }
        }
    }

    /**
     * Like trackDetailAction, but any page other than 0 or 1 is logged as "doc". Example: type 1
     * on page 2 logs click_share_files with doc.
     */
    fun trackAction(type: Int) {
        when (type) {
            1 -> {
                val position = binding.pager.currentItem
                if (position == 0) {
                    DialogHelpers.logEventWithValue("click_share_files", "image")
                } else if (position == 1) {
                    DialogHelpers.logEventWithValue("click_share_files", "video")
                } else {
                    DialogHelpers.logEventWithValue("click_share_files", "doc")
                }
            }

            2 -> {
                val position = binding.pager.currentItem
                if (position == 0) {
                    DialogHelpers.logEventWithValue("click_forward_files", "image")
                } else if (position == 1) {
                    DialogHelpers.logEventWithValue("click_forward_files", "video")
                } else {
                    DialogHelpers.logEventWithValue("click_forward_files", "doc")
                }
            }
        }
    }

    /**
     * Clears selectMode so its observer reacts, lets the pager swipe again, shows the tabs and
     * shadow, and re-enables tab taps.
     */
    fun exitSelectionMode() {
        mViewModel.selectMode.value = (false)
        binding.pager.canScroll =
            (true)
        binding.tabLayout.setVisibility(View.VISIBLE)
        binding.flShadow.visibility =
            View.VISIBLE
        setTabsClickable(true)
    }

    /**
     * Applies select-all or clear-all to the current page only. selected=true sets the count to
     * the page's full data size and false sets it to 0. Example: page 2 with 5 documents and
     * selected=true calls updateSelectedCount(5) and updateChecked(4, true). The isAdded check
     * skips an unattached fragment, but the view model is still updated.
     */
    fun updateSelectionState(selected: Boolean) {
        val position = binding.pager.currentItem
        when (position) {
            0 -> {
                if (mImageFragment.isAdded) {
                    mImageFragment.updateSelectedCount(if (selected) mImageFragment.mData.size else 0)
                }
                mViewModel.updateChecked(
                    1,
                    selected
                )
            }

            1 -> {
                if (mVideoFragment.isAdded) {
                    mVideoFragment.updateSelectedCount(if (selected) mVideoFragment.mData.size else 0)
                }
                mViewModel.updateChecked(
                    2,
                    selected
                )
            }

            2 -> {
                if (mDocsFragment.isAdded) {
                    mDocsFragment.updateSelectedCount(if (selected) mDocsFragment.mData.size else 0)
                }
                mViewModel.updateChecked(
                    4,
                    selected
                )
            }
        }
    }

    /** Width of the landscape status bar, which the details pager repeats. */
    val statusBarWidth: Int
        get() = binding.statusBarLand.width

    /** Leaves selection mode and reads every page again from the database. */
    fun refreshState() {
        exitSelectionMode()
        // Only pages whose view exists reload, because loadData on a page with no view would have
        // nothing to fill.
        mAdapter.fragments.filter { it.view != null }.forEach { it.loadData() }
    }

    /**
     * Saves the adapter's current tags for initLogic to use after recreation. A blank adapter tag
     * keeps the value stored earlier, so a page that is not yet tagged does not erase it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        mViewModel.imageTagValue =
            if (mAdapter.imageTag.isBlank()) mViewModel.imageTagValue else mAdapter.imageTag
        mViewModel.videoTagValue =
            if (mAdapter.videoTag.isBlank()) mViewModel.videoTagValue else mAdapter.videoTag
        mViewModel.docTagValue =
            if (mAdapter.docsTag.isBlank()) mViewModel.docTagValue else mAdapter.docsTag
        super.onSaveInstanceState(outState)
    }

    override val headerView: View
        get() = binding.statusBarLand

    override fun initView() {
    }

    override fun initListeners() {
        binding.ivDelete2.setOnClickListener(
            OptionClickListener(
                this,
                0
            )
        )

        binding.ivDelete.setOnClickListener(
            SelectClickListener(
                this,
                0
            )
        )

        // Tapping this area leaves selection mode directly, without going through a click-dispatch
        // object.
        binding.vDeleteContent.setOnClickListener(
            { v: View ->
                exitSelectionMode()
            }
        )

        binding.ivClose.setOnClickListener(
            MultiClickListener(
                this,
                7
            )
        )

        binding.ivShare.setOnClickListener(ClickDispatcher(this, 5))

        binding.ivRepost.setOnClickListener(
            OptionClickListener(
                this,
                1
            )
        )

        binding.ivSpringboardBack.setOnClickListener(
            SelectClickListener(
                this,
                1
            )
        )

        binding.ivSelectAll.setOnClickListener(ViewClickListener(this, 4))

        // Add pre-draw listener to measure the view width
        binding.tabLayout.getViewTreeObserver().addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                // Runs once, on the first draw after layout, because the listener removes itself
                // first. Example: a 1080px tab strip gives indicatorWidth 360 and a shadow 360px
                // plus 4dp wide. Returning true lets the draw go ahead.
                override fun onPreDraw(): Boolean {
                    // Remove the listener to avoid repeated calls
                    binding.tabLayout.getViewTreeObserver().removeOnPreDrawListener(this)

                    // Now the view is measured, and we can get its width
                    indicatorWidth = binding.tabLayout.width / TAB_COUNT
                    indicatorShadowParams.width =
                        indicatorWidth + MiscUtils.dipToPxInt(4)
                    binding.ivShadow.layoutParams = indicatorShadowParams

                    return true
                }
            }
        )

        binding.pager.setOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // Moves the shadow by whole tabs for the page index plus a third of the swipe
                    // pixels. Example: indicatorWidth 360, position 1 and 540 offset pixels give
                    // 360 + 180 = 540. The else branch covers page 2 and any higher index.
                    val leftMargin: Int
                    when (position) {
                        0 -> {
                            leftMargin = positionOffsetPixels / TAB_COUNT
                        }

                        1 -> {
                            leftMargin = indicatorWidth + positionOffsetPixels / TAB_COUNT
                        }

                        else -> {
                            leftMargin = indicatorWidth * 2 + positionOffsetPixels / TAB_COUNT
                        }
                    }
                    indicatorShadowParams.leftMargin = leftMargin
                    // Setting the params again requests a layout, so the shadow moves on every
                    // scroll callback.
                    binding.ivShadow.layoutParams = (indicatorShadowParams)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageSelected(position: Int) {
                }
            }
        )
    }

    override val isSubscriptionScreen: Boolean
        get() = true

    override val isNotLauncherScreen: Boolean
        get() = false

    // Observe selection state changes
    private fun observeSelectionState() {
        // Three streams are observed here: the selection state, the on/off select mode, and the
        // result of a deletion. All are tied to this activity's lifecycle.
        mViewModel.selectionState.observe(
            this,
            Observer(SelectionStateObserver(this))
        )
        mViewModel.selectMode.observe(this,
            Observer(
                SelectModeObserver(
                    this
                )
            )
        )
        mViewModel.filesDeleted.observe(this,
            Observer(
                FilesDeletedObserver(
                    this
                )
            )
        )
    }

    /**
     * Returns silently when the current page has no selected items, so an empty selection never
     * opens the dialog.
     */
    fun showDeleteDialog() {
        // Only show if there are selected items
        if (!hasSelectedItems()) {
            return
        }

        val dialogBuilder = MessageDialog(this)
        setTheme(R.style.Theme_MaterialDialog)
        dialogBuilder.setMessage(R.string.delete_file_tips)
        dialogBuilder.setPositiveButton(R.string.delete)
        dialogBuilder.setNegativeButton(R.string.cancel)
        // Maps the page on screen when the button is pressed to the type code deleteFiles expects.
        // An unknown page index closes the dialog without deleting.
        dialogBuilder.setPositiveButton {
            var targetType: Int
            val position = binding.pager.currentItem
            if (position == 0) {
                targetType = 1
            } else if (position == 1) {
                targetType = 2
            } else if (position == 2) {
                targetType = 4
            } else {
                return@setPositiveButton
            }
            // Runs in viewModelScope, which is tied to the view model rather than the activity, so
            // a rotation during deletion does not cancel it.
            mViewModel.viewModelScope.launch(Dispatchers.Main) {
                mViewModel.deleteFiles(targetType)
            }
        }
        dialogBuilder.show()
    }

    /**
     * Assumes the tab layout's first child is a LinearLayout holding the tabs. If it is not, or a
     * tab is missing, the safe calls make that step do nothing instead of throwing.
     */
    fun setTabsClickable(on: Boolean) {
        val slidingTabLayout = binding.tabLayout
        val tabStrip = slidingTabLayout.getChildAt(0) as? LinearLayout
        var i = 0
        while (i < TAB_COUNT) {
            val tab = tabStrip?.getChildAt(i)
            tab?.isClickable = on
            i++
        }
    }

    // Helper method to check if editing is visible
    private val isEditingVisible: Boolean
        get() = binding.gpEditing.getVisibility() == View.VISIBLE

    // Helper method to check if there are selected items
    fun hasSelectedItems(): Boolean {
        // Counts only the page on screen. A fragment that is not attached reports no selection.
        when (binding.pager.currentItem) {
            0 -> return mImageFragment.isAdded && mImageFragment.selectedCount() > 0
            1 -> return mVideoFragment.isAdded && mVideoFragment.selectedCount() > 0
            2 -> return mDocsFragment.isAdded && mDocsFragment.selectedCount() > 0
            else -> return false
        }
    }


    /**
     * While the editing controls are visible, back leaves selection mode instead of closing the
     * screen.
     */
    override fun onBackPressed() {
        if (isEditingVisible) {
            exitSelectionMode()
            return
        }
        super.onBackPressed()
    }

    companion object {
        private const val INITIAL_INDEX = 0
        /**
         * Must equal the number of fragments in the adapter, because the indicator width, the
         * scroll offsets and the tab-click loop all divide or loop by it.
         */
        private const val TAB_COUNT = 3
    }
}
