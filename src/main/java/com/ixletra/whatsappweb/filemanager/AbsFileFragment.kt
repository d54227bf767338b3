/*
 * Base for the saved-files pages. It runs the subclass hooks in the order BaseFragment calls them:
 * views first, then listeners followed by observers. It routes selection state into a view model
 * fetched from the activity, so every page reads and writes the same selection mode. Each page
 * reports its checked count under its own getFileType.
 */
package com.ixletra.whatsappweb.filemanager

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ixletra.whatsappweb.BaseFragment
import com.ixletra.whatsappweb.data.WebMediaData

/**
 * Base of the saved-files pages (images 1, videos 2, documents 4): the page's rows, its adapter and
 * its part in the screen's selection mode, kept in the activity's WebFileManagerViewModel.
 */
abstract class AbsFileFragment<VB : ViewBinding> : BaseFragment<VB>() {
    /** The rows the adapter shows; the list observers refill it in place. */
    val mData = ArrayList<WebMediaData>()
    /**
     * The page's own count of checked rows. updateSelectedCount keeps it in step with the view
     * model, and showSelection(false) resets it to zero.
     */
    private var checked = 0

    val viewModel: WebFileManagerViewModel
        get() = ViewModelProvider(requireActivity())[WebFileManagerViewModel::class.java]

    val viewBinding: ViewBinding
        get() = binding

    val isSelectionEnabled: Boolean
        get() = isSelectMode()

    abstract fun initView()

    abstract fun setListeners()

    abstract fun observeData()

    /** Reads the page's rows again from the database. */
    abstract fun loadData()

    abstract fun getAdapter(): AbsFileAdapter<*>

    abstract fun getFileType(): Int

    override fun initArgs() {}

    override fun initViews() = initView()

    override fun initListeners() {
        setListeners()
        observeData()
    }

    fun isSelectMode() = viewModel.isSelectMode()

    fun enterSelectMode() {
        viewModel.selectMode.value = true
        // Each new selection starts at zero checked rows, and that zero is reported for this
        // page's type.
        updateSelectedCount(0)
    }

    fun selectedCount() = checked

    fun updateSelectedCount(count: Int) {
        checked = count
        viewModel.updateCheckedCount(count, getFileType())
    }

    /** Shows or hides the check marks; hiding them also clears them. */
    fun showSelection(enabled: Boolean) {
        getAdapter().selectionEnabled = enabled
        if (!enabled) {
            // The local count is reset first; the view model is then told to clear this type's
            // checks.
            checked = 0
            viewModel.updateChecked(getFileType(), false)
        }
    }
}
