/*
 * Shows the downloaded images in a three-column grid over mData, loading them through getImages on
 * the main dispatcher, while ImageListObserver applies the results. In select mode a tap adjusts
 * the selected count. Otherwise, when the host is FileSavedActivity, a tap builds a FileItem list
 * from the activity view model's imageList and opens a FileDetailsDialogFragment at the tapped
 * index. The dialog is added over android.R.id.content with a back-stack entry. A long press
 * enters select mode. initView must run before setListeners or getAdapter, since both read the
 * lateinit mAdapter.
 */
package com.ixletra.whatsappweb.filemanager

import analytics.logEventWithValue
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.data.WebMediaData
import com.ixletra.whatsappweb.databinding.FragmentImageBinding
import com.ixletra.whatsappweb.filedetails.FileDetailsDialogFragment
import com.ixletra.whatsappweb.widgets.WebFileGridItemDecoration
import filehelpers.DetailsLifecycleHelper
import filehelpers.ImageListObserver
import model.FileItem
import app.filemanager.coroutines.getImages
import h1.a_2
import h1.b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageFragment : AbsFileFragment<ViewBinding>() {
    /**
     * The same list object as mData, assigned in initView, so changes to either are seen by the
     * adapter.
     */
    private lateinit var mediaList: ArrayList<WebMediaData>
    private lateinit var mAdapter: ImageAdapter

    override fun initView() {
        with (viewBinding as FragmentImageBinding){
            // Three columns per row.
            rv.layoutManager = GridLayoutManager(context, 3)
            rv.addItemDecoration(WebFileGridItemDecoration())

            mediaList = mData
            rv.adapter = ImageAdapter(mediaList)
                .also {
                    it.selectionEnabled = isSelectionEnabled
                    mAdapter = it
                }

            val model = viewModel
            model.viewModelScope.launch(Dispatchers.Main) {
                model.getImages(true)
            }
        }
    }

    override fun setListeners() {
        mAdapter.childClickListener = object : a_2 {
            override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (isSelectMode()) {
                    val targetData = adapter.getItem(position) as WebMediaData
                    // Read as the item's state after the tap: checked adds one to the selected
                    // count, unchecked removes one.
                    var selected = targetData.isChecked
                    val count =
                        if (selected) selectedCount() + 1 else selectedCount() - 1
                    updateSelectedCount(count)
                    return
                }

                // Only a FileSavedActivity host opens the details dialog; under any other activity
                // a tap outside select mode does nothing.
                activity?.let {
                    if (it is FileSavedActivity) {
                        val fragmentManager = it.supportFragmentManager
                        it.detailsDialog = FileDetailsDialogFragment<FileItem>(1)
                        val transaction = fragmentManager.beginTransaction()
                        val files = arrayListOf<FileItem>()
                        // Built from the activity view model's imageList, not this fragment's
                        // mData, and indexed by the tapped position, so imageList must hold a
                        // value in the same order and at least as long; the !! throws on null and
                        // files[position] throws when it is shorter.
                        it.mViewModel.imageList
                            .value!!.forEach { mediaData ->
                                files.add(
                                    FileItem(
                                        mediaData.fileType, mediaData.fileName,
                                        mediaData.filePath, fileExist = mediaData.fileExist,
                                        lastModifiedTime = mediaData.lastModifiedTime
                                    )
                                )
                            }

                        // currentIndex, currentFile and files are all set before updatePage is
                        // called with that index.
                        val dlg = it.detailsDialog!!
                        dlg.currentIndex = position
                        dlg.currentFile = files[position]
                        dlg.files.addAll(files)
                        dlg.updatePage(dlg.currentIndex)
                        // The dialog gets the activity's status bar width and a
                        // DetailsLifecycleHelper built on the same fragment manager that adds it.
                        it.detailsDialog!!.updateStatusBarWidth(it.statusBarWidth)
                        it.detailsDialog!!.lifecycleHelper = DetailsLifecycleHelper(fragmentManager, it)
                        // Added over android.R.id.content with a tag and put on the back stack, so
                        // Back removes the dialog and returns to the grid.
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .add(android.R.id.content, it.detailsDialog!!, "SHOW_FRAGMENT_TAG")
                            .addToBackStack(null)
                            .commit()

                        logEventWithValue("enter_files_detail", "photo")
                    }
                }
            }
        }

        mAdapter.childLongClickListener = object : b_2 {
            override fun a(adapter: BaseQuickAdapter<*, *>, view: View) {
                if (isSelectMode()) return

                enterSelectMode()
            }
        }
    }

    override fun observeData() {
        // Bound to the view's lifecycle, so a recreated view registers a new observer.
        viewModel.imageList.observe(viewLifecycleOwner, ImageListObserver(this))
    }

    override fun loadData() {
        val model = viewModel
        // Same call as in initView but with false.
        model.viewModelScope.launch(Dispatchers.Main) {
            model.getImages(false)
        }
    }

    override fun createBinding(bundle: Bundle?): ViewBinding {
        return FragmentImageBinding.inflate(layoutInflater)
    }

    override fun getAdapter(): AbsFileAdapter<*> {
        return mAdapter
    }

    /**
     * Returns 1 for images; DocsFragment returns 4.
     */
    override fun getFileType(): Int {
        return 1
    }

    fun createEmptyView(): View {
        // The grid is passed only for layout parameters and the view is not attached to it.
        val emptyView = layoutInflater.inflate(
            R.layout.layout_web_files_empty,
            (viewBinding as FragmentImageBinding).rv, false
        )
        val textView = emptyView.findViewById<TextView>(R.id.tv_tips)
        textView.text = getString(R.string.no_image_downloaded)
        return emptyView
    }
}
