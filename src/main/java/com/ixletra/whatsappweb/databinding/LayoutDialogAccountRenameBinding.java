/*
 * Binds the account rename dialog layout. inflate inflates it detached, and bind finds the name
 * input, the cancel and confirm texts and a divider by id, throwing with the name of the first
 * missing id. Most views are exposed under two field names; the divider appears only as
 * dividerView.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixletra.whatsappweb.R;

public final class LayoutDialogAccountRenameBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatEditText nameInput;

  // The same views under the names of their ids in layout_dialog_account_rename
  @NonNull
  public final AppCompatEditText etName;
  @NonNull
  public final TextView tvCancel;
  @NonNull
  public final TextView tvDelete;

  /**
   * Arguments are positional. bind passes et_name, tv_cancel, tv_delete and view_divider, so the
   * tv_delete view ends up in both confirmText and tvDelete.
   */
  public LayoutDialogAccountRenameBinding(@NonNull CardView rootView,
      @NonNull AppCompatEditText nameInput, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.dividerView = dividerView;
    this.etName = nameInput;
    this.tvCancel = cancelText;
    this.tvDelete = confirmText;
  }

  @NonNull
  public static LayoutDialogAccountRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the CardView root stays unattached until the caller adds it to a container.
    return bind(inflater.inflate(R.layout.layout_dialog_account_rename, null, false));
  }

  @NonNull
  public static LayoutDialogAccountRenameBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // id tracks the lookup in progress. If tv_cancel is absent, for instance, the message names
      // tv_cancel and tv_delete is never searched.
      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) break missingId;
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) break missingId;
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) break missingId;
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) break missingId;
      // The cast requires the layout root to be a CardView.
      return new LayoutDialogAccountRenameBinding((CardView) rootView, etName, tvCancel, tvDelete,
          viewDivider);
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
