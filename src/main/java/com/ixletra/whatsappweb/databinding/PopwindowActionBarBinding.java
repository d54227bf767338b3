/*
 * Holds typed references to the views of the more-menu card, so callers reach each row without
 * looking it up by ID. inflate creates the layout and hands its root to bind; callers that already
 * have a root call bind directly. bind looks up every required child, and it calls the private
 * constructor only when all fourteen are found. At the first missing child it stops and throws a
 * NullPointerException naming that ID's resource, so a binding is never half-filled. The root is
 * cast to CardView, so the layout's top element must be one.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixletra.whatsappweb.R;

/**
 * Binding for popwindow_action_bar, the card of the more menu: one row per action.
 */
public final class PopwindowActionBarBinding implements ViewBinding {
  /**
   * The card the layout inflates to; getRoot returns it.
   */
  @NonNull
  public final CardView rootView;
  @NonNull
  public final ImageView cbDarkMode;
  @NonNull
  public final ImageView cbFullScreen;
  /**
   * The keyboard row's toggle is a CheckBox with its own checked state, while the other rows'
   * marks are ImageViews.
   */
  @NonNull
  public final CheckBox cbKeyboard;
  @NonNull
  public final ImageView cbLogout;
  @NonNull
  public final ImageView cbWebMode;
  @NonNull
  public final LinearLayout llContainer;
  @NonNull
  public final LinearLayout llFullScreen;
  @NonNull
  public final LinearLayout llLogout;
  @NonNull
  public final LinearLayout llTheme;
  @NonNull
  public final LinearLayout llWebMode;
  @NonNull
  public final TextView tvFullScreen;
  @NonNull
  public final TextView tvLogout;
  @NonNull
  public final TextView tvTheme;
  @NonNull
  public final TextView tvWebMode;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private PopwindowActionBarBinding(@NonNull CardView rootView, @NonNull ImageView cbDarkMode,
      @NonNull ImageView cbFullScreen, @NonNull CheckBox cbKeyboard, @NonNull ImageView cbLogout,
      @NonNull ImageView cbWebMode, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llFullScreen, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llTheme, @NonNull LinearLayout llWebMode,
      @NonNull TextView tvFullScreen, @NonNull TextView tvLogout, @NonNull TextView tvTheme,
      @NonNull TextView tvWebMode) {
    this.rootView = rootView;
    this.cbDarkMode = cbDarkMode;
    this.cbFullScreen = cbFullScreen;
    this.cbKeyboard = cbKeyboard;
    this.cbLogout = cbLogout;
    this.cbWebMode = cbWebMode;
    this.llContainer = llContainer;
    this.llFullScreen = llFullScreen;
    this.llLogout = llLogout;
    this.llTheme = llTheme;
    this.llWebMode = llWebMode;
    this.tvFullScreen = tvFullScreen;
    this.tvLogout = tvLogout;
    this.tvTheme = tvTheme;
    this.tvWebMode = tvWebMode;
  }

  @NonNull
  public static PopwindowActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent still supplies layout params, and attached
    // by hand below. Passing true to inflate would return the parent instead of the layout's root,
    // and bind could not cast that to CardView.
    View root = inflater.inflate(R.layout.popwindow_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowActionBarBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so after a failed lookup it still names the view
    // that was missing.
    int id;
    // Labelled block: any failed lookup breaks out to the error below and skips the constructor,
    // so the only normal exit is the return inside.
    missingId:
    {
      // Each lookup searches the root's descendants for one ID. The order of lookups decides which
      // missing view is reported: if both cb_keyboard and tv_theme are absent, the error names
      // cb_keyboard.
      id = R.id.cb_dark_mode;
      ImageView cbDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (cbDarkMode == null) break missingId;
      id = R.id.cb_full_screen;
      ImageView cbFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (cbFullScreen == null) break missingId;
      id = R.id.cb_keyboard;
      CheckBox cbKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (cbKeyboard == null) break missingId;
      id = R.id.cb_logout;
      ImageView cbLogout = ViewBindings.findChildViewById(rootView, id);
      if (cbLogout == null) break missingId;
      id = R.id.cb_web_mode;
      ImageView cbWebMode = ViewBindings.findChildViewById(rootView, id);
      if (cbWebMode == null) break missingId;
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) break missingId;
      id = R.id.ll_full_screen;
      LinearLayout llFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (llFullScreen == null) break missingId;
      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) break missingId;
      id = R.id.ll_theme;
      LinearLayout llTheme = ViewBindings.findChildViewById(rootView, id);
      if (llTheme == null) break missingId;
      id = R.id.ll_web_mode;
      LinearLayout llWebMode = ViewBindings.findChildViewById(rootView, id);
      if (llWebMode == null) break missingId;
      id = R.id.tv_full_screen;
      TextView tvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreen == null) break missingId;
      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) break missingId;
      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) break missingId;
      id = R.id.tv_web_mode;
      TextView tvWebMode = ViewBindings.findChildViewById(rootView, id);
      if (tvWebMode == null) break missingId;
      // The cast throws ClassCastException if the root is not a CardView.
      return new PopwindowActionBarBinding((CardView) rootView, cbDarkMode, cbFullScreen,
          cbKeyboard, cbLogout, cbWebMode, llContainer, llFullScreen, llLogout, llTheme, llWebMode,
          tvFullScreen, tvLogout, tvTheme, tvWebMode);
    }
    // Reached only through a break. It turns the numeric ID into its package:type/name resource
    // name for the message.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }
}
