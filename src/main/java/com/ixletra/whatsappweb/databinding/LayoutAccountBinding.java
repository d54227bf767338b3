/*
 * Binds an avatar image, a second image and a name text found by id inside a given LinearLayout
 * root. There is no inflate method, so the caller supplies a view that already contains these
 * children.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixletra.whatsappweb.R;

public final class LayoutAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  // The same views under the names of their ids in layout_account
  @NonNull
  public final TextView etName;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final ImageView ivMore;

  /**
   * bind passes et_name, iv_avatar and iv_more in that order; the iv_more view is stored only in
   * the ivMore field.
   */
  public LayoutAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull ImageView avatarImage, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.etName = nameText;
    this.ivAvatar = avatarImage;
    this.ivMore = imageView;
  }

  /** Binds the views of layout_account, merged into the AccountView given. */
  @NonNull
  public static LayoutAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Lookups run iv_avatar, iv_more, et_name. The first null breaks out with id still set to
      // that view's id for the error message.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) break missingId;
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) break missingId;
      id = R.id.et_name;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) break missingId;
      // et_name must be a TextView and the root must be a LinearLayout, or a ClassCastException is
      // thrown.
      return new LayoutAccountBinding((LinearLayout) rootView, etName, ivAvatar, ivMore);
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
