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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.CheckItemView;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Binding for R.layout.activity_return_fail_reason with 32 required child views. Only bind
 * constructs it, and bind fails on the first absent id, so no field is ever null.
 */
public final class ActivityReturnFailReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnGoReturnAgain2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBase;

  @NonNull
  public final ImageView ivRText;

  @NonNull
  public final ImageView ivRefreshLine;

  /**
   * The CheckItemView, LinearLayout and TextView fields below mostly share suffixes. Because bind
   * treats every id as required, a view removed from the layout must also be removed here and from
   * the constructor.
   */
  @NonNull
  public final CheckItemView ivTipsCarDoorClosed;

  @NonNull
  public final CheckItemView ivTipsCarGearN;

  @NonNull
  public final CheckItemView ivTipsCarHandBreakOn;

  @NonNull
  public final CheckItemView ivTipsCarInPoint;

  @NonNull
  public final CheckItemView ivTipsCarLightOff;

  @NonNull
  public final CheckItemView ivTipsCarPowerDown;

  /**
   * Here R.id.layout_title is bound directly as a RelativeLayout, not as an included layout's
   * binding. The same id can serve both screens because each lookup is scoped to its own root.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llDoorClosed;

  @NonNull
  public final LinearLayout llGearN;

  @NonNull
  public final LinearLayout llHandBreakOn;

  @NonNull
  public final LinearLayout llLightOff;

  @NonNull
  public final LinearLayout llPointCheck;

  @NonNull
  public final LinearLayout llPowerDown;

  /**
   * findChildViewById is generic, so the field type is not checked against the layout at compile
   * time. If the element type in the layout changes, bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView scLogContent;

  @NonNull
  public final TextView tvTipsCarDoorClosed;

  @NonNull
  public final TextView tvTipsCarGearN;

  @NonNull
  public final TextView tvTipsCarHandBreakOn;

  @NonNull
  public final TextView tvTipsCarInPoint;

  @NonNull
  public final TextView tvTipsCarInPointCheck;

  @NonNull
  public final TextView tvTipsCarLightOff;

  @NonNull
  public final TextView tvTipsCarPowerDown;

  @NonNull
  public final TextView tvTipsCarPowerDownCheck;

  @NonNull
  public final TextView tvTipsErrorContent;

  @NonNull
  public final TextView tvTipsErrorTitle;

  @NonNull
  public final TextView tvTipsLogContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument list in bind. Many adjacent parameters share a type,
   * so a swap would still compile and put views into the wrong fields.
   */
  private ActivityReturnFailReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnGoReturnAgain2, @NonNull ImageView ivBack, @NonNull ImageView ivBase,
      @NonNull ImageView ivRText, @NonNull ImageView ivRefreshLine,
      @NonNull CheckItemView ivTipsCarDoorClosed, @NonNull CheckItemView ivTipsCarGearN,
      @NonNull CheckItemView ivTipsCarHandBreakOn, @NonNull CheckItemView ivTipsCarInPoint,
      @NonNull CheckItemView ivTipsCarLightOff, @NonNull CheckItemView ivTipsCarPowerDown,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout llContent,
      @NonNull LinearLayout llDoorClosed, @NonNull LinearLayout llGearN,
      @NonNull LinearLayout llHandBreakOn, @NonNull LinearLayout llLightOff,
      @NonNull LinearLayout llPointCheck, @NonNull LinearLayout llPowerDown,
      @NonNull NestedScrollView scLogContent, @NonNull TextView tvTipsCarDoorClosed,
      @NonNull TextView tvTipsCarGearN, @NonNull TextView tvTipsCarHandBreakOn,
      @NonNull TextView tvTipsCarInPoint, @NonNull TextView tvTipsCarInPointCheck,
      @NonNull TextView tvTipsCarLightOff, @NonNull TextView tvTipsCarPowerDown,
      @NonNull TextView tvTipsCarPowerDownCheck, @NonNull TextView tvTipsErrorContent,
      @NonNull TextView tvTipsErrorTitle, @NonNull TextView tvTipsLogContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoReturnAgain2 = btnGoReturnAgain2;
    this.ivBack = ivBack;
    this.ivBase = ivBase;
    this.ivRText = ivRText;
    this.ivRefreshLine = ivRefreshLine;
    this.ivTipsCarDoorClosed = ivTipsCarDoorClosed;
    this.ivTipsCarGearN = ivTipsCarGearN;
    this.ivTipsCarHandBreakOn = ivTipsCarHandBreakOn;
    this.ivTipsCarInPoint = ivTipsCarInPoint;
    this.ivTipsCarLightOff = ivTipsCarLightOff;
    this.ivTipsCarPowerDown = ivTipsCarPowerDown;
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
    this.llDoorClosed = llDoorClosed;
    this.llGearN = llGearN;
    this.llHandBreakOn = llHandBreakOn;
    this.llLightOff = llLightOff;
    this.llPointCheck = llPointCheck;
    this.llPowerDown = llPowerDown;
    this.scLogContent = scLogContent;
    this.tvTipsCarDoorClosed = tvTipsCarDoorClosed;
    this.tvTipsCarGearN = tvTipsCarGearN;
    this.tvTipsCarHandBreakOn = tvTipsCarHandBreakOn;
    this.tvTipsCarInPoint = tvTipsCarInPoint;
    this.tvTipsCarInPointCheck = tvTipsCarInPointCheck;
    this.tvTipsCarLightOff = tvTipsCarLightOff;
    this.tvTipsCarPowerDown = tvTipsCarPowerDown;
    this.tvTipsCarPowerDownCheck = tvTipsCarPowerDownCheck;
    this.tvTipsErrorContent = tvTipsErrorContent;
    this.tvTipsErrorTitle = tvTipsErrorTitle;
    this.tvTipsLogContent = tvTipsLogContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnFailReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnFailReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching, so the view is added at most once, by the
    // branch below.
    View root = inflater.inflate(R.layout.activity_return_fail_reason, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnFailReasonBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup jumps past the return to the throw below, with id still naming the view
    // that was absent. Lookups stop at the first missing id, so later gaps stay unreported until
    // it is fixed.
    missingId: {
      id = R.id.btn_go_return_again_2;
      // The result type is inferred from the assignment. A view of another class at this id throws
      // ClassCastException rather than returning null.
      YellowBtn btnGoReturnAgain2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoReturnAgain2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_base;
      ImageView ivBase = ViewBindings.findChildViewById(rootView, id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.iv_r_text;
      ImageView ivRText = ViewBindings.findChildViewById(rootView, id);
      if (ivRText == null) {
        break missingId;
      }

      id = R.id.iv_refresh_line;
      ImageView ivRefreshLine = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshLine == null) {
        break missingId;
      }

      id = R.id.iv_tips_car_door_closed;
      CheckItemView ivTipsCarDoorClosed = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsCarDoorClosed == null) {
        break missingId;
      }

      id = R.id.iv_tips_car_gear_n;
      CheckItemView ivTipsCarGearN = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsCarGearN == null) {
        break missingId;
      }

      id = R.id.iv_tips_car_hand_break_on;
      CheckItemView ivTipsCarHandBreakOn = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsCarHandBreakOn == null) {
        break missingId;
      }

      id = R.id.iv_tips_car_in_point;
      CheckItemView ivTipsCarInPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsCarInPoint == null) {
        break missingId;
      }

      id = R.id.iv_tips_car_light_off;
      CheckItemView ivTipsCarLightOff = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsCarLightOff == null) {
        break missingId;
      }

      id = R.id.iv_tips_car_power_down;
      CheckItemView ivTipsCarPowerDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsCarPowerDown == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_door_closed;
      LinearLayout llDoorClosed = ViewBindings.findChildViewById(rootView, id);
      if (llDoorClosed == null) {
        break missingId;
      }

      id = R.id.ll_gear_n;
      LinearLayout llGearN = ViewBindings.findChildViewById(rootView, id);
      if (llGearN == null) {
        break missingId;
      }

      id = R.id.ll_hand_break_on;
      LinearLayout llHandBreakOn = ViewBindings.findChildViewById(rootView, id);
      if (llHandBreakOn == null) {
        break missingId;
      }

      id = R.id.ll_light_off;
      LinearLayout llLightOff = ViewBindings.findChildViewById(rootView, id);
      if (llLightOff == null) {
        break missingId;
      }

      id = R.id.ll_point_check;
      LinearLayout llPointCheck = ViewBindings.findChildViewById(rootView, id);
      if (llPointCheck == null) {
        break missingId;
      }

      id = R.id.ll_power_down;
      LinearLayout llPowerDown = ViewBindings.findChildViewById(rootView, id);
      if (llPowerDown == null) {
        break missingId;
      }

      id = R.id.sc_log_content;
      NestedScrollView scLogContent = ViewBindings.findChildViewById(rootView, id);
      if (scLogContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_car_door_closed;
      TextView tvTipsCarDoorClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCarDoorClosed == null) {
        break missingId;
      }

      id = R.id.tv_tips_car_gear_n;
      TextView tvTipsCarGearN = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCarGearN == null) {
        break missingId;
      }

      id = R.id.tv_tips_car_hand_break_on;
      TextView tvTipsCarHandBreakOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCarHandBreakOn == null) {
        break missingId;
      }

      id = R.id.tv_tips_car_in_point;
      TextView tvTipsCarInPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCarInPoint == null) {
        break missingId;
      }

      id = R.id.tv_tips_car_in_point_check;
      TextView tvTipsCarInPointCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCarInPointCheck == null) {
        break missingId;
      }

      id = R.id.tv_tips_car_light_off;
      TextView tvTipsCarLightOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCarLightOff == null) {
        break missingId;
      }

      id = R.id.tv_tips_car_power_down;
      TextView tvTipsCarPowerDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCarPowerDown == null) {
        break missingId;
      }

      id = R.id.tv_tips_car_power_down_check;
      TextView tvTipsCarPowerDownCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCarPowerDownCheck == null) {
        break missingId;
      }

      id = R.id.tv_tips_error_content;
      TextView tvTipsErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsErrorContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_error_title;
      TextView tvTipsErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_log_content;
      TextView tvTipsLogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLogContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root class throws ClassCastException
      // here.
      return new ActivityReturnFailReasonBinding((ConstraintLayout) rootView, btnGoReturnAgain2,
          ivBack, ivBase, ivRText, ivRefreshLine, ivTipsCarDoorClosed, ivTipsCarGearN,
          ivTipsCarHandBreakOn, ivTipsCarInPoint, ivTipsCarLightOff, ivTipsCarPowerDown, layoutTitle,
          llContent, llDoorClosed, llGearN, llHandBreakOn, llLightOff, llPointCheck, llPowerDown,
          scLogContent, tvTipsCarDoorClosed, tvTipsCarGearN, tvTipsCarHandBreakOn, tvTipsCarInPoint,
          tvTipsCarInPointCheck, tvTipsCarLightOff, tvTipsCarPowerDown, tvTipsCarPowerDownCheck,
          tvTipsErrorContent, tvTipsErrorTitle, tvTipsLogContent, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
