/*
 * Binds the multi-account entry layout to typed fields. inflate creates the tree and hands it to
 * bind, which looks up ten child views by id in a fixed order and passes them to the constructor.
 * The first absent view stops bind with a NullPointerException naming its id. Every stored view is
 * kept under two names, one descriptive and one matching its id, and both names reach the same
 * object.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixletra.whatsappweb.R;
import com.ixletra.whatsappweb.ad.NativeBannerProvider;
import com.ixletra.whatsappweb.multiples.AccountView;

public final class ActivityMultiAccoutantEntryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * firstAccount to fifthAccount hold account_1 to account_5 in that order, as bind passes them,
     * and account1 to account5 refer to the same five objects.
     */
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
    /**
     * adBanner holds the view with id ad, which is also reachable as the ad field.
     */
    @NonNull
    public final NativeBannerProvider adBanner;

    /**
     * addButton holds the ib_premium view, and ibPremium is the same object.
     */
    @NonNull
    public final ImageButton addButton;

    /**
     * iconImage holds the iv_back view, and ivBack is the same object.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * emptyView holds status_bar_land as a plain View, because bind looks it up with no narrower
     * type; statusBarLand is the same object.
     */
    @NonNull
    public final View emptyView;

    // The same views under the names of their ids in activity_multi_accoutant_entry
    @NonNull
    public final AccountView account1;
    @NonNull
    public final AccountView account2;
    @NonNull
    public final AccountView account3;
    @NonNull
    public final AccountView account4;
    @NonNull
    public final AccountView account5;
    @NonNull
    public final NativeBannerProvider ad;
    @NonNull
    public final ImageButton ibPremium;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final View statusBarLand;

    /**
     * Each id-named field is assigned from the same parameter as its descriptive field, so
     * changing one assignment without the other would split a pair across two views. Five
     * consecutive parameters share the type AccountView, so swapping two of them compiles but
     * fills the wrong account slots.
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
        this.account1 = firstAccount;
        this.account2 = secondAccount;
        this.account3 = thirdAccount;
        this.account4 = fourthAccount;
        this.account5 = fifthAccount;
        this.ad = adBanner;
        this.ibPremium = addButton;
        this.ivBack = iconImage;
        this.statusBarLand = emptyView;
    }

    @NonNull
    public static ActivityMultiAccoutantEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_multi_accoutant_entry, null, false));
    }

    @NonNull
    public static ActivityMultiAccoutantEntryBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it names the first absent view. For
        // example, if account_3 is missing, nothing after it is searched and the message names
        // account_3.
        int id;
        missingId:
        {
            id = R.id.account_1;
            AccountView account1 = ViewBindings.findChildViewById(rootView, id);
            if (account1 == null) break missingId;
            id = R.id.account_2;
            AccountView account2 = ViewBindings.findChildViewById(rootView, id);
            if (account2 == null) break missingId;
            id = R.id.account_3;
            AccountView account3 = ViewBindings.findChildViewById(rootView, id);
            if (account3 == null) break missingId;
            id = R.id.account_4;
            AccountView account4 = ViewBindings.findChildViewById(rootView, id);
            if (account4 == null) break missingId;
            id = R.id.account_5;
            AccountView account5 = ViewBindings.findChildViewById(rootView, id);
            if (account5 == null) break missingId;
            id = R.id.ad;
            NativeBannerProvider ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) break missingId;
            // cl_title must exist for bind to succeed, and it is passed on as the constructor's
            // topLayout argument.
            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) break missingId;
            id = R.id.ib_premium;
            ImageButton ibPremium = ViewBindings.findChildViewById(rootView, id);
            if (ibPremium == null) break missingId;
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;
            id = R.id.status_bar_land;
            View statusBarLand = ViewBindings.findChildViewById(rootView, id);
            if (statusBarLand == null) break missingId;
            // The argument order matches the constructor: five accounts, ad, title layout, premium
            // button, back image, then the status bar view.
            return new ActivityMultiAccoutantEntryBinding((ConstraintLayout) rootView, account1,
                account2, account3, account4, account5, ad, clTitle, ibPremium, ivBack,
                statusBarLand);
        }
        // getResourceName turns the int id into its full resource name, so the message names the
        // layout id rather than a number.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
