/*
 * Holds the views of the main screen in final fields: several ConstraintLayout containers, four
 * MainFunctionView entries, three NativeBannerProvider holders, toolbar and status bar widgets, a
 * web guide and panel, and a set of plain View fields. An object is built only through the
 * constructor, which copies each stored argument into its field and performs no lookup or check,
 * so every view must be found by the caller first. getRoot returns the top ConstraintLayout, which
 * is the first argument.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixletra.whatsappweb.ad.NativeBannerProvider;
import com.ixletra.whatsappweb.multiples.MainFunctionView;
import com.ixletra.whatsappweb.widgets.EnterWebGuideView;
import com.ixletra.whatsappweb.widgets.StatusBar;
import com.ixletra.whatsappweb.widgets.Toolbar;
import com.ixletra.whatsappweb.widgets.WebFunPanel;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * scanFunction, loginFunction, settingsFunction and moreFunction share the type
     * MainFunctionView, so only the constructor argument that fills each one tells them apart.
     */
    @NonNull
    public final MainFunctionView scanFunction;
    @NonNull
    public final ConstraintLayout scanLayout;
    @NonNull
    public final MainFunctionView loginFunction;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout guideLayout;
    @NonNull
    public final ConstraintLayout toolLayout;
    @NonNull
    public final MainFunctionView settingsFunction;
    @NonNull
    public final EnterWebGuideView webGuide;
    @NonNull
    public final FrameLayout adContainer;
    /**
     * guideGroup is a ConstraintLayout Group, whose visibility setting applies to the views it
     * references rather than to a child of its own.
     */
    @NonNull
    public final Group guideGroup;
    /**
     * bannerAd, nativeAd and footerAd are all NativeBannerProvider fields filled from separate
     * arguments, and nothing here requires them to be different objects.
     */
    @NonNull
    public final NativeBannerProvider bannerAd;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final ImageView sideImage;
    @NonNull
    public final FloatingActionButton cameraButton;
    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final NativeBannerProvider nativeAd;
    /**
     * StatusBar and Toolbar come from the app's widgets package, not from the platform, so their
     * methods are those of those classes.
     */
    @NonNull
    public final StatusBar statusBar;
    /**
     * dividerView, gapView, spacerView, touchView, shadowView, highlightView, overlayView, tipView
     * and badgeView are typed only as View, so any view class can be passed for them without a
     * compile error.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View gapView;
    @NonNull
    public final View spacerView;
    @NonNull
    public final View touchView;
    @NonNull
    public final View shadowView;
    @NonNull
    public final MainFunctionView moreFunction;
    @NonNull
    public final View highlightView;
    @NonNull
    public final View overlayView;
    @NonNull
    public final View tipView;

    @NonNull
    public final View badgeView;

    @NonNull
    public final NativeBannerProvider footerAd;
    @NonNull
    public final WebFunPanel webPanel;

    /**
     * The arguments are positional, and many share a type, such as the ConstraintLayout,
     * ImageView, MainFunctionView and View groups. Swapping two arguments of the same type still
     * compiles but puts views in the wrong fields. The NonNull marks are compile-time hints, and
     * nothing here checks for null at run time.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull MainFunctionView scanFunction, @NonNull ConstraintLayout scanLayout, @NonNull MainFunctionView loginFunction, @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout logoLayout, @NonNull ConstraintLayout guideLayout, @NonNull ConstraintLayout toolLayout, @NonNull MainFunctionView settingsFunction, @NonNull EnterWebGuideView webGuide, @NonNull FrameLayout adContainer, @NonNull Group guideGroup, @NonNull NativeBannerProvider bannerAd, @NonNull ImageButton menuButton, @NonNull ImageButton backButton, @NonNull ImageView logoImage, @NonNull FloatingActionButton addButton, @NonNull ImageView sideImage, @NonNull FloatingActionButton cameraButton, @NonNull ImageView arrowImage, @NonNull ImageView closeImage, @NonNull NativeBannerProvider nativeAd, @NonNull StatusBar statusBar, @NonNull View dividerView, @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View gapView, @NonNull View spacerView, @NonNull View touchView, @NonNull View shadowView, @NonNull MainFunctionView moreFunction, @NonNull View highlightView, @NonNull View overlayView, @NonNull View tipView, @NonNull View badgeView, @NonNull NativeBannerProvider footerAd, @NonNull WebFunPanel webPanel) {
        this.rootView = rootView;
        this.scanFunction = scanFunction;
        this.scanLayout = scanLayout;
        this.loginFunction = loginFunction;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.guideLayout = guideLayout;
        this.toolLayout = toolLayout;
        this.settingsFunction = settingsFunction;
        this.webGuide = webGuide;
        this.adContainer = adContainer;
        this.guideGroup = guideGroup;
        this.bannerAd = bannerAd;
        this.menuButton = menuButton;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.addButton = addButton;
        this.sideImage = sideImage;
        this.cameraButton = cameraButton;
        this.arrowImage = arrowImage;
        this.closeImage = closeImage;
        this.nativeAd = nativeAd;
        this.statusBar = statusBar;
        this.dividerView = dividerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.gapView = gapView;
        this.spacerView = spacerView;
        this.touchView = touchView;
        this.shadowView = shadowView;
        this.moreFunction = moreFunction;
        this.highlightView = highlightView;
        this.overlayView = overlayView;
        this.tipView = tipView;
        this.badgeView = badgeView;
        this.footerAd = footerAd;
        this.webPanel = webPanel;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
