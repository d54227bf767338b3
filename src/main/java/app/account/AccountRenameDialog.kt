/*
 * A plain dialog with an editable name field prefilled from accountName and two text buttons,
 * sized to a share of the screen width on a transparent window background. The caller must set
 * accountName before the dialog is first shown, because onCreate copies it into the field only
 * once.
 */
package app.account

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import app.listeners2.MultiClickListener
import app.listeners2.ViewClickListener
import app.statusbar.StatusBarDarkMode.getScreenWidth
import com.ixletra.whatsappweb.databinding.LayoutDialogAccountRenameBinding

class AccountRenameDialog(context: Context) : Dialog(context) {
    lateinit var binding: LayoutDialogAccountRenameBinding
    var accountName = ""
    var listener: AccountRenameListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = LayoutDialogAccountRenameBinding.inflate(layoutInflater)
        setContentView(binding.root)

            window?.let { window ->
                window.attributes?.apply {
                    // Width is the screen width times 0.80833334, truncated to Int; for example,
                    // 1080 px gives 873.
                    width = (getScreenWidth() * 0.80833334f).toInt()
                }
                // Assigning the attributes back to the window is what pushes the changed width to
                // it. Editing the returned object alone does not apply it.
                window.attributes = window.attributes
                window.setBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        window.context.resources,
                        android.R.color.transparent,
                        null
                    )
                )
            }

    binding.tvCancel.setOnClickListener(ViewClickListener(this,
            5
    ))

        binding.tvDelete.setOnClickListener(MultiClickListener(this,
            8
        ))

        // Runs only during onCreate. If accountName changes after the first show, the field does
        // not update.
        binding.etName.setText(accountName)
    }


    interface AccountRenameListener {
        fun onCancel()
        fun onConfirm(name: String)
    }

    companion object {
        const val STATE_IDLE = 0
    }
}
