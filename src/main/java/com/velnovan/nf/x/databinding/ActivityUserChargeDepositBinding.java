/*
 * Binds the activity_user_charge_deposit layout to three typed fields: a pay button, a nested
 * title binding and a deposit amount text. Inflation always ends in bind, which resolves the
 * children in a fixed order and throws a NullPointerException naming the first missing id.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class ActivityUserChargeDepositBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YellowBtn payButton;

  /**
   * Wraps the view found at layout_head; LayoutUserChargeDepositTitleBinding.bind resolves the
   * header's inner views.
   */
  @NonNull
  public final LayoutUserChargeDepositTitleBinding layoutHead;

  /**
   * Bound from id tv_dis_charge_deposit_money.
   */
  @NonNull
  public final TextView depositMoneyText;

  private ActivityUserChargeDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull YellowBtn payButton, @NonNull LayoutUserChargeDepositTitleBinding layoutHead,
      @NonNull TextView depositMoneyText) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.layoutHead = layoutHead;
    this.depositMoneyText = depositMoneyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserChargeDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChargeDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that layout params still come from the parent. When attachToParent is
    // true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_charge_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChargeDepositBinding bind(@NonNull View rootView) {
    int id;
    // After any break, the last assigned id is the one that was missing.
    missingId: {
      id = R.id.btn_pay_money;
      YellowBtn payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      LayoutUserChargeDepositTitleBinding layoutHead = LayoutUserChargeDepositTitleBinding.bind(headView);

      id = R.id.tv_dis_charge_deposit_money;
      TextView depositMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (depositMoneyText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type raises
      // ClassCastException rather than the missing-view exception.
      return new ActivityUserChargeDepositBinding((RelativeLayout) rootView, payButton, layoutHead,
          depositMoneyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
