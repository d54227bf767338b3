/*
 * Shows the saved video files in a three-column grid and opens a full-screen details view when one
 * is tapped. initView binds the adapter to the mData list and starts the first load, setListeners
 * wires the tap and long-press handling, and observeData feeds the view model's videoList back
 * into the fragment through MediaListObserver. The type code 2 returned by getFileType is also
 * passed to the details dialog and the observer, and it selects videoList in the view model's
 * type-based helpers. In select mode a tap only adjusts the selected count.
 */
package com.ixletra.whatsappweb.filemanager

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.data.WebMediaData
import com.ixletra.whatsappweb.databinding.FragmentImageBinding
import com.ixletra.whatsappweb.filedetails.FileDetailsDialogFragment
import com.ixletra.whatsappweb.widgets.WebFileGridItemDecoration
import model.FileItem
import h1.a_2
import h1.b_2
import app.util3.DialogHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.billing.MediaListObserver
import filehelpers.DetailsLifecycleHelper
import state.VideoLoadTask

class VideoFragment : AbsFileFragment<FragmentImageBinding>() {
    lateinit var items: ArrayList<WebMediaData>
    lateinit var mAdapter: VideoAdapter

    companion object {
        const val typeId = 0
    }

    override fun initView() {
        binding.rv.layoutManager = GridLayoutManager(context,3)
        binding.rv.addItemDecoration(WebFileGridItemDecoration())
        // items and mData refer to the same list object, and selectionEnabled is read only once,
        // when the adapter is built.
        items = mData
        mAdapter = VideoAdapter(items).also {
            it.selectionEnabled = isSelectionEnabled
        }
        binding.rv.adapter = mAdapter
        // Initial load of the video list
        val model = viewModel
        // initView passes true to VideoLoadTask, while loadData passes false. Both run the task on
        // the main dispatcher in the view model's scope, so it is cancelled with the view model
        // rather than with the fragment.
        model.viewModelScope.launch(Dispatchers.Main, block = VideoLoadTask(true, model))
    }

    override fun setListeners() {
        mAdapter.childClickListener = object : a_2 {
            override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (isSelectMode()) {
                    val item = adapter.getItem(position) as WebMediaData
                    // The item's isChecked is read as its state after the tap. With 3 selected, a
                    // now-checked item gives 4 and a now-unchecked one gives 2.
                    updateSelectedCount((if (item.isChecked) selectedCount() + 1 else selectedCount() - 1))
                    return
                }
                val savedActivity = activity as? FileSavedActivity
                if (savedActivity != null) {
                    val supportFragmentManager = savedActivity.supportFragmentManager
                    // A new details dialog is created on every tap and stored on the activity,
                    // replacing any earlier one. Its argument 2 is the same video code that
                    // getFileType returns.
                    savedActivity.detailsDialog = FileDetailsDialogFragment<FileItem>(2)
                    val transaction = supportFragmentManager.beginTransaction()
                    val list = ArrayList<FileItem>()
                    // The dialog's pages come from the activity view model's videoList, whose
                    // value must already be set or !! throws. The tapped adapter position indexes
                    // this list, so both must hold the files in the same order.
                    for (data in savedActivity.mViewModel.videoList.value!!) {
                        list.add(
                            FileItem(
                                data.fileType,
                                data.fileName,
                                data.filePath,
                                data.duration,
                                data.lastModifiedTime,
                                data.fileExist,
                                400
                            )
                        )
                    }
                    savedActivity.detailsDialog!!.lifecycleHelper = DetailsLifecycleHelper(supportFragmentManager, savedActivity)
                    val dialog = savedActivity.detailsDialog!!
                    dialog.currentIndex = position
                    dialog.currentFile = list[position]
                    dialog.files.addAll(list)
                    // The file list, current file and starting page are all set before the
                    // transaction commits, so this state is in place before the dialog is
                    // attached.
                    dialog.updatePage(dialog.currentIndex)
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    // The dialog is added over the activity's content view and put on the back
                    // stack, so Back removes it and returns to the grid.
                    transaction.add(android.R.id.content, savedActivity.detailsDialog!!, "SHOW_FRAGMENT_TAG")
                        .addToBackStack(null).commit()
                    DialogHelpers.logEventWithValue("enter_files_detail", "video")
                }
            }
        }

        mAdapter.childLongClickListener = object : b_2 {
            override fun a(adapter: BaseQuickAdapter<*, *>?, view: View) {
                // A long press only turns select mode on; when select mode is already on, it does
                // nothing.
                if (!isSelectMode()){
                    enterSelectMode()
                }
            }
        }
    }

    override fun observeData() {
        // The observer is tied to the lifecycle of the fragment's view.
        viewModel.videoList.observe(viewLifecycleOwner,MediaListObserver(this,2))
    }

    override fun loadData() {
        val model = viewModel
        model.viewModelScope.launch(Dispatchers.Main, block = VideoLoadTask(false, model))
    }

    override fun createBinding(savedInstanceState: Bundle?): FragmentImageBinding {
        return FragmentImageBinding.inflate(layoutInflater)
    }

    override fun getAdapter(): AbsFileAdapter<*> {
        return mAdapter
    }

    override fun getFileType(): Int {
        // 2 is the video code: WebFileManagerViewModel maps 2 to videoList in getCheckedUris,
        // updateChecked and updateCheckedCount.
        return 2
    }

    fun createEmptyView(): View {
        // rv is passed only to supply layout parameters; because attachToRoot is false, the caller
        // decides where the view is placed.
        val emptyView = layoutInflater.inflate(R.layout.layout_web_files_empty, binding.rv, false)
        val emptyTitle = emptyView.findViewById<TextView>(R.id.tv_tips)
        emptyTitle.text = getString(R.string.no_video_downloaded)
        return emptyView
    }
}
