package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  /**
   * Takes nameText before avatarImage, the reverse of the field order. The two trailing ImageViews
   * share a type, so calls must follow this signature exactly.
   */
  public LayoutAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull ImageView avatarImage, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
