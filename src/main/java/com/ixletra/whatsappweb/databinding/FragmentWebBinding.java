package com.ixletra.whatsappweb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixletra.whatsappweb.widgets.LockableNestedScrollView;

/**
 * Holds every view of the web fragment layout. Each field is final and set once in the
 * constructor.
 */
public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Group groupEight;

  @NonNull
  public final Group groupFive;

  @NonNull
  public final Group groupFour;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupSeven;

  @NonNull
  public final Group groupSix;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final View dividerEight;

  @NonNull
  public final View dividerEleven;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerNine;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerSeven;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final View dividerTen;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwelve;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout topFrame;

  /**
   * Typed as the app's LockableNestedScrollView, so callers reach its own members without a cast.
   */
  @NonNull
  public final LockableNestedScrollView scrollView;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView linkText;

  /**
   * Parameter order differs from the field declaration order. Many parameters share a type:
   * thirteen plain Views (the background and twelve dividers), eight Groups, six TextViews, three
   * ImageViews, three ConstraintLayouts, two FrameLayouts and two LinearLayouts. Swapping two of
   * them in a call still compiles and silently binds the wrong view, so match callers to this
   * signature, not to the field list.
   */
  public FragmentWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull ConstraintLayout bodyLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatEditText inputField,
      @NonNull FrameLayout topFrame, @NonNull Group groupOne, @NonNull Group groupTwo,
      @NonNull Group groupThree, @NonNull Group groupFour, @NonNull Group groupFive,
      @NonNull Group groupSix, @NonNull Group groupSeven, @NonNull Group groupEight,
      @NonNull ImageView primaryIcon, @NonNull ImageView secondaryIcon,
      @NonNull FrameLayout bottomFrame, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout actionLayout, @NonNull LottieAnimationView animationView,
      @NonNull ProgressBar progressBar, @NonNull LockableNestedScrollView scrollView,
      @NonNull ImageView badgeIcon, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView hintText, @NonNull TextView statusText, @NonNull TextView counterText,
      @NonNull TextView linkText, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull View dividerThree, @NonNull View dividerFour, @NonNull View dividerFive,
      @NonNull View dividerSix, @NonNull View dividerSeven, @NonNull View dividerEight,
      @NonNull View dividerNine, @NonNull View dividerTen, @NonNull View dividerEleven,
      @NonNull View dividerTwelve) {
    // Assignments run in constructor order, and each parameter is stored in the field of the same
    // name.
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bodyLayout = bodyLayout;
    this.headerLayout = headerLayout;
    this.inputField = inputField;
    this.topFrame = topFrame;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.groupFour = groupFour;
    this.groupFive = groupFive;
    this.groupSix = groupSix;
    this.groupSeven = groupSeven;
    this.groupEight = groupEight;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.bottomFrame = bottomFrame;
    this.buttonLayout = buttonLayout;
    this.actionLayout = actionLayout;
    this.animationView = animationView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.badgeIcon = badgeIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.statusText = statusText;
    this.counterText = counterText;
    this.linkText = linkText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.dividerSeven = dividerSeven;
    this.dividerEight = dividerEight;
    this.dividerNine = dividerNine;
    this.dividerTen = dividerTen;
    this.dividerEleven = dividerEleven;
    this.dividerTwelve = dividerTwelve;
  }

  /**
   * Returns the ConstraintLayout passed as the first constructor argument, the outermost view of
   * this binding.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
