/*
 * Binds the twenty-one required children of the activity_evaluate layout to typed final fields on
 * a ConstraintLayout root. The two inflate methods inflate that layout and pass the root to bind,
 * which can also take a root inflated elsewhere. bind looks each child up by id in field order,
 * stops at the first absent one and throws with its resource name; otherwise it hands every view
 * to the private constructor. The resulting fields never change, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.RoundImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.ColorButton;

public final class ActivityEvaluateBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to ConstraintLayout, and
   * distinct from the userBg field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ColorButton, so the layout's btn_bad view must be that class or a subclass. A view of
   * another type makes bind fail with ClassCastException at its lookup instead of the missing-view
   * error; the same holds for every typed field here.
   */
  @NonNull
  public final ColorButton btnBad;

  @NonNull
  public final ColorButton btnGood;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivTipsMore;

  /**
   * Declared as plain View, so only View methods are available through it; the same holds for
   * vHeadBg.
   */
  @NonNull
  public final View lineHead1;

  @NonNull
  public final LinearLayout llDisAds;

  @NonNull
  public final RoundImageView rivDisImg;

  @NonNull
  public final NestedScrollView scContent;

  @NonNull
  public final ShadowLayout slFeedback;

  @NonNull
  public final TextView tvDisSaveMoney;

  @NonNull
  public final TextView tvDisSaveMoneyAll;

  @NonNull
  public final TextView tvDisSaveMoneyAllUnit;

  @NonNull
  public final TextView tvDisSaveMoneyUnit;

  @NonNull
  public final TextView tvDisUseCarMoney;

  @NonNull
  public final TextView tvDisUseCarMoneyUnit;

  @NonNull
  public final TextView tvTipsFeedBack;

  @NonNull
  public final TextView tvTipsReturnSuccess;

  @NonNull
  public final TextView tvTipsSaveMoneyAll;

  @NonNull
  public final TextView tvTipsSaveMoneyPer;

  /**
   * A ConstraintLayout looked up by the user_bg id, separate from rootView, which reaches the
   * constructor as bind's cast argument instead.
   */
  @NonNull
  public final ConstraintLayout userBg;

  @NonNull
  public final View vHeadBg;

  /**
   * Private, so the only way to build one is bind, and every argument has passed a null check
   * there; the constructor just stores them.
   */
  private ActivityEvaluateBinding(@NonNull ConstraintLayout rootView, @NonNull ColorButton btnBad,
      @NonNull ColorButton btnGood, @NonNull ImageView ivReturn, @NonNull ImageView ivTipsMore,
      @NonNull View lineHead1, @NonNull LinearLayout llDisAds, @NonNull RoundImageView rivDisImg,
      @NonNull NestedScrollView scContent, @NonNull ShadowLayout slFeedback,
      @NonNull TextView tvDisSaveMoney, @NonNull TextView tvDisSaveMoneyAll,
      @NonNull TextView tvDisSaveMoneyAllUnit, @NonNull TextView tvDisSaveMoneyUnit,
      @NonNull TextView tvDisUseCarMoney, @NonNull TextView tvDisUseCarMoneyUnit,
      @NonNull TextView tvTipsFeedBack, @NonNull TextView tvTipsReturnSuccess,
      @NonNull TextView tvTipsSaveMoneyAll, @NonNull TextView tvTipsSaveMoneyPer,
      @NonNull ConstraintLayout userBg, @NonNull View vHeadBg) {
    this.rootView = rootView;
    this.btnBad = btnBad;
    this.btnGood = btnGood;
    this.ivReturn = ivReturn;
    this.ivTipsMore = ivTipsMore;
    this.lineHead1 = lineHead1;
    this.llDisAds = llDisAds;
    this.rivDisImg = rivDisImg;
    this.scContent = scContent;
    this.slFeedback = slFeedback;
    this.tvDisSaveMoney = tvDisSaveMoney;
    this.tvDisSaveMoneyAll = tvDisSaveMoneyAll;
    this.tvDisSaveMoneyAllUnit = tvDisSaveMoneyAllUnit;
    this.tvDisSaveMoneyUnit = tvDisSaveMoneyUnit;
    this.tvDisUseCarMoney = tvDisUseCarMoney;
    this.tvDisUseCarMoneyUnit = tvDisUseCarMoneyUnit;
    this.tvTipsFeedBack = tvTipsFeedBack;
    this.tvTipsReturnSuccess = tvTipsReturnSuccess;
    this.tvTipsSaveMoneyAll = tvTipsSaveMoneyAll;
    this.tvTipsSaveMoneyPer = tvTipsSaveMoneyPer;
    this.userBg = userBg;
    this.vHeadBg = vHeadBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and attaches afterwards through addView. That way the value
   * passed to bind is the inflated layout's root, not the parent the inflater would return when
   * attaching itself. The parent still shapes the root's layout parameters. Passing attachToParent
   * true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Shared end point of both inflate methods; callers that already hold an inflated
   * activity_evaluate tree can call it directly.
   */
  @NonNull
  public static ActivityEvaluateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    // Each failed lookup breaks out of this block past the constructor call, leaving id on the
    // absent view. Order decides the report: with both ll_dis_ads and user_bg missing, the lookups
    // stop at ll_dis_ads, the sixth one, and user_bg is never checked.
    missingId: {
      id = R.id.btn_bad;
      ColorButton btnBad = ViewBindings.findChildViewById(rootView, id);
      if (btnBad == null) {
        break missingId;
      }

      id = R.id.btn_good;
      ColorButton btnGood = ViewBindings.findChildViewById(rootView, id);
      if (btnGood == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_tips_more;
      ImageView ivTipsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsMore == null) {
        break missingId;
      }

      id = R.id.line_head_1;
      View lineHead1 = ViewBindings.findChildViewById(rootView, id);
      if (lineHead1 == null) {
        break missingId;
      }

      id = R.id.ll_dis_ads;
      LinearLayout llDisAds = ViewBindings.findChildViewById(rootView, id);
      if (llDisAds == null) {
        break missingId;
      }

      id = R.id.riv_dis_img;
      RoundImageView rivDisImg = ViewBindings.findChildViewById(rootView, id);
      if (rivDisImg == null) {
        break missingId;
      }

      id = R.id.sc_content;
      NestedScrollView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.sl_feedback;
      ShadowLayout slFeedback = ViewBindings.findChildViewById(rootView, id);
      if (slFeedback == null) {
        break missingId;
      }

      id = R.id.tv_dis_save_money;
      TextView tvDisSaveMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDisSaveMoney == null) {
        break missingId;
      }

      id = R.id.tv_dis_save_money_all;
      TextView tvDisSaveMoneyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDisSaveMoneyAll == null) {
        break missingId;
      }

      id = R.id.tv_dis_save_money_all_unit;
      TextView tvDisSaveMoneyAllUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDisSaveMoneyAllUnit == null) {
        break missingId;
      }

      id = R.id.tv_dis_save_money_unit;
      TextView tvDisSaveMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDisSaveMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_dis_use_car_money;
      TextView tvDisUseCarMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDisUseCarMoney == null) {
        break missingId;
      }

      id = R.id.tv_dis_use_car_money_unit;
      TextView tvDisUseCarMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDisUseCarMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_tips_feed_back;
      TextView tvTipsFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_tips_return_success;
      TextView tvTipsReturnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReturnSuccess == null) {
        break missingId;
      }

      id = R.id.tv_tips_save_money_all;
      TextView tvTipsSaveMoneyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSaveMoneyAll == null) {
        break missingId;
      }

      id = R.id.tv_tips_save_money_per;
      TextView tvTipsSaveMoneyPer = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSaveMoneyPer == null) {
        break missingId;
      }

      id = R.id.user_bg;
      ConstraintLayout userBg = ViewBindings.findChildViewById(rootView, id);
      if (userBg == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      // The root cast happens only after all twenty-one lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new ActivityEvaluateBinding((ConstraintLayout) rootView, btnBad, btnGood, ivReturn,
          ivTipsMore, lineHead1, llDisAds, rivDisImg, scContent, slFeedback, tvDisSaveMoney,
          tvDisSaveMoneyAll, tvDisSaveMoneyAllUnit, tvDisSaveMoneyUnit, tvDisUseCarMoney,
          tvDisUseCarMoneyUnit, tvTipsFeedBack, tvTipsReturnSuccess, tvTipsSaveMoneyAll,
          tvTipsSaveMoneyPer, userBg, vHeadBg);
    }
    // Runs only after a break. getResourceName gives the id's full package:type/entry name, so the
    // message ends in, for example, id/tv_tips_save_money_per rather than an integer. The
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
