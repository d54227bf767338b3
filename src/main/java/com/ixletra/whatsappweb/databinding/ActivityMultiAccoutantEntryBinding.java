package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixletra.whatsappweb.ad.NativeBannerProvider;
import com.ixletra.whatsappweb.multiples.AccountView;

/**
 * Binding for the account entry screen, with five fixed AccountView slots, an ad banner, an add
 * button and an icon.
 */
public final class ActivityMultiAccoutantEntryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AccountView firstAccount;
    @NonNull
    public final AccountView secondAccount;
    @NonNull
    public final AccountView thirdAccount;
    @NonNull
    public final AccountView fourthAccount;
    @NonNull
    public final AccountView fifthAccount;
    @NonNull
    public final NativeBannerProvider adBanner;

    @NonNull
    public final ImageButton addButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View emptyView;

    /**
     * The five AccountView parameters share one type and are told apart only by position. Passing
     * them out of order compiles but mislabels the slots.
     */
    public ActivityMultiAccoutantEntryBinding(@NonNull ConstraintLayout rootView, @NonNull AccountView firstAccount, @NonNull AccountView secondAccount, @NonNull AccountView thirdAccount, @NonNull AccountView fourthAccount, @NonNull AccountView fifthAccount, @NonNull NativeBannerProvider adBanner, @NonNull ConstraintLayout topLayout, @NonNull ImageButton addButton, @NonNull ImageView iconImage, @NonNull View emptyView) {
        this.rootView = rootView;
        this.firstAccount = firstAccount;
        this.secondAccount = secondAccount;
        this.thirdAccount = thirdAccount;
        this.fourthAccount = fourthAccount;
        this.fifthAccount = fifthAccount;
        this.adBanner = adBanner;
        this.addButton = addButton;
        this.iconImage = iconImage;
        this.emptyView = emptyView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
