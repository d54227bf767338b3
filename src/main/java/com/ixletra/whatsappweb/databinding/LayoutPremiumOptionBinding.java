/*
 * Holds the views of one premium option row. With no inflate or bind, whoever owns the row passes
 * the views in, and getRoot hands back the root typed as View.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_premium_option, built by PremiumOptionView itself: bg is the row whose
 * selected state shows the choice.
 */
public final class LayoutPremiumOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout bg;
  @NonNull
  public final ImageView ivCheckbox;
  @NonNull
  public final TextView tvOption;
  @NonNull
  public final TextView tvPrice;

  public LayoutPremiumOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull ImageView ivCheckbox, @NonNull TextView tvOption, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivCheckbox = ivCheckbox;
    this.tvOption = tvOption;
    this.tvPrice = tvPrice;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
