/*
 * Holds typed, non-null references to the root and 32 named descendants of the
 * activity_return_fail_reason layout. Both inflate overloads create the view tree and hand its
 * root to bind. bind looks up each id in a fixed order and passes the results positionally to the
 * private constructor. If any lookup comes back null, bind throws an exception carrying that id's
 * resource name, and the lookups after it are never run. Several field names differ from the ids
 * they are bound from, so the lookup lines in bind are the reliable map from a field to its layout
 * id. All fields are final and are set only in the constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.CheckItemView;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Instances only come from bind, because the constructor is private.
 */
public final class ActivityReturnFailReasonBinding implements ViewBinding {
  /**
   * getRoot returns this field as a ConstraintLayout, so the layout's root element must be of that
   * class for bind's cast to succeed.
   */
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
   * This field is bound from iv_tips_car_door_closed, not from a check_ id. All six check fields
   * follow this iv_tips_car_ pattern, so search the layout by those ids.
   */
  @NonNull
  public final CheckItemView checkDoorClosed;

  @NonNull
  public final CheckItemView checkGearN;

  @NonNull
  public final CheckItemView checkHandBreakOn;

  @NonNull
  public final CheckItemView checkInPoint;

  @NonNull
  public final CheckItemView checkLightOff;

  @NonNull
  public final CheckItemView checkPowerDown;

  /**
   * This is a plain RelativeLayout here, unlike the return-fail binding, where the layout_title id
   * is wrapped in a nested header binding.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * This field is bound from ll_content.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  /**
   * This field is bound from ll_door_closed. The layout-prefixed LinearLayout fields all map to
   * ll_ ids, while llPowerDown keeps that prefix.
   */
  @NonNull
  public final LinearLayout layoutDoorClosed;

  @NonNull
  public final LinearLayout layoutGearN;

  @NonNull
  public final LinearLayout layoutHandBreakOn;

  @NonNull
  public final LinearLayout layoutLightOff;

  /**
   * This field is bound from ll_point_check rather than an in-point id, while its check and text
   * views use in_point ids.
   */
  @NonNull
  public final LinearLayout layoutPointCheck;

  @NonNull
  public final LinearLayout llPowerDown;

  /**
   * This field is bound from sc_log_content. It is typed NestedScrollView, so the layout element
   * with that id must be that class.
   */
  @NonNull
  public final NestedScrollView scrollLogContent;

  @NonNull
  public final TextView tvTipsCarDoorClosed;

  @NonNull
  public final TextView tvTipsCarGearN;

  @NonNull
  public final TextView tvTipsCarHandBreakOn;

  @NonNull
  public final TextView tvTipsCarInPoint;

  /**
   * This field is bound from tv_tips_car_in_point_check. Its name drops the TipsCar part that the
   * neighbouring text fields keep.
   */
  @NonNull
  public final TextView tvInPointCheck;

  @NonNull
  public final TextView tvTipsCarLightOff;

  @NonNull
  public final TextView tvTipsCarPowerDown;

  @NonNull
  public final TextView tvTipsCarPowerDownCheck;

  /**
   * This field is bound from tv_tips_error_content. tvErrorTitle and tvLogContent likewise drop
   * the tips part of their ids.
   */
  @NonNull
  public final TextView tvErrorContent;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvLogContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The 33 parameters are assigned by position. Several share a type, such as the two
   * RelativeLayouts, the six CheckItemViews and the twelve TextViews, so passing them out of order
   * in bind would compile and silently bind the wrong views.
   */
  private ActivityReturnFailReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnGoReturnAgain2, @NonNull ImageView ivBack, @NonNull ImageView ivBase,
      @NonNull ImageView ivRText, @NonNull ImageView ivRefreshLine,
      @NonNull CheckItemView checkDoorClosed, @NonNull CheckItemView checkGearN,
      @NonNull CheckItemView checkHandBreakOn, @NonNull CheckItemView checkInPoint,
      @NonNull CheckItemView checkLightOff, @NonNull CheckItemView checkPowerDown,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout layoutDoorClosed, @NonNull LinearLayout layoutGearN,
      @NonNull LinearLayout layoutHandBreakOn, @NonNull LinearLayout layoutLightOff,
      @NonNull LinearLayout layoutPointCheck, @NonNull LinearLayout llPowerDown,
      @NonNull NestedScrollView scrollLogContent, @NonNull TextView tvTipsCarDoorClosed,
      @NonNull TextView tvTipsCarGearN, @NonNull TextView tvTipsCarHandBreakOn,
      @NonNull TextView tvTipsCarInPoint, @NonNull TextView tvInPointCheck,
      @NonNull TextView tvTipsCarLightOff, @NonNull TextView tvTipsCarPowerDown,
      @NonNull TextView tvTipsCarPowerDownCheck, @NonNull TextView tvErrorContent,
      @NonNull TextView tvErrorTitle, @NonNull TextView tvLogContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoReturnAgain2 = btnGoReturnAgain2;
    this.ivBack = ivBack;
    this.ivBase = ivBase;
    this.ivRText = ivRText;
    this.ivRefreshLine = ivRefreshLine;
    this.checkDoorClosed = checkDoorClosed;
    this.checkGearN = checkGearN;
    this.checkHandBreakOn = checkHandBreakOn;
    this.checkInPoint = checkInPoint;
    this.checkLightOff = checkLightOff;
    this.checkPowerDown = checkPowerDown;
    this.layoutTitle = layoutTitle;
    this.layoutContent = layoutContent;
    this.layoutDoorClosed = layoutDoorClosed;
    this.layoutGearN = layoutGearN;
    this.layoutHandBreakOn = layoutHandBreakOn;
    this.layoutLightOff = layoutLightOff;
    this.layoutPointCheck = layoutPointCheck;
    this.llPowerDown = llPowerDown;
    this.scrollLogContent = scrollLogContent;
    this.tvTipsCarDoorClosed = tvTipsCarDoorClosed;
    this.tvTipsCarGearN = tvTipsCarGearN;
    this.tvTipsCarHandBreakOn = tvTipsCarHandBreakOn;
    this.tvTipsCarInPoint = tvTipsCarInPoint;
    this.tvInPointCheck = tvInPointCheck;
    this.tvTipsCarLightOff = tvTipsCarLightOff;
    this.tvTipsCarPowerDown = tvTipsCarPowerDown;
    this.tvTipsCarPowerDownCheck = tvTipsCarPowerDownCheck;
    this.tvErrorContent = tvErrorContent;
    this.tvErrorTitle = tvErrorTitle;
    this.tvLogContent = tvLogContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnFailReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is inflated without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnFailReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so root is the layout's own root. When a
    // parent is given it still supplies layout params.
    View root = inflater.inflate(R.layout.activity_return_fail_reason, parent, false);
    // Attaching is done manually, so attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnFailReasonBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labeled block past the return, so control reaches the
    // throw below with id holding the failed lookup's id.
    missingId: {
      id = R.id.btn_go_return_again_2;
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
      // The generic lookup is cast to CheckItemView at this assignment. If the view with this id
      // is a different class, ClassCastException is thrown here instead of the missing-view
      // exception.
      CheckItemView checkDoorClosed = ViewBindings.findChildViewById(rootView, id);
      if (checkDoorClosed == null) {
        break missingId;
      }

      id = R.id.iv_tips_car_gear_n;
      CheckItemView checkGearN = ViewBindings.findChildViewById(rootView, id);
      if (checkGearN == null) {
        break missingId;
      }

      id = R.id.iv_tips_car_hand_break_on;
      CheckItemView checkHandBreakOn = ViewBindings.findChildViewById(rootView, id);
      if (checkHandBreakOn == null) {
        break missingId;
      }

      id = R.id.iv_tips_car_in_point;
      CheckItemView checkInPoint = ViewBindings.findChildViewById(rootView, id);
      if (checkInPoint == null) {
        break missingId;
      }

      id = R.id.iv_tips_car_light_off;
      CheckItemView checkLightOff = ViewBindings.findChildViewById(rootView, id);
      if (checkLightOff == null) {
        break missingId;
      }

      id = R.id.iv_tips_car_power_down;
      CheckItemView checkPowerDown = ViewBindings.findChildViewById(rootView, id);
      if (checkPowerDown == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // layoutTitle and layoutContent are both RelativeLayouts, so the compiler cannot catch it if
      // their ids or their argument positions are swapped.
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.ll_door_closed;
      LinearLayout layoutDoorClosed = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoorClosed == null) {
        break missingId;
      }

      id = R.id.ll_gear_n;
      LinearLayout layoutGearN = ViewBindings.findChildViewById(rootView, id);
      if (layoutGearN == null) {
        break missingId;
      }

      id = R.id.ll_hand_break_on;
      LinearLayout layoutHandBreakOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutHandBreakOn == null) {
        break missingId;
      }

      id = R.id.ll_light_off;
      LinearLayout layoutLightOff = ViewBindings.findChildViewById(rootView, id);
      if (layoutLightOff == null) {
        break missingId;
      }

      id = R.id.ll_point_check;
      LinearLayout layoutPointCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointCheck == null) {
        break missingId;
      }

      id = R.id.ll_power_down;
      LinearLayout llPowerDown = ViewBindings.findChildViewById(rootView, id);
      if (llPowerDown == null) {
        break missingId;
      }

      id = R.id.sc_log_content;
      NestedScrollView scrollLogContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollLogContent == null) {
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
      TextView tvInPointCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvInPointCheck == null) {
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
      TextView tvErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_log_content;
      TextView tvLogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLogContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root. The argument order here mirrors the
      // constructor's parameter list one for one.
      return new ActivityReturnFailReasonBinding((ConstraintLayout) rootView, btnGoReturnAgain2,
          ivBack, ivBase, ivRText, ivRefreshLine, checkDoorClosed, checkGearN,
          checkHandBreakOn, checkInPoint, checkLightOff, checkPowerDown, layoutTitle,
          layoutContent, layoutDoorClosed, layoutGearN, layoutHandBreakOn, layoutLightOff, layoutPointCheck, llPowerDown,
          scrollLogContent, tvTipsCarDoorClosed, tvTipsCarGearN, tvTipsCarHandBreakOn, tvTipsCarInPoint,
          tvInPointCheck, tvTipsCarLightOff, tvTipsCarPowerDown, tvTipsCarPowerDownCheck,
          tvErrorContent, tvErrorTitle, tvLogContent, tvTitle);
    }
    // getResourceName turns the failed numeric id into package:type/entry form. For example, a
    // missing tv_title yields a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field, even though each
    // field is declared NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
