/*
 * Wraps the item_price_detail_normal layout, a ConstraintLayout with a title and two price lines,
 * one for time and one for mileage, each made of a value text and a unit text. Inflating builds
 * the tree unattached, optionally adds it to the parent, and passes it to bind. bind requires all
 * five children and fails on the first missing one with an exception naming its id.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

/**
 * Holds one normal price item: the time price and the mileage price with their units.
 */
public final class ItemPriceDetailNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Mileage and time each have a value text and a separate unit text, kept in their own fields.
   */
  @NonNull
  public final TextView mileageMnyText;

  @NonNull
  public final TextView mileageMnyUnitText;

  @NonNull
  public final TextView timeMnyText;

  @NonNull
  public final TextView timeMnyUnitText;

  @NonNull
  public final TextView titleText;

  /**
   * All five parameters after the root are TextViews, so swapped arguments would compile yet wire
   * the wrong view; bind passes them in this declared order.
   */
  private ItemPriceDetailNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mileageMnyText, @NonNull TextView mileageMnyUnitText,
      @NonNull TextView timeMnyText, @NonNull TextView timeMnyUnitText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.mileageMnyText = mileageMnyText;
    this.mileageMnyUnitText = mileageMnyUnitText;
    this.timeMnyText = timeMnyText;
    this.timeMnyUnitText = timeMnyUnitText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceDetailNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true needs a non-null parent, because attaching happens through
    // addView, not through the inflater.
    View root = inflater.inflate(R.layout.item_price_detail_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceDetailNormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run mileage value, mileage unit, time value, time unit, then title. If both time
    // texts were missing, the message would name time_mny_text, the first one tried.
    missingId: {
      id = R.id.mileage_mny_text;
      TextView mileageMnyText = ViewBindings.findChildViewById(rootView, id);
      if (mileageMnyText == null) {
        break missingId;
      }

      id = R.id.mileage_mny_unit_text;
      TextView mileageMnyUnitText = ViewBindings.findChildViewById(rootView, id);
      if (mileageMnyUnitText == null) {
        break missingId;
      }

      id = R.id.time_mny_text;
      TextView timeMnyText = ViewBindings.findChildViewById(rootView, id);
      if (timeMnyText == null) {
        break missingId;
      }

      id = R.id.time_mny_unit_text;
      TextView timeMnyUnitText = ViewBindings.findChildViewById(rootView, id);
      if (timeMnyUnitText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemPriceDetailNormalBinding((ConstraintLayout) rootView, mileageMnyText,
          mileageMnyUnitText, timeMnyText, timeMnyUnitText, titleText);
    }
    // Reached only through a break, with id naming the missing child; the resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
