/*
 * Binds the activity_user_check_old_phone layout into one immutable object holding the
 * ConstraintLayout root and thirteen looked-up children. These are a code input, texts for the old
 * phone number, tips and get-code, an arrow image, a button and the DefaultHeadLayout3Binding
 * header. Both inflate overloads delegate to bind. bind resolves each id in a fixed order and
 * throws a NullPointerException naming the first view it cannot find.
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

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class ActivityUserCheckOldPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn loginButton;

  /**
   * Bound from et_input_code.
   */
  @NonNull
  public final XEditText codeEdit;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final DefaultHeadLayout3Binding layoutHead;

  /**
   * A ShadowLayout found by sl_content, unlike ActivityUserChargeBalanceBinding, where
   * contentLayout is the root itself.
   */
  @NonNull
  public final ShadowLayout contentLayout;

  /**
   * Bound from tv_dis_miss_phone.
   */
  @NonNull
  public final TextView missPhoneText;

  /**
   * Bound from tv_dis_old_phone; compare oldPhoneTipsText, which is bound from tv_tips_old_phone.
   */
  @NonNull
  public final TextView oldPhoneText;

  @NonNull
  public final TextView getCodeText;

  /**
   * Bound from tv_tips_login_old.
   */
  @NonNull
  public final TextView loginTipsText;

  @NonNull
  public final TextView oldPhoneTipsText;

  @NonNull
  public final ConstraintLayout userBgLayout;

  @NonNull
  public final View headShadowView;

  @NonNull
  public final View lineView;

  private ActivityUserCheckOldPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn loginButton, @NonNull XEditText codeEdit, @NonNull ImageView arrowImage,
      @NonNull DefaultHeadLayout3Binding layoutHead, @NonNull ShadowLayout contentLayout,
      @NonNull TextView missPhoneText, @NonNull TextView oldPhoneText, @NonNull TextView getCodeText,
      @NonNull TextView loginTipsText, @NonNull TextView oldPhoneTipsText,
      @NonNull ConstraintLayout userBgLayout, @NonNull View headShadowView, @NonNull View lineView) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.codeEdit = codeEdit;
    this.arrowImage = arrowImage;
    this.layoutHead = layoutHead;
    this.contentLayout = contentLayout;
    this.missPhoneText = missPhoneText;
    this.oldPhoneText = oldPhoneText;
    this.getCodeText = getCodeText;
    this.loginTipsText = loginTipsText;
    this.oldPhoneTipsText = oldPhoneTipsText;
    this.userBgLayout = userBgLayout;
    this.headShadowView = headShadowView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same ConstraintLayout that bind received, narrowed from ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static ActivityUserCheckOldPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCheckOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so layout params come from the parent. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_check_old_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCheckOldPhoneBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it identifies the missing view.
    int id;
    missingId: {
      id = R.id.btn_login;
      YellowBtn loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      XEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // Built before sl_content and the text views are checked, so any failure inside
      // DefaultHeadLayout3Binding.bind surfaces ahead of theirs.
      DefaultHeadLayout3Binding layoutHead = DefaultHeadLayout3Binding.bind(headView);

      id = R.id.sl_content;
      ShadowLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_dis_miss_phone;
      TextView missPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (missPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_dis_old_phone;
      TextView oldPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (oldPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
        break missingId;
      }

      id = R.id.tv_tips_login_old;
      TextView loginTipsText = ViewBindings.findChildViewById(rootView, id);
      if (loginTipsText == null) {
        break missingId;
      }

      id = R.id.tv_tips_old_phone;
      TextView oldPhoneTipsText = ViewBindings.findChildViewById(rootView, id);
      if (oldPhoneTipsText == null) {
        break missingId;
      }

      id = R.id.user_bg_2;
      ConstraintLayout userBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBgLayout == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View headShadowView = ViewBindings.findChildViewById(rootView, id);
      if (headShadowView == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups pass; a root of another type then throws
      // ClassCastException.
      return new ActivityUserCheckOldPhoneBinding((ConstraintLayout) rootView, loginButton, codeEdit,
          arrowImage, layoutHead, contentLayout, missPhoneText, oldPhoneText, getCodeText,
          loginTipsText, oldPhoneTipsText, userBgLayout, headShadowView, lineView);
    }
    // Reached only through a break. For example, a missing iv_arrow gives a message ending in
    // id/iv_arrow, since getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
