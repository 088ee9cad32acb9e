/*
 * Wraps the item_price_detail_freely_def layout, a ConstraintLayout holding a day picker
 * LinearLayout, a day count text and two title texts. The inflate overloads build the tree
 * unattached, optionally add it to the parent, and pass it to bind. bind finds the four children
 * in declaration order and builds the holder, or throws naming the first id it could not find.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

/**
 * Holds the price item where the user picks the number of days.
 */
public final class ItemPriceDetailFreelyDefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutDayPicker;

  @NonNull
  public final TextView tvDayCount;

  @NonNull
  public final TextView tvTitleCustomize;

  @NonNull
  public final TextView tvTitleTag;

  private ItemPriceDetailFreelyDefBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutDayPicker, @NonNull TextView tvDayCount,
      @NonNull TextView tvTitleCustomize, @NonNull TextView tvTitleTag) {
    this.rootView = rootView;
    this.layoutDayPicker = layoutDayPicker;
    this.tvDayCount = tvDayCount;
    this.tvTitleCustomize = tvTitleCustomize;
    this.tvTitleTag = tvTitleTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceDetailFreelyDefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceDetailFreelyDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true needs a non-null parent, because the view is added by addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.item_price_detail_freely_def, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceDetailFreelyDefBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id. For instance, if
    // tv_day_count is absent, the picker found before it is dropped and the message names
    // tv_day_count.
    missingId: {
      id = R.id.layout_day_picker;
      LinearLayout layoutDayPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayPicker == null) {
        break missingId;
      }

      id = R.id.tv_day_count;
      TextView tvDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCount == null) {
        break missingId;
      }

      id = R.id.tv_title_customize;
      TextView tvTitleCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCustomize == null) {
        break missingId;
      }

      id = R.id.tv_title_tag;
      TextView tvTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ItemPriceDetailFreelyDefBinding((ConstraintLayout) rootView, layoutDayPicker,
          tvDayCount, tvTitleCustomize, tvTitleTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
