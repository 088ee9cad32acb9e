/*
 * Gives code typed access to the views of activity_confirm_order. Inflation goes through inflate,
 * which hands the new tree to bind. bind finds each required descendant by ID, stops at the first
 * one absent and throws with its resource name, and otherwise passes all of them to the private
 * constructor. The header include is wrapped in a DefaultHeadLayout2Binding rather than kept as a
 * plain view. Every field is final, so the instance stays tied to the one tree it was built from.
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
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Holds the views of activity_confirm_order: the car, the branches, the cost lists, the insurance
 * choice and the protocol check.
 */
public final class ActivityConfirmOrderBinding implements ViewBinding {
  /**
   * The top view handed to bind and cast to ConstraintLayout there; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnOk;

  /**
   * Despite the btn prefix this is a TextView, bound to R.id.btn_price_detail; tvPriceDetail is a
   * separate view at R.id.tv_price_detail.
   */
  @NonNull
  public final TextView btnPriceDetail;

  @NonNull
  public final CheckBox cbInsurance;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final ImageView ivCarImg;

  @NonNull
  public final ImageView ivInsuranceInfo;

  /**
   * Wraps the included header found at R.id.layout_head; the header's own views are reached
   * through this nested binding.
   */
  @NonNull
  public final DefaultHeadLayout2Binding layoutHead;

  /**
   * The two cost containers are looked up at R.id.ll_add_cost_item and R.id.ll_base_cost_item;
   * bind only finds them and adds no children.
   */
  @NonNull
  public final LinearLayout llAddCostItem;

  @NonNull
  public final LinearLayout llBaseCostItem;

  @NonNull
  public final LinearLayout llInsurance;

  @NonNull
  public final TextView tvAddCostTitle;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvCarLpn;

  @NonNull
  public final TextView tvInsuranceAdd;

  @NonNull
  public final TextView tvInsuranceContent;

  @NonNull
  public final TextView tvInsuranceDetail;

  @NonNull
  public final TextView tvInsuranceName;

  @NonNull
  public final TextView tvPriceDetail;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvReturnBranch;

  /**
   * Only bind calls this, with views already checked for null.
   */
  private ActivityConfirmOrderBinding(@NonNull ConstraintLayout rootView, @NonNull YellowBtn btnOk,
      @NonNull TextView btnPriceDetail, @NonNull CheckBox cbInsurance,
      @NonNull CheckBox cbProtocol, @NonNull ImageView ivCarImg,
      @NonNull ImageView ivInsuranceInfo, @NonNull DefaultHeadLayout2Binding layoutHead,
      @NonNull LinearLayout llAddCostItem, @NonNull LinearLayout llBaseCostItem,
      @NonNull LinearLayout llInsurance, @NonNull TextView tvAddCostTitle,
      @NonNull TextView tvBranch, @NonNull TextView tvCarLpn, @NonNull TextView tvInsuranceAdd,
      @NonNull TextView tvInsuranceContent, @NonNull TextView tvInsuranceDetail,
      @NonNull TextView tvInsuranceName, @NonNull TextView tvPriceDetail,
      @NonNull TextView tvProtocol, @NonNull TextView tvReturnBranch) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnPriceDetail = btnPriceDetail;
    this.cbInsurance = cbInsurance;
    this.cbProtocol = cbProtocol;
    this.ivCarImg = ivCarImg;
    this.ivInsuranceInfo = ivInsuranceInfo;
    this.layoutHead = layoutHead;
    this.llAddCostItem = llAddCostItem;
    this.llBaseCostItem = llBaseCostItem;
    this.llInsurance = llInsurance;
    this.tvAddCostTitle = tvAddCostTitle;
    this.tvBranch = tvBranch;
    this.tvCarLpn = tvCarLpn;
    this.tvInsuranceAdd = tvInsuranceAdd;
    this.tvInsuranceContent = tvInsuranceContent;
    this.tvInsuranceDetail = tvInsuranceDetail;
    this.tvInsuranceName = tvInsuranceName;
    this.tvPriceDetail = tvPriceDetail;
    this.tvProtocol = tvProtocol;
    this.tvReturnBranch = tvReturnBranch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout's own root, which bind needs; the
    // parent, if any, only supplies layout params. When attachToParent is true, the root is then
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btn_ok to tv_return_branch. The first null breaks to the throw, so only one
   * missing ID is reported even when several are absent.
   */
  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before searching, which keeps the failing ID available after the
      // break.
      id = R.id.btn_ok;
      YellowBtn btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_price_detail;
      TextView btnPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceDetail == null) {
        break missingId;
      }

      id = R.id.cb_insurance;
      CheckBox cbInsurance = ViewBindings.findChildViewById(rootView, id);
      if (cbInsurance == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.iv_car_img;
      ImageView ivCarImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImg == null) {
        break missingId;
      }

      id = R.id.iv_insurance_info;
      ImageView ivInsuranceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInsuranceInfo == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // The header is held as a plain View only long enough to pass it to
      // DefaultHeadLayout2Binding.bind.
      View layoutHeadView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadView == null) {
        break missingId;
      }
      DefaultHeadLayout2Binding binding_layoutHead = DefaultHeadLayout2Binding.bind(layoutHeadView);

      id = R.id.ll_add_cost_item;
      LinearLayout llAddCostItem = ViewBindings.findChildViewById(rootView, id);
      if (llAddCostItem == null) {
        break missingId;
      }

      id = R.id.ll_base_cost_item;
      LinearLayout llBaseCostItem = ViewBindings.findChildViewById(rootView, id);
      if (llBaseCostItem == null) {
        break missingId;
      }

      id = R.id.ll_insurance;
      LinearLayout llInsurance = ViewBindings.findChildViewById(rootView, id);
      if (llInsurance == null) {
        break missingId;
      }

      id = R.id.tv_add_cost_title;
      TextView tvAddCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCostTitle == null) {
        break missingId;
      }

      id = R.id.tv_branch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_car_lpn;
      TextView tvCarLpn = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLpn == null) {
        break missingId;
      }

      id = R.id.tv_insurance_add;
      TextView tvInsuranceAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceAdd == null) {
        break missingId;
      }

      id = R.id.tv_insurance_content;
      TextView tvInsuranceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceContent == null) {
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

      id = R.id.tv_price_detail;
      TextView tvPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetail == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_return_branch;
      TextView tvReturnBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnBranch == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ActivityConfirmOrderBinding((ConstraintLayout) rootView, btnOk, btnPriceDetail,
          cbInsurance, cbProtocol, ivCarImg, ivInsuranceInfo, binding_layoutHead, llAddCostItem,
          llBaseCostItem, llInsurance, tvAddCostTitle, tvBranch, tvCarLpn, tvInsuranceAdd,
          tvInsuranceContent, tvInsuranceDetail, tvInsuranceName, tvPriceDetail, tvProtocol,
          tvReturnBranch);
    }
    // Resolves the stored numeric ID to its package:id/name string for the message; for example, a
    // missing checkbox is shown by its cb_protocol entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is returned on this path, so a caller either gets every view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
