/*
 * A toolbar built from an inflated layout that turns taps on its buttons into ToolbarAction values
 * for one ActionListener. Every button routes to onClick, which maps the tapped view to an action,
 * drops repeated taps for all buttons but select-all, and calls onAction. updateTint and the
 * visibility setters let the host restyle the icons for dark or light mode and hide optional ones.
 */
package com.ixletra.whatsappweb.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.util2.MiscUtils
import com.ixletra.whatsappweb.R
import com.ixletra.whatsappweb.databinding.LayoutToolBarBinding

class Toolbar(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    ConstraintLayout(context, attributeSet, defStyleAttr, defStyleRes), View.OnClickListener {

    val binding: LayoutToolBarBinding
    /**
     * Receives every action; while it is null, taps still toggle the select-all state but report
     * nothing.
     */
    var listener: ActionListener? = null

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0, 0)

    init {
        // inflate attaches the layout to this view and returns this view, so the binding is made
        // from the toolbar itself.
        val view: View = inflate(context, R.layout.layout_tool_bar, this)
        binding = LayoutToolBarBinding.bind(view)
        binding.ivBack.setOnClickListener(this)
        binding.ivHelp.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.ivSelectAll.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.ivRepost.setOnClickListener(this)
        binding.ivDownloadDelete.setOnClickListener(this)
        // Every button, including those the setters can hide, shares this one listener, and
        // onClick tells them apart by identity.
        binding.ibMore.setOnClickListener(this)
        binding.ibFileSaved.setOnClickListener(this)

        binding.ibKeyboard.setOnClickListener(this)
        binding.ibRefresh.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // BACK is only a starting value: every matched branch sets its own action, and unmatched
        // views return before the listener call.
        var action = ToolbarAction.BACK
        when (v) {
            binding.ivBack -> {
                // Each guarded branch returns without reporting when MiscUtils.isRepeatedTap
                // reports a repeat for that button's id.
                if (MiscUtils.isRepeatedTap(binding.ivBack.id)) {
                    return
                }
                action = ToolbarAction.BACK
            }
            binding.ivHelp -> {
                if (MiscUtils.isRepeatedTap(binding.ivHelp.id)) {
                    return
                }
                action = ToolbarAction.HELP
            }
            // Reports at once with ibMore as the anchor, not the refresh button, and returns so
            // that the final listener call is skipped.
            binding.ibRefresh -> {
                if (MiscUtils.isRepeatedTap(binding.ibRefresh.id)) {
                    return
                }
                action = ToolbarAction.REFRESH
                listener?.onAction(action, binding.ibMore)
                return
            }
            binding.ivClose -> {
                if (MiscUtils.isRepeatedTap(binding.ivClose.id)) {
                    return
                }
                action = ToolbarAction.CLOSE_SELECT
            }
            binding.ivSelectAll -> {
                // There is no repeat check here: each tap flips the selected state and reports the
                // new state, so the first tap on an unselected icon sends SELECT_ALL and the next
                // sends UNSELECT_ALL.
                binding.ivSelectAll.isSelected = !binding.ivSelectAll.isSelected
                action = if (binding.ivSelectAll.isSelected) {
                    ToolbarAction.SELECT_ALL
                } else {
                    ToolbarAction.UNSELECT_ALL
                }
            }
            binding.ivShare -> {
                if (MiscUtils.isRepeatedTap(binding.ivShare.id)) {
                    return
                }
                action = ToolbarAction.SHARE
            }
            binding.ivRepost -> {
                if (MiscUtils.isRepeatedTap(binding.ivRepost.id)) {
                    return
                }
                action = ToolbarAction.REPOST
            }
            binding.ivDownloadDelete -> {
                if (MiscUtils.isRepeatedTap(binding.ivDownloadDelete.id)) {
                    return
                }
                // Nothing in this class sets this selected state; selected means DOWNLOAD,
                // otherwise DELETE.
                action = if (binding.ivDownloadDelete.isSelected) {
                    ToolbarAction.DOWNLOAD
                } else {
                    ToolbarAction.DELETE
                }
            }
            binding.ibMore -> {
                if (MiscUtils.isRepeatedTap(binding.ibMore.id)) {
                    return
                }
                action = ToolbarAction.MORE
                listener?.onAction(action, binding.ibMore)
                return
            }
            binding.ibFileSaved -> {
                if (MiscUtils.isRepeatedTap(binding.ibFileSaved.id)) {
                    return
                }
                action = ToolbarAction.FILES_SAVED
            }
            binding.ibKeyboard -> {
                if (MiscUtils.isRepeatedTap(binding.ibKeyboard.id)) {
                    return
                }
                action = ToolbarAction.KEYBOARD
            }
            else -> return
        }
        // Single report point for the branches that did not return early; the anchor passed here
        // is always null.
        listener?.onAction(action, null)
    }

    /**
     * isDark gives a grey-dark tint to the keyboard, more, refresh, help and files-saved icons;
     * otherwise they all get white. The keyboard drawable does not depend on isDark: keyboardLock
     * true shows the plain keyboard icon, and false shows the lock icon.
     */
    fun updateTint(isDark: Boolean, keyboardLock: Boolean) {
        var tint = R.color.color_grey_dark
        if (isDark) {
            binding.ibFileSaved.imageTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    R.color.color_grey_dark, null
                )
            )
            binding.ibKeyboard.setImageResource(if (keyboardLock) R.drawable.ic_baseline_keyboard_24 else R.drawable.ic_baseline_keyboard_lock_24)
        } else {
            tint = R.color.white
            binding.ibFileSaved.imageTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(
                    resources,
                    R.color.white, null
                )
            )
            binding.ibKeyboard.setImageResource(if (keyboardLock) R.drawable.ic_baseline_keyboard_24 else R.drawable.ic_baseline_keyboard_lock_24)

        }
        binding.ibKeyboard.imageTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                tint, null
            )
        )
        binding.ibMore.imageTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                tint, null
            )
        )
        binding.ibRefresh.imageTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                tint, null
            )
        )
        binding.ivHelp.imageTintList = ColorStateList.valueOf(
            ResourcesCompat.getColor(
                resources,
                tint, null
            )
        )
    }

    fun setHelpVisible(visible: Boolean) {
        // GONE, unlike INVISIBLE, frees the icon's space in the layout.
        binding.ivHelp.visibility = if (visible) VISIBLE else GONE
    }

    fun setKeyboardVisible(visible: Boolean) {
        binding.ibKeyboard.visibility = if (visible) VISIBLE else GONE
    }
    fun setMoreVisible(visible: Boolean) {
        binding.ibMore.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Implemented by the host; anchor is non-null only for MORE and REFRESH, and both pass ibMore.
     */
    interface ActionListener {
        fun onAction(action: ToolbarAction?, anchor: View?)
    }

    enum class ToolbarAction {
        BACK, SHARE, HELP, REPOST,
        ENTER_SELECT, CLOSE_SELECT, DELETE, DOWNLOAD,
        SELECT_ALL, UNSELECT_ALL, SELECTING,
        MORE, FILES_SAVED, INTERPOLATING, KEYBOARD, REFRESH, PENDING
    }
}
