// A shared lambda class (a_2): kind 7 lays MainActivity's web page out again, kind 8 scrolls the
// logged-in page of WebFragment to the input at its bottom.
package androidx.core.widget;

import android.view.View;

import com.ixletra.whatsappweb.MainActivity;
import com.ixletra.whatsappweb.web.WebFragment;

/**
 * kind decides both the action and the target's type, MainActivity for 7 and WebFragment for 8; a
 * mismatched pair fails with ClassCastException only when run.
 */
public final class a_2 implements Runnable {
    private final Object target;
    private final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                // MainActivity.postUiUpdate: the web page lays itself out again.
                ((MainActivity) target).refreshWebFragment();
                return;
            // fullScroll(FOCUS_DOWN) jumps to the end of the ScrollView and may also move focus to
            // a view near the bottom.
            case 8:
                // The keyboard opened on the logged-in page: scroll to the input at the bottom.
                ((WebFragment) target).getMBinding().scrollView.fullScroll(View.FOCUS_DOWN);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
