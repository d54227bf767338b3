/*
 * Inflates fragment_image, finds its list by id rv and keeps both the root and that list. The
 * recyclerView and rv fields hold one and the same RecyclerView.
 */
package com.ixletra.whatsappweb.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixletra.whatsappweb.R;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  // The list under the name of its id in fragment_image
  @NonNull
  public final RecyclerView rv;

  public FragmentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rv = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached and ignores its XML layout
    // parameters, so the caller must add getRoot to a container itself.
    View view = inflater.inflate(R.layout.fragment_image, null, false);
    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.rv);
    // A layout with no rv descendant fails at once, and the message carries the full resource name
    // of the missing id.
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv)));
    }
    // The cast expects fragment_image's root to be a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new FragmentImageBinding((ConstraintLayout) view, recyclerView);
  }
}
