/*
 * Holds already-found views of the exit native ad screen: the root, a content layout and an ad
 * banner, with clContent and ivBack as second names. An object is built only through the
 * constructor, which looks nothing up and checks nothing, so the caller must find the views first.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixletra.whatsappweb.ad.NativeBannerProvider;

public final class ActivityExitNativeAdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final NativeBannerProvider adBanner;

    // The same views under the names of their ids in activity_exit_native_ad
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ImageView ivBack;

    /**
     * clContent receives the contentLayout argument and ivBack receives the logoImage argument, so
     * each of those fields shares its view with another.
     */
    public ActivityExitNativeAdBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView logoImage, @NonNull TextView badgeText, @NonNull TextView titleText, @NonNull NativeBannerProvider adBanner) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.adBanner = adBanner;
        this.clContent = contentLayout;
        this.ivBack = logoImage;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
