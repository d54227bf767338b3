/*
 * Estimates the on-screen keyboard height from how far the window's visible frame falls short of
 * the decor view's bottom. A shortfall no bigger than status bar plus navigation bar counts as a
 * closed keyboard and is stored as the baseline; a larger shortfall returns its excess over that
 * baseline.
 */
package app.statusbar;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.ixletra.whatsappweb.App;

public final class KeyboardHeightUtil {
    /**
     * Baseline shortfall from the last closed-keyboard measurement, shared by every window and 0
     * until one occurs.
     */
    public static int lastKnownHeight;

    public interface OnKeyboardHeightChangedListener {
        void onHeightChanged(int keyboardHeight);
    }

    public static int getKeyboardHeight(@NonNull Window window) {
        View decorView = window.getDecorView();
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);

        int visibleBottom = r.bottom;
        int screenBottom = decorView.getBottom();

        // 화면 아래쪽에서 가려진 높이 (키보드 및 내비게이션바)
        int visibleHeight = Math.abs(screenBottom - visibleBottom);

        // 상태바와 내비게이션바 높이의 합과 비교
        int navBarHeight = getNavigationBarHeight();
        int statusBarHeight = getStatusBarHeight();

        int keyboardHeight;
        int currentHeight = visibleHeight;
        // Example: status 24, navigation 48, baseline 48; a shortfall of 900 exceeds 72 and
        // returns 852, while a shortfall of 48 resets the baseline and returns 0.
        if (currentHeight > (statusBarHeight + navBarHeight)) {
            keyboardHeight = currentHeight - lastKnownHeight;
        } else {
            // 키보드가 닫혀 있을 때의 값을 기준값으로 저장
            lastKnownHeight = currentHeight;
            keyboardHeight = 0;
        }

        return keyboardHeight;
    }

    private static int getStatusBarHeight() {
        // Requires App.INSTANCE to be set before any measurement.
        Resources resources = App.INSTANCE.getResources();
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    private static int getNavigationBarHeight() {
        Resources resources = App.INSTANCE.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Gives 0 when the platform defines no navigation_bar_height resource.
        return resourceId != 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
