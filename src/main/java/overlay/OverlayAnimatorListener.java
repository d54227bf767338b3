/*
 * Disables an overlay and its field a for the length of an animation, enabling both again when the
 * animation ends or is cancelled.
 */
package overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.gms.ads.internal.overlay.zzr;

public final class OverlayAnimatorListener extends AnimatorListenerAdapter {

    public final zzr overlay;

    public OverlayAnimatorListener(zzr overlay) {
        super();
        this.overlay = overlay;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancel re-enables too, so an interrupted animation does not leave either view disabled.
        overlay.setEnabled(true);
        overlay.a.setEnabled(true);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        overlay.setEnabled(true);
        overlay.a.setEnabled(true);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Both are disabled at start so they ignore input while animating.
        overlay.setEnabled(false);
        overlay.a.setEnabled(false);
    }
}
