/*
 * Shows the downloaded documents as a vertical list over mData and loads them through the view
 * model's getDocuments, launched on the main dispatcher. docList and progressState results come
 * back through the observers registered in observeData. A tap on a row either adjusts the selected
 * count in select mode or opens the file with an ACTION_VIEW intent. A tap on the more icon opens
 * a popup with open, rename, forward and share actions, placed above or below the row depending on
 * space. The rename result is applied using clickedPosition, editingItem and renameDialog, so the
 * popup must have been opened for the row being renamed. initView must run before setListeners or
 * getAdapter, since both read the lateinit mAdapter.
 */
package com.ixletra.whatsappweb.filemanager

import analytics.logEvent
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.data.WebMediaData
import com.ixletra.whatsappweb.databinding.FragmentImageBinding
import app.statusbar.FileShareHelper
import app.statusbar.ToastHelper
import com.afollestad.materialdialogs.MaterialDialog
import app.filemanager.coroutines.getDocuments
import app.util2.MiscUtils as DisplayUtils
import filehelpers.PopupForwardClickListener
import filehelpers.PopupOpenClickListener
import h1.a_2
import h1.b_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listeners.DocsRenameClickListener
import app.listeners.OpenFileClickListener
import app.billing.DocsListObserver

class DocsFragment : AbsFileFragment<ViewBinding>() {
    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: DocsAdapter
    /**
     * Public, so code outside this class can set it; the progressState observer dismisses it and
     * skips the call while it is null.
     */
    var renameDialog: MaterialDialog? = null
    /**
     * Read when progressState reports state 2; while it is null, that state only dismisses the
     * dialog and changes no row.
     */
    var editingItem: WebMediaData? = null
    /**
     * Index into mData of the row whose more icon was tapped last; state 2 writes the renamed item
     * back at this index, and it starts at 0.
     */
    private var clickedPosition = DEFAULT_VALUE

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun initView() {
        // The cast holds because createBinding always inflates FragmentImageBinding, the same
        // layout ImageFragment uses.
        with(viewBinding as FragmentImageBinding) {
            rv.layoutManager = LinearLayoutManager(context)
            // The adapter is built on mData itself, so writes to mData show once the adapter is
            // notified.
            rv.adapter = DocsAdapter(mData).also {
                it.selectionEnabled = isSelectionEnabled
                mAdapter = it
            }
            val model = viewModel
            // Runs in the view model's scope rather than the fragment's; results arrive through
            // docList, not as a return value here.
            model.viewModelScope.launch(Dispatchers.Main) {
                model.getDocuments(true)
            }
        }
    }

    override fun setListeners() {
        mAdapter.childClickListener = object : a_2 {
            override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Only cl_root and iv_file_more are handled; a click on any other child view does
                // nothing.
                if (view.id == R.id.cl_root) {
                    if (isSelectMode()) {
                        val item = adapter.getItem(position) as WebMediaData
                        // Treats isChecked as the row's state after the tap, so a row that is now
                        // checked adds one: with selectedCount 3 the count becomes 4, otherwise 2.
                        var count =
                            if (item.isChecked) selectedCount() + 1 else selectedCount() - 1
                        updateSelectedCount(count)
                        return
                    }

                    val item = adapter.getItem(position) as WebMediaData
                    openFile(item)
                } else if (view.id == R.id.iv_file_more) {
                    // Remembered so a later rename result in the progressState observer replaces
                    // this row.
                    clickedPosition = position
                    val item = adapter.getItem(position) as WebMediaData
                    val moreView = LayoutInflater
                        .from(requireContext())
                        .inflate(R.layout.layout_file_more, null, false)

                    val popupWindow = PopupWindow(moreView, WRAP_CONTENT, WRAP_CONTENT, true)
                    moreView.findViewById<View>(R.id.v_fun_open)
                        .setOnClickListener(PopupOpenClickListener(popupWindow, item, this@DocsFragment))
                    moreView.findViewById<View>(R.id.v_fun_rename)
                        .setOnClickListener(
                            DocsRenameClickListener(
                                popupWindow,
                                this@DocsFragment, 1, item
                            )
                        )
                    moreView.findViewById<View>(R.id.v_fun_forward)
                        .setOnClickListener(PopupForwardClickListener(popupWindow, item, this@DocsFragment))
                    moreView.findViewById<View>(R.id.v_fun_share).setOnClickListener(
                        OpenFileClickListener(popupWindow, item, 1, this@DocsFragment)
                    )

                    // Measured before showing so measuredHeight is known for the fit check below.
                    moreView.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED
                    )

                    // Show the popup above the item when it would not fit below it.
                    val bottomHeight = (view.parent as ConstraintLayout).bottom
                    // bottomHeight is the row's bottom inside the list, compared with the root
                    // height; for example, bottom 1700 px plus popup 400 px gives 2100, which is
                    // more than a root of 1900 px, so the popup opens above.
                    if (bottomHeight + moreView.measuredHeight > (viewBinding as FragmentImageBinding).root.height) {
                        val location = IntArray(2)
                        view.getLocationInWindow(location)
                        val popLayout = moreView.findViewById<ConstraintLayout>(R.id.cl_fun)
                        // Only the popup shown above gets this background; the one shown below
                        // keeps the layout's own.
                        popLayout.background = ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.more_bg_down_bright,
                            null
                        )
                        // The y value puts the popup's bottom 10dp below the icon's top, and x
                        // shifts it 60dp to the left of the icon.
                        popupWindow.showAtLocation(
                            view, Gravity.START or Gravity.TOP,
                            location[0] - DisplayUtils.dipToPxInt(60),
                            location[1] - moreView.measuredHeight + DisplayUtils.dipToPxInt(10)
                        )
                    } else {
                        // Below the icon, shifted 60dp left and 6dp up so it overlaps the row
                        // slightly.
                        popupWindow.showAsDropDown(
                            view, DisplayUtils.dipToPxInt(-60), DisplayUtils.dipToPxInt(
                                -6
                            )
                        )
                    }
                }
            }
        }

        mAdapter.childLongClickListener = object : b_2 {
            override fun a(adapter: BaseQuickAdapter<*, *>, view: View) {
                // A long press while already in select mode is ignored, so enterSelectMode runs
                // once per entry.
                if (isSelectMode()) return

                enterSelectMode()
            }
        }
    }

    override fun observeData() {
        // Both observers use the view's lifecycle owner, so they go with this fragment's view and
        // a new view registers its own.
        viewModel.docList.observe(viewLifecycleOwner, DocsListObserver(this, 2))
        viewModel.progressState.observe(viewLifecycleOwner) { screenActionResult ->
            when (screenActionResult.state) {
                // This is the only state that leaves renameDialog showing.
                4 -> {
                    // file name already exists, show error.
                    ToastHelper.show(getString(R.string.file_name_already_exists))
                }

                8 -> {
                    // hide renameDialog
                    renameDialog?.dismiss()
                }

                // Copies the new name, and the path when one is given, into editingItem and
                // rebinds that one row.
                2 -> {
                    renameDialog?.dismiss()
                    val item = editingItem
                    if (item != null) {
                        item.fileName = screenActionResult.fileName
                        // An empty filePath keeps the old path, so only the name changes.
                        if (screenActionResult.filePath.isNotEmpty()) {
                            item.filePath = screenActionResult.filePath
                        }

                        // Writes at clickedPosition rather than searching for editingItem, so both
                        // must refer to the same row.
                        mData[clickedPosition] = item
                        mAdapter.notifyItemChanged(clickedPosition)
                    }
                }

                else -> {
                    // Every state not matched above also closes the dialog.
                    renameDialog?.dismiss()
                }

            }
        }
    }

    fun openFile(targetData: WebMediaData) {
        logEvent("open_docs")
        val mimeType = targetData.mimeType
        // APK files are not opened here; a toast shows their path instead.
        if ("application/vnd.android.package-archive" == mimeType) {
            ToastHelper.show(getString(R.string.install_apk_tips, targetData.filePath))
            return
        }

        val context = requireContext()
        // FLAG_GRANT_READ_URI_PERMISSION below lets the app that handles the intent read this uri,
        // and NEW_TASK is added with it.
        val uri = FileShareHelper.getFileUri(requireContext(), File(targetData.filePath))
        try {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(uri, mimeType)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.show(getString(R.string.third_apps_tips))
        }
    }

    /**
     * Same call as in initView but with false, again launched in the view model's scope.
     */
    override fun loadData() {
        val model = viewModel
        model.viewModelScope.launch(Dispatchers.Main) {
            model.getDocuments(false)
        }
    }

    override fun createBinding(bundle: Bundle?): ViewBinding {
        return FragmentImageBinding.inflate(layoutInflater)
    }

    override fun getAdapter(): AbsFileAdapter<*> {
        return mAdapter
    }

    /**
     * Returns 4 for documents; ImageFragment returns 1.
     */
    override fun getFileType(): Int {
        return 4
    }

    fun createEmptyView(): View {
        // The list is passed only to get layout parameters; attachToRoot is false, so the caller
        // decides where the view goes.
        val emptyView = layoutInflater.inflate(
            R.layout.layout_web_files_empty,
            (viewBinding as FragmentImageBinding).rv, false
        )
        val textView = emptyView.findViewById<TextView>(R.id.tv_tips)
        textView.text = getString(R.string.no_docs_downloaded)
        return emptyView
    }
}
