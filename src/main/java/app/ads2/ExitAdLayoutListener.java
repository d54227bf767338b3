/*
 * One-shot global layout listener that, in landscape, narrows the dialog content to the screen
 * height and shifts it sideways to centre it.
 */
package app.ads2;

import android.content.res.Configuration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.statusbar.StatusBarDarkMode;

import com.ixletra.whatsappweb.databinding.ActivityExitNativeAdBinding;

public final class ExitAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ExitAdDialog owner;

    public ExitAdLayoutListener(ExitAdDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onGlobalLayout() {
        ExitAdDialog exitAdDialog = owner;
        // Removed first, so the resize, which triggers another layout, runs only once.
        exitAdDialog.binding.clContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Only landscape is resized.
        if (exitAdDialog.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int screenHeight = StatusBarDarkMode.getScreenHeight();
            ActivityExitNativeAdBinding binding = exitAdDialog.binding;
            // Read before the params change, so this is the width before the resize.
            int width = binding.clContent.getWidth();
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.clContent.getLayoutParams();
            layoutParams.width = screenHeight;
            binding.clContent.setLayoutParams(layoutParams);
            // Half the old width minus half the new one: an old width of 2000 and screen height of
            // 1080 moves the content right by 460.
            binding.clContent.setTranslationX((((float) width) / 2.0f) - (((float) screenHeight) / 2.0f));
            binding.clContent.requestLayout();
        }
    }
}
