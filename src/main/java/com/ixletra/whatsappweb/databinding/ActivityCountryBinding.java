/*
 * Binds the activity_country layout to typed fields. inflate creates the tree and hands it to
 * bind, which looks up four child views by id, stops at the first one that is absent and reports
 * it in a NullPointerException. The constructor stores the back image, the list and the search
 * field twice, once under a descriptive name and once under an id-style name, so either field of a
 * pair reaches the same view.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixletra.whatsappweb.R;

public final class ActivityCountryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView countryList;
    @NonNull
    public final EditText searchInput;

    /**
     * clearImage holds the view with id iv_clear, and it is the only child view here without a
     * second field.
     */
    @NonNull
    public final ImageView clearImage;

    // The same views under the names of their ids in activity_country
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final RecyclerView countryRv;
    @NonNull
    public final EditText searchBar;

    /**
     * Each id-style field is assigned from the same parameter as its descriptive counterpart, so
     * the two always refer to one object; changing only one of the two assignments would split a
     * pair across different views.
     */
    public ActivityCountryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage, @NonNull RecyclerView countryList, @NonNull EditText searchInput, @NonNull ImageView clearImage) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.countryList = countryList;
        this.searchInput = searchInput;
        this.clearImage = clearImage;
        this.backBtn = backImage;
        this.countryRv = countryList;
        this.searchBar = searchInput;
    }

    @NonNull
    public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_country, null, false));
    }

    @NonNull
    public static ActivityCountryBinding bind(@NonNull View rootView) {
        // The lookups run in the order below and stop at the first absent view. If country_rv is
        // missing, search_bar and iv_clear are never searched, and the message names country_rv.
        int id;
        missingId:
        {
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) break missingId;
            id = R.id.country_rv;
            RecyclerView countryRv = ViewBindings.findChildViewById(rootView, id);
            if (countryRv == null) break missingId;
            id = R.id.search_bar;
            EditText searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) break missingId;
            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) break missingId;
            // The arguments follow the constructor's order, not its names: back button, list,
            // search field, then clear image.
            return new ActivityCountryBinding((ConstraintLayout) rootView, backBtn, countryRv,
                searchBar, ivClear);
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
