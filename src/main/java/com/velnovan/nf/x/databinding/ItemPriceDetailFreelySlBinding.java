package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

/**
 * Holds the selected day-count price item, with its price and insurance option.
 */
public final class ItemPriceDetailFreelySlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final CheckBox insuranceCheckBox;

  @NonNull
  public final TextView insuranceContentText;

  @NonNull
  public final ImageView insuranceImage;

  @NonNull
  public final TextView insuranceMoneyText;

  @NonNull
  public final TextView mnyText;

  @NonNull
  public final TextView mnyUnitText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleCustomizeText;

  @NonNull
  public final TextView titleText;

  private ItemPriceDetailFreelySlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayText, @NonNull TextView describeText,
      @NonNull CheckBox insuranceCheckBox, @NonNull TextView insuranceContentText,
      @NonNull ImageView insuranceImage, @NonNull TextView insuranceMoneyText,
      @NonNull TextView mnyText, @NonNull TextView mnyUnitText, @NonNull TextView tagText,
      @NonNull TextView titleCustomizeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.describeText = describeText;
    this.insuranceCheckBox = insuranceCheckBox;
    this.insuranceContentText = insuranceContentText;
    this.insuranceImage = insuranceImage;
    this.insuranceMoneyText = insuranceMoneyText;
    this.mnyText = mnyText;
    this.mnyUnitText = mnyUnitText;
    this.tagText = tagText;
    this.titleCustomizeText = titleCustomizeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceDetailFreelySlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceDetailFreelySlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_detail_freely_sl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceDetailFreelySlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.describe_text;
      TextView describeText = ViewBindings.findChildViewById(rootView, id);
      if (describeText == null) {
        break missingId;
      }

      id = R.id.insurance_check_box;
      CheckBox insuranceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (insuranceCheckBox == null) {
        break missingId;
      }

      id = R.id.insurance_content_text;
      TextView insuranceContentText = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContentText == null) {
        break missingId;
      }

      id = R.id.insurance_image;
      ImageView insuranceImage = ViewBindings.findChildViewById(rootView, id);
      if (insuranceImage == null) {
        break missingId;
      }

      id = R.id.insurance_money_text;
      TextView insuranceMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (insuranceMoneyText == null) {
        break missingId;
      }

      id = R.id.mny_text;
      TextView mnyText = ViewBindings.findChildViewById(rootView, id);
      if (mnyText == null) {
        break missingId;
      }

      id = R.id.mny_unit_text;
      TextView mnyUnitText = ViewBindings.findChildViewById(rootView, id);
      if (mnyUnitText == null) {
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

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemPriceDetailFreelySlBinding((ConstraintLayout) rootView, dayText, describeText,
          insuranceCheckBox, insuranceContentText, insuranceImage, insuranceMoneyText, mnyText,
          mnyUnitText, tagText, titleCustomizeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
