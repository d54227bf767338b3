package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the country screen: back and clear icons, a search field and a RecyclerView
 * list, under a ConstraintLayout root.
 */
public final class ActivityCountryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RecyclerView countryList;
    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView clearImage;

    /**
     * backImage and clearImage are both ImageView. Swapping them compiles but binds the wrong
     * views, so keep the argument order.
     */
    public ActivityCountryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage, @NonNull RecyclerView countryList, @NonNull EditText searchInput, @NonNull ImageView clearImage) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.countryList = countryList;
        this.searchInput = searchInput;
        this.clearImage = clearImage;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
