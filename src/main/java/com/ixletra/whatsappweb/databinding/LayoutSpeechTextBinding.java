/*
 * Binds the speech-to-text layout inside a LinearLayout root the caller supplies. bind finds ten
 * children by id, throws naming the first one not found, and hands the views to the constructor in
 * its parameter order. Most views then sit under both a descriptive name and an id name. The two
 * ImageViews are held only under ivBtnSpeech and ivShrink.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixletra.whatsappweb.R;
import com.ixletra.whatsappweb.widgets.StatusBar;

public final class LayoutSpeechTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the tv_send view, also reachable as tvSend.
   */
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group groupView;

  @NonNull
  public final Space space;

  @NonNull
  public final StatusBar statusBar;

  /**
   * Holds the tv_clear view, also reachable as tvClear.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText txtInput;

  // The same views under the names of their ids in layout_speech_text
  @NonNull
  public final ConstraintLayout clEt;
  @NonNull
  public final EditText et;
  @NonNull
  public final Group gpToolbar;
  @NonNull
  public final ImageView ivBtnSpeech;
  @NonNull
  public final ImageView ivShrink;
  @NonNull
  public final TextView tvClear;
  @NonNull
  public final TextView tvSend;

  /**
   * Mapping from bind by position: cl_et goes to contentLayout, et to txtInput, ll_toolbar to
   * inputLayout, gp_toolbar to groupView, iv_btn_speech to speechPlay and iv_shrink to cameraPlay.
   * space and statusBar follow, then tv_send goes to actionText and tv_clear to titleText.
   */
  public LayoutSpeechTextBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText txtInput,
      @NonNull LinearLayout inputLayout, @NonNull Group groupView,
      @NonNull ImageView speechPlay, @NonNull ImageView cameraPlay, @NonNull Space space,
      @NonNull StatusBar statusBar, @NonNull TextView actionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.txtInput = txtInput;
    this.groupView = groupView;
    this.space = space;
    this.statusBar = statusBar;
    this.actionText = actionText;
    this.titleText = titleText;
    this.clEt = contentLayout;
    this.et = txtInput;
    this.gpToolbar = groupView;
    this.ivBtnSpeech = speechPlay;
    this.ivShrink = cameraPlay;
    this.tvClear = titleText;
    this.tvSend = actionText;
  }

  /** Binds the views of layout_speech_text inflated into the SpeechTextView given. */
  @NonNull
  public static LayoutSpeechTextBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // id is set before each lookup. A missing status_bar, for example, leaves id at
      // R.id.status_bar, so the message names it and tv_clear and tv_send are never searched.
      id = R.id.cl_et;
      ConstraintLayout clEt = ViewBindings.findChildViewById(rootView, id);
      if (clEt == null) break missingId;
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) break missingId;
      id = R.id.gp_toolbar;
      Group gpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (gpToolbar == null) break missingId;
      id = R.id.iv_btn_speech;
      ImageView ivBtnSpeech = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnSpeech == null) break missingId;
      id = R.id.iv_shrink;
      ImageView ivShrink = ViewBindings.findChildViewById(rootView, id);
      if (ivShrink == null) break missingId;
      id = R.id.ll_toolbar;
      // ll_toolbar must exist for bind to succeed, like every other child looked up here.
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) break missingId;
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) break missingId;
      id = R.id.status_bar;
      // status_bar must be an instance of the app's StatusBar widget, or the assignment throws
      // ClassCastException.
      StatusBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) break missingId;
      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) break missingId;
      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) break missingId;
      // The root must be a LinearLayout. tv_send is passed before tv_clear to match the
      // constructor's actionText, titleText order.
      return new LayoutSpeechTextBinding((LinearLayout) rootView, clEt, et, llToolbar, gpToolbar,
          ivBtnSpeech, ivShrink, space, statusBar, tvSend, tvClear);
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
