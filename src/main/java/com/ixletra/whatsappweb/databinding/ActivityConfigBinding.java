package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout with a ConstraintLayout root, one Button and one Switch.
 */
public final class ActivityConfigBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button button;
    @NonNull
    public final Switch switchView;

    /**
     * Arguments are stored as given. The annotations are not checked at runtime, so a null is kept
     * as is.
     */
    public ActivityConfigBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull Switch switchView) {
        this.rootView = rootView;
        this.button = button;
        this.switchView = switchView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
