/*
 * Deferred fragment action chosen by type. Type 0 runs the permission check and clears focus from
 * the input field. Any other value scrolls to the top and locks scrolling once the user is logged
 * in.
 */
package app.web

import android.view.View
import app.util.PermissionUtil
import com.ixletra.whatsappweb.web.WebFragment

class WebFragmentRunnable(private val fragment : WebFragment, private val type : Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // requireActivity throws IllegalStateException if the fragment is detached when
                // this runs.
                PermissionUtil.checkPermission(fragment.requireActivity())
                fragment.mBinding.inputField.clearFocus()
            }

            else -> {
                fragment.mBinding.scrollView.fullScroll(View.FOCUS_UP)
                if (fragment.isLoginSuccess()) {
                    // Before login the scroll view stays scrollable; it is only disabled here.
                    fragment.mBinding.scrollView.setScrollable(false)
                }
            }
        }
    }

}
