/*
 * Holds no views and has no inflate or bind method; getRoot, its only member, returns null.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDialogVideoGuideBinding implements ViewBinding {

  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
