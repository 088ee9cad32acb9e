/*
 * Gives typed, non-null access to the views of the activity_confirm_order_car2 layout. Callers
 * either use an inflate method, which inflates the layout and passes its root to bind, or call
 * bind directly on a root they already have. bind looks up each required child by resource id in a
 * fixed order and wraps the header view found under layout_head in a DefaultHeadLayout2Binding.
 * Only when every lookup succeeds does bind pass all the views to the private constructor. The
 * first absent view stops the lookups and becomes a NullPointerException whose message holds that
 * view's resource name.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.ElectricView;
import com.velnovan.nf.x.ui.view.view.YellowBtn;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

/**
 * Instances come only from the static methods below, because the constructor is private. Every
 * public field is final and points into the view tree returned by getRoot, so keeping a binding
 * keeps that whole tree reachable.
 */
public final class ActivityConfirmOrderCar2Binding implements ViewBinding {
  /**
   * Top-level view of the layout. It is the same object that rootLayout holds, since bind builds
   * both from the root it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnOrderCar;

  @NonNull
  public final CheckBox cbSpecialInsurance;

  /**
   * Not looked up by id. bind fills it with the root view itself cast to ConstraintLayout, so
   * rootLayout and rootView always refer to the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clContentPrice;

  @NonNull
  public final ImageView ivDisCarPic;

  @NonNull
  public final ImageView ivDisCarReward;

  @NonNull
  public final ImageView ivInsurance;

  @NonNull
  public final ImageView ivTipsDetail;

  @NonNull
  public final ImageView ivTipsInfo;

  @NonNull
  public final ImageView ivTipsReturnSamePoint;

  /**
   * Holds the binding object that DefaultHeadLayout2Binding.bind returned for the view with id
   * layout_head, not that view itself.
   */
  @NonNull
  public final DefaultHeadLayout2Binding layoutHead;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View lineY;

  @NonNull
  public final LinearLayout llAddMoney;

  /**
   * Filled from the view whose id is ll_content_point, so the field name does not match its id;
   * search by that id when changing the layout.
   */
  @NonNull
  public final LinearLayout llReturnSamePoint;

  @NonNull
  public final ElectricView pbDisCarElectricityLevel;

  @NonNull
  public final RelativeLayout rlContentPoint;

  @NonNull
  public final ShadowLayout slDisCarInfo;

  @NonNull
  public final ShadowLayout slDisCoupons;

  @NonNull
  public final ShadowLayout slDisPriceInfo;

  @NonNull
  public final TabFlowLayout tflPricePack;

  @NonNull
  public final TextView tvDisCarColor;

  @NonNull
  public final TextView tvDisCarEnduranceMileage;

  @NonNull
  public final TextView tvDisCarLpn;

  @NonNull
  public final TextView tvDisCarReward;

  @NonNull
  public final TextView tvDisCarSeats;

  @NonNull
  public final TextView tvDisCarTag;

  @NonNull
  public final TextView tvDisCarType;

  @NonNull
  public final TextView tvDisPointName;

  @NonNull
  public final TextView tvDisReturnPointName;

  @NonNull
  public final TextView tvTipsAgreement;

  @NonNull
  public final TextView tvTipsCarInLook;

  @NonNull
  public final TextView tvTipsInsuranceContent;

  @NonNull
  public final TextView tvTipsInsuranceDetail;

  @NonNull
  public final TextView tvTipsInsuranceTitle;

  @NonNull
  public final TextView tvTipsLimitInfo;

  @NonNull
  public final TextView tvTipsPointName;

  @NonNull
  public final TextView tvTipsRecommend;

  @NonNull
  public final TextView tvTipsReturnPointName;

  @NonNull
  public final TextView tvTipsReturnSamePoint;

  /**
   * Filled from the view whose id is vp_price.
   */
  @NonNull
  public final ViewPager vpPricePack;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvDisServicePoint;

  /**
   * Only stores its arguments; every null check has already happened in bind, which is why each
   * parameter can be NonNull. The argument order must match the call in bind exactly, because many
   * neighbouring parameters share a type, so a swap would still compile but store the wrong view
   * in a field.
   */
  private ActivityConfirmOrderCar2Binding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnOrderCar, @NonNull CheckBox cbSpecialInsurance,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clContentPrice, @NonNull ImageView ivDisCarPic,
      @NonNull ImageView ivDisCarReward, @NonNull ImageView ivInsurance,
      @NonNull ImageView ivTipsDetail, @NonNull ImageView ivTipsInfo,
      @NonNull ImageView ivTipsReturnSamePoint, @NonNull DefaultHeadLayout2Binding layoutHead,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View lineY,
      @NonNull LinearLayout llAddMoney, @NonNull LinearLayout llReturnSamePoint,
      @NonNull ElectricView pbDisCarElectricityLevel, @NonNull RelativeLayout rlContentPoint,
      @NonNull ShadowLayout slDisCarInfo, @NonNull ShadowLayout slDisCoupons,
      @NonNull ShadowLayout slDisPriceInfo, @NonNull TabFlowLayout tflPricePack,
      @NonNull TextView tvDisCarColor, @NonNull TextView tvDisCarEnduranceMileage,
      @NonNull TextView tvDisCarLpn, @NonNull TextView tvDisCarReward,
      @NonNull TextView tvDisCarSeats, @NonNull TextView tvDisCarTag,
      @NonNull TextView tvDisCarType, @NonNull TextView tvDisPointName,
      @NonNull TextView tvDisReturnPointName, @NonNull TextView tvTipsAgreement,
      @NonNull TextView tvTipsCarInLook, @NonNull TextView tvTipsInsuranceContent,
      @NonNull TextView tvTipsInsuranceDetail, @NonNull TextView tvTipsInsuranceTitle,
      @NonNull TextView tvTipsLimitInfo, @NonNull TextView tvTipsPointName,
      @NonNull TextView tvTipsRecommend, @NonNull TextView tvTipsReturnPointName,
      @NonNull TextView tvTipsReturnSamePoint, @NonNull ViewPager vpPricePack,
      @NonNull TextView tvFirst,
      @NonNull TextView tvSecond,
      @NonNull TextView tvDisServicePoint) {
    this.rootView = rootView;
    this.btnOrderCar = btnOrderCar;
    this.cbSpecialInsurance = cbSpecialInsurance;
    this.rootLayout = rootLayout;
    this.clContentPrice = clContentPrice;
    this.ivDisCarPic = ivDisCarPic;
    this.ivDisCarReward = ivDisCarReward;
    this.ivInsurance = ivInsurance;
    this.ivTipsDetail = ivTipsDetail;
    this.ivTipsInfo = ivTipsInfo;
    this.ivTipsReturnSamePoint = ivTipsReturnSamePoint;
    this.layoutHead = layoutHead;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.lineY = lineY;
    this.llAddMoney = llAddMoney;
    this.llReturnSamePoint = llReturnSamePoint;
    this.pbDisCarElectricityLevel = pbDisCarElectricityLevel;
    this.rlContentPoint = rlContentPoint;
    this.slDisCarInfo = slDisCarInfo;
    this.slDisCoupons = slDisCoupons;
    this.slDisPriceInfo = slDisPriceInfo;
    this.tflPricePack = tflPricePack;
    this.tvDisCarColor = tvDisCarColor;
    this.tvDisCarEnduranceMileage = tvDisCarEnduranceMileage;
    this.tvDisCarLpn = tvDisCarLpn;
    this.tvDisCarReward = tvDisCarReward;
    this.tvDisCarSeats = tvDisCarSeats;
    this.tvDisCarTag = tvDisCarTag;
    this.tvDisCarType = tvDisCarType;
    this.tvDisPointName = tvDisPointName;
    this.tvDisReturnPointName = tvDisReturnPointName;
    this.tvTipsAgreement = tvTipsAgreement;
    this.tvTipsCarInLook = tvTipsCarInLook;
    this.tvTipsInsuranceContent = tvTipsInsuranceContent;
    this.tvTipsInsuranceDetail = tvTipsInsuranceDetail;
    this.tvTipsInsuranceTitle = tvTipsInsuranceTitle;
    this.tvTipsLimitInfo = tvTipsLimitInfo;
    this.tvTipsPointName = tvTipsPointName;
    this.tvTipsRecommend = tvTipsRecommend;
    this.tvTipsReturnPointName = tvTipsReturnPointName;
    this.tvTipsReturnSamePoint = tvTipsReturnSamePoint;
    this.vpPricePack = vpPricePack;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvDisServicePoint = tvDisServicePoint;
  }

  /**
   * Returns the same root view that was passed to bind, typed as ConstraintLayout; this is the
   * view that displays the whole layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes are not
   * resolved against any container; use the three-argument form when the container is known.
   */
  @NonNull
  public static ActivityConfirmOrderCar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityConfirmOrderCar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent, which is the view bind needs. Passing parent still lets the root's layout parameters
    // be built for that container.
    View root = inflater.inflate(R.layout.activity_confirm_order_car2, parent, false);
    // Attaching by hand after inflation keeps root, not parent, as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, this throws, and by then root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's top ConstraintLayout. A root of another type gets through the
   * first two lookups and then fails with ClassCastException at the rootLayout cast, not with the
   * missing-view error.
   */
  @NonNull
  public static ActivityConfirmOrderCar2Binding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block is the single exit for failures. Each failed lookup breaks to the code
    // after the block, where id still holds the id that was not found. Only a full pass reaches
    // the return inside the block.
    missingId: {
      // id is set before each lookup so that a break leaves the failing id in it. For example, if
      // cb_special_insurance is absent, the block is left while id holds
      // R.id.cb_special_insurance, and the exception names that resource.
      id = R.id.btn_order_car;
      // findChildViewById searches the root's children and their subtrees for the id and returns
      // null when none matches. The result is cast to the declared type, so a view of another
      // class under this id fails with ClassCastException rather than coming back as null.
      YellowBtn btnOrderCar = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderCar == null) {
        break missingId;
      }

      id = R.id.cb_special_insurance;
      CheckBox cbSpecialInsurance = ViewBindings.findChildViewById(rootView, id);
      if (cbSpecialInsurance == null) {
        break missingId;
      }

      // The root becomes rootLayout with no lookup and no null check. This unchecked cast is the
      // point where a root that is not a ConstraintLayout fails.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.cl_content_price;
      ConstraintLayout clContentPrice = ViewBindings.findChildViewById(rootView, id);
      if (clContentPrice == null) {
        break missingId;
      }

      id = R.id.iv_dis_car_pic;
      ImageView ivDisCarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDisCarPic == null) {
        break missingId;
      }

      id = R.id.iv_dis_car_reward;
      ImageView ivDisCarReward = ViewBindings.findChildViewById(rootView, id);
      if (ivDisCarReward == null) {
        break missingId;
      }

      id = R.id.iv_insurance;
      ImageView ivInsurance = ViewBindings.findChildViewById(rootView, id);
      if (ivInsurance == null) {
        break missingId;
      }

      id = R.id.iv_tips_detail;
      ImageView ivTipsDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsDetail == null) {
        break missingId;
      }

      id = R.id.iv_tips_info;
      ImageView ivTipsInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsInfo == null) {
        break missingId;
      }

      id = R.id.iv_tips_return_same_point;
      ImageView ivTipsReturnSamePoint = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsReturnSamePoint == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header view reaches DefaultHeadLayout2Binding.bind only after its own null check, so
      // that call never receives null. Anything it throws leaves this method before the later
      // lookups run.
      DefaultHeadLayout2Binding binding_layoutHead = DefaultHeadLayout2Binding.bind(layoutHead);

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line_y;
      View lineY = ViewBindings.findChildViewById(rootView, id);
      if (lineY == null) {
        break missingId;
      }

      id = R.id.ll_add_money;
      LinearLayout llAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (llAddMoney == null) {
        break missingId;
      }

      // The lookup uses ll_content_point while the variable is named llReturnSamePoint.
      // rlContentPoint below is found under the separate id rl_content_point.
      id = R.id.ll_content_point;
      LinearLayout llReturnSamePoint = ViewBindings.findChildViewById(rootView, id);
      if (llReturnSamePoint == null) {
        break missingId;
      }

      id = R.id.pb_dis_car_electricity_level;
      ElectricView pbDisCarElectricityLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbDisCarElectricityLevel == null) {
        break missingId;
      }

      id = R.id.rl_content_point;
      RelativeLayout rlContentPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlContentPoint == null) {
        break missingId;
      }

      id = R.id.sl_dis_car_info;
      ShadowLayout slDisCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (slDisCarInfo == null) {
        break missingId;
      }

      id = R.id.sl_dis_coupons;
      ShadowLayout slDisCoupons = ViewBindings.findChildViewById(rootView, id);
      if (slDisCoupons == null) {
        break missingId;
      }

      id = R.id.sl_dis_price_info;
      ShadowLayout slDisPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (slDisPriceInfo == null) {
        break missingId;
      }

      id = R.id.tfl_price_pack;
      TabFlowLayout tflPricePack = ViewBindings.findChildViewById(rootView, id);
      if (tflPricePack == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_color;
      TextView tvDisCarColor = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCarColor == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_endurance_mileage;
      TextView tvDisCarEnduranceMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCarEnduranceMileage == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_lpn;
      TextView tvDisCarLpn = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCarLpn == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_reward;
      TextView tvDisCarReward = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCarReward == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_seats;
      TextView tvDisCarSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCarSeats == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_tag;
      TextView tvDisCarTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCarTag == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_type;
      TextView tvDisCarType = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCarType == null) {
        break missingId;
      }

      id = R.id.tv_dis_point_name;
      TextView tvDisPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPointName == null) {
        break missingId;
      }

      id = R.id.tv_dis_return_point_name;
      TextView tvDisReturnPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisReturnPointName == null) {
        break missingId;
      }

      id = R.id.tv_tips_agreement;
      TextView tvTipsAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsAgreement == null) {
        break missingId;
      }

      id = R.id.tv_tips_car_in_look;
      TextView tvTipsCarInLook = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCarInLook == null) {
        break missingId;
      }

      id = R.id.tv_tips_insurance_content;
      TextView tvTipsInsuranceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInsuranceContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_insurance_detail;
      TextView tvTipsInsuranceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInsuranceDetail == null) {
        break missingId;
      }

      id = R.id.tv_tips_insurance_title;
      TextView tvTipsInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInsuranceTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_limit_info;
      TextView tvTipsLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLimitInfo == null) {
        break missingId;
      }

      id = R.id.tv_tips_point_name;
      TextView tvTipsPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPointName == null) {
        break missingId;
      }

      id = R.id.tv_tips_recommend;
      TextView tvTipsRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsRecommend == null) {
        break missingId;
      }

      id = R.id.tv_tips_return_point_name;
      TextView tvTipsReturnPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReturnPointName == null) {
        break missingId;
      }

      id = R.id.tv_tips_return_same_point;
      TextView tvTipsReturnSamePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReturnSamePoint == null) {
        break missingId;
      }

      // The id here is vp_price; the variable and the field keep the name vpPricePack.
      id = R.id.vp_price;
      ViewPager vpPricePack = ViewBindings.findChildViewById(rootView, id);
      if (vpPricePack == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_dis_service_point;
      TextView tvDisServicePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDisServicePoint == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once cast as rootView
      // and once as rootLayout. The header goes in as its binding object rather than the raw view.
      return new ActivityConfirmOrderCar2Binding((ConstraintLayout) rootView, btnOrderCar,
          cbSpecialInsurance, rootLayout, clContentPrice, ivDisCarPic, ivDisCarReward, ivInsurance,
          ivTipsDetail, ivTipsInfo, ivTipsReturnSamePoint, binding_layoutHead, line2, line3, line4,
          lineY, llAddMoney, llReturnSamePoint, pbDisCarElectricityLevel, rlContentPoint, slDisCarInfo,
          slDisCoupons, slDisPriceInfo, tflPricePack, tvDisCarColor, tvDisCarEnduranceMileage,
          tvDisCarLpn, tvDisCarReward, tvDisCarSeats, tvDisCarTag, tvDisCarType, tvDisPointName,
          tvDisReturnPointName, tvTipsAgreement, tvTipsCarInLook, tvTipsInsuranceContent,
          tvTipsInsuranceDetail, tvTipsInsuranceTitle, tvTipsLimitInfo, tvTipsPointName,
          tvTipsRecommend, tvTipsReturnPointName, tvTipsReturnSamePoint, vpPricePack,
          tvFirst,
          tvSecond,
          tvDisServicePoint);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message says which view in the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of producing a binding with a null field, so callers can treat
    // every field of a returned binding as present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
