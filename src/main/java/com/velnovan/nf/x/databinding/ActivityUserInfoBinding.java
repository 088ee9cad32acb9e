package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.RoundImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.GrayGradientBtn;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GrayGradientBtn btnLogout;

  @NonNull
  public final ConstraintLayout clMAccountCancellation;

  @NonNull
  public final ConstraintLayout clMCompanyAuthentication;

  @NonNull
  public final ConstraintLayout clMGetData;

  @NonNull
  public final ConstraintLayout clMHeadImg;

  @NonNull
  public final ConstraintLayout clMNickName;

  @NonNull
  public final ConstraintLayout clMOrgAuthentication;

  @NonNull
  public final ConstraintLayout clMPhone;

  @NonNull
  public final ConstraintLayout clMSex;

  @NonNull
  public final ConstraintLayout clMUserAuthentication;

  @NonNull
  public final ImageView ivArrowR6;

  @NonNull
  public final ImageView ivNextArrow;

  @NonNull
  public final ImageView ivNextArrow2;

  @NonNull
  public final ImageView ivNextArrow3;

  @NonNull
  public final ImageView ivNextArrow4;

  @NonNull
  public final ImageView ivNextArrow5;

  @NonNull
  public final ImageView ivNextArrow6;

  @NonNull
  public final ImageView ivNextArrow7;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final RoundImageView rivUserImg;

  @NonNull
  public final ShadowLayout shadowLayout2;

  @NonNull
  public final ShadowLayout slAccountCancellation;

  @NonNull
  public final ShadowLayout slAuth;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvGroupState;

  @NonNull
  public final TextView tvTipsGetData;

  @NonNull
  public final TextView tvTipsPhone;

  @NonNull
  public final TextView tvUserChangePhone;

  @NonNull
  public final TextView tvUserGetData;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final TextView tvUserOrgName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvUserSex;

  @NonNull
  public final TextView tvUserState;

  @NonNull
  public final ConstraintLayout user_bg_1;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  /**
   * Parameter order must match the call in bind exactly. Many neighbours share a type (ten
   * ConstraintLayouts, nine ImageViews, eleven TextViews), so a reordering compiles and silently
   * swaps views.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GrayGradientBtn btnLogout, @NonNull ConstraintLayout clMAccountCancellation,
      @NonNull ConstraintLayout clMCompanyAuthentication, @NonNull ConstraintLayout clMGetData,
      @NonNull ConstraintLayout clMHeadImg, @NonNull ConstraintLayout clMNickName,
      @NonNull ConstraintLayout clMOrgAuthentication, @NonNull ConstraintLayout clMPhone,
      @NonNull ConstraintLayout clMSex, @NonNull ConstraintLayout clMUserAuthentication,
      @NonNull ImageView ivArrowR6, @NonNull ImageView ivNextArrow,
      @NonNull ImageView ivNextArrow2, @NonNull ImageView ivNextArrow3,
      @NonNull ImageView ivNextArrow4, @NonNull ImageView ivNextArrow5,
      @NonNull ImageView ivNextArrow6, @NonNull ImageView ivNextArrow7,
      @NonNull ImageView ivReturn, @NonNull RoundImageView rivUserImg,
      @NonNull ShadowLayout shadowLayout2, @NonNull ShadowLayout slAccountCancellation,
      @NonNull ShadowLayout slAuth, @NonNull TextView tvDisTitle, @NonNull TextView tvGroupState,
      @NonNull TextView tvTipsGetData, @NonNull TextView tvTipsPhone,
      @NonNull TextView tvUserChangePhone, @NonNull TextView tvUserGetData,
      @NonNull TextView tvUserNickName, @NonNull TextView tvUserOrgName,
      @NonNull TextView tvUserPhone, @NonNull TextView tvUserSex, @NonNull TextView tvUserState,
      @NonNull ConstraintLayout user_bg_1, @NonNull View vHeadBg, @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.clMAccountCancellation = clMAccountCancellation;
    this.clMCompanyAuthentication = clMCompanyAuthentication;
    this.clMGetData = clMGetData;
    this.clMHeadImg = clMHeadImg;
    this.clMNickName = clMNickName;
    this.clMOrgAuthentication = clMOrgAuthentication;
    this.clMPhone = clMPhone;
    this.clMSex = clMSex;
    this.clMUserAuthentication = clMUserAuthentication;
    this.ivArrowR6 = ivArrowR6;
    this.ivNextArrow = ivNextArrow;
    this.ivNextArrow2 = ivNextArrow2;
    this.ivNextArrow3 = ivNextArrow3;
    this.ivNextArrow4 = ivNextArrow4;
    this.ivNextArrow5 = ivNextArrow5;
    this.ivNextArrow6 = ivNextArrow6;
    this.ivNextArrow7 = ivNextArrow7;
    this.ivReturn = ivReturn;
    this.rivUserImg = rivUserImg;
    this.shadowLayout2 = shadowLayout2;
    this.slAccountCancellation = slAccountCancellation;
    this.slAuth = slAuth;
    this.tvDisTitle = tvDisTitle;
    this.tvGroupState = tvGroupState;
    this.tvTipsGetData = tvTipsGetData;
    this.tvTipsPhone = tvTipsPhone;
    this.tvUserChangePhone = tvUserChangePhone;
    this.tvUserGetData = tvUserGetData;
    this.tvUserNickName = tvUserNickName;
    this.tvUserOrgName = tvUserOrgName;
    this.tvUserPhone = tvUserPhone;
    this.tvUserSex = tvUserSex;
    this.tvUserState = tvUserState;
    this.user_bg_1 = user_bg_1;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are not turned into LayoutParams here. They
    // take effect only once a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated layout, not parent. Parent is
    // still given so LayoutParams are generated for it. Attaching is done by hand below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Checks run in the order listed. If several ids are absent, only the first in this order
    // appears in the exception.
    missingId: {
      id = R.id.btn_logout;
      // The cast to GrayGradientBtn happens on assignment. If btn_logout is declared as another
      // view type, this throws ClassCastException rather than reaching the missing-view message.
      GrayGradientBtn btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.cl_m_account_cancellation;
      ConstraintLayout clMAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (clMAccountCancellation == null) {
        break missingId;
      }

      id = R.id.cl_m_company_authentication;
      ConstraintLayout clMCompanyAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (clMCompanyAuthentication == null) {
        break missingId;
      }

      id = R.id.cl_m_get_data;
      ConstraintLayout clMGetData = ViewBindings.findChildViewById(rootView, id);
      if (clMGetData == null) {
        break missingId;
      }

      // The id mixes cases (cl_m_headImg) while the field is clMHeadImg. Search the layout by the
      // id as written.
      id = R.id.cl_m_headImg;
      ConstraintLayout clMHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (clMHeadImg == null) {
        break missingId;
      }

      id = R.id.cl_m_nick_name;
      ConstraintLayout clMNickName = ViewBindings.findChildViewById(rootView, id);
      if (clMNickName == null) {
        break missingId;
      }

      id = R.id.cl_m_org_authentication;
      ConstraintLayout clMOrgAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (clMOrgAuthentication == null) {
        break missingId;
      }

      id = R.id.cl_m_phone;
      ConstraintLayout clMPhone = ViewBindings.findChildViewById(rootView, id);
      if (clMPhone == null) {
        break missingId;
      }

      id = R.id.cl_m_sex;
      ConstraintLayout clMSex = ViewBindings.findChildViewById(rootView, id);
      if (clMSex == null) {
        break missingId;
      }

      id = R.id.cl_m_user_authentication;
      ConstraintLayout clMUserAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (clMUserAuthentication == null) {
        break missingId;
      }

      // ivArrowR6 comes from iv_arrow_r_6 and is separate from the iv_next_arrow series that
      // follows.
      id = R.id.iv_arrow_r_6;
      ImageView ivArrowR6 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowR6 == null) {
        break missingId;
      }

      // The unnumbered iv_next_arrow is its own id; the numbered ones start at 2 and run to 7.
      id = R.id.iv_next_arrow;
      ImageView ivNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_2;
      ImageView ivNextArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow2 == null) {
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

      id = R.id.iv_next_arrow_5;
      ImageView ivNextArrow5 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow5 == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_6;
      ImageView ivNextArrow6 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow6 == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_7;
      ImageView ivNextArrow7 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow7 == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.riv_user_img;
      RoundImageView rivUserImg = ViewBindings.findChildViewById(rootView, id);
      if (rivUserImg == null) {
        break missingId;
      }

      id = R.id.shadowLayout2;
      ShadowLayout shadowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout2 == null) {
        break missingId;
      }

      id = R.id.sl_account_cancellation;
      ShadowLayout slAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (slAccountCancellation == null) {
        break missingId;
      }

      // The field is slAuth but the id is sl_authentication. Renaming one does not rename the
      // other.
      id = R.id.sl_authentication;
      ShadowLayout slAuth = ViewBindings.findChildViewById(rootView, id);
      if (slAuth == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_state;
      TextView tvGroupState = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupState == null) {
        break missingId;
      }

      id = R.id.tv_tips_get_data;
      TextView tvTipsGetData = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsGetData == null) {
        break missingId;
      }

      id = R.id.tv_tips_phone;
      TextView tvTipsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_change_phone;
      TextView tvUserChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_user_get_data;
      TextView tvUserGetData = ViewBindings.findChildViewById(rootView, id);
      if (tvUserGetData == null) {
        break missingId;
      }

      id = R.id.tv_user_nick_name;
      TextView tvUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickName == null) {
        break missingId;
      }

      id = R.id.tv_user_org_name;
      TextView tvUserOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserOrgName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_sex;
      TextView tvUserSex = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSex == null) {
        break missingId;
      }

      id = R.id.tv_user_state;
      TextView tvUserState = ViewBindings.findChildViewById(rootView, id);
      if (tvUserState == null) {
        break missingId;
      }

      // The local is userBg1 while the field keeps the id's spelling, user_bg_1.
      id = R.id.user_bg_1;
      ConstraintLayout userBg1 = ViewBindings.findChildViewById(rootView, id);
      if (userBg1 == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout itself, or this cast throws ClassCastException. It is
      // not searched by id like the children are.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, btnLogout,
          clMAccountCancellation, clMCompanyAuthentication, clMGetData, clMHeadImg, clMNickName,
          clMOrgAuthentication, clMPhone, clMSex, clMUserAuthentication, ivArrowR6, ivNextArrow,
          ivNextArrow2, ivNextArrow3, ivNextArrow4, ivNextArrow5, ivNextArrow6, ivNextArrow7,
          ivReturn, rivUserImg, shadowLayout2, slAccountCancellation, slAuth, tvDisTitle,
          tvGroupState, tvTipsGetData, tvTipsPhone, tvUserChangePhone, tvUserGetData,
          tvUserNickName, tvUserOrgName, tvUserPhone, tvUserSex, tvUserState, userBg1, vHeadBg,
          vHeadShadow);
    }
    // getResourceName gives package:type/entry, for example "<package>:id/btn_logout" if the first
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
