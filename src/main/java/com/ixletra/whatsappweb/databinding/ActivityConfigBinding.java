/*
 * Binds the activity_config layout to typed fields. inflate creates the view tree and hands it to
 * bind, which finds the button and the switch by id under the root and passes them to the
 * constructor. If either view is absent, bind throws a NullPointerException naming that id; a root
 * that is not a ConstraintLayout fails the cast with ClassCastException.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixletra.whatsappweb.R;

public final class ActivityConfigBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button button;
    @NonNull
    public final Switch switchView;

    public ActivityConfigBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull Switch switchView) {
        this.rootView = rootView;
        this.button = button;
        this.switchView = switchView;
    }

    @NonNull
    public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree comes back unattached, and its
        // root's layout_ attributes are not turned into layout params.
        return bind(inflater.inflate(R.layout.activity_config, null, false));
    }

    @NonNull
    public static ActivityConfigBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it holds the id that was not
        // found, for example switch_view when only the button exists.
        int id;
        missingId:
        {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) break missingId;
            id = R.id.switch_view;
            Switch switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) break missingId;
            return new ActivityConfigBinding((ConstraintLayout) rootView, button, switchView);
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
