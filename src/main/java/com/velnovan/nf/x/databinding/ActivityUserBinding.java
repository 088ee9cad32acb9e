/*
 * Exposes the views of the activity_user layout as typed public fields, so callers do not repeat
 * id lookups and casts. Construction runs one way: inflate turns the layout resource into a view
 * tree and hands its root to bind. bind finds every required id below that root in a fixed order
 * and only then calls the private constructor. Any binding returned therefore has every field set,
 * because a missing id makes bind throw instead of returning. The fields are final, and the root,
 * cast to ConstraintLayout, is reachable only through getRoot.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.BoldTextView;
import com.velnovan.nf.datautil.view.RoundAngleImageView;
import com.velnovan.nf.datautil.view.RoundImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

public final class ActivityUserBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind as rootView; it is private, so the
   * ViewBinding contract's getRoot is the one way to read it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final BoldTextView tipsAccountText;

  @NonNull
  public final ConstraintLayout layoutAbout;

  @NonNull
  public final ConstraintLayout layoutAccount;

  @NonNull
  public final ConstraintLayout layoutArrears;

  /**
   * Looked up under cl_m_contact; the id name and the field name differ, so match this field to
   * the layout by the id used in bind.
   */
  @NonNull
  public final ConstraintLayout layoutService;

  @NonNull
  public final ConstraintLayout layoutFeedback;

  @NonNull
  public final ConstraintLayout layoutHelp;

  @NonNull
  public final ConstraintLayout layoutViolation;

  @NonNull
  public final ConstraintLayout layoutOrders;

  @NonNull
  public final ConstraintLayout layoutOrganization;

  /**
   * Looked up under cl_m_public, and its companion text field tvTeamName under
   * tv_dis_public_money; neither id contains the word used in the field name.
   */
  @NonNull
  public final ConstraintLayout layoutTeam;

  @NonNull
  public final ConstraintLayout layoutInvite;

  @NonNull
  public final ImageView teamArrow;

  @NonNull
  public final ImageView arrowRightOrgImage;

  /**
   * Despite the layout-style name this is an ImageView, found under iv_msg, so ViewGroup methods
   * are not available on it.
   */
  @NonNull
  public final ImageView layoutMessages;

  @NonNull
  public final ImageView back;

  /**
   * Found under iv_s_user; layoutSaveMoney below shares this RoundAngleImageView class although
   * its name suggests a layout, and it comes from iv_save_mny.
   */
  @NonNull
  public final RoundAngleImageView ivVipBadge;

  @NonNull
  public final RoundAngleImageView layoutSaveMoney;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final ShadowLayout userImageShadow;

  @NonNull
  public final ScrollView itemsScrollView;

  @NonNull
  public final TextView tvOrganizationName;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final BoldTextView tvSaveMoney;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvCertStatus;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvActiveTips;

  @NonNull
  public final BoldTextView saveMoneyTitle;

  @NonNull
  public final BoldTextView saveMoneyUnit;

  /**
   * layoutUserInfo and headBg are plain View, so only View methods are available on them without a cast.
   * The same v_head_bg id is a RelativeLayout in activity_user_card_list, so the type follows each
   * layout, not the id.
   */
  @NonNull
  public final View layoutUserInfo;

  @NonNull
  public final View headBg;

  /**
   * Looked up last, under v_red_point, so it is reported missing only when every earlier id in
   * bind was found.
   */
  @NonNull
  public final View newMessageDot;

  /**
   * Private, so instances come only from bind after each lookup has succeeded. Several
   * neighbouring parameters share a type, such as eleven ConstraintLayouts in a row, so swapping
   * two arguments in the call at the end of bind would still compile but put a view in the wrong
   * field.
   */
  private ActivityUserBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BoldTextView tipsAccountText, @NonNull ConstraintLayout layoutAbout,
      @NonNull ConstraintLayout layoutAccount, @NonNull ConstraintLayout layoutArrears,
      @NonNull ConstraintLayout layoutService, @NonNull ConstraintLayout layoutFeedback,
      @NonNull ConstraintLayout layoutHelp, @NonNull ConstraintLayout layoutViolation,
      @NonNull ConstraintLayout layoutOrders, @NonNull ConstraintLayout layoutOrganization,
      @NonNull ConstraintLayout layoutTeam, @NonNull ConstraintLayout layoutInvite,
      @NonNull ImageView teamArrow, @NonNull ImageView arrowRightOrgImage,
      @NonNull ImageView layoutMessages, @NonNull ImageView back,
      @NonNull RoundAngleImageView ivVipBadge, @NonNull RoundAngleImageView layoutSaveMoney,
      @NonNull RoundImageView ivHead, @NonNull ShadowLayout userImageShadow,
      @NonNull ScrollView itemsScrollView, @NonNull TextView tvOrganizationName,
      @NonNull TextView tvTeamName, @NonNull BoldTextView tvSaveMoney,
      @NonNull TextView titleText, @NonNull TextView tvCertStatus,
      @NonNull TextView tvNickName, @NonNull TextView tvVipName,
      @NonNull TextView tvActiveTips, @NonNull BoldTextView saveMoneyTitle,
      @NonNull BoldTextView saveMoneyUnit, @NonNull View layoutUserInfo, @NonNull View headBg,
      @NonNull View newMessageDot) {
    this.rootLayout = rootLayout;
    this.tipsAccountText = tipsAccountText;
    this.layoutAbout = layoutAbout;
    this.layoutAccount = layoutAccount;
    this.layoutArrears = layoutArrears;
    this.layoutService = layoutService;
    this.layoutFeedback = layoutFeedback;
    this.layoutHelp = layoutHelp;
    this.layoutViolation = layoutViolation;
    this.layoutOrders = layoutOrders;
    this.layoutOrganization = layoutOrganization;
    this.layoutTeam = layoutTeam;
    this.layoutInvite = layoutInvite;
    this.teamArrow = teamArrow;
    this.arrowRightOrgImage = arrowRightOrgImage;
    this.layoutMessages = layoutMessages;
    this.back = back;
    this.ivVipBadge = ivVipBadge;
    this.layoutSaveMoney = layoutSaveMoney;
    this.ivHead = ivHead;
    this.userImageShadow = userImageShadow;
    this.itemsScrollView = itemsScrollView;
    this.tvOrganizationName = tvOrganizationName;
    this.tvTeamName = tvTeamName;
    this.tvSaveMoney = tvSaveMoney;
    this.titleText = titleText;
    this.tvCertStatus = tvCertStatus;
    this.tvNickName = tvNickName;
    this.tvVipName = tvVipName;
    this.tvActiveTips = tvActiveTips;
    this.saveMoneyTitle = saveMoneyTitle;
    this.saveMoneyUnit = saveMoneyUnit;
    this.layoutUserInfo = layoutUserInfo;
    this.headBg = headBg;
    this.newMessageDot = newMessageDot;
  }

  /**
   * Returns the root passed to bind; after inflate with attachToParent true it is already a child
   * of parent, otherwise it stays detached until the caller adds it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, LayoutInflater has no container to generate layout params from, so
   * layout_width and similar attributes on the layout's root are not applied until the root is
   * added somewhere.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a true flag with a null parent reaches
   * parent.addView and throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns parent instead of the
    // inflated root, and bind would then search and cast the wrong view. parent is still passed so
    // the root gets layout params that match it.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    // Adding happens before bind, so if bind then throws for a missing id, the root remains a
    // child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as rootView is a ConstraintLayout with each
   * required id below it. Each result is assigned to a typed local through the lookup's generic
   * return, so a view of an unrelated class under a required id throws ClassCastException at that
   * assignment rather than being treated as missing.
   */
  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are checked in ascending order of their resource names, not in field order, so when
      // several are absent the alphabetically first one is reported.
      id = R.id.btv_tips_account;
      BoldTextView tipsAccountText = ViewBindings.findChildViewById(rootView, id);
      if (tipsAccountText == null) {
        break missingId;
      }

      id = R.id.cl_m_about_us;
      ConstraintLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      // Worked case: if cl_m_account and v_red_point are both absent, this check breaks first with
      // id left at R.id.cl_m_account, the remaining lookups never run, and only cl_m_account
      // appears in the exception.
      id = R.id.cl_m_account;
      ConstraintLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.cl_m_arrears;
      ConstraintLayout layoutArrears = ViewBindings.findChildViewById(rootView, id);
      if (layoutArrears == null) {
        break missingId;
      }

      id = R.id.cl_m_contact;
      ConstraintLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.cl_m_feedback;
      ConstraintLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.cl_m_guide;
      ConstraintLayout layoutHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.cl_m_illegal;
      ConstraintLayout layoutViolation = ViewBindings.findChildViewById(rootView, id);
      if (layoutViolation == null) {
        break missingId;
      }

      id = R.id.cl_m_order;
      ConstraintLayout layoutOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrders == null) {
        break missingId;
      }

      id = R.id.cl_m_org;
      ConstraintLayout layoutOrganization = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrganization == null) {
        break missingId;
      }

      id = R.id.cl_m_public;
      ConstraintLayout layoutTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam == null) {
        break missingId;
      }

      id = R.id.cl_m_reward;
      ConstraintLayout layoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r;
      ImageView teamArrow = ViewBindings.findChildViewById(rootView, id);
      if (teamArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r_org;
      ImageView arrowRightOrgImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightOrgImage == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView layoutMessages = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessages == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_s_user;
      RoundAngleImageView ivVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBadge == null) {
        break missingId;
      }

      id = R.id.iv_save_mny;
      RoundAngleImageView layoutSaveMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveMoney == null) {
        break missingId;
      }

      id = R.id.riv_user_img;
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.sl_riv_user_img;
      ShadowLayout userImageShadow = ViewBindings.findChildViewById(rootView, id);
      if (userImageShadow == null) {
        break missingId;
      }

      id = R.id.sv_items;
      ScrollView itemsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (itemsScrollView == null) {
        break missingId;
      }

      id = R.id.tv_dis_org_name;
      TextView tvOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganizationName == null) {
        break missingId;
      }

      id = R.id.tv_dis_public_money;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_dis_save_money;
      BoldTextView tvSaveMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMoney == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_dis_user_authentication_state;
      TextView tvCertStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCertStatus == null) {
        break missingId;
      }

      id = R.id.tv_dis_user_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_dis_user_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_tips_balance_out_date;
      TextView tvActiveTips = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_save_money;
      BoldTextView saveMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (saveMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_save_money_unit;
      BoldTextView saveMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (saveMoneyUnit == null) {
        break missingId;
      }

      // user_bg is stored as layoutUserInfo; this lookup and the next two accept any View class,
      // so for them only the presence of the id is checked.
      id = R.id.user_bg;
      View layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      View headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.v_red_point;
      View newMessageDot = ViewBindings.findChildViewById(rootView, id);
      if (newMessageDot == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; if rootView is not a ConstraintLayout
      // the cast then throws ClassCastException, so a wrong root type is reported differently from
      // a missing child.
      return new ActivityUserBinding((ConstraintLayout) rootView, tipsAccountText, layoutAbout,
          layoutAccount, layoutArrears, layoutService, layoutFeedback, layoutHelp, layoutViolation,
          layoutOrders, layoutOrganization, layoutTeam, layoutInvite, teamArrow, arrowRightOrgImage,
          layoutMessages, back, ivVipBadge, layoutSaveMoney, ivHead, userImageShadow,
          itemsScrollView, tvOrganizationName, tvTeamName, tvSaveMoney, titleText, tvCertStatus,
          tvNickName, tvVipName, tvActiveTips, saveMoneyTitle, saveMoneyUnit,
          layoutUserInfo, headBg, newMessageDot);
    }
    // Reached only through a break. getResourceName gives the name in package:type/entry form, so
    // a missing cl_m_order yields a message ending in :id/cl_m_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
