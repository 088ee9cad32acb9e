/*
 * Binds layout_item_label_n to its root RelativeLayout and its one ColorSpecView child. Both
 * inflate overloads inflate the layout without attaching it, add it to the parent themselves when
 * asked, and pass the root to bind. bind finds csv_label and either builds the binding or throws
 * with the missing id's resource name.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.ColorSpecView;

public final class LayoutItemLabelNBinding implements ViewBinding {
  private final @NonNull RelativeLayout rootView;

  public final @NonNull ColorSpecView labelView;

  private LayoutItemLabelNBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorSpecView labelView) {
    this.rootView = rootView;
    this.labelView = labelView;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  public static @NonNull LayoutItemLabelNBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static @NonNull LayoutItemLabelNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root instead of the parent; a true
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_label_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull LayoutItemLabelNBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out and is reported by its resource name
    int id;
    missingId: {
      id = R.id.csv_label;
      ColorSpecView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutItemLabelNBinding((RelativeLayout) rootView, labelView);
    }
    // id still holds the id that failed, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
