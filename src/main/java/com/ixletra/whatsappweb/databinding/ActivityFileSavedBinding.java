/*
 * Binds the saved-files layout to typed fields: the views the selection observers and click
 * listeners work on. inflate makes the layout with no parent and passes it to bind. bind finds
 * fourteen required children in a set order and returns a holder only when every one exists. The
 * first missing child ends the labelled block with its id kept, and that id is turned into a
 * resource name for the thrown exception.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixletra.whatsappweb.R;
import com.ixletra.whatsappweb.widgets.LockableViewPager;

/**
 * Binding for activity_file_saved: tabs over a pager of images, videos and documents,
     with the selection bar.
 */
public final class ActivityFileSavedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final FrameLayout flShadow;
  /**
   * A ConstraintLayout Group: its visibility is applied to every view it references, so
   * SelectModeObserver shows or hides the whole selection bar with one call.
   */
  @NonNull
  public final Group gpEditing;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ImageView ivDelete;
  @NonNull
  public final ImageView ivDelete2;
  @NonNull
  public final ImageView ivRepost;
  /**
   * Its image is replaced on each check-count change to show whether everything on the page is
   * checked.
   */
  @NonNull
  public final ImageView ivSelectAll;
  @NonNull
  public final ImageView ivShadow;
  @NonNull
  public final ImageView ivShare;
  @NonNull
  public final ImageView ivSpringboardBack;
  /**
   * A pager that can be locked. SelectModeObserver sets canScroll to false when selection starts,
   * and OptionClickListener reads currentItem to pick the file type.
   */
  @NonNull
  public final LockableViewPager pager;
  @NonNull
  public final View statusBarLand;
  /**
   * The tab strip, hidden while selecting together with flShadow.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;
  @NonNull
  public final View vDeleteContent;

  /**
   * Only bind calls this, so every field is set to a view that was actually found.
   */
  private ActivityFileSavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flShadow, @NonNull Group gpEditing, @NonNull ImageView ivClose,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDelete2, @NonNull ImageView ivRepost,
      @NonNull ImageView ivSelectAll, @NonNull ImageView ivShadow, @NonNull ImageView ivShare,
      @NonNull ImageView ivSpringboardBack, @NonNull LockableViewPager pager,
      @NonNull View statusBarLand, @NonNull SlidingTabLayout tabLayout,
      @NonNull View vDeleteContent) {
    this.rootView = rootView;
    this.flShadow = flShadow;
    this.gpEditing = gpEditing;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivDelete2 = ivDelete2;
    this.ivRepost = ivRepost;
    this.ivSelectAll = ivSelectAll;
    this.ivShadow = ivShadow;
    this.ivShare = ivShare;
    this.ivSpringboardBack = ivSpringboardBack;
    this.pager = pager;
    this.statusBarLand = statusBarLand;
    this.tabLayout = tabLayout;
    this.vDeleteContent = vDeleteContent;
  }

  @NonNull
  public static ActivityFileSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached to any parent here; the caller places getRoot on screen.
    return bind(inflater.inflate(R.layout.activity_file_saved, null, false));
  }

  @NonNull
  public static ActivityFileSavedBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw after the block reports the first view that was
    // absent.
    int id;
    missingId:
    {
      id = R.id.fl_shadow;
      // Looks only below the root and returns null instead of throwing when no view has this id.
      FrameLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) break missingId;
      id = R.id.gp_editing;
      Group gpEditing = ViewBindings.findChildViewById(rootView, id);
      if (gpEditing == null) break missingId;
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) break missingId;
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) break missingId;
      id = R.id.iv_delete_2;
      ImageView ivDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete2 == null) break missingId;
      id = R.id.iv_repost;
      ImageView ivRepost = ViewBindings.findChildViewById(rootView, id);
      if (ivRepost == null) break missingId;
      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) break missingId;
      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) break missingId;
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) break missingId;
      id = R.id.iv_springboard_back;
      ImageView ivSpringboardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSpringboardBack == null) break missingId;
      id = R.id.pager;
      LockableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) break missingId;
      id = R.id.status_bar_land;
      View statusBarLand = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLand == null) break missingId;
      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) break missingId;
      id = R.id.v_delete_content;
      View vDeleteContent = ViewBindings.findChildViewById(rootView, id);
      if (vDeleteContent == null) break missingId;
      // Reached only when all fourteen lookups succeed; the root cast fails with
      // ClassCastException if the layout root is another class.
      return new ActivityFileSavedBinding((ConstraintLayout) rootView, flShadow, gpEditing, ivClose,
          ivDelete, ivDelete2, ivRepost, ivSelectAll, ivShadow, ivShare, ivSpringboardBack, pager,
          statusBarLand, tabLayout, vDeleteContent);
    }
    // Turns the numeric id into a readable name such as com.ixletra.whatsappweb:id/pager for the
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
