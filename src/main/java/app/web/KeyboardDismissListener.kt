package app.web

import android.content.DialogInterface

import com.ixletra.whatsappweb.web.WebFragment

class KeyboardDismissListener(val fragment: WebFragment) : DialogInterface.OnDismissListener {

    /**
     * However the dialog is dismissed, renaming ends and layoutFollowsKeyboard is enabled again.
     */
    override fun onDismiss(dialogInterface: DialogInterface?) {
        fragment.isRenaming = false
        fragment.layoutFollowsKeyboard.enabled = true
    }
}
