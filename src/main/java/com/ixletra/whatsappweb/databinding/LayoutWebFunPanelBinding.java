package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class LayoutWebFunPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The five CheckBoxes are passed in alphabetical name order (five, four, one, three, two), not
   * numeric order. They share a type, so a call in numeric order compiles but binds each field to
   * the wrong box. The two dividers come last, after ivArrow.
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
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
