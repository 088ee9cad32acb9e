/*
 * Holds typed references to the child views of the activity_pay_order layout, so callers reach
 * each view through a field instead of looking it up by id again. Callers get an instance through
 * inflate, which inflates the layout and passes its root to bind, or they call bind directly on a
 * root that is already inflated. bind looks up each required id under that root in a fixed order
 * and stops at the first one it cannot find, throwing an exception that names that id. Only when
 * every lookup succeeds does it call the private constructor, which stores each view in a final
 * public field. getRoot hands back the root ConstraintLayout, for example to pass to
 * setContentView.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.RoundAngleImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.BillListView;
import com.velnovan.nf.x.ui.view.view.YellowBtn;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

/**
 * An instance is only produced once all of its views have been found, so every field is set
 * exactly once and never null for the instance's lifetime; code that holds a binding can use any
 * field without checking it.
 */
public final class ActivityPayOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root it is given to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.btn_pay_order; this field and the others below do not always share their id's
   * wording, so the matching lookup in bind is the place to check which view a field holds.
   */
  @NonNull
  public final YellowBtn payOrderBtn;

  @NonNull
  public final CheckBox chargeCheckBox;

  @NonNull
  public final CheckBox newCardCheckBox;

  @NonNull
  public final ConstraintLayout itemCardLayout;

  @NonNull
  public final ConstraintLayout itemChargeMoneyLayout;

  @NonNull
  public final ConstraintLayout orderCardLayout;

  @NonNull
  public final ConstraintLayout orderDiscountLayout;

  /**
   * Bound from R.id.cl_m_pay_money, the last of the five ConstraintLayout lookups in bind.
   */
  @NonNull
  public final ConstraintLayout clMPayMoney;

  @NonNull
  public final ImageView acceptAgreementImage;

  @NonNull
  public final RoundAngleImageView adImage;

  @NonNull
  public final ImageView ivNextArrow3;

  @NonNull
  public final ImageView ivNextArrow4;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final ImageView tipsDetailImage;

  @NonNull
  public final BillListView addMoneyList;

  @NonNull
  public final BillListView otherAddMoneyList;

  @NonNull
  public final BillListView otherMoneyList;

  /**
   * Bound from R.id.s_all_mny_limit; it is typed as Space, so only the plain View API is available
   * through it.
   */
  @NonNull
  public final Space allMoneyLimitSpace;

  /**
   * Bound from R.id.shadowLayout2, not from an id named after the field.
   */
  @NonNull
  public final ShadowLayout shadowContainer;

  @NonNull
  public final ShadowLayout adShadowLayout;

  @NonNull
  public final ShadowLayout limitContentShadowLayout;

  @NonNull
  public final TabFlowLayout limitTabFlowLayout;

  @NonNull
  public final TextView actualMoneyText;

  @NonNull
  public final TextView cardAgreementText;

  @NonNull
  public final TextView tvDisCardContent;

  @NonNull
  public final TextView cardCostText;

  @NonNull
  public final TextView cardDiscountText;

  @NonNull
  public final TextView cardNameText;

  @NonNull
  public final TextView tvDisChargeContent;

  @NonNull
  public final TextView costAllText;

  @NonNull
  public final TextView costLimitAllText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView discountMoneyText;

  @NonNull
  public final TextView limitContentText;

  /**
   * Bound from R.id.tv_dis_r_txt.
   */
  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView rechargeTagText;

  @NonNull
  public final TextView tvTagSUser;

  @NonNull
  public final TextView tvTipsCard;

  @NonNull
  public final TextView cardTipsDescText;

  @NonNull
  public final TextView cardTipsDetailText;

  @NonNull
  public final TextView chargeTipsText;

  @NonNull
  public final TextView tvTipsCost;

  @NonNull
  public final TextView tvTipsCostAll;

  @NonNull
  public final TextView costLimitAllTipsText;

  /**
   * Bound from R.id.user_bg_1; the field keeps the id's own spelling rather than the camel case
   * used by the other fields.
   */
  @NonNull
  public final LinearLayout user_bg_1;

  /**
   * Bound from R.id.v_head_bg and typed only as View, so it accepts whatever element the layout
   * declares under that id, and callers get just the generic View methods.
   */
  @NonNull
  public final View vHeadBg;

  /**
   * Bound from R.id.tv_new_card_name, which is the final lookup in bind.
   */
  @NonNull
  public final TextView newCardNameText;

  /**
   * Private, so bind is the only way to build a binding and every argument has already passed its
   * null check. The parameter order must stay in step with the constructor call in bind. Many
   * parameters share a type (most are TextView), so swapping two of them still compiles but
   * silently wires a field to the wrong view.
   */
  private ActivityPayOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn payOrderBtn,
      @NonNull CheckBox chargeCheckBox, @NonNull CheckBox newCardCheckBox,
      @NonNull ConstraintLayout itemCardLayout,
      @NonNull ConstraintLayout itemChargeMoneyLayout, @NonNull ConstraintLayout orderCardLayout,
      @NonNull ConstraintLayout orderDiscountLayout, @NonNull ConstraintLayout clMPayMoney,
      @NonNull ImageView acceptAgreementImage, @NonNull RoundAngleImageView adImage,
      @NonNull ImageView ivNextArrow3, @NonNull ImageView ivNextArrow4,
      @NonNull ImageView returnImage, @NonNull ImageView tipsDetailImage,
      @NonNull BillListView addMoneyList,
      @NonNull BillListView otherAddMoneyList, @NonNull BillListView otherMoneyList,
      @NonNull Space allMoneyLimitSpace, @NonNull ShadowLayout shadowContainer,
      @NonNull ShadowLayout adShadowLayout, @NonNull ShadowLayout limitContentShadowLayout,
      @NonNull TabFlowLayout limitTabFlowLayout, @NonNull TextView actualMoneyText,
      @NonNull TextView cardAgreementText, @NonNull TextView tvDisCardContent,
      @NonNull TextView cardCostText, @NonNull TextView cardDiscountText,
      @NonNull TextView cardNameText, @NonNull TextView tvDisChargeContent,
      @NonNull TextView costAllText, @NonNull TextView costLimitAllText,
      @NonNull TextView couponText, @NonNull TextView discountMoneyText,
      @NonNull TextView limitContentText, @NonNull TextView rightText,
      @NonNull TextView tvDisTitle, @NonNull TextView rechargeTagText,
      @NonNull TextView tvTagSUser, @NonNull TextView tvTipsCard,
      @NonNull TextView cardTipsDescText, @NonNull TextView cardTipsDetailText,
      @NonNull TextView chargeTipsText, @NonNull TextView tvTipsCost,
      @NonNull TextView tvTipsCostAll, @NonNull TextView costLimitAllTipsText,
      @NonNull LinearLayout user_bg_1, @NonNull View vHeadBg,
      @NonNull TextView newCardNameText) {
    // Plain one-to-one assignments with no copying or checks; the null checks have already been
    // done in bind.
    this.rootView = rootView;
    this.payOrderBtn = payOrderBtn;
    this.chargeCheckBox = chargeCheckBox;
    this.newCardCheckBox = newCardCheckBox;
    this.itemCardLayout = itemCardLayout;
    this.itemChargeMoneyLayout = itemChargeMoneyLayout;
    this.orderCardLayout = orderCardLayout;
    this.orderDiscountLayout = orderDiscountLayout;
    this.clMPayMoney = clMPayMoney;
    this.acceptAgreementImage = acceptAgreementImage;
    this.adImage = adImage;
    this.ivNextArrow3 = ivNextArrow3;
    this.ivNextArrow4 = ivNextArrow4;
    this.returnImage = returnImage;
    this.tipsDetailImage = tipsDetailImage;
    this.addMoneyList = addMoneyList;
    this.otherAddMoneyList = otherAddMoneyList;
    this.otherMoneyList = otherMoneyList;
    this.allMoneyLimitSpace = allMoneyLimitSpace;
    this.shadowContainer = shadowContainer;
    this.adShadowLayout = adShadowLayout;
    this.limitContentShadowLayout = limitContentShadowLayout;
    this.limitTabFlowLayout = limitTabFlowLayout;
    this.actualMoneyText = actualMoneyText;
    this.cardAgreementText = cardAgreementText;
    this.tvDisCardContent = tvDisCardContent;
    this.cardCostText = cardCostText;
    this.cardDiscountText = cardDiscountText;
    this.cardNameText = cardNameText;
    this.tvDisChargeContent = tvDisChargeContent;
    this.costAllText = costAllText;
    this.costLimitAllText = costLimitAllText;
    this.couponText = couponText;
    this.discountMoneyText = discountMoneyText;
    this.limitContentText = limitContentText;
    this.rightText = rightText;
    this.tvDisTitle = tvDisTitle;
    this.rechargeTagText = rechargeTagText;
    this.tvTagSUser = tvTagSUser;
    this.tvTipsCard = tvTipsCard;
    this.cardTipsDescText = cardTipsDescText;
    this.cardTipsDetailText = cardTipsDetailText;
    this.chargeTipsText = chargeTipsText;
    this.tvTipsCost = tvTipsCost;
    this.tvTipsCostAll = tvTipsCostAll;
    this.costLimitAllTipsText = costLimitAllTipsText;
    this.user_bg_1 = user_bg_1;
    this.vHeadBg = vHeadBg;
    this.newCardNameText = newCardNameText;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use the constraint
   * layout API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, the usual form for an activity that then passes
   * getRoot to setContentView. With a null parent, LayoutInflater does not turn the root element's
   * layout_* attributes into LayoutParams.
   */
  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. With true, LayoutInflater would return the parent
    // instead of the inflated root, and bind needs the root. Passing the parent still lets the
    // inflater build LayoutParams that fit the parent's type for the root.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    // Attaches the root by hand after inflation, so the result matches inflating with attachment
    // while the code keeps a reference to the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup and the construction of the binding happen in bind, so both inflate overloads
    // and direct callers fail in the same way when a view is missing.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout and must contain a view for each id looked up below. A
   * missing id ends in a NullPointerException, and a root of another type ends in a
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityPayOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed; the error message at the end is built from it.
    int id;
    // A labeled block, not a loop: every failed check breaks straight to the code after the block
    // and skips the return, so there is one shared error path instead of a throw after each
    // lookup.
    missingId: {
      // Each step sets id before its lookup. This order matters: if it were reversed, a failure
      // would report the previous view's id.
      id = R.id.btn_pay_order;
      // findChildViewById is generic and its result is cast to the type of the variable it is
      // assigned to. A view that exists under this id but has another class causes a
      // ClassCastException here, not a null result and not the missing-view message.
      YellowBtn payOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (payOrderBtn == null) {
        break missingId;
      }

      // The same pattern repeats for each remaining view: set id, look it up, and break out when
      // the result is null.
      id = R.id.cb_chose_charge;
      CheckBox chargeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (chargeCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_chose_new_card;
      CheckBox newCardCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (newCardCheckBox == null) {
        break missingId;
      }

      id = R.id.cl_item_card;
      ConstraintLayout itemCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCardLayout == null) {
        break missingId;
      }

      id = R.id.cl_item_charge_money;
      ConstraintLayout itemChargeMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemChargeMoneyLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_order_card;
      ConstraintLayout orderCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCardLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_order_discount;
      ConstraintLayout orderDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDiscountLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_pay_money;
      ConstraintLayout clMPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (clMPayMoney == null) {
        break missingId;
      }

      id = R.id.iv_accept_agreement;
      ImageView acceptAgreementImage = ViewBindings.findChildViewById(rootView, id);
      if (acceptAgreementImage == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      RoundAngleImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_3;
      ImageView ivNextArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_4;
      ImageView ivNextArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow4 == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
      if (returnImage == null) {
        break missingId;
      }

      id = R.id.iv_tips_detail;
      ImageView tipsDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (tipsDetailImage == null) {
        break missingId;
      }

      id = R.id.ll_add_money;
      BillListView addMoneyList = ViewBindings.findChildViewById(rootView, id);
      if (addMoneyList == null) {
        break missingId;
      }

      id = R.id.ll_other_add_money;
      BillListView otherAddMoneyList = ViewBindings.findChildViewById(rootView, id);
      if (otherAddMoneyList == null) {
        break missingId;
      }

      id = R.id.ll_other_money;
      BillListView otherMoneyList = ViewBindings.findChildViewById(rootView, id);
      if (otherMoneyList == null) {
        break missingId;
      }

      id = R.id.s_all_mny_limit;
      // A Space is enough for this id because the lookup only needs some View with this id under
      // the root.
      Space allMoneyLimitSpace = ViewBindings.findChildViewById(rootView, id);
      if (allMoneyLimitSpace == null) {
        break missingId;
      }

      id = R.id.shadowLayout2;
      ShadowLayout shadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (shadowContainer == null) {
        break missingId;
      }

      id = R.id.sl_ad;
      ShadowLayout adShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (adShadowLayout == null) {
        break missingId;
      }

      id = R.id.sl_limit_content;
      ShadowLayout limitContentShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitContentShadowLayout == null) {
        break missingId;
      }

      id = R.id.tfl_limit_tab;
      // Typed as the TabFlowLayout from the tab library imported above, so the view that the
      // layout declares under tfl_limit_tab must be that class or a subclass of it.
      TabFlowLayout limitTabFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitTabFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_dis_actual_money;
      TextView actualMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (actualMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_dis_card_agreement;
      TextView cardAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (cardAgreementText == null) {
        break missingId;
      }

      id = R.id.tv_dis_card_content;
      TextView tvDisCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCardContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_card_cost;
      TextView cardCostText = ViewBindings.findChildViewById(rootView, id);
      if (cardCostText == null) {
        break missingId;
      }

      id = R.id.tv_dis_card_discount;
      TextView cardDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (cardDiscountText == null) {
        break missingId;
      }

      id = R.id.tv_dis_card_name;
      TextView cardNameText = ViewBindings.findChildViewById(rootView, id);
      if (cardNameText == null) {
        break missingId;
      }

      id = R.id.tv_dis_charge_content;
      TextView tvDisChargeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisChargeContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_cost_all;
      TextView costAllText = ViewBindings.findChildViewById(rootView, id);
      if (costAllText == null) {
        break missingId;
      }

      id = R.id.tv_dis_cost_limit_all;
      TextView costLimitAllText = ViewBindings.findChildViewById(rootView, id);
      if (costLimitAllText == null) {
        break missingId;
      }

      id = R.id.tv_dis_coupon;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.tv_dis_discount_mny;
      TextView discountMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (discountMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_dis_limit_content;
      TextView limitContentText = ViewBindings.findChildViewById(rootView, id);
      if (limitContentText == null) {
        break missingId;
      }

      id = R.id.tv_dis_r_txt;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_recharge;
      TextView rechargeTagText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTagText == null) {
        break missingId;
      }

      id = R.id.tv_tag_s_user;
      TextView tvTagSUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSUser == null) {
        break missingId;
      }

      id = R.id.tv_tips_card;
      TextView tvTipsCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCard == null) {
        break missingId;
      }

      id = R.id.tv_tips_card_desc;
      TextView cardTipsDescText = ViewBindings.findChildViewById(rootView, id);
      if (cardTipsDescText == null) {
        break missingId;
      }

      id = R.id.tv_tips_card_detail;
      TextView cardTipsDetailText = ViewBindings.findChildViewById(rootView, id);
      if (cardTipsDetailText == null) {
        break missingId;
      }

      id = R.id.tv_tips_charge;
      TextView chargeTipsText = ViewBindings.findChildViewById(rootView, id);
      if (chargeTipsText == null) {
        break missingId;
      }

      id = R.id.tv_tips_cost;
      TextView tvTipsCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCost == null) {
        break missingId;
      }

      id = R.id.tv_tips_cost_all;
      TextView tvTipsCostAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCostAll == null) {
        break missingId;
      }

      id = R.id.tv_tips_cost_limit_all;
      TextView costLimitAllTipsText = ViewBindings.findChildViewById(rootView, id);
      if (costLimitAllTipsText == null) {
        break missingId;
      }

      id = R.id.user_bg_1;
      LinearLayout user_bg_1 = ViewBindings.findChildViewById(rootView, id);
      if (user_bg_1 == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      // Uses the base View type, so any element with this id passes the lookup; only its absence
      // makes it fail.
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      // Checks run in order, and only the first missing id gets reported. For example, if both
      // tv_dis_title and tv_new_card_name are absent, tv_dis_title fails first and the exception
      // names only that one.
      id = R.id.tv_new_card_name;
      TextView newCardNameText = ViewBindings.findChildViewById(rootView, id);
      if (newCardNameText == null) {
        break missingId;
      }

      // Reached only when all 48 child lookups returned a view. The cast is what enforces that the
      // root is a ConstraintLayout, and the argument order here must follow the constructor's
      // parameter list.
      return new ActivityPayOrderBinding((ConstraintLayout) rootView, payOrderBtn,
          chargeCheckBox, newCardCheckBox,
          itemCardLayout, itemChargeMoneyLayout, orderCardLayout, orderDiscountLayout, clMPayMoney,
          acceptAgreementImage, adImage, ivNextArrow3, ivNextArrow4, returnImage, tipsDetailImage, addMoneyList,
          otherAddMoneyList, otherMoneyList, allMoneyLimitSpace, shadowContainer, adShadowLayout, limitContentShadowLayout,
          limitTabFlowLayout, actualMoneyText, cardAgreementText, tvDisCardContent, cardCostText,
          cardDiscountText, cardNameText, tvDisChargeContent, costAllText, costLimitAllText,
          couponText, discountMoneyText, limitContentText, rightText, tvDisTitle, rechargeTagText,
          tvTagSUser, tvTipsCard, cardTipsDescText, cardTipsDetailText, chargeTipsText, tvTipsCost,
          tvTipsCostAll, costLimitAllTipsText, user_bg_1, vHeadBg,
          newCardNameText);
    }
    // Turns the failing integer id into its resource name, in Android's package:type/entry form,
    // for example ending in id/btn_pay_order, so the message shows a readable name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever receives a partly filled binding. The
    // message carries only the first missing id, so a layout missing several views needs one run
    // per missing view to find them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
