/*
 * Binds the activity_user_info layout to typed references for its child views, using the same
 * inflate-then-bind path as the user id binding. inflate builds the tree and may attach it to a
 * parent. bind then resolves thirty-seven child ids in a fixed order and either constructs the
 * binding or throws for the first absent id. Many fields are named differently from their ids, so
 * the lookup in bind, not the field name, shows which layout view a field holds. All fields are
 * final, so views swapped into the layout after bind are not reflected here.
 */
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

/**
 * The constructor is private, so bind is the only way to get an instance, and each public field is
 * assigned exactly once there.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is filled from btn_logout and typed as GrayGradientBtn. The view with that id must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException. The same
   * type rule holds for the RoundImageView and ShadowLayout fields.
   */
  @NonNull
  public final GrayGradientBtn logoutButton;

  /**
   * This holds the ConstraintLayout cl_m_account_cancellation. The ShadowLayout with the related
   * id sl_account_cancellation is the separate field accountCancellationLayout, so the two must
   * not be mixed up when handling that row.
   */
  @NonNull
  public final ConstraintLayout clMAccountCancellation;

  /**
   * This is filled from cl_m_company_authentication.
   */
  @NonNull
  public final ConstraintLayout companyAuthLayout;

  @NonNull
  public final ConstraintLayout clMGetData;

  @NonNull
  public final ConstraintLayout headImgLayout;

  /**
   * nickNameLayout, orgAuthLayout, phoneLayout, sexLayout and userAuthLayout are filled, in that
   * order, from cl_m_nick_name, cl_m_org_authentication, cl_m_phone, cl_m_sex and
   * cl_m_user_authentication.
   */
  @NonNull
  public final ConstraintLayout nickNameLayout;

  @NonNull
  public final ConstraintLayout orgAuthLayout;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final ConstraintLayout sexLayout;

  @NonNull
  public final ConstraintLayout userAuthLayout;

  @NonNull
  public final ImageView arrowRight6;

  @NonNull
  public final ImageView ivNextArrow;

  @NonNull
  public final ImageView ivNextArrow2;

  @NonNull
  public final ImageView ivNextArrow3;

  @NonNull
  public final ImageView ivNextArrow4;

  /**
   * nextArrow5 and nextArrow7 drop the iv prefix but come from iv_next_arrow_5 and
   * iv_next_arrow_7. They belong to the same id series as ivNextArrow through ivNextArrow6.
   */
  @NonNull
  public final ImageView nextArrow5;

  @NonNull
  public final ImageView ivNextArrow6;

  @NonNull
  public final ImageView nextArrow7;

  /**
   * This is filled from iv_return. The user id binding stores the same id under the name ivReturn.
   */
  @NonNull
  public final ImageView returnIcon;

  /**
   * This is filled from riv_user_img.
   */
  @NonNull
  public final RoundImageView userImage;

  @NonNull
  public final ShadowLayout shadowLayout2;

  @NonNull
  public final ShadowLayout accountCancellationLayout;

  /**
   * This is filled from sl_authentication.
   */
  @NonNull
  public final ShadowLayout slAuth;

  @NonNull
  public final TextView tvDisTitle;

  /**
   * This is filled from tv_group_state.
   */
  @NonNull
  public final TextView groupStateText;

  @NonNull
  public final TextView tvTipsGetData;

  @NonNull
  public final TextView tvTipsPhone;

  @NonNull
  public final TextView tvUserChangePhone;

  @NonNull
  public final TextView tvUserGetData;

  /**
   * nickNameText, orgNameText, phoneText, sexText and userStateText are filled, in that order,
   * from tv_user_nick_name, tv_user_org_name, tv_user_phone, tv_user_sex and tv_user_state.
   */
  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView orgNameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView userStateText;

  /**
   * This field keeps the layout id's spelling. bind fills it from the local named userBg1.
   */
  @NonNull
  public final ConstraintLayout user_bg_1;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  /**
   * The parameter order must match the argument list in bind. Long runs of parameters share a
   * type, such as the ImageView and TextView runs, so swapping two of them would still compile but
   * would bind the wrong views.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GrayGradientBtn logoutButton, @NonNull ConstraintLayout clMAccountCancellation,
      @NonNull ConstraintLayout companyAuthLayout, @NonNull ConstraintLayout clMGetData,
      @NonNull ConstraintLayout headImgLayout, @NonNull ConstraintLayout nickNameLayout,
      @NonNull ConstraintLayout orgAuthLayout, @NonNull ConstraintLayout phoneLayout,
      @NonNull ConstraintLayout sexLayout, @NonNull ConstraintLayout userAuthLayout,
      @NonNull ImageView arrowRight6, @NonNull ImageView ivNextArrow,
      @NonNull ImageView ivNextArrow2, @NonNull ImageView ivNextArrow3,
      @NonNull ImageView ivNextArrow4, @NonNull ImageView nextArrow5,
      @NonNull ImageView ivNextArrow6, @NonNull ImageView nextArrow7,
      @NonNull ImageView returnIcon, @NonNull RoundImageView userImage,
      @NonNull ShadowLayout shadowLayout2, @NonNull ShadowLayout accountCancellationLayout,
      @NonNull ShadowLayout slAuth, @NonNull TextView tvDisTitle, @NonNull TextView groupStateText,
      @NonNull TextView tvTipsGetData, @NonNull TextView tvTipsPhone,
      @NonNull TextView tvUserChangePhone, @NonNull TextView tvUserGetData,
      @NonNull TextView nickNameText, @NonNull TextView orgNameText,
      @NonNull TextView phoneText, @NonNull TextView sexText, @NonNull TextView userStateText,
      @NonNull ConstraintLayout user_bg_1, @NonNull View vHeadBg, @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.logoutButton = logoutButton;
    this.clMAccountCancellation = clMAccountCancellation;
    this.companyAuthLayout = companyAuthLayout;
    this.clMGetData = clMGetData;
    this.headImgLayout = headImgLayout;
    this.nickNameLayout = nickNameLayout;
    this.orgAuthLayout = orgAuthLayout;
    this.phoneLayout = phoneLayout;
    this.sexLayout = sexLayout;
    this.userAuthLayout = userAuthLayout;
    this.arrowRight6 = arrowRight6;
    this.ivNextArrow = ivNextArrow;
    this.ivNextArrow2 = ivNextArrow2;
    this.ivNextArrow3 = ivNextArrow3;
    this.ivNextArrow4 = ivNextArrow4;
    this.nextArrow5 = nextArrow5;
    this.ivNextArrow6 = ivNextArrow6;
    this.nextArrow7 = nextArrow7;
    this.returnIcon = returnIcon;
    this.userImage = userImage;
    this.shadowLayout2 = shadowLayout2;
    this.accountCancellationLayout = accountCancellationLayout;
    this.slAuth = slAuth;
    this.tvDisTitle = tvDisTitle;
    this.groupStateText = groupStateText;
    this.tvTipsGetData = tvTipsGetData;
    this.tvTipsPhone = tvTipsPhone;
    this.tvUserChangePhone = tvUserChangePhone;
    this.tvUserGetData = tvUserGetData;
    this.nickNameText = nickNameText;
    this.orgNameText = orgNameText;
    this.phoneText = phoneText;
    this.sexText = sexText;
    this.userStateText = userStateText;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build suitable LayoutParams. If attachToParent is true, parent must
    // be non-null because addView is called on it directly, and that happens before bind checks
    // any ids.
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
    missingId: {
      // Lookups stop at the first null, so only one missing id is reported per call. For example,
      // if btn_logout and tv_user_state are both absent, id still holds btn_logout at the break,
      // and the message names it.
      id = R.id.btn_logout;
      GrayGradientBtn logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.cl_m_account_cancellation;
      ConstraintLayout clMAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (clMAccountCancellation == null) {
        break missingId;
      }

      id = R.id.cl_m_company_authentication;
      ConstraintLayout companyAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyAuthLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_get_data;
      ConstraintLayout clMGetData = ViewBindings.findChildViewById(rootView, id);
      if (clMGetData == null) {
        break missingId;
      }

      // The id mixes cases (cl_m_headImg) while the field is headImgLayout. Search the layout by the
      // id as written.
      id = R.id.cl_m_headImg;
      ConstraintLayout headImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (headImgLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_nick_name;
      ConstraintLayout nickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_org_authentication;
      ConstraintLayout orgAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgAuthLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_phone;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_sex;
      ConstraintLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_user_authentication;
      ConstraintLayout userAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAuthLayout == null) {
        break missingId;
      }

      // arrowRight6 comes from iv_arrow_r_6 and is separate from the iv_next_arrow series that
      // follows.
      id = R.id.iv_arrow_r_6;
      ImageView arrowRight6 = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight6 == null) {
        break missingId;
      }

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
      ImageView nextArrow5 = ViewBindings.findChildViewById(rootView, id);
      if (nextArrow5 == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_6;
      ImageView ivNextArrow6 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow6 == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_7;
      ImageView nextArrow7 = ViewBindings.findChildViewById(rootView, id);
      if (nextArrow7 == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView returnIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnIcon == null) {
        break missingId;
      }

      id = R.id.riv_user_img;
      RoundImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // shadowLayout2, tv_dis_title, tv_tips_get_data, user_bg_1, v_head_bg and v_head_shadow use
      // the same ids as in the user id layout. Here they sit among this layout's own ids in one
      // alphabetical lookup order.
      id = R.id.shadowLayout2;
      ShadowLayout shadowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout2 == null) {
        break missingId;
      }

      id = R.id.sl_account_cancellation;
      ShadowLayout accountCancellationLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountCancellationLayout == null) {
        break missingId;
      }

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
      TextView groupStateText = ViewBindings.findChildViewById(rootView, id);
      if (groupStateText == null) {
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
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.tv_user_org_name;
      TextView orgNameText = ViewBindings.findChildViewById(rootView, id);
      if (orgNameText == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_user_sex;
      TextView sexText = ViewBindings.findChildViewById(rootView, id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.tv_user_state;
      TextView userStateText = ViewBindings.findChildViewById(rootView, id);
      if (userStateText == null) {
        break missingId;
      }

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

      // This is reached only when all thirty-seven lookups returned a view. Any break skips it and
      // goes straight to the throw.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, logoutButton,
          clMAccountCancellation, companyAuthLayout, clMGetData, headImgLayout, nickNameLayout,
          orgAuthLayout, phoneLayout, sexLayout, userAuthLayout, arrowRight6, ivNextArrow,
          ivNextArrow2, ivNextArrow3, ivNextArrow4, nextArrow5, ivNextArrow6, nextArrow7,
          returnIcon, userImage, shadowLayout2, accountCancellationLayout, slAuth, tvDisTitle,
          groupStateText, tvTipsGetData, tvTipsPhone, tvUserChangePhone, tvUserGetData,
          nickNameText, orgNameText, phoneText, sexText, userStateText, userBg1, vHeadBg,
          vHeadShadow);
    }
    // The id left from the failed step is turned into its full resource name. Callers therefore
    // get a NullPointerException that names the view, not a resource lookup error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
