/*
 * View-binding class for the renewal package layout. inflate reads the layout detached, attaches
 * it on request and calls bind. bind looks up the required views by id, including the included
 * header, which it wraps with DefaultHeadLayout2Binding. bind returns an instance only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first missing id. The
 * root is returned by getRoot as a ConstraintLayout.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

/**
 * Holds the views of activity_renewal_order_package: the current order, the price package tabs and
 * pages, and the insurance option.
 */
public final class ActivityRenewalOrderPackageBinding implements ViewBinding {
  /**
   * The root is cast from the View given to bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnRenewal;

  @NonNull
  public final CheckBox cbSpInsurance;

  /**
   * Binding of the included header, built from the header's root view inside bind.
   */
  @NonNull
  public final DefaultHeadLayout2Binding layoutHead;

  @NonNull
  public final LinearLayout layoutPriceRule;

  /**
   * Tab strip from the tablib library, looked up like any other required view.
   */
  @NonNull
  public final TabFlowLayout tabFlowLayout;

  @NonNull
  public final TextView tvCostName;

  @NonNull
  public final TextView tvInsuranceBrief;

  @NonNull
  public final TextView tvInsuranceDetail;

  @NonNull
  public final TextView tvInsuranceName;

  @NonNull
  public final TextView tvInsuranceTips;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvPriceRule;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this private constructor, after all lookups and the header binding have
   * succeeded, so no field is null.
   */
  private ActivityRenewalOrderPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnRenewal, @NonNull CheckBox cbSpInsurance,
      @NonNull DefaultHeadLayout2Binding layoutHead, @NonNull LinearLayout layoutPriceRule,
      @NonNull TabFlowLayout tabFlowLayout, @NonNull TextView tvCostName,
      @NonNull TextView tvInsuranceBrief, @NonNull TextView tvInsuranceDetail,
      @NonNull TextView tvInsuranceName, @NonNull TextView tvInsuranceTips,
      @NonNull TextView tvMileage, @NonNull TextView tvPriceRule, @NonNull TextView tvUseTime,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnRenewal = btnRenewal;
    this.cbSpInsurance = cbSpInsurance;
    this.layoutHead = layoutHead;
    this.layoutPriceRule = layoutPriceRule;
    this.tabFlowLayout = tabFlowLayout;
    this.tvCostName = tvCostName;
    this.tvInsuranceBrief = tvInsuranceBrief;
    this.tvInsuranceDetail = tvInsuranceDetail;
    this.tvInsuranceName = tvInsuranceName;
    this.tvInsuranceTips = tvInsuranceTips;
    this.tvMileage = tvMileage;
    this.tvPriceRule = tvPriceRule;
    this.tvUseTime = tvUseTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewalOrderPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalOrderPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that inflate returns the layout root that bind expects;
    // adding it to the parent is a separate step.
    View root = inflater.inflate(R.layout.activity_renewal_order_package, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalOrderPackageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    // Each failed lookup breaks out to the throw after the block; success leaves through the
    // return at its end.
    missingId: {
      id = R.id.btn_renewal;
      YellowBtn btnRenewal = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewal == null) {
        break missingId;
      }

      id = R.id.cb_sp_insurance;
      CheckBox cbSpInsurance = ViewBindings.findChildViewById(rootView, id);
      if (cbSpInsurance == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // The header is first looked up as a plain View, and a missing header breaks out here like
      // any other view.
      View layoutHeadView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even when a
      // later view turns out to be missing and the method throws. Anything missing inside the
      // header is left to that nested bind.
      DefaultHeadLayout2Binding binding_layoutHead = DefaultHeadLayout2Binding.bind(layoutHeadView);

      id = R.id.layout_price_rule;
      LinearLayout layoutPriceRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceRule == null) {
        break missingId;
      }

      id = R.id.tab_flow_layout;
      TabFlowLayout tabFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_cost_name;
      TextView tvCostName = ViewBindings.findChildViewById(rootView, id);
      if (tvCostName == null) {
        break missingId;
      }

      id = R.id.tv_insurance_brief;
      TextView tvInsuranceBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceBrief == null) {
        break missingId;
      }

      id = R.id.tv_insurance_detail;
      TextView tvInsuranceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceDetail == null) {
        break missingId;
      }

      id = R.id.tv_insurance_name;
      TextView tvInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceName == null) {
        break missingId;
      }

      id = R.id.tv_insurance_tips;
      TextView tvInsuranceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceTips == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_price_rule;
      TextView tvPriceRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRule == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups, the header included, have succeeded.
      return new ActivityRenewalOrderPackageBinding((ConstraintLayout) rootView, btnRenewal,
          cbSpInsurance, binding_layoutHead, layoutPriceRule, tabFlowLayout, tvCostName,
          tvInsuranceBrief, tvInsuranceDetail, tvInsuranceName, tvInsuranceTips, tvMileage,
          tvPriceRule, tvUseTime, viewPager);
    }
    // For example, if tab_flow_layout is absent, every earlier lookup passes, id holds
    // R.id.tab_flow_layout at the break, and getResourceName supplies its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
