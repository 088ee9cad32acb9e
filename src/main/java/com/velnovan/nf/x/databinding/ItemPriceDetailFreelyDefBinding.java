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
 * Holds the price item where the user picks the number of days.
 */
public final class ItemPriceDetailFreelyDefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleCustomizeText;

  private ItemPriceDetailFreelyDefBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayText, @NonNull TextView tagText, @NonNull TextView titleCustomizeText) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.tagText = tagText;
    this.titleCustomizeText = titleCustomizeText;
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
    View root = inflater.inflate(R.layout.item_price_detail_freely_def, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceDetailFreelyDefBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.title_customize_text;
      TextView titleCustomizeText = ViewBindings.findChildViewById(rootView, id);
      if (titleCustomizeText == null) {
        break missingId;
      }

      return new ItemPriceDetailFreelyDefBinding((ConstraintLayout) rootView, dayText, tagText,
          titleCustomizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
