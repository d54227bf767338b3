/*
 * Binds the switch-mode sheet to typed fields, one set of views for each of the two modes. inflate
 * creates the layout without a parent and passes it to bind. bind looks up eleven required
 * children in a fixed order and builds the holder only when all exist. A missing child breaks out
 * of the labelled block with its id still held, and the code after the block reports that id by
 * name in a NullPointerException.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixletra.whatsappweb.R;

/**
 * Binding for layout_switch_mode: a bottom sheet offering the basic and the advanced chat mode.
 */
public final class LayoutSwitchModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  /**
   * The sheet container inside the root; the root itself is kept separately in rootView.
   */
  @NonNull
  public final ConstraintLayout clBottomSheet;
  @NonNull
  public final ImageView ivAdvanced;
  @NonNull
  public final ImageView ivAdvancedLabel;
  @NonNull
  public final ImageView ivBasic;
  @NonNull
  public final ImageView ivBasicLabel;
  @NonNull
  public final TextView tvAdvancedDescription;
  @NonNull
  public final TextView tvAdvancedTitle;
  @NonNull
  public final TextView tvBasicDescription;
  @NonNull
  public final TextView tvBasicTitle;
  /**
   * Typed as plain View, so any view class at this id binds without a cast failure.
   */
  @NonNull
  public final View vAdvanced;
  @NonNull
  public final View vBasic;

  /**
   * Private; instances only come from bind once every view was found.
   */
  private LayoutSwitchModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomSheet, @NonNull ImageView ivAdvanced,
      @NonNull ImageView ivAdvancedLabel, @NonNull ImageView ivBasic,
      @NonNull ImageView ivBasicLabel, @NonNull TextView tvAdvancedDescription,
      @NonNull TextView tvAdvancedTitle, @NonNull TextView tvBasicDescription,
      @NonNull TextView tvBasicTitle, @NonNull View vAdvanced, @NonNull View vBasic) {
    this.rootView = rootView;
    this.clBottomSheet = clBottomSheet;
    this.ivAdvanced = ivAdvanced;
    this.ivAdvancedLabel = ivAdvancedLabel;
    this.ivBasic = ivBasic;
    this.ivBasicLabel = ivBasicLabel;
    this.tvAdvancedDescription = tvAdvancedDescription;
    this.tvAdvancedTitle = tvAdvancedTitle;
    this.tvBasicDescription = tvBasicDescription;
    this.tvBasicTitle = tvBasicTitle;
    this.vAdvanced = vAdvanced;
    this.vBasic = vBasic;
  }

  @NonNull
  public static LayoutSwitchModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent keeps the root unattached; the caller still has to show getRoot, for
    // example as a dialog's content.
    return bind(inflater.inflate(R.layout.layout_switch_mode, null, false));
  }

  @NonNull
  public static LayoutSwitchModeBinding bind(@NonNull View rootView) {
    // The id of the current lookup; after a break it still names the view that was not found.
    int id;
    missingId:
    {
      id = R.id.cl_bottom_sheet;
      // Searches the root's descendants, not the root, returning null when nothing has this id.
      ConstraintLayout clBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSheet == null) break missingId;
      id = R.id.iv_advanced;
      // The generic result is cast to ImageView on assignment, so a view of another class at this
      // id throws ClassCastException instead of reaching the missing-view throw.
      ImageView ivAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvanced == null) break missingId;
      id = R.id.iv_advanced_label;
      ImageView ivAdvancedLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvancedLabel == null) break missingId;
      id = R.id.iv_basic;
      ImageView ivBasic = ViewBindings.findChildViewById(rootView, id);
      if (ivBasic == null) break missingId;
      id = R.id.iv_basic_label;
      ImageView ivBasicLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicLabel == null) break missingId;
      id = R.id.tv_advanced_description;
      TextView tvAdvancedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedDescription == null) break missingId;
      id = R.id.tv_advanced_title;
      TextView tvAdvancedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedTitle == null) break missingId;
      id = R.id.tv_basic_description;
      TextView tvBasicDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicDescription == null) break missingId;
      id = R.id.tv_basic_title;
      TextView tvBasicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicTitle == null) break missingId;
      id = R.id.v_advanced;
      View vAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (vAdvanced == null) break missingId;
      id = R.id.v_basic;
      View vBasic = ViewBindings.findChildViewById(rootView, id);
      if (vBasic == null) break missingId;
      // Reached only with all eleven views found; the cast fails if the layout's root is not a
      // ConstraintLayout.
      return new LayoutSwitchModeBinding((ConstraintLayout) rootView, clBottomSheet, ivAdvanced,
          ivAdvancedLabel, ivBasic, ivBasicLabel, tvAdvancedDescription, tvAdvancedTitle,
          tvBasicDescription, tvBasicTitle, vAdvanced, vBasic);
    }
    // Gives the id's full resource name, such as com.ixletra.whatsappweb:id/v_basic, for the
    // message.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
