/*
 * Binds the views of layout fragment_order_prepaid to typed final fields, so callers reach them
 * without repeated id lookups. inflate builds the view tree from that layout and hands its root to
 * bind, and bind can also be called alone on a tree that is already inflated. bind looks up thirty
 * required children in a fixed order. It throws at the first one that is absent, or else passes
 * them all with the root to the private constructor. The resulting object holds nothing beyond
 * these references, and getRoot returns the root RelativeLayout.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.RoundAngleImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Every public field is final and set once in the constructor, so a binding keeps pointing at the
 * same views for its whole life; views from another tree need a new inflate or bind call.
 */
public final class FragmentOrderPrepaidBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field type must match the class of the btn_pay_money view in the layout or a superclass of
   * it; otherwise the assignment in bind throws a ClassCastException instead of yielding null.
   */
  @NonNull
  public final YellowBtn btnPayMoney;

  /**
   * Held only as a plain View, so callers need their own cast to use any type-specific methods on
   * it.
   */
  @NonNull
  public final View cPoint;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The field type, not the name prefix, must agree with the layout: this one is a RelativeLayout,
   * while llBottom below is a ConstraintLayout.
   */
  @NonNull
  public final RelativeLayout clMNav;

  @NonNull
  public final ImageView ivDisCarPic;

  @NonNull
  public final RoundAngleImageView ivDisPointImg;

  @NonNull
  public final ImageView ivTipsPointNav;

  @NonNull
  public final View line;

  @NonNull
  public final View lineC1;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final LinearLayout llCarPic;

  @NonNull
  public final LinearLayout llDisOrderCost;

  @NonNull
  public final LinearLayout llFindCar;

  @NonNull
  public final LinearLayout llFindCarPic;

  @NonNull
  public final RelativeLayout rlPointInfo;

  /**
   * Three fields share the ShadowLayout type and each is bound by its own id, so swapping two of
   * those ids in the layout would silently swap these references without any error.
   */
  @NonNull
  public final ShadowLayout slCancelOrder;

  @NonNull
  public final ShadowLayout slCarContent;

  @NonNull
  public final ShadowLayout slHeadContent;

  @NonNull
  public final TextView tvDisCancelTime;

  @NonNull
  public final TextView tvDisCarLpn;

  @NonNull
  public final TextView tvDisCarModelName;

  @NonNull
  public final TextView tvDisOrderCost;

  @NonNull
  public final TextView tvDisOrderDay;

  @NonNull
  public final TextView tvDisPointAddress;

  @NonNull
  public final TextView tvDisPointName;

  @NonNull
  public final TextView tvDisPromotionTag;

  @NonNull
  public final TextView tvTipsPointImg;

  @NonNull
  public final TextView tvTipsPointNavDistance;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final RelativeLayout vBottomTitleBg;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; the
   * constructor itself checks nothing and only stores the references.
   */
  private FragmentOrderPrepaidBinding(@NonNull RelativeLayout rootView,
      @NonNull YellowBtn btnPayMoney, @NonNull View cPoint, @NonNull ConstraintLayout clContent,
      @NonNull RelativeLayout clMNav, @NonNull ImageView ivDisCarPic,
      @NonNull RoundAngleImageView ivDisPointImg, @NonNull ImageView ivTipsPointNav,
      @NonNull View line, @NonNull View lineC1, @NonNull ConstraintLayout llBottom,
      @NonNull LinearLayout llCarPic, @NonNull LinearLayout llDisOrderCost,
      @NonNull LinearLayout llFindCar, @NonNull LinearLayout llFindCarPic,
      @NonNull RelativeLayout rlPointInfo, @NonNull ShadowLayout slCancelOrder,
      @NonNull ShadowLayout slCarContent, @NonNull ShadowLayout slHeadContent,
      @NonNull TextView tvDisCancelTime, @NonNull TextView tvDisCarLpn,
      @NonNull TextView tvDisCarModelName, @NonNull TextView tvDisOrderCost,
      @NonNull TextView tvDisOrderDay, @NonNull TextView tvDisPointAddress,
      @NonNull TextView tvDisPointName, @NonNull TextView tvDisPromotionTag,
      @NonNull TextView tvTipsPointImg, @NonNull TextView tvTipsPointNavDistance,
      @NonNull TextView tvTopTips, @NonNull RelativeLayout vBottomTitleBg) {
    this.rootView = rootView;
    this.btnPayMoney = btnPayMoney;
    this.cPoint = cPoint;
    this.clContent = clContent;
    this.clMNav = clMNav;
    this.ivDisCarPic = ivDisCarPic;
    this.ivDisPointImg = ivDisPointImg;
    this.ivTipsPointNav = ivTipsPointNav;
    this.line = line;
    this.lineC1 = lineC1;
    this.llBottom = llBottom;
    this.llCarPic = llCarPic;
    this.llDisOrderCost = llDisOrderCost;
    this.llFindCar = llFindCar;
    this.llFindCarPic = llFindCarPic;
    this.rlPointInfo = rlPointInfo;
    this.slCancelOrder = slCancelOrder;
    this.slCarContent = slCarContent;
    this.slHeadContent = slHeadContent;
    this.tvDisCancelTime = tvDisCancelTime;
    this.tvDisCarLpn = tvDisCarLpn;
    this.tvDisCarModelName = tvDisCarModelName;
    this.tvDisOrderCost = tvDisOrderCost;
    this.tvDisOrderDay = tvDisOrderDay;
    this.tvDisPointAddress = tvDisPointAddress;
    this.tvDisPointName = tvDisPointName;
    this.tvDisPromotionTag = tvDisPromotionTag;
    this.tvTipsPointImg = tvTipsPointImg;
    this.tvTipsPointNavDistance = tvTipsPointNavDistance;
    this.tvTopTips = tvTopTips;
    this.vBottomTitleBg = vBottomTitleBg;
  }

  /**
   * Returns the same root that was given to bind, so for an inflated binding it is the view that
   * inflate created.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build the root's layout params from
   * that parent without adding the root to it. The root is then added by hand only when
   * attachToParent is true, and in that case parent must not be null because addView is called on
   * it.
   */
  @NonNull
  public static FragmentOrderPrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_prepaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing the new tree through bind means a layout that lacks any required id fails here as
    // well, not only when bind is called directly.
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout at the top of the layout, because the constructor call
   * casts it after all lookups pass.
   */
  @NonNull
  public static FragmentOrderPrepaidBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The success path returns from inside this labelled block, so control only reaches the code
    // after it through a break, with id still holding the id that was just tried.
    missingId: {
      // The lookup order decides which id gets reported: if both c_point and line were absent, the
      // break at c_point fires first and only c_point appears in the message.
      id = R.id.btn_pay_money;
      YellowBtn btnPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnPayMoney == null) {
        break missingId;
      }

      id = R.id.c_point;
      View cPoint = ViewBindings.findChildViewById(rootView, id);
      if (cPoint == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_m_nav;
      RelativeLayout clMNav = ViewBindings.findChildViewById(rootView, id);
      if (clMNav == null) {
        break missingId;
      }

      id = R.id.iv_dis_car_pic;
      ImageView ivDisCarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDisCarPic == null) {
        break missingId;
      }

      id = R.id.iv_dis_point_img;
      RoundAngleImageView ivDisPointImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDisPointImg == null) {
        break missingId;
      }

      id = R.id.iv_tips_point_nav;
      ImageView ivTipsPointNav = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsPointNav == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_c_1;
      View lineC1 = ViewBindings.findChildViewById(rootView, id);
      if (lineC1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_car_pic;
      LinearLayout llCarPic = ViewBindings.findChildViewById(rootView, id);
      if (llCarPic == null) {
        break missingId;
      }

      id = R.id.ll_dis_order_cost;
      LinearLayout llDisOrderCost = ViewBindings.findChildViewById(rootView, id);
      if (llDisOrderCost == null) {
        break missingId;
      }

      id = R.id.ll_find_car;
      LinearLayout llFindCar = ViewBindings.findChildViewById(rootView, id);
      if (llFindCar == null) {
        break missingId;
      }

      id = R.id.ll_find_car_pic;
      LinearLayout llFindCarPic = ViewBindings.findChildViewById(rootView, id);
      if (llFindCarPic == null) {
        break missingId;
      }

      id = R.id.rl_point_info;
      RelativeLayout rlPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPointInfo == null) {
        break missingId;
      }

      id = R.id.sl_cancel_order;
      ShadowLayout slCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (slCancelOrder == null) {
        break missingId;
      }

      id = R.id.sl_car_content;
      ShadowLayout slCarContent = ViewBindings.findChildViewById(rootView, id);
      if (slCarContent == null) {
        break missingId;
      }

      id = R.id.sl_head_content;
      ShadowLayout slHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (slHeadContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_cancel_time;
      TextView tvDisCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_lpn;
      TextView tvDisCarLpn = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCarLpn == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_model_name;
      TextView tvDisCarModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCarModelName == null) {
        break missingId;
      }

      id = R.id.tv_dis_order_cost;
      TextView tvDisOrderCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDisOrderCost == null) {
        break missingId;
      }

      id = R.id.tv_dis_order_day;
      TextView tvDisOrderDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDisOrderDay == null) {
        break missingId;
      }

      id = R.id.tv_dis_point_address;
      TextView tvDisPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPointAddress == null) {
        break missingId;
      }

      id = R.id.tv_dis_point_name;
      TextView tvDisPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPointName == null) {
        break missingId;
      }

      id = R.id.tv_dis_promotion_tag;
      TextView tvDisPromotionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPromotionTag == null) {
        break missingId;
      }

      id = R.id.tv_tips_point_img;
      TextView tvTipsPointImg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPointImg == null) {
        break missingId;
      }

      id = R.id.tv_tips_point_nav_distance;
      TextView tvTipsPointNavDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPointNavDistance == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.v_bottom_title_bg;
      RelativeLayout vBottomTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomTitleBg == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The arguments must stay in the
      // constructor's parameter order, because many share a type, such as the TextViews, and a
      // swapped pair would still compile.
      return new FragmentOrderPrepaidBinding((RelativeLayout) rootView, btnPayMoney, cPoint,
          clContent, clMNav, ivDisCarPic, ivDisPointImg, ivTipsPointNav, line, lineC1, llBottom,
          llCarPic, llDisOrderCost, llFindCar, llFindCarPic, rlPointInfo, slCancelOrder,
          slCarContent, slHeadContent, tvDisCancelTime, tvDisCarLpn, tvDisCarModelName,
          tvDisOrderCost, tvDisOrderDay, tvDisPointAddress, tvDisPointName, tvDisPromotionTag,
          tvTipsPointImg, tvTipsPointNavDistance, tvTopTips, vBottomTitleBg);
    }
    // getResourceName turns the numeric id back into its full name of the form package:type/entry;
    // a missing c_point, for example, yields a name ending in id/c_point, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this NullPointerException is not declared by bind or inflate and propagates
    // to their caller unless it is caught there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
