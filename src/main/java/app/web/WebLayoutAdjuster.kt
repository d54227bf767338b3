/*
 * One-shot layout listener that makes sure the fragment's web view sits in flContainer, then sizes
 * the container and the web view to the header's measured size and disables scrolling. When the
 * web view reports a successful login, the scroll view also takes the header width and the tallest
 * of the body, scroll view and root heights.
 */
package app.web

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.ixletra.whatsappweb.web.WebFragment

class WebLayoutAdjuster(private val fragment: WebFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val binding = fragment.mBinding
        binding.flContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val flContainer = binding.flContainer
        val webView = fragment.loginWebView
        flContainer.indexOfChild(webView as View)
        // Any other children are dropped so that the web view is the container's only child.
        if (flContainer.indexOfChild(webView) == -1) {
            binding.flContainer.removeAllViews()
            binding.flContainer.addView(webView)
        }
        val defaultWidth = binding.headerLayout.width
        val defaultHeight = binding.headerLayout.height
        // Resizing is skipped while the header is unmeasured in both dimensions; one non-zero side
        // is enough to proceed.
        if (defaultWidth != 0 || defaultHeight != 0) {
            binding.scrollView.scrollable = false
            val flLp = binding.flContainer.layoutParams
            val webLp = webView.layoutParams
            val scrollLp = binding.scrollView.layoutParams

            if (webView.isLoginSuc()) {
                var height = binding.bodyLayout.height
                // For example, a body of 800, a scroll view of 1200 and a root of 1000 give the
                // scroll view a height of 1200.
                height = Math.max(height, binding.scrollView.height)
                height = Math.max(height, binding.rootLayout.height)
                scrollLp.width = defaultWidth
                scrollLp.height = height
                binding.scrollView.setLayoutParams(scrollLp)
                flLp.width = defaultWidth
                flLp.height = defaultHeight
                binding.flContainer.setLayoutParams(flLp)
                webLp.width = defaultWidth
                webLp.height = defaultHeight
            } else {
                scrollLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.scrollView.scrollable = false
                flLp.width = defaultWidth
                flLp.height = defaultHeight
                binding.flContainer.setLayoutParams(flLp)
                webLp.width = defaultWidth
                webLp.height = defaultHeight
            }
            webView.setLayoutParams(webLp)
        }
    }
}
