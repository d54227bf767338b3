/*
 * Builds a full-screen dialog from the exit layout, checks that each required child view exists,
 * and starts loading a native ad into its ad view during construction. A one-shot layout listener
 * resizes the content in landscape, and a dismiss listener forwards to the callback. The back,
 * exit and cancel views get click handlers that each receive this dialog. show colours the status
 * bar and then calls onShow, and any dismissal calls onDismiss; both skip a null callback.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;

import app.clicks.ClickDispatcher;
import app.listeners2.ActionClickListener;
import app.listeners2.TargetActionClickListener;

import com.ixletra.whatsappweb.R;
import com.ixletra.whatsappweb.ad.InternalReferralView;
import com.ixletra.whatsappweb.ad.NativeBannerProvider;
import com.ixletra.whatsappweb.databinding.ActivityExitNativeAdBinding;

/**
 * Full-screen exit confirmation dialog with a native ad. The callback is told when it is shown
 * and when it is dismissed.
 */
public final class ExitAdDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read by show and by ExitDialogDismissListener, both of which skip it when null.
     */
    public ExitAdCallback callback = null;
    /**
     * Set in the constructor before the layout listener is registered, because
     * ExitAdLayoutListener reads clContent through it.
     */
    public ActivityExitNativeAdBinding binding = null;
    /**
     * Supplies resources and theme for the status bar colour; show stops right after super.show
     * when it is null.
     */
    public Activity activity = null;

    public ExitAdDialog(final Activity context, AdIdWrapper adIds, NativeAdContainer adContainer, InternalReferralView internalReferralView, ExitAdCallback callback) {
        super(context, R.style.FullScreenDialogStyle);
        // Inflated with a null parent, so the root's own layout params are not applied before it
        // becomes the dialog content.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_exit_native_ad, null);
        setContentView(view);
        activity = context;
        int id = R.id.cl_content;
        // Each required view is checked the same way: a missing id throws NullPointerException
        // naming the resource, so a layout change fails here at construction.
        ConstraintLayout clContent = ViewBindings.findChildViewById(view, id);
        if (clContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_cancel;
        TextView tvCancel = ViewBindings.findChildViewById(view, id);
        if (tvCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_exit;
        TextView tvExit = ViewBindings.findChildViewById(view, id);
        if (tvExit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // These two views are only checked for presence and are not kept in the binding.
        id = R.id.tv_question;
        if (ViewBindings.findChildViewById(view, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.v_toolbar;
        if (ViewBindings.findChildViewById(view, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.view_ad_exit;
        NativeBannerProvider viewAdExit = ViewBindings.findChildViewById(view, id);
        if (viewAdExit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root view is cast to ConstraintLayout, so the layout's root must be one.
        binding = new ActivityExitNativeAdBinding((ConstraintLayout) view, clContent, ivBack, tvCancel, tvExit, viewAdExit);
        // Waits for clContent to have real measurements before the landscape resize; the listener
        // removes itself after its first pass.
        clContent.getViewTreeObserver().addOnGlobalLayoutListener(new ExitAdLayoutListener(this));
        // A back press or outside touch cancels the dialog, and a cancel still dismisses it, so
        // onDismiss is reached that way too.
        setCancelable(true);
        this.callback = callback;
        // Loading starts at construction, before show, so the ad may already be filled when the
        // dialog appears.
        viewAdExit.load(context, adIds, adContainer, internalReferralView, true);

        ivBack.setOnClickListener(new ClickDispatcher(this, 1));
        tvExit.setOnClickListener(new ActionClickListener(this, 1));
        tvCancel.setOnClickListener(new TargetActionClickListener(this, 1));
        // Every dismissal, including a cancel, reaches callback.onDismiss through this listener.
        setOnDismissListener(new ExitDialogDismissListener(this));
    }

    public final void show() {
        // The dialog is shown first; with a null activity it stays shown but the status bar and
        // callback steps are skipped.
        super.show();
        Activity activity = this.activity;
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Clearing FLAG_FULLSCREEN brings back the status bar, which is coloured below.
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;

        Window window = getWindow();
        // The colour is resolved with the activity's resources and theme rather than the dialog's.
        window.setStatusBarColor(ResourcesCompat.getColor(activity.getResources(), R.color.color_primary_dark, activity.getTheme()));
        // The cleared flag takes effect only once the changed attributes are written back here.
        window.setAttributes(attributes);

        ActivityExitNativeAdBinding binding = this.binding;
        if (binding != null) {
            binding.ivBack.toString();
        }
        // The callback hears that the exit ad appeared; the home screen then finishes.
        if (callback != null) {
            callback.onShow();
        }
    }


    public static interface ExitAdCallback {
        void onShow();

        void onDismiss();
    }
}
