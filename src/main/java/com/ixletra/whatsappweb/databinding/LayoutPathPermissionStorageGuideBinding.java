/*
 * Inflates layout_path_permission_storage_guide and keeps only its LinearLayout root; no child
 * views are looked up.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixletra.whatsappweb.R;

public final class LayoutPathPermissionStorageGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The constructor is private, so inflate is the only way to get an instance.
   */
  private LayoutPathPermissionStorageGuideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutPathPermissionStorageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached; a root that is not a LinearLayout fails the
    // cast below.
    View root = inflater.inflate(R.layout.layout_path_permission_storage_guide, null, false);
    return new LayoutPathPermissionStorageGuideBinding((LinearLayout) root);
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
