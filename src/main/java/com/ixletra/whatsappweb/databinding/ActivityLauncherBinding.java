/*
 * Inflates activity_launcher, confirms that five child views exist, and then wraps only the root.
 * The first absent id stops the checks and is reported in a NullPointerException. A view whose id
 * matches but whose type differs fails its cast with ClassCastException instead.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ixletra.whatsappweb.R;

public final class ActivityLauncherBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_launcher, null, false);
        // id is set before each check, so after a break it names the view that was not found.
        int id;
        missingId:
        {
            id = R.id.guideline;
            if (((Guideline) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            if (((ImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.loading_view;
            if (((SpinKitView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.space_bottom;
            if (((Space) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            id = R.id.tv_name;
            if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }

            // This line is reached only when every lookup above returned a view. The cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityLauncherBinding((ConstraintLayout) rootView);
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    /**
     * The constructor is public, so a caller can also wrap a root directly and skip the child
     * checks that inflate makes.
     */
    public ActivityLauncherBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
