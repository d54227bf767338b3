package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemNationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView nameText;

  /**
   * Order is root, code, flag, name. codeText and nameText are both TextViews, so swapping them
   * compiles but shows each value in the other's place.
   */
  public ItemNationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView codeText,
      @NonNull ImageView flagImage, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.flagImage = flagImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
