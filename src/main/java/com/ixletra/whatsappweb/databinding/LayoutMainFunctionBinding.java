/*
 * Binds an image, a text and an ad label text, found by ids iv, tv and tv_ad_label inside a given
 * ConstraintLayout root. A NullPointerException names the first id not found. The fields carry the
 * id names directly, with no second set of aliases.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixletra.whatsappweb.R;

public final class LayoutMainFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView iv;
  @NonNull
  public final TextView tv;
  @NonNull
  public final TextView tvAdLabel;

  public LayoutMainFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv, @NonNull TextView tvAdLabel) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
    this.tvAdLabel = tvAdLabel;
  }

  /** Binds the views of layout_main_function, merged into the MainFunctionView given. */
  @NonNull
  public static LayoutMainFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Lookups stop at the first miss, and id keeps that id so the message reports it: for
      // example tv, when only the image exists.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) break missingId;
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) break missingId;
      id = R.id.tv_ad_label;
      TextView tvAdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLabel == null) break missingId;
      // There is no inflate method, so the root passed in must already contain these children and
      // must be a ConstraintLayout.
      return new LayoutMainFunctionBinding((ConstraintLayout) rootView, iv, tv, tvAdLabel);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
