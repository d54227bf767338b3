/*
 * Binds the views of layout_internal_referral inside a root the caller already holds. bind finds
 * eight children by id in a fixed order and throws naming the first one absent. It passes the
 * found views to the constructor, which keeps some under two names and some only under their
 * id-based name.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixletra.whatsappweb.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutInternalReferralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Child found by id cl_content; unlike most views here it has no id-named alias field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Child found by id tv_body_1, also held by tvBody1.
   */
  @NonNull
  public final TextView descriptionText;

  /**
   * Child found by id tv_headline_1, also held by tvHeadline1.
   */
  @NonNull
  public final TextView titleText;

  // The same views under the names of their ids in layout_internal_referral
  @NonNull
  public final RoundedImageView ivBig;
  @NonNull
  public final ImageView ivIcon1;
  @NonNull
  public final Space spaceBottom2;
  @NonNull
  public final Space spaceTop2;
  @NonNull
  public final TextView tvBody1;
  @NonNull
  public final TextView tvDownload1;
  @NonNull
  public final TextView tvHeadline1;

  /**
   * Parameter names differ from the ids. bind's fifth and sixth arguments, space_bottom_2 and
   * space_top_2, arrive as spaceStart and spaceEnd, and its eighth, tv_download_1, arrives as
   * labelText. These three are stored only in the alias fields spaceBottom2, spaceTop2 and
   * tvDownload1.
   */
  public LayoutInternalReferralBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundedImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull Space spaceStart, @NonNull Space spaceEnd,
      @NonNull TextView descriptionText, @NonNull TextView labelText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.ivBig = avatarImage;
    this.ivIcon1 = badgeImage;
    this.spaceBottom2 = spaceStart;
    this.spaceTop2 = spaceEnd;
    this.tvBody1 = descriptionText;
    this.tvDownload1 = labelText;
    this.tvHeadline1 = titleText;
  }

  /** Binds the views of layout_internal_referral, merged into the InternalReferralView given. */
  @NonNull
  public static LayoutInternalReferralBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Each id is set before its lookup. A missing space_top_2, say, breaks out with id equal to
      // R.id.space_top_2, so the message names it and the later ids are never searched.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) break missingId;
      id = R.id.iv_big;
      // iv_big must be a RoundedImageView; a plain ImageView under that id fails the assignment
      // with ClassCastException.
      RoundedImageView ivBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBig == null) break missingId;
      id = R.id.iv_icon_1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) break missingId;
      id = R.id.space_bottom_2;
      Space spaceBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom2 == null) break missingId;
      id = R.id.space_top_2;
      Space spaceTop2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop2 == null) break missingId;
      id = R.id.tv_body_1;
      TextView tvBody1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBody1 == null) break missingId;
      id = R.id.tv_download_1;
      TextView tvDownload1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload1 == null) break missingId;
      id = R.id.tv_headline_1;
      TextView tvHeadline1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline1 == null) break missingId;
      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutInternalReferralBinding((ConstraintLayout) rootView, clContent, ivBig,
          ivIcon1, spaceBottom2, spaceTop2, tvBody1, tvDownload1, tvHeadline1);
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
