/*
 * Wraps the item_rec_tour_point layout, a LinearLayout with no bound child views, so its root can
 * be reached through the ViewBinding contract. Both inflate overloads end in bind, which only
 * casts the root.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnovan.nf.x.R;

public final class ItemRecTourPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemRecTourPointBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecTourPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecTourPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rec_tour_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecTourPointBinding bind(@NonNull View rootView) {
    // With no child lookups this cannot report a missing view; it throws ClassCastException if
    // rootView is not a LinearLayout.
    return new ItemRecTourPointBinding((LinearLayout) rootView);
  }
}
