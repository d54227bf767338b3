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

import com.ixletra.whatsappweb.widgets.StatusBar;

public final class LayoutSpeechTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group groupView;

  @NonNull
  public final Space space;

  /**
   * Typed as the app's own StatusBar widget, not a platform class.
   */
  @NonNull
  public final StatusBar statusBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText txtInput;

  /**
   * Arguments follow their own order, not the field order. Two LinearLayouts, two ImageViews and
   * two TextViews are among them, so same-typed arguments can be swapped without a compile error.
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
