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

/**
 * Typed references to the views of the activity_user layout. Instances come only from bind, which
 * throws rather than leave a field unset, so every field below can be read without a null check.
 */
public final class ActivityUserBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final BoldTextView tipsAccountText;

  @NonNull
  public final ConstraintLayout aboutUsLayout;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final ConstraintLayout arrearsLayout;

  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final ConstraintLayout illegalLayout;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final ConstraintLayout orgLayout;

  @NonNull
  public final ConstraintLayout publicLayout;

  @NonNull
  public final ConstraintLayout rewardLayout;

  @NonNull
  public final ImageView arrowRightImage;

  @NonNull
  public final ImageView arrowRightOrgImage;

  @NonNull
  public final ImageView msgImage;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final RoundAngleImageView sUserImage;

  @NonNull
  public final RoundAngleImageView saveMoneyImage;

  @NonNull
  public final RoundImageView userImage;

  @NonNull
  public final ShadowLayout userImageShadow;

  @NonNull
  public final ScrollView itemsScrollView;

  @NonNull
  public final TextView orgNameText;

  @NonNull
  public final TextView publicMoneyText;

  @NonNull
  public final BoldTextView saveMoneyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authStateText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView vipNameText;

  @NonNull
  public final TextView balanceOutDateText;

  @NonNull
  public final BoldTextView tipsSaveMoneyText;

  @NonNull
  public final BoldTextView tipsSaveMoneyUnitText;

  /**
   * userBg and headBg are plain View, so only View methods are available on them without a cast.
   * The same v_head_bg id is a RelativeLayout in activity_user_card_list, so the type follows each
   * layout, not the id.
   */
  @NonNull
  public final View userBg;

  @NonNull
  public final View headBg;

  @NonNull
  public final View redPoint;

  /**
   * Private so that every instance passes through bind with all views already found. Many
   * parameters share a type, so swapping two arguments still compiles but wires fields to the
   * wrong views.
   */
  private ActivityUserBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BoldTextView tipsAccountText, @NonNull ConstraintLayout aboutUsLayout,
      @NonNull ConstraintLayout accountLayout, @NonNull ConstraintLayout arrearsLayout,
      @NonNull ConstraintLayout contactLayout, @NonNull ConstraintLayout feedbackLayout,
      @NonNull ConstraintLayout guideLayout, @NonNull ConstraintLayout illegalLayout,
      @NonNull ConstraintLayout orderLayout, @NonNull ConstraintLayout orgLayout,
      @NonNull ConstraintLayout publicLayout, @NonNull ConstraintLayout rewardLayout,
      @NonNull ImageView arrowRightImage, @NonNull ImageView arrowRightOrgImage,
      @NonNull ImageView msgImage, @NonNull ImageView returnImage,
      @NonNull RoundAngleImageView sUserImage, @NonNull RoundAngleImageView saveMoneyImage,
      @NonNull RoundImageView userImage, @NonNull ShadowLayout userImageShadow,
      @NonNull ScrollView itemsScrollView, @NonNull TextView orgNameText,
      @NonNull TextView publicMoneyText, @NonNull BoldTextView saveMoneyText,
      @NonNull TextView titleText, @NonNull TextView authStateText,
      @NonNull TextView userNameText, @NonNull TextView vipNameText,
      @NonNull TextView balanceOutDateText, @NonNull BoldTextView tipsSaveMoneyText,
      @NonNull BoldTextView tipsSaveMoneyUnitText, @NonNull View userBg, @NonNull View headBg,
      @NonNull View redPoint) {
    this.rootLayout = rootLayout;
    this.tipsAccountText = tipsAccountText;
    this.aboutUsLayout = aboutUsLayout;
    this.accountLayout = accountLayout;
    this.arrearsLayout = arrearsLayout;
    this.contactLayout = contactLayout;
    this.feedbackLayout = feedbackLayout;
    this.guideLayout = guideLayout;
    this.illegalLayout = illegalLayout;
    this.orderLayout = orderLayout;
    this.orgLayout = orgLayout;
    this.publicLayout = publicLayout;
    this.rewardLayout = rewardLayout;
    this.arrowRightImage = arrowRightImage;
    this.arrowRightOrgImage = arrowRightOrgImage;
    this.msgImage = msgImage;
    this.returnImage = returnImage;
    this.sUserImage = sUserImage;
    this.saveMoneyImage = saveMoneyImage;
    this.userImage = userImage;
    this.userImageShadow = userImageShadow;
    this.itemsScrollView = itemsScrollView;
    this.orgNameText = orgNameText;
    this.publicMoneyText = publicMoneyText;
    this.saveMoneyText = saveMoneyText;
    this.titleText = titleText;
    this.authStateText = authStateText;
    this.userNameText = userNameText;
    this.vipNameText = vipNameText;
    this.balanceOutDateText = balanceOutDateText;
    this.tipsSaveMoneyText = tipsSaveMoneyText;
    this.tipsSaveMoneyUnitText = tipsSaveMoneyUnitText;
    this.userBg = userBg;
    this.headBg = headBg;
    this.redPoint = redPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_* attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root and not the parent, which
    // is what bind needs. The parent is still passed so the root's layout params are built from
    // it.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    // Attaching here matches attaching during inflation. With attachToParent true and a null
    // parent, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_user. A missing child raises NullPointerException naming
   * the first id not found. A root that is not a ConstraintLayout fails at the cast below with
   * ClassCastException.
   */
  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name. When several views are missing, only the
      // first in that order is reported, so later ones appear one at a time as each is restored.
      id = R.id.btv_tips_account;
      BoldTextView tipsAccountText = ViewBindings.findChildViewById(rootView, id);
      if (tipsAccountText == null) {
        break missingId;
      }

      id = R.id.cl_m_about_us;
      ConstraintLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_account;
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_arrears;
      ConstraintLayout arrearsLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrearsLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_contact;
      ConstraintLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_feedback;
      ConstraintLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_guide;
      ConstraintLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_illegal;
      ConstraintLayout illegalLayout = ViewBindings.findChildViewById(rootView, id);
      if (illegalLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_order;
      ConstraintLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_org;
      ConstraintLayout orgLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_public;
      ConstraintLayout publicLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_reward;
      ConstraintLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r;
      ImageView arrowRightImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightImage == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r_org;
      ImageView arrowRightOrgImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightOrgImage == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView msgImage = ViewBindings.findChildViewById(rootView, id);
      if (msgImage == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
      if (returnImage == null) {
        break missingId;
      }

      id = R.id.iv_s_user;
      RoundAngleImageView sUserImage = ViewBindings.findChildViewById(rootView, id);
      if (sUserImage == null) {
        break missingId;
      }

      id = R.id.iv_save_mny;
      RoundAngleImageView saveMoneyImage = ViewBindings.findChildViewById(rootView, id);
      if (saveMoneyImage == null) {
        break missingId;
      }

      id = R.id.riv_user_img;
      RoundImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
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
      TextView orgNameText = ViewBindings.findChildViewById(rootView, id);
      if (orgNameText == null) {
        break missingId;
      }

      id = R.id.tv_dis_public_money;
      TextView publicMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (publicMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_dis_save_money;
      BoldTextView saveMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (saveMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_dis_user_authentication_state;
      TextView authStateText = ViewBindings.findChildViewById(rootView, id);
      if (authStateText == null) {
        break missingId;
      }

      id = R.id.tv_dis_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_dis_user_vip_name;
      TextView vipNameText = ViewBindings.findChildViewById(rootView, id);
      if (vipNameText == null) {
        break missingId;
      }

      id = R.id.tv_tips_balance_out_date;
      TextView balanceOutDateText = ViewBindings.findChildViewById(rootView, id);
      if (balanceOutDateText == null) {
        break missingId;
      }

      id = R.id.tv_tips_save_money;
      BoldTextView tipsSaveMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (tipsSaveMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_tips_save_money_unit;
      BoldTextView tipsSaveMoneyUnitText = ViewBindings.findChildViewById(rootView, id);
      if (tipsSaveMoneyUnitText == null) {
        break missingId;
      }

      id = R.id.user_bg;
      View userBg = ViewBindings.findChildViewById(rootView, id);
      if (userBg == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      View headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.v_red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as a missing-id error.
      return new ActivityUserBinding((ConstraintLayout) rootView, tipsAccountText, aboutUsLayout,
          accountLayout, arrearsLayout, contactLayout, feedbackLayout, guideLayout, illegalLayout,
          orderLayout, orgLayout, publicLayout, rewardLayout, arrowRightImage, arrowRightOrgImage,
          msgImage, returnImage, sUserImage, saveMoneyImage, userImage, userImageShadow,
          itemsScrollView, orgNameText, publicMoneyText, saveMoneyText, titleText, authStateText,
          userNameText, vipNameText, balanceOutDateText, tipsSaveMoneyText, tipsSaveMoneyUnitText,
          userBg, headBg, redPoint);
    }
    // id still holds the failed lookup because each assignment comes before its check. A missing
    // iv_msg, for example, yields "Missing required view with ID: <package>:id/iv_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
