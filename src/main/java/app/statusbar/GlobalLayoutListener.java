/*
 * On each global layout pass, recomputes the keyboard height for a window and notifies the
 * listener only when it differs from the cached value.
 */
package app.statusbar;

import android.view.ViewTreeObserver;
import android.view.Window;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Window window;
    /**
     * Element 0 holds the last reported height; the caller owns the array, and a starting value of
     * 0 means a closed keyboard triggers no first call.
     */
    public final int[] cachedHeight;
    public final KeyboardHeightUtil.OnKeyboardHeightChangedListener listener;

    public GlobalLayoutListener(Window window, int[] cachedHeight, KeyboardHeightUtil.OnKeyboardHeightChangedListener listener) {
        this.window = window;
        this.cachedHeight = cachedHeight;
        this.listener = listener;
    }

    @Override
    public final void onGlobalLayout() {
        int keyboardHeight = KeyboardHeightUtil.getKeyboardHeight(window);
        if (cachedHeight[0] != keyboardHeight) {
            // The listener runs before the cache updates, so it sees the new height while element
            // 0 still holds the old one.
            listener.onHeightChanged(keyboardHeight);
            cachedHeight[0] = keyboardHeight;
        }
    }
}
