package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the account rename dialog, rooted at a CardView.
 */
public final class LayoutDialogAccountRenameBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatEditText nameInput;

  /**
   * Arguments run input, cancel, confirm, divider. cancelText and confirmText are both TextViews,
   * so swapping them compiles but exchanges their roles.
   */
  public LayoutDialogAccountRenameBinding(@NonNull CardView rootView,
      @NonNull AppCompatEditText nameInput, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
