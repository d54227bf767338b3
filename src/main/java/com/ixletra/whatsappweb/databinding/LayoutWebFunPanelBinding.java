/*
 * Binds the web function panel inside a ConstraintLayout root the caller supplies. bind finds five
 * check boxes, an arrow container, an arrow image, a group and two background views by id. It
 * throws with the name of the first one missing. The constructor takes the views by position under
 * generic names and also stores each under its id name.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixletra.whatsappweb.R;

public final class LayoutWebFunPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The checkOne to checkFive fields do not follow lookup order. checkOne is cb_dark_mode,
   * checkTwo cb_full_screen, checkThree cb_keyboard, checkFour cb_logout and checkFive cb_refresh.
   */
  @NonNull
  public final CheckBox checkFive;

  @NonNull
  public final CheckBox checkFour;

  @NonNull
  public final CheckBox checkOne;

  @NonNull
  public final CheckBox checkThree;

  @NonNull
  public final CheckBox checkTwo;

  /**
   * Holds the fl_arrow view, also reachable as flArrow.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * divider1 holds view_bg and divider2 holds view_bg_button, mirrored by viewBg and viewBgButton.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivArrow;

  // The same views under the names of their ids in layout_web_fun_panel
  @NonNull
  public final CheckBox cbDarkMode;
  @NonNull
  public final CheckBox cbFullScreen;
  @NonNull
  public final CheckBox cbKeyboard;
  @NonNull
  public final CheckBox cbLogout;
  @NonNull
  public final CheckBox cbRefresh;
  @NonNull
  public final FrameLayout flArrow;
  @NonNull
  public final Group gpFun;
  @NonNull
  public final View viewBg;
  @NonNull
  public final View viewBgButton;

  /**
   * bind passes cb_refresh first and cb_dark_mode third, so they land in checkFive and checkOne.
   * The alias assignments below then map each generic name back to its id name.
   */
  public LayoutWebFunPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkFive, @NonNull CheckBox checkFour, @NonNull CheckBox checkOne,
      @NonNull CheckBox checkThree, @NonNull CheckBox checkTwo,
      @NonNull FrameLayout flContainer, @NonNull Group group, @NonNull ImageView ivArrow,
      @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.checkFive = checkFive;
    this.checkFour = checkFour;
    this.checkOne = checkOne;
    this.checkThree = checkThree;
    this.checkTwo = checkTwo;
    this.flContainer = flContainer;
    this.group = group;
    this.ivArrow = ivArrow;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.cbDarkMode = checkOne;
    this.cbFullScreen = checkTwo;
    this.cbKeyboard = checkThree;
    this.cbLogout = checkFour;
    this.cbRefresh = checkFive;
    this.flArrow = flContainer;
    this.gpFun = group;
    this.viewBg = divider1;
    this.viewBgButton = divider2;
  }

  /** Binds the views of layout_web_fun_panel, merged into the WebFunPanel given. */
  @NonNull
  public static LayoutWebFunPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The first null breaks to the throw with id still naming that view. A missing cb_logout,
      // for instance, is reported, and cb_refresh and the later ids are never searched.
      id = R.id.cb_dark_mode;
      CheckBox cbDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (cbDarkMode == null) break missingId;
      id = R.id.cb_full_screen;
      CheckBox cbFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (cbFullScreen == null) break missingId;
      id = R.id.cb_keyboard;
      CheckBox cbKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (cbKeyboard == null) break missingId;
      id = R.id.cb_logout;
      CheckBox cbLogout = ViewBindings.findChildViewById(rootView, id);
      if (cbLogout == null) break missingId;
      id = R.id.cb_refresh;
      CheckBox cbRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cbRefresh == null) break missingId;
      id = R.id.fl_arrow;
      FrameLayout flArrow = ViewBindings.findChildViewById(rootView, id);
      if (flArrow == null) break missingId;
      id = R.id.gp_fun;
      Group gpFun = ViewBindings.findChildViewById(rootView, id);
      if (gpFun == null) break missingId;
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) break missingId;
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) break missingId;
      id = R.id.view_bg_button;
      View viewBgButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBgButton == null) break missingId;
      // The root must be a ConstraintLayout. Argument order here, not lookup order, decides which
      // checkN field each box fills.
      return new LayoutWebFunPanelBinding((ConstraintLayout) rootView, cbRefresh, cbLogout,
          cbDarkMode, cbKeyboard, cbFullScreen, flArrow, gpFun, ivArrow, viewBg, viewBgButton);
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
