/*
 * Binds the views of the activity_use_car layout to typed final fields so callers can reach each
 * one without their own ID lookups. Control runs from either inflate method, which builds the view
 * tree from the layout resource, into bind, which searches the tree for every required child by ID
 * and then passes the found views to the private constructor. The constructor only stores
 * references, and no method here changes a view. bind has no partial result: it returns a fully
 * filled binding or throws, naming the first ID in its lookup order that it could not find.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.RoundImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.ElectricView;
import com.velnovan.nf.x.ui.view.view.WhiteBtn;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Implements ViewBinding so code that only knows that interface can still call getRoot. Each field
 * is final and assigned once in the constructor, so a binding keeps pointing at the same views for
 * its whole life even though the views themselves stay mutable.
 */
public final class ActivityUseCarBinding implements ViewBinding {
  /**
   * Holds the same object as rootContainer. It is private and exposed only through getRoot, which
   * returns it as a ConstraintLayout rather than the plain View the interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WhiteBtn btnRenewal;

  @NonNull
  public final YellowBtn btnReturnCar;

  @NonNull
  public final YellowBtn btnTipsMoneyDetail;

  @NonNull
  public final GridLayout glContentBtn;

  @NonNull
  public final GridView gvDisIssuesList;

  @NonNull
  public final ImageView ivDisCarPic;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final RoundImageView ivStaffBg;

  @NonNull
  public final ImageView ivUsedCar;

  /**
   * Not found by ID. bind fills it by casting the root itself to ConstraintLayout, so this is the
   * very instance getRoot returns, not a child of it.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final LinearLayout llAddMoney;

  @NonNull
  public final LinearLayout llChangeReturnPoint;

  @NonNull
  public final LinearLayout llDisMore;

  @NonNull
  public final LinearLayout llFindCar;

  /**
   * Typed as RelativeLayout, unlike the other ll fields, which are LinearLayout. The element with
   * this ID in the layout must be a RelativeLayout or a subclass, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout llLockDoor;

  @NonNull
  public final LinearLayout llTipsChoseReturnPoint;

  @NonNull
  public final LinearLayout llUnlockDoor;

  @NonNull
  public final LinearLayout llUploadImages;

  @NonNull
  public final ElectricView pbDisCarElectricityLevel;

  @NonNull
  public final RoundImageView rivStaffImg;

  @NonNull
  public final ShadowLayout shadowLayoutBottom;

  @NonNull
  public final ShadowLayout slControlCar;

  @NonNull
  public final ShadowLayout slDisCarInfo;

  @NonNull
  public final ShadowLayout slDisCommonIssues;

  @NonNull
  public final ShadowLayout slDisReport;

  @NonNull
  public final TextView tvCallService;

  @NonNull
  public final TextView tvChangeReturnPoint;

  @NonNull
  public final TextView tvDisCarEnduranceMileage;

  @NonNull
  public final TextView tvDisLpn;

  /**
   * Typed as ImageView despite its tv prefix, so only ImageView methods are available on it, not
   * TextView ones.
   */
  @NonNull
  public final ImageView tvDisNavToPoint;

  @NonNull
  public final TextView tvDisOrderType;

  @NonNull
  public final TextView tvDisOrderUsed;

  /**
   * Bound to tv_dis_return_branch. The next field is bound to the separate ID
   * tv_dis_return_branch_1, so the two refer to two different views.
   */
  @NonNull
  public final TextView tvDisReturnBranch;

  @NonNull
  public final TextView tvDisReturnBranch1;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvTipsDetail;

  @NonNull
  public final TextView tvTipsIssues;

  @NonNull
  public final TextView tvTipsMoney;

  @NonNull
  public final TextView tvTipsReportBtn;

  @NonNull
  public final TextView tvTipsReportBtnStaff;

  @NonNull
  public final TextView tvTipsReportContent;

  @NonNull
  public final TextView tvTipsReportTitle;

  @NonNull
  public final TextView tvTipsReportTitleStaff;

  @NonNull
  public final TextView tvTipsReturnBranch;

  @NonNull
  public final TextView tvTipsReturnBranch1;

  @NonNull
  public final TextView tvTipsStaffName;

  @NonNull
  public final TextView tvTipsStaffWork;

  @NonNull
  public final TextView tvTipsTitleTag;

  @NonNull
  public final TextView tvTipsUsed;

  @NonNull
  public final TextView tvTopTips;

  /**
   * Typed as plain View, so any kind of element with this ID satisfies the lookup, and callers get
   * only the View methods.
   */
  @NonNull
  public final View userBg;

  @NonNull
  public final ConstraintLayout userBgCarInfo;

  @NonNull
  public final ConstraintLayout userBgOrderInfo;

  @NonNull
  public final View vCarLine;

  @NonNull
  public final View vHLine;

  @NonNull
  public final View vHeadBg;

  /**
   * A ViewSwitcher shows one of its children at a time. Which child is visible is decided by
   * whoever uses this field, not here.
   */
  @NonNull
  public final ViewSwitcher vsReportContent;

  @NonNull
  public final ViewSwitcher vsReturnPoint;

  /**
   * Private, so bind is the only way to obtain an instance. Many neighbouring parameters share a
   * type, 26 of them TextView, so a call that swaps two same-typed arguments still compiles but
   * binds each field to the wrong view. The order of arguments at the call in bind must follow
   * this list exactly.
   */
  private ActivityUseCarBinding(@NonNull ConstraintLayout rootView, @NonNull WhiteBtn btnRenewal,
      @NonNull YellowBtn btnReturnCar, @NonNull YellowBtn btnTipsMoneyDetail,
      @NonNull GridLayout glContentBtn, @NonNull GridView gvDisIssuesList,
      @NonNull ImageView ivDisCarPic, @NonNull ImageView ivReturn, @NonNull RoundImageView ivStaffBg,
      @NonNull ImageView ivUsedCar, @NonNull ConstraintLayout rootContainer,
      @NonNull LinearLayout llAddMoney, @NonNull LinearLayout llChangeReturnPoint,
      @NonNull LinearLayout llDisMore, @NonNull LinearLayout llFindCar,
      @NonNull RelativeLayout llLockDoor, @NonNull LinearLayout llTipsChoseReturnPoint,
      @NonNull LinearLayout llUnlockDoor, @NonNull LinearLayout llUploadImages,
      @NonNull ElectricView pbDisCarElectricityLevel, @NonNull RoundImageView rivStaffImg,
      @NonNull ShadowLayout shadowLayoutBottom, @NonNull ShadowLayout slControlCar,
      @NonNull ShadowLayout slDisCarInfo, @NonNull ShadowLayout slDisCommonIssues,
      @NonNull ShadowLayout slDisReport, @NonNull TextView tvCallService,
      @NonNull TextView tvChangeReturnPoint, @NonNull TextView tvDisCarEnduranceMileage,
      @NonNull TextView tvDisLpn, @NonNull ImageView tvDisNavToPoint,
      @NonNull TextView tvDisOrderType, @NonNull TextView tvDisOrderUsed,
      @NonNull TextView tvDisReturnBranch, @NonNull TextView tvDisReturnBranch1,
      @NonNull TextView tvDisTitle, @NonNull TextView tvTipsDetail, @NonNull TextView tvTipsIssues,
      @NonNull TextView tvTipsMoney, @NonNull TextView tvTipsReportBtn,
      @NonNull TextView tvTipsReportBtnStaff, @NonNull TextView tvTipsReportContent,
      @NonNull TextView tvTipsReportTitle, @NonNull TextView tvTipsReportTitleStaff,
      @NonNull TextView tvTipsReturnBranch, @NonNull TextView tvTipsReturnBranch1,
      @NonNull TextView tvTipsStaffName, @NonNull TextView tvTipsStaffWork,
      @NonNull TextView tvTipsTitleTag, @NonNull TextView tvTipsUsed, @NonNull TextView tvTopTips,
      @NonNull View userBg, @NonNull ConstraintLayout userBgCarInfo,
      @NonNull ConstraintLayout userBgOrderInfo, @NonNull View vCarLine, @NonNull View vHLine,
      @NonNull View vHeadBg, @NonNull ViewSwitcher vsReportContent,
      @NonNull ViewSwitcher vsReturnPoint) {
    // One plain assignment per field, with no checks. Adding a view takes a field, a parameter, an
    // assignment here, a lookup in bind and an argument in the matching position of the
    // constructor call.
    this.rootView = rootView;
    this.btnRenewal = btnRenewal;
    this.btnReturnCar = btnReturnCar;
    this.btnTipsMoneyDetail = btnTipsMoneyDetail;
    this.glContentBtn = glContentBtn;
    this.gvDisIssuesList = gvDisIssuesList;
    this.ivDisCarPic = ivDisCarPic;
    this.ivReturn = ivReturn;
    this.ivStaffBg = ivStaffBg;
    this.ivUsedCar = ivUsedCar;
    this.rootContainer = rootContainer;
    this.llAddMoney = llAddMoney;
    this.llChangeReturnPoint = llChangeReturnPoint;
    this.llDisMore = llDisMore;
    this.llFindCar = llFindCar;
    this.llLockDoor = llLockDoor;
    this.llTipsChoseReturnPoint = llTipsChoseReturnPoint;
    this.llUnlockDoor = llUnlockDoor;
    this.llUploadImages = llUploadImages;
    this.pbDisCarElectricityLevel = pbDisCarElectricityLevel;
    this.rivStaffImg = rivStaffImg;
    this.shadowLayoutBottom = shadowLayoutBottom;
    this.slControlCar = slControlCar;
    this.slDisCarInfo = slDisCarInfo;
    this.slDisCommonIssues = slDisCommonIssues;
    this.slDisReport = slDisReport;
    this.tvCallService = tvCallService;
    this.tvChangeReturnPoint = tvChangeReturnPoint;
    this.tvDisCarEnduranceMileage = tvDisCarEnduranceMileage;
    this.tvDisLpn = tvDisLpn;
    this.tvDisNavToPoint = tvDisNavToPoint;
    this.tvDisOrderType = tvDisOrderType;
    this.tvDisOrderUsed = tvDisOrderUsed;
    this.tvDisReturnBranch = tvDisReturnBranch;
    this.tvDisReturnBranch1 = tvDisReturnBranch1;
    this.tvDisTitle = tvDisTitle;
    this.tvTipsDetail = tvTipsDetail;
    this.tvTipsIssues = tvTipsIssues;
    this.tvTipsMoney = tvTipsMoney;
    this.tvTipsReportBtn = tvTipsReportBtn;
    this.tvTipsReportBtnStaff = tvTipsReportBtnStaff;
    this.tvTipsReportContent = tvTipsReportContent;
    this.tvTipsReportTitle = tvTipsReportTitle;
    this.tvTipsReportTitleStaff = tvTipsReportTitleStaff;
    this.tvTipsReturnBranch = tvTipsReturnBranch;
    this.tvTipsReturnBranch1 = tvTipsReturnBranch1;
    this.tvTipsStaffName = tvTipsStaffName;
    this.tvTipsStaffWork = tvTipsStaffWork;
    this.tvTipsTitleTag = tvTipsTitleTag;
    this.tvTipsUsed = tvTipsUsed;
    this.tvTopTips = tvTopTips;
    this.userBg = userBg;
    this.userBgCarInfo = userBgCarInfo;
    this.userBgOrderInfo = userBgOrderInfo;
    this.vCarLine = vCarLine;
    this.vHLine = vHLine;
    this.vHeadBg = vHeadBg;
    this.vsReportContent = vsReportContent;
    this.vsReturnPoint = vsReturnPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind. For bindings made through inflate, this is the view
    // inflated from activity_use_car.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout parameters from a
   * parent, and the caller must add it to a window or container itself.
   */
  @NonNull
  public static ActivityUseCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the parent is dereferenced when the
   * root is added. With a null parent, attachToParent must be false.
   */
  @NonNull
  public static ActivityUseCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater even when attachToParent is true. With a non-null
    // parent and false, LayoutInflater returns the layout's own root, with layout parameters built
    // for that parent, instead of returning the parent. That keeps root pointing at the
    // ConstraintLayout that bind expects.
    View root = inflater.inflate(R.layout.activity_use_car, parent, false);
    // The attachment is done by hand after inflation, so the view is added to parent before bind
    // runs. If bind then throws, the view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind passes straight to the caller. The inflated view is then returned to
    // no one.
    return bind(root);
  }

  /**
   * Accepts any View, but succeeds only when it is a ConstraintLayout that has all 55 required IDs
   * among its descendants. Otherwise it throws a NullPointerException for the first missing ID in
   * lookup order, or a ClassCastException for a root or view of the wrong type.
   */
  @NonNull
  public static ActivityUseCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // The only normal exit from this block is the return at its end. Falling out of it therefore
    // always means a break, and id still holds the ID of the lookup that failed.
    missingId: {
      // id is set before each lookup rather than after, so that on a break it names the view that
      // was just searched for, not the last one found.
      id = R.id.btn_renewal;
      // findChildViewById is generic, and its result is cast to the local's declared type on
      // assignment. An element of another class under this ID therefore throws ClassCastException
      // here instead of returning null.
      WhiteBtn btnRenewal = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewal == null) {
        break missingId;
      }

      id = R.id.btn_return_car;
      YellowBtn btnReturnCar = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnCar == null) {
        break missingId;
      }

      id = R.id.btn_tips_money_detail;
      YellowBtn btnTipsMoneyDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnTipsMoneyDetail == null) {
        break missingId;
      }

      id = R.id.gl_content_btn;
      GridLayout glContentBtn = ViewBindings.findChildViewById(rootView, id);
      if (glContentBtn == null) {
        break missingId;
      }

      id = R.id.gv_dis_issues_list;
      GridView gvDisIssuesList = ViewBindings.findChildViewById(rootView, id);
      if (gvDisIssuesList == null) {
        break missingId;
      }

      id = R.id.iv_dis_car_pic;
      ImageView ivDisCarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDisCarPic == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_staff_bg;
      RoundImageView ivStaffBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffBg == null) {
        break missingId;
      }

      id = R.id.iv_used_car;
      ImageView ivUsedCar = ViewBindings.findChildViewById(rootView, id);
      if (ivUsedCar == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches the root's children and never matches
      // the root itself. The cast comes after the first nine lookups. So a root that is not a
      // ConstraintLayout fails here with ClassCastException only if btn_renewal through
      // iv_used_car were all found. Any earlier miss reports the missing ID first.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.ll_add_money;
      LinearLayout llAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (llAddMoney == null) {
        break missingId;
      }

      id = R.id.ll_change_return_point;
      LinearLayout llChangeReturnPoint = ViewBindings.findChildViewById(rootView, id);
      if (llChangeReturnPoint == null) {
        break missingId;
      }

      id = R.id.ll_dis_more;
      LinearLayout llDisMore = ViewBindings.findChildViewById(rootView, id);
      if (llDisMore == null) {
        break missingId;
      }

      id = R.id.ll_find_car;
      LinearLayout llFindCar = ViewBindings.findChildViewById(rootView, id);
      if (llFindCar == null) {
        break missingId;
      }

      id = R.id.ll_lock_door;
      RelativeLayout llLockDoor = ViewBindings.findChildViewById(rootView, id);
      if (llLockDoor == null) {
        break missingId;
      }

      id = R.id.ll_tips_chose_return_point;
      LinearLayout llTipsChoseReturnPoint = ViewBindings.findChildViewById(rootView, id);
      if (llTipsChoseReturnPoint == null) {
        break missingId;
      }

      id = R.id.ll_unlock_door;
      LinearLayout llUnlockDoor = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockDoor == null) {
        break missingId;
      }

      id = R.id.ll_upload_images;
      LinearLayout llUploadImages = ViewBindings.findChildViewById(rootView, id);
      if (llUploadImages == null) {
        break missingId;
      }

      id = R.id.pb_dis_car_electricity_level;
      // ElectricView is one of the custom view types in this layout. The element under this ID
      // must be that class or a subclass for the assignment to succeed.
      ElectricView pbDisCarElectricityLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbDisCarElectricityLevel == null) {
        break missingId;
      }

      id = R.id.riv_staff_img;
      RoundImageView rivStaffImg = ViewBindings.findChildViewById(rootView, id);
      if (rivStaffImg == null) {
        break missingId;
      }

      // This ID is written as shadowLayout_bottom, mixing case with underscores. Renaming it in
      // the layout requires the same change here.
      id = R.id.shadowLayout_bottom;
      ShadowLayout shadowLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutBottom == null) {
        break missingId;
      }

      id = R.id.sl_control_car;
      ShadowLayout slControlCar = ViewBindings.findChildViewById(rootView, id);
      if (slControlCar == null) {
        break missingId;
      }

      id = R.id.sl_dis_car_info;
      ShadowLayout slDisCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (slDisCarInfo == null) {
        break missingId;
      }

      id = R.id.sl_dis_common_issues;
      ShadowLayout slDisCommonIssues = ViewBindings.findChildViewById(rootView, id);
      if (slDisCommonIssues == null) {
        break missingId;
      }

      id = R.id.sl_dis_report;
      ShadowLayout slDisReport = ViewBindings.findChildViewById(rootView, id);
      if (slDisReport == null) {
        break missingId;
      }

      id = R.id.tv_call_service;
      TextView tvCallService = ViewBindings.findChildViewById(rootView, id);
      if (tvCallService == null) {
        break missingId;
      }

      id = R.id.tv_change_return_point;
      TextView tvChangeReturnPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeReturnPoint == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_endurance_mileage;
      TextView tvDisCarEnduranceMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCarEnduranceMileage == null) {
        break missingId;
      }

      id = R.id.tv_dis_lpn;
      TextView tvDisLpn = ViewBindings.findChildViewById(rootView, id);
      if (tvDisLpn == null) {
        break missingId;
      }

      id = R.id.tv_dis_nav_to_point;
      // Assigned to an ImageView local. A TextView under tv_dis_nav_to_point would throw
      // ClassCastException here, since TextView is not an ImageView.
      ImageView tvDisNavToPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDisNavToPoint == null) {
        break missingId;
      }

      id = R.id.tv_dis_order_type;
      TextView tvDisOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvDisOrderType == null) {
        break missingId;
      }

      id = R.id.tv_dis_order_used;
      TextView tvDisOrderUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvDisOrderUsed == null) {
        break missingId;
      }

      id = R.id.tv_dis_return_branch;
      TextView tvDisReturnBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvDisReturnBranch == null) {
        break missingId;
      }

      id = R.id.tv_dis_return_branch_1;
      // Separate from the tv_dis_return_branch lookup above. Both IDs must exist, and a missing
      // tv_dis_return_branch_1 is reported on its own.
      TextView tvDisReturnBranch1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDisReturnBranch1 == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_detail;
      TextView tvTipsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDetail == null) {
        break missingId;
      }

      id = R.id.tv_tips_issues;
      TextView tvTipsIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsIssues == null) {
        break missingId;
      }

      id = R.id.tv_tips_money;
      TextView tvTipsMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsMoney == null) {
        break missingId;
      }

      id = R.id.tv_tips_report_btn;
      TextView tvTipsReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReportBtn == null) {
        break missingId;
      }

      id = R.id.tv_tips_report_btn_staff;
      TextView tvTipsReportBtnStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReportBtnStaff == null) {
        break missingId;
      }

      id = R.id.tv_tips_report_content;
      TextView tvTipsReportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReportContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_report_title;
      TextView tvTipsReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_report_title_staff;
      TextView tvTipsReportTitleStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReportTitleStaff == null) {
        break missingId;
      }

      id = R.id.tv_tips_return_branch;
      TextView tvTipsReturnBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReturnBranch == null) {
        break missingId;
      }

      id = R.id.tv_tips_return_branch_1;
      TextView tvTipsReturnBranch1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReturnBranch1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_staff_name;
      TextView tvTipsStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsStaffName == null) {
        break missingId;
      }

      id = R.id.tv_tips_staff_work;
      TextView tvTipsStaffWork = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsStaffWork == null) {
        break missingId;
      }

      id = R.id.tv_tips_title_tag;
      TextView tvTipsTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitleTag == null) {
        break missingId;
      }

      id = R.id.tv_tips_used;
      TextView tvTipsUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsUsed == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.user_bg;
      // Declared as View, so this lookup can only fail by returning null, never by a wrong type.
      View userBg = ViewBindings.findChildViewById(rootView, id);
      if (userBg == null) {
        break missingId;
      }

      id = R.id.user_bg_car_info;
      ConstraintLayout userBgCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (userBgCarInfo == null) {
        break missingId;
      }

      id = R.id.user_bg_order_info;
      ConstraintLayout userBgOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (userBgOrderInfo == null) {
        break missingId;
      }

      id = R.id.v_car_line;
      View vCarLine = ViewBindings.findChildViewById(rootView, id);
      if (vCarLine == null) {
        break missingId;
      }

      id = R.id.v_h_line;
      View vHLine = ViewBindings.findChildViewById(rootView, id);
      if (vHLine == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      id = R.id.vs_report_content;
      // Last lookups. Reaching the return below means all 55 searches succeeded and every local is
      // non-null, which is what the constructor's @NonNull parameters require.
      ViewSwitcher vsReportContent = ViewBindings.findChildViewById(rootView, id);
      if (vsReportContent == null) {
        break missingId;
      }

      id = R.id.vs_return_point;
      ViewSwitcher vsReturnPoint = ViewBindings.findChildViewById(rootView, id);
      if (vsReturnPoint == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout again for the private rootView field. This cast
      // cannot fail, because the same cast already succeeded for rootContainer. Both fields end up
      // holding one object.
      return new ActivityUseCarBinding((ConstraintLayout) rootView, btnRenewal, btnReturnCar,
          btnTipsMoneyDetail, glContentBtn, gvDisIssuesList, ivDisCarPic, ivReturn, ivStaffBg,
          ivUsedCar, rootContainer, llAddMoney, llChangeReturnPoint, llDisMore, llFindCar,
          llLockDoor, llTipsChoseReturnPoint, llUnlockDoor, llUploadImages, pbDisCarElectricityLevel,
          rivStaffImg, shadowLayoutBottom, slControlCar, slDisCarInfo, slDisCommonIssues,
          slDisReport, tvCallService, tvChangeReturnPoint, tvDisCarEnduranceMileage, tvDisLpn,
          tvDisNavToPoint, tvDisOrderType, tvDisOrderUsed, tvDisReturnBranch, tvDisReturnBranch1,
          tvDisTitle, tvTipsDetail, tvTipsIssues, tvTipsMoney, tvTipsReportBtn,
          tvTipsReportBtnStaff, tvTipsReportContent, tvTipsReportTitle, tvTipsReportTitleStaff,
          tvTipsReturnBranch, tvTipsReturnBranch1, tvTipsStaffName, tvTipsStaffWork, tvTipsTitleTag,
          tvTipsUsed, tvTopTips, userBg, userBgCarInfo, userBgOrderInfo, vCarLine, vHLine, vHeadBg,
          vsReportContent, vsReturnPoint);
    }
    // Runs only after a break. Worked example: if every view up to tv_dis_order_type is found but
    // tv_dis_lpn is absent, id equals R.id.tv_dis_lpn. getResourceName returns its full name in
    // package:type/entry form, which ends in id/tv_dis_lpn.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, not an IllegalStateException. Callers that want to survive
    // a layout without a required view must catch that type. Only the first missing ID is
    // reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
