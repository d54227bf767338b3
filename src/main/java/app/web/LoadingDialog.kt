/*
 * Non-cancellable loading dialog with a transparent window background and the dialog_loading
 * layout, set up in init. dismissIfSafe closes it only while it is showing and, when its context
 * is an Activity, only while that activity is neither finishing nor destroyed. dismissQuietly
 * swallows any exception from dismiss, including the one thrown for a null dialog.
 */
package app.web

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.ixletra.whatsappweb.R

class LoadingDialog(activity: FragmentActivity?) : Dialog(activity), DialogInterface.OnDismissListener {

    companion object {
        fun dismissQuietly(dialog: Dialog?) {
            try {
                dialog!!.dismiss()
            } catch (e: Exception) {
            }
        }
    }

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnDismissListener(this)
    }

    override fun onDismiss(dialog: DialogInterface?) {}

    fun dismissIfSafe() {
        if (!isShowing) {
            return
        }
        // A context that is not an Activity skips this check and goes straight to dismissal.
        if (context is Activity) {
            val activity = context as Activity
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        dismissQuietly(this)
    }

    init {
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ResourcesCompat.getDrawable(this.context.resources, R.color.color_transparent, this.context.theme))
    }
}
