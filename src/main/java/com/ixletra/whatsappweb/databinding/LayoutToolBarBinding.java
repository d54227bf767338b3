/*
 * Binds the toolbar's twelve child views to typed fields. There is no inflate: the caller passes
 * an already built view to bind. bind finds each required child in a fixed order and returns a
 * holder only when all exist. The first absent child leaves the labelled block with its id kept,
 * and that id is reported by name in a NullPointerException.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixletra.whatsappweb.R;

/**
 * Binding for layout_tool_bar, whose views are merged into the Toolbar widget.
 */
public final class LayoutToolBarBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout, though getRoot exposes it only as View.
   */
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageButton ibFileSaved;
  @NonNull
  public final ImageButton ibKeyboard;
  @NonNull
  public final ImageButton ibMore;
  @NonNull
  public final ImageButton ibRefresh;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ImageView ivDownloadDelete;
  @NonNull
  public final ImageView ivHelp;
  @NonNull
  public final ImageView ivRepost;
  @NonNull
  public final ImageView ivSelectAll;
  @NonNull
  public final ImageView ivShare;
  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only way in, and it calls this only after every lookup succeeded.
   */
  private LayoutToolBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibFileSaved,
      @NonNull ImageButton ibKeyboard, @NonNull ImageButton ibMore, @NonNull ImageButton ibRefresh,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivDownloadDelete,
      @NonNull ImageView ivHelp, @NonNull ImageView ivRepost, @NonNull ImageView ivSelectAll,
      @NonNull ImageView ivShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibFileSaved = ibFileSaved;
    this.ibKeyboard = ibKeyboard;
    this.ibMore = ibMore;
    this.ibRefresh = ibRefresh;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDownloadDelete = ivDownloadDelete;
    this.ivHelp = ivHelp;
    this.ivRepost = ivRepost;
    this.ivSelectAll = ivSelectAll;
    this.ivShare = ivShare;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutToolBarBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so the code after the block can name the missing view.
    int id;
    missingId:
    {
      id = R.id.ib_file_saved;
      // Finds views below rootView only and gives null, not an exception, when the id is absent. A
      // view of the wrong class at the id fails the assignment with ClassCastException.
      ImageButton ibFileSaved = ViewBindings.findChildViewById(rootView, id);
      if (ibFileSaved == null) break missingId;
      id = R.id.ib_keyboard;
      ImageButton ibKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ibKeyboard == null) break missingId;
      id = R.id.ib_more;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) break missingId;
      id = R.id.ib_refresh;
      ImageButton ibRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ibRefresh == null) break missingId;
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) break missingId;
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) break missingId;
      id = R.id.iv_download_delete;
      ImageView ivDownloadDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadDelete == null) break missingId;
      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) break missingId;
      id = R.id.iv_repost;
      ImageView ivRepost = ViewBindings.findChildViewById(rootView, id);
      if (ivRepost == null) break missingId;
      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) break missingId;
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) break missingId;
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      // Runs only after all twelve lookups returned non-null views.
      return new LayoutToolBarBinding((ConstraintLayout) rootView, ibFileSaved, ibKeyboard, ibMore,
          ibRefresh, ivBack, ivClose, ivDownloadDelete, ivHelp, ivRepost, ivSelectAll, ivShare,
          tvTitle);
    }
    // For example, a missing help icon is reported as com.ixletra.whatsappweb:id/iv_help.
    String missingId2 = rootView.getResources().getResourceName(id);
    // No partial binding is returned: any missing child ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
