/*
 * Wraps the item_price_detail_freely_sl layout, a ConstraintLayout with title, price and
 * description texts and a day picker with its count. Deductibles and insurance each have a
 * CheckBox, an ImageView, a name and a brief. The inflate overloads create the tree unattached,
 * optionally add it to the parent and call bind, which looks up sixteen children in turn and
 * returns the holder only if all are present. A missing child aborts with a NullPointerException
 * naming the first id not found, and the views located before it are discarded.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

/**
 * Holds the selected day-count price item: its price, the deductibles option and the special
 * insurance option.
 */
public final class ItemPriceDetailFreelySlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The deductibles option is spread over cbDeductibles, ivDeductibles, tvDeductiblesName and
   * tvDeductiblesBrief; the insurance option mirrors these with the cbInsurance, ivInsurance,
   * tvInsuranceName and tvInsuranceBrief fields.
   */
  @NonNull
  public final CheckBox cbDeductibles;

  @NonNull
  public final CheckBox cbInsurance;

  @NonNull
  public final ImageView ivDeductibles;

  @NonNull
  public final ImageView ivInsurance;

  /**
   * layout_day_picker and tv_day_count are the same resource ids the freely_def item uses; lookups
   * search only under this root, so the two layouts do not clash.
   */
  @NonNull
  public final LinearLayout layoutDayPicker;

  @NonNull
  public final TextView tvDayCount;

  @NonNull
  public final TextView tvDeductiblesBrief;

  @NonNull
  public final TextView tvDeductiblesName;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvInsuranceBrief;

  @NonNull
  public final TextView tvInsuranceName;

  @NonNull
  public final TextView tvMny;

  @NonNull
  public final TextView tvMnyText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCustomize;

  @NonNull
  public final TextView tvTitleTag;

  /**
   * Eleven of the parameters are TextViews, so swapped arguments would still compile and wire the
   * wrong view; bind passes them in the alphabetical field order used here.
   */
  private ItemPriceDetailFreelySlBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDeductibles, @NonNull CheckBox cbInsurance,
      @NonNull ImageView ivDeductibles, @NonNull ImageView ivInsurance,
      @NonNull LinearLayout layoutDayPicker, @NonNull TextView tvDayCount,
      @NonNull TextView tvDeductiblesBrief, @NonNull TextView tvDeductiblesName,
      @NonNull TextView tvDescribe, @NonNull TextView tvInsuranceBrief,
      @NonNull TextView tvInsuranceName, @NonNull TextView tvMny, @NonNull TextView tvMnyText,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleCustomize, @NonNull TextView tvTitleTag) {
    this.rootView = rootView;
    this.cbDeductibles = cbDeductibles;
    this.cbInsurance = cbInsurance;
    this.ivDeductibles = ivDeductibles;
    this.ivInsurance = ivInsurance;
    this.layoutDayPicker = layoutDayPicker;
    this.tvDayCount = tvDayCount;
    this.tvDeductiblesBrief = tvDeductiblesBrief;
    this.tvDeductiblesName = tvDeductiblesName;
    this.tvDescribe = tvDescribe;
    this.tvInsuranceBrief = tvInsuranceBrief;
    this.tvInsuranceName = tvInsuranceName;
    this.tvMny = tvMny;
    this.tvMnyText = tvMnyText;
    this.tvTitle = tvTitle;
    this.tvTitleCustomize = tvTitleCustomize;
    this.tvTitleTag = tvTitleTag;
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
    // Setting attachToParent to true needs a non-null parent, since the inflater is told not to
    // attach and addView does it instead.
    View root = inflater.inflate(R.layout.item_price_detail_freely_sl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceDetailFreelySlBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return. id is reassigned before every lookup, so it always
    // holds the one just tried.
    missingId: {
      id = R.id.cb_deductibles;
      // findChildViewById is generic, so the result takes the type of the variable it is assigned
      // to; a view of another class under this id fails with ClassCastException rather than giving
      // null.
      CheckBox cbDeductibles = ViewBindings.findChildViewById(rootView, id);
      if (cbDeductibles == null) {
        break missingId;
      }

      id = R.id.cb_insurance;
      CheckBox cbInsurance = ViewBindings.findChildViewById(rootView, id);
      if (cbInsurance == null) {
        break missingId;
      }

      id = R.id.iv_deductibles;
      ImageView ivDeductibles = ViewBindings.findChildViewById(rootView, id);
      if (ivDeductibles == null) {
        break missingId;
      }

      id = R.id.iv_insurance;
      ImageView ivInsurance = ViewBindings.findChildViewById(rootView, id);
      if (ivInsurance == null) {
        break missingId;
      }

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

      id = R.id.tv_deductibles_brief;
      TextView tvDeductiblesBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductiblesBrief == null) {
        break missingId;
      }

      id = R.id.tv_deductibles_name;
      TextView tvDeductiblesName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductiblesName == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_insurance_brief;
      TextView tvInsuranceBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceBrief == null) {
        break missingId;
      }

      id = R.id.tv_insurance_name;
      TextView tvInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceName == null) {
        break missingId;
      }

      // For example, if tv_mny is missing, eleven views have already been found, the break leaves
      // id as R.id.tv_mny, and the message names that id.
      id = R.id.tv_mny;
      TextView tvMny = ViewBindings.findChildViewById(rootView, id);
      if (tvMny == null) {
        break missingId;
      }

      id = R.id.tv_mny_text;
      TextView tvMnyText = ViewBindings.findChildViewById(rootView, id);
      if (tvMnyText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Reached only when all sixteen lookups succeed; the root is then cast to ConstraintLayout.
      return new ItemPriceDetailFreelySlBinding((ConstraintLayout) rootView, cbDeductibles,
          cbInsurance, ivDeductibles, ivInsurance, layoutDayPicker, tvDayCount, tvDeductiblesBrief,
          tvDeductiblesName, tvDescribe, tvInsuranceBrief, tvInsuranceName, tvMny, tvMnyText,
          tvTitle, tvTitleCustomize, tvTitleTag);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
