/*
 * Starts PermissionStorageGuideActivity from the fragment, passing the guide type under the
 * KEY_TYPE extra.
 */
package app.web

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ixletra.whatsappweb.PermissionStorageGuideActivity
import com.ixletra.whatsappweb.web.WebFragment

class StorageGuideRunnable(private val fragment : WebFragment, private val activity: FragmentActivity, private val guideType: Byte) : Runnable {

    override fun run() {
        Intent(activity, PermissionStorageGuideActivity::class.java).apply {
            // Because guideType is a Byte, the extra is stored as a byte and must be read with
            // getByteExtra.
            putExtra("KEY_TYPE", guideType)
        }.run { fragment.startActivity(this) }
    }

}
