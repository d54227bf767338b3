/*
 * Binds the views of fragment_web. inflate inflates the layout detached and hands its root to
 * bind, which looks up each required child by id in a fixed order. bind stops at the first child
 * it cannot find and throws a NullPointerException naming it. When every child is found, the
 * constructor stores each view in a field. Five more fields (rootLayout, flContainer, gpJsLoading,
 * gpNetworkErr, pendingUrl) alias the same objects as rootView, topFrame, groupTwo, groupThree and
 * buttonLayout, so either name reaches one view.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.LayoutInflater;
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
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixletra.whatsappweb.R;
import com.ixletra.whatsappweb.widgets.LockableNestedScrollView;

public final class FragmentWebBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; rootLayout refers to the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Child found by id view_background.
   */
  @NonNull
  public final View backgroundView;

  /**
   * Child found by id cl_body.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  /**
   * Child found by id pending_url; it is the same LinearLayout as the pendingUrl field.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Child found by id group_eight; groupFour through groupEight likewise hold group_four through
   * group_eight.
   */
  @NonNull
  public final Group groupEight;

  @NonNull
  public final Group groupFive;

  @NonNull
  public final Group groupFour;

  /**
   * Child found by id group_one.
   */
  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupSeven;

  @NonNull
  public final Group groupSix;

  /**
   * Child found by id gp_network_err, not a group_three id; it is the same object as gpNetworkErr.
   */
  @NonNull
  public final Group groupThree;

  /**
   * Child found by id gp_js_loading, not a group_two id; it is the same object as gpJsLoading.
   */
  @NonNull
  public final Group groupTwo;

  /**
   * Child found by id tv_hint.
   */
  @NonNull
  public final TextView hintText;

  /**
   * Child found by id et_input; it must be an AppCompatEditText.
   */
  @NonNull
  public final AppCompatEditText inputField;

  /**
   * Child found by id iv_primary.
   */
  @NonNull
  public final ImageView primaryIcon;

  /**
   * Child found by id ll_action.
   */
  @NonNull
  public final LinearLayout actionLayout;

  /**
   * Child found by id animation_view; it must be a LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * dividerOne through dividerTwelve hold the children with ids divider_one through
   * divider_twelve, matched by the number word in each name.
   */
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

  /**
   * Child found by id progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Child found by id cl_header.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Child found by id tv_title.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Child found by id fl_bottom; do not confuse it with topFrame, which holds fl_container.
   */
  @NonNull
  public final FrameLayout bottomFrame;

  /**
   * Child found by id fl_container; flContainer refers to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout topFrame;

  /**
   * Child found by id scroll_view; its class is the app's LockableNestedScrollView, not a plain
   * scroll view.
   */
  @NonNull
  public final LockableNestedScrollView scrollView;

  /**
   * Child found by id tv_counter.
   */
  @NonNull
  public final TextView counterText;

  /**
   * Child found by id iv_badge.
   */
  @NonNull
  public final ImageView badgeIcon;

  /**
   * Child found by id iv_secondary.
   */
  @NonNull
  public final ImageView secondaryIcon;

  /**
   * Child found by id tv_status.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Child found by id tv_subtitle.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Child found by id tv_link.
   */
  @NonNull
  public final TextView linkText;

  // The same views under the names of their ids in fragment_web
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Assigned from the topFrame argument, so it and topFrame are one object.
   */
  @NonNull
  public final FrameLayout flContainer;
  /**
   * Assigned from groupTwo.
   */
  @NonNull
  public final Group gpJsLoading;
  /**
   * Assigned from groupThree.
   */
  @NonNull
  public final Group gpNetworkErr;
  /**
   * Assigned from buttonLayout.
   */
  @NonNull
  public final LinearLayout pendingUrl;

  /**
   * Stores the arguments as given and does no null checks of its own. The caller shown, bind,
   * supplies them in parameter order, so position decides which field a view lands in. For
   * example, bind's sixth argument, the fl_container view, arrives as topFrame and ends up in both
   * topFrame and flContainer.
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
    // These last five assignments create the id-named aliases. Each alias reads the same parameter
    // as its descriptive field, so changing one parameter changes both names together.
    this.rootLayout = rootView;
    this.flContainer = topFrame;
    this.gpJsLoading = groupTwo;
    this.gpNetworkErr = groupThree;
    this.pendingUrl = buttonLayout;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and no XML layout parameters applied; the caller attaches
    // getRoot to its own container.
    return bind(inflater.inflate(R.layout.fragment_web, null, false));
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labelled block: each break missingId skips the constructor call and jumps to the throw
    // below. Reaching the return means every lookup succeeded.
    missingId:
    {
      // id is set before each lookup. If cl_body is absent, for example, the break leaves id equal
      // to R.id.cl_body and the message names cl_body, not view_background. A new lookup added
      // without its own id assignment would report the wrong view.
      id = R.id.view_background;
      // The search covers rootView's descendants. A view that has the right id but a class other
      // than the declared variable's fails with ClassCastException at the assignment, not with a
      // null.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss, so if several children are absent only the earliest in
      // this order is reported.
      if (backgroundView == null) break missingId;
      id = R.id.cl_body;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) break missingId;
      id = R.id.cl_header;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) break missingId;
      id = R.id.et_input;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) break missingId;
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) break missingId;
      id = R.id.group_one;
      Group groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) break missingId;
      // gp_js_loading fills the constructor's groupTwo slot and gp_network_err its groupThree
      // slot.
      id = R.id.gp_js_loading;
      Group gpJsLoading = ViewBindings.findChildViewById(rootView, id);
      if (gpJsLoading == null) break missingId;
      id = R.id.gp_network_err;
      Group gpNetworkErr = ViewBindings.findChildViewById(rootView, id);
      if (gpNetworkErr == null) break missingId;
      id = R.id.group_four;
      Group groupFour = ViewBindings.findChildViewById(rootView, id);
      if (groupFour == null) break missingId;
      id = R.id.group_five;
      Group groupFive = ViewBindings.findChildViewById(rootView, id);
      if (groupFive == null) break missingId;
      id = R.id.group_six;
      Group groupSix = ViewBindings.findChildViewById(rootView, id);
      if (groupSix == null) break missingId;
      id = R.id.group_seven;
      Group groupSeven = ViewBindings.findChildViewById(rootView, id);
      if (groupSeven == null) break missingId;
      id = R.id.group_eight;
      Group groupEight = ViewBindings.findChildViewById(rootView, id);
      if (groupEight == null) break missingId;
      id = R.id.iv_primary;
      ImageView primaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryIcon == null) break missingId;
      id = R.id.iv_secondary;
      ImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) break missingId;
      id = R.id.fl_bottom;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) break missingId;
      // pending_url becomes both buttonLayout and pendingUrl in the constructor.
      id = R.id.pending_url;
      LinearLayout pendingUrl = ViewBindings.findChildViewById(rootView, id);
      if (pendingUrl == null) break missingId;
      id = R.id.ll_action;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) break missingId;
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) break missingId;
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.scroll_view;
      // Any view under scroll_view that is not a LockableNestedScrollView throws
      // ClassCastException here.
      LockableNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) break missingId;
      id = R.id.iv_badge;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) break missingId;
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;
      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) break missingId;
      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) break missingId;
      id = R.id.tv_counter;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) break missingId;
      id = R.id.tv_link;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) break missingId;
      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) break missingId;
      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) break missingId;
      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) break missingId;
      id = R.id.divider_four;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) break missingId;
      id = R.id.divider_five;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) break missingId;
      id = R.id.divider_six;
      View dividerSix = ViewBindings.findChildViewById(rootView, id);
      if (dividerSix == null) break missingId;
      id = R.id.divider_seven;
      View dividerSeven = ViewBindings.findChildViewById(rootView, id);
      if (dividerSeven == null) break missingId;
      id = R.id.divider_eight;
      View dividerEight = ViewBindings.findChildViewById(rootView, id);
      if (dividerEight == null) break missingId;
      id = R.id.divider_nine;
      View dividerNine = ViewBindings.findChildViewById(rootView, id);
      if (dividerNine == null) break missingId;
      id = R.id.divider_ten;
      View dividerTen = ViewBindings.findChildViewById(rootView, id);
      if (dividerTen == null) break missingId;
      id = R.id.divider_eleven;
      View dividerEleven = ViewBindings.findChildViewById(rootView, id);
      if (dividerEleven == null) break missingId;
      id = R.id.divider_twelve;
      View dividerTwelve = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwelve == null) break missingId;
      // The root cast expects fragment_web's root to be a ConstraintLayout. If it is not, bind
      // throws ClassCastException, but only after every child lookup has succeeded.
      return new FragmentWebBinding((ConstraintLayout) rootView, backgroundView, bodyLayout,
          headerLayout, inputField, flContainer, groupOne, gpJsLoading, gpNetworkErr, groupFour,
          groupFive, groupSix, groupSeven, groupEight, primaryIcon, secondaryIcon, bottomFrame,
          pendingUrl, actionLayout, animationView, progressBar, scrollView, badgeIcon, titleText,
          subtitleText, hintText, statusText, counterText, linkText, dividerOne, dividerTwo,
          dividerThree, dividerFour, dividerFive, dividerSix, dividerSeven, dividerEight,
          dividerNine, dividerTen, dividerEleven, dividerTwelve);
    }
    // Reached only through a break. getResourceName turns the stored id into its full name in
    // package:id/entry form for the message.
    String missingId2 = rootView.getResources().getResourceName(id);
    // This NullPointerException reports a layout that lacks a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout that was passed to bind.
    return rootView;
  }

}
