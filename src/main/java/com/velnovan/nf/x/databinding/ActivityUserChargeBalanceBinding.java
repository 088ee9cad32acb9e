/*
 * Holds typed references to the views of the activity_user_charge_balance layout, so callers reach
 * each child without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by resource id, wraps the included header in its own
 * LayoutChargeBalanceTitleBinding, and constructs the immutable instance. The RelativeLayout root
 * doubles as contentLayout. A missing view makes bind throw a NullPointerException naming the
 * first absent id, so a layout edit that drops or renames a view fails at binding time rather than
 * at first use.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class ActivityUserChargeBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so this
   * field has no missing-id check.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final YellowBtn payButton;

  @NonNull
  public final GridView moneyGrid;

  @NonNull
  public final RelativeLayout moneyLevelLayout;

  @NonNull
  public final ShadowLayout payLayout;

  /**
   * Nested binding for the view found at layout_head; its inner views are resolved by
   * LayoutChargeBalanceTitleBinding.bind, not here.
   */
  @NonNull
  public final LayoutChargeBalanceTitleBinding layoutHead;

  @NonNull
  public final ShadowLayout inputMoneyLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView inputPayMoneyText;

  @NonNull
  public final TextView tipsChargeBalanceText;

  @NonNull
  public final TextView tipsChoseMoneyText;

  private ActivityUserChargeBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull YellowBtn payButton,
      @NonNull GridView moneyGrid, @NonNull RelativeLayout moneyLevelLayout,
      @NonNull ShadowLayout payLayout, @NonNull LayoutChargeBalanceTitleBinding layoutHead,
      @NonNull ShadowLayout inputMoneyLayout, @NonNull View lineView,
      @NonNull TextView inputPayMoneyText, @NonNull TextView tipsChargeBalanceText,
      @NonNull TextView tipsChoseMoneyText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.payButton = payButton;
    this.moneyGrid = moneyGrid;
    this.moneyLevelLayout = moneyLevelLayout;
    this.payLayout = payLayout;
    this.layoutHead = layoutHead;
    this.inputMoneyLayout = inputMoneyLayout;
    this.lineView = lineView;
    this.inputPayMoneyText = inputPayMoneyText;
    this.tipsChargeBalanceText = tipsChargeBalanceText;
    this.tipsChoseMoneyText = tipsChoseMoneyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserChargeBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChargeBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // without adding the view. Attaching is done separately below, so a true attachToParent needs
    // a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_charge_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChargeBalanceBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it still holds the id that was not
    // found, which the message after the block reports.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view exception.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.btn_pay_money;
      YellowBtn payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // Field names differ from ids here: moneyGrid comes from gv_dis_money_chose and, further on,
      // lineView comes from line_xxx.
      id = R.id.gv_dis_money_chose;
      GridView moneyGrid = ViewBindings.findChildViewById(rootView, id);
      if (moneyGrid == null) {
        break missingId;
      }

      id = R.id.layout_chose_money_level;
      RelativeLayout moneyLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyLevelLayout == null) {
        break missingId;
      }

      id = R.id.layout_chose_pay;
      ShadowLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      LayoutChargeBalanceTitleBinding layoutHead = LayoutChargeBalanceTitleBinding.bind(headView);

      id = R.id.layout_input_money;
      ShadowLayout inputMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputMoneyLayout == null) {
        break missingId;
      }

      id = R.id.line_xxx;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_input_pay_money;
      TextView inputPayMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (inputPayMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_tips_charge_balance;
      TextView tipsChargeBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (tipsChargeBalanceText == null) {
        break missingId;
      }

      id = R.id.tv_tips_chose_money;
      TextView tipsChoseMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (tipsChoseMoneyText == null) {
        break missingId;
      }

      return new ActivityUserChargeBalanceBinding((RelativeLayout) rootView, contentLayout,
          payButton, moneyGrid, moneyLevelLayout, payLayout, layoutHead, inputMoneyLayout,
          lineView, inputPayMoneyText, tipsChargeBalanceText, tipsChoseMoneyText);
    }
    // Reached only through a break. getResourceName turns the int into package:type/entry form, so
    // a missing tv_tips_chose_money gives a message ending in id/tv_tips_chose_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
