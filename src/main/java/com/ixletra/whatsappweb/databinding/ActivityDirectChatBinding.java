/*
 * Binds the direct chat layout to typed fields. inflate creates the layout without a parent and
 * hands it to bind. bind looks up each required child by id and, only when all are found, builds
 * one holder of final fields with the root. Lookups run in a fixed order inside a labelled block.
 * The first one that finds nothing breaks out with its id still set, and the code after the block
 * turns that id into a name for the exception. The root must be a ConstraintLayout because bind
 * casts it.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixletra.whatsappweb.R;

/**
 * Binding for activity_direct_chat: phone number and message fields,
     the country chooser and its list.
 */
public final class ActivityDirectChatBinding implements ViewBinding {
  /**
   * The root of the inflated layout, the view getRoot returns to whoever places it on screen.
   */
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final RecyclerView countryRv;
  @NonNull
  public final EditText etMessage;
  @NonNull
  public final EditText etPhoneNumber;
  @NonNull
  public final ImageView ivArrow;
  @NonNull
  public final ImageView ivClear;
  @NonNull
  public final ImageView ivFlag;
  @NonNull
  public final ImageView ivSpringboardBack;
  @NonNull
  public final View statusBarLand;
  @NonNull
  public final TextView tvAddContact;
  @NonNull
  public final TextView tvCode;
  @NonNull
  public final TextView tvSend;
  @NonNull
  public final View vChooseCountry;

  /**
   * Private, so the only way to get an instance is through bind after every view was found.
   */
  private ActivityDirectChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView countryRv, @NonNull EditText etMessage, @NonNull EditText etPhoneNumber,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClear, @NonNull ImageView ivFlag,
      @NonNull ImageView ivSpringboardBack, @NonNull View statusBarLand,
      @NonNull TextView tvAddContact, @NonNull TextView tvCode, @NonNull TextView tvSend,
      @NonNull View vChooseCountry) {
    this.rootView = rootView;
    this.countryRv = countryRv;
    this.etMessage = etMessage;
    this.etPhoneNumber = etPhoneNumber;
    this.ivArrow = ivArrow;
    this.ivClear = ivClear;
    this.ivFlag = ivFlag;
    this.ivSpringboardBack = ivSpringboardBack;
    this.statusBarLand = statusBarLand;
    this.tvAddContact = tvAddContact;
    this.tvCode = tvCode;
    this.tvSend = tvSend;
    this.vChooseCountry = vChooseCountry;
  }

  @NonNull
  public static ActivityDirectChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root unattached, so the caller still has to
    // add it, for example through setContentView.
    return bind(inflater.inflate(R.layout.activity_direct_chat, null, false));
  }

  @NonNull
  public static ActivityDirectChatBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; after a break it names the view that was not found.
    int id;
    missingId:
    {
      id = R.id.country_rv;
      // Searches the root's descendants, not the root itself, and gives null instead of throwing
      // when the id is absent.
      RecyclerView countryRv = ViewBindings.findChildViewById(rootView, id);
      if (countryRv == null) break missingId;
      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) break missingId;
      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) break missingId;
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) break missingId;
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) break missingId;
      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) break missingId;
      id = R.id.iv_springboard_back;
      ImageView ivSpringboardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSpringboardBack == null) break missingId;
      id = R.id.status_bar_land;
      View statusBarLand = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLand == null) break missingId;
      id = R.id.tv_add_contact;
      TextView tvAddContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContact == null) break missingId;
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) break missingId;
      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) break missingId;
      id = R.id.v_choose_country;
      View vChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (vChooseCountry == null) break missingId;
      // Reached only after all twelve lookups succeeded; a root of another class fails here with
      // ClassCastException.
      return new ActivityDirectChatBinding((ConstraintLayout) rootView, countryRv, etMessage,
          etPhoneNumber, ivArrow, ivClear, ivFlag, ivSpringboardBack, statusBarLand, tvAddContact,
          tvCode, tvSend, vChooseCountry);
    }
    // Resolves the id to its full resource name, for example com.ixletra.whatsappweb:id/tv_send,
    // so the message names the view.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
