/*
 * Non-cancelable, transparent full-screen dialog that dismisses itself about one second after it
 * is created, provided it is still showing and its activity is neither finishing nor destroyed.
 * Its own dismiss handler then calls the optional DismissListener, which InterstitialManager uses
 * to show the ad.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.ixletra.whatsappweb.R;

public final class LoadingDialog extends Dialog implements DialogInterface.OnDismissListener {
    @Nullable
    public final DismissListener listener;

    public LoadingDialog(Activity activity, @Nullable DismissListener dismissListener) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.listener = dismissListener;
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.layout_ad_loading, null));
        // Not cancelable, so only the timer or an explicit dismiss closes it.
        setCancelable(false);
        Window window = getWindow();

        if (window != null) {
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(getContext().getResources(), R.color.color_transparent, getContext().getTheme()));
        }
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog listens to its own dismissal; this is registered when onCreate runs on first
        // show.
        setOnDismissListener(this);
        // The one-second timer starts when onCreate runs, not at construction.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public final void run() {
                LoadingDialog dialog = LoadingDialog.this;
                if (dialog.isShowing()) {
                    // The dialog's context wraps the activity, so the base context is unwrapped to
                    // check the activity's state; if it is not an Activity the check is skipped.
                    Context context = ((android.content.ContextWrapper) dialog.getContext()).getBaseContext();
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        // No dismissal happens while the activity is going away, so the listener
                        // is not called and no ad is shown.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception ex) {
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
        }, 1000);
    }

    public final void onDismiss(DialogInterface dialogInterface) {
        DismissListener dismissListener = listener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }


    public interface DismissListener {
        void onDismiss();
    }
}
