/*
 * Binds a row of item_nation. inflate inflates the row against an optional parent, attaches it
 * only when asked, and passes the root to bind. bind finds the code, flag and name children by id
 * or throws naming the first one absent. Each found view can be reached under two field names.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixletra.whatsappweb.R;

public final class ItemNationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView nameText;

  // The same views under the names of their ids in item_nation
  @NonNull
  public final TextView countryCode;
  @NonNull
  public final ImageView countryFlag;
  @NonNull
  public final TextView countryName;

  public ItemNationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView codeText,
      @NonNull ImageView flagImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.flagImage = flagImage;
    this.nameText = nameText;
    this.countryCode = codeText;
    this.countryFlag = flagImage;
    this.countryName = nameText;
  }

  @NonNull
  public static ItemNationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it. attachToRoot false defers
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.item_nation, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNationBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Lookups run country_code, country_flag, country_name, and id holds the one being tried, so
      // the throw below names the first one missing.
      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) break missingId;
      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) break missingId;
      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) break missingId;
      // The root cast requires item_nation's root to be a ConstraintLayout.
      return new ItemNationBinding((ConstraintLayout) rootView, countryCode, countryFlag,
          countryName);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
