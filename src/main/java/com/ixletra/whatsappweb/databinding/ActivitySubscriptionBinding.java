/*
 * Holds the views of the subscription screen under its root: a close button, a LinearLayout, three
 * PremiumOptionView options, a divider and two texts. An object is built only through the
 * constructor, which copies each argument into its field and looks nothing up.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixletra.whatsappweb.billing.PremiumOptionView;

public final class ActivitySubscriptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final PremiumOptionView monthlyOption;
    @NonNull
    public final PremiumOptionView yearlyOption;
    @NonNull
    public final PremiumOptionView lifetimeOption;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;

    /**
     * monthlyOption, yearlyOption and lifetimeOption are consecutive parameters of one type, as
     * are titleText and descriptionText. A mix-up in argument order therefore compiles and puts a
     * view in the wrong field.
     */
    public ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull LinearLayout optionsLayout, @NonNull PremiumOptionView monthlyOption, @NonNull PremiumOptionView yearlyOption, @NonNull PremiumOptionView lifetimeOption, @NonNull View dividerView, @NonNull TextView titleText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.optionsLayout = optionsLayout;
        this.monthlyOption = monthlyOption;
        this.yearlyOption = yearlyOption;
        this.lifetimeOption = lifetimeOption;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
