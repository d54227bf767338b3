/*
 * Inflates activity_settings, checks by id that each required child view exists, and wraps the
 * root together with the views it keeps. Many views are only checked and not stored, yet a missing
 * one still ends inflate with a NullPointerException naming its id. A view of the wrong type fails
 * its cast with ClassCastException. Objects come either from inflate or from the public
 * constructor, which copies its arguments as given.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixletra.whatsappweb.R;
import com.ixletra.whatsappweb.ad.NativeBannerProvider;
import com.ixletra.whatsappweb.widgets.StatusBar;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * inflate passes the root for both this field and rootView, so contentLayout is the same
     * object as rootView.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * adBanner is the view looked up under the id ipad_view.
     */
    @NonNull
    public final NativeBannerProvider adBanner;
    @NonNull
    public final ImageView backButton;
    /**
     * statusBarLand holds status_bar_land as a plain View; the separate status_bar view is only
     * checked, as a StatusBar.
     */
    @NonNull
    public final View statusBarLand;
    /**
     * rotationNowText comes from tv_rotation_now; tv_rotation is a separate view that is only
     * checked.
     */
    @NonNull
    public final TextView rotationNowText;
    @NonNull
    public final TextView titleText;
    /**
     * The six View fields from here down come from view_feedback, view_gap_bottom, view_more,
     * view_privacy, view_rotation and view_share, in field order.
     */
    @NonNull
    public final View feedbackDivider;
    @NonNull
    public final View gapBottomView;
    @NonNull
    public final View moreDivider;
    @NonNull
    public final View privacyDivider;
    @NonNull
    public final View rotationDivider;
    @NonNull
    public final View shareDivider;

    /**
     * The arguments are positional, and seven share the type View, so swapping two of them
     * compiles but binds the wrong views. The constructor does not require contentLayout to differ
     * from rootView.
     */
    public ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull NativeBannerProvider adBanner, @NonNull ImageView backButton, @NonNull View statusBarLand, @NonNull TextView rotationNowText, @NonNull TextView titleText, @NonNull View feedbackDivider, @NonNull View gapBottomView, @NonNull View moreDivider, @NonNull View privacyDivider, @NonNull View rotationDivider, @NonNull View shareDivider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.adBanner = adBanner;
        this.backButton = backButton;
        this.statusBarLand = statusBarLand;
        this.rotationNowText = rotationNowText;
        this.titleText = titleText;
        this.feedbackDivider = feedbackDivider;
        this.gapBottomView = gapBottomView;
        this.moreDivider = moreDivider;
        this.privacyDivider = privacyDivider;
        this.rotationDivider = rotationDivider;
        this.shareDivider = shareDivider;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_settings, null, false);
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any id is checked.
        ConstraintLayout rootView2 = (ConstraintLayout) rootView;
        // id is set before each lookup, so after a break it names the first view that was not
        // found.
        int id;
        missingId:
        {
            // Views tested inline without a local variable must exist but are not kept. Removing
            // any of them from the layout, for example iv_share, makes every inflate throw with a
            // message naming that id.
            id = R.id.cl_title;
            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            // The ad banner is searched for under ipad_view, and it is kept in adBanner.
            id = R.id.ipad_view;
            NativeBannerProvider adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.iv_enter_feedback;
            if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.iv_enter_more_apps;
            if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.iv_enter_privacy;
            if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.iv_enter_rotation;
            if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.iv_enter_share;
            if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.iv_feedback;
            if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.iv_more;
            if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.iv_privacy;
            if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.iv_rotation;
            if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.iv_share;
            if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            // The cast to StatusBar means a view with this id of another class fails with
            // ClassCastException rather than being treated as missing.
            id = R.id.status_bar;
            if (((StatusBar) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.status_bar_land;
            View statusBarLand = ViewBindings.findChildViewById(rootView, id);
            if (statusBarLand == null) {
                break missingId;
            }

            id = R.id.tv_feedback;
            if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.tv_more;
            if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.tv_rotation;
            if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            // tv_rotation_now is kept as rotationNowText, unlike tv_rotation, which is only
            // checked just above.
            id = R.id.tv_rotation_now;
            TextView rotationNowText = ViewBindings.findChildViewById(rootView, id);
            if (rotationNowText == null) {
                break missingId;
            }

            id = R.id.tv_share;
            if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_feedback;
            View feedbackDivider = ViewBindings.findChildViewById(rootView, id);
            if (feedbackDivider == null) {
                break missingId;
            }

            id = R.id.view_gap_bottom;
            View gapBottomView = ViewBindings.findChildViewById(rootView, id);
            if (gapBottomView == null) {
                break missingId;
            }

            id = R.id.view_more;
            View moreDivider = ViewBindings.findChildViewById(rootView, id);
            if (moreDivider == null) {
                break missingId;
            }

            id = R.id.view_privacy;
            View privacyDivider = ViewBindings.findChildViewById(rootView, id);
            if (privacyDivider == null) {
                break missingId;
            }

            id = R.id.view_rotation;
            View rotationDivider = ViewBindings.findChildViewById(rootView, id);
            if (rotationDivider == null) {
                break missingId;
            }

            id = R.id.view_share;
            View shareDivider = ViewBindings.findChildViewById(rootView, id);
            if (shareDivider == null) {
                break missingId;
            }

            // rootView2 fills both the rootView and the contentLayout parameters; the remaining
            // arguments are the kept views in constructor order.
            return new ActivitySettingsBinding(rootView2, rootView2, adBanner, backButton,
                    statusBarLand, rotationNowText, titleText, feedbackDivider, gapBottomView,
                    moreDivider, privacyDivider, rotationDivider, shareDivider);
        }
        // The message uses the full resource name of the last id tried, which is the missing one.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
