/*
 * Resolves the views of activity_user_check_new_phone2 into one immutable holder: phone and code
 * XEditText inputs, a get-code text, a check button, a tips text and the DefaultHeadLayout3Binding
 * header. bind walks ten ids in a fixed order inside a labeled block. It assigns each id before
 * its lookup, so the first absent view is named in a NullPointerException. Both inflate overloads
 * end in bind, and getRoot returns the ConstraintLayout root that was bound.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Typed handles to the views of activity_user_check_new_phone2. This binding has the same views as
 * ActivityUserCheckNewPhoneBinding, plus tvOldPhoneTips, and uses btnToCheck (btn_to_check)
 * in place of btn_login.
 */
public final class ActivityUserCheckNewPhone2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnToCheck;

  @NonNull
  public final XEditText etInputCode;

  @NonNull
  public final XEditText etInputPhone;

  /**
   * Built from the view at layout_head by DefaultHeadLayout3Binding.bind, which resolves the
   * header's own children.
   */
  @NonNull
  public final DefaultHeadLayout3Binding layoutHead;

  /**
   * Bound from sl_edit_phone.
   */
  @NonNull
  public final ShadowLayout phoneInputLayout;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Bound from tv_tips_change_phone; the field name does not follow that id, so check the mapping
   * in bind before renaming either.
   */
  @NonNull
  public final TextView tvOldPhoneTips;

  /**
   * Found by id user_bg_2 beneath the root; this is a separate ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout userBgLayout;

  @NonNull
  public final View headShadowView;

  @NonNull
  public final View lineView;

  private ActivityUserCheckNewPhone2Binding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnToCheck, @NonNull XEditText etInputCode,
      @NonNull XEditText etInputPhone, @NonNull DefaultHeadLayout3Binding layoutHead,
      @NonNull ShadowLayout phoneInputLayout, @NonNull TextView tvGetCode,
      @NonNull TextView tvOldPhoneTips, @NonNull ConstraintLayout userBgLayout,
      @NonNull View headShadowView, @NonNull View lineView) {
    this.rootView = rootView;
    this.btnToCheck = btnToCheck;
    this.etInputCode = etInputCode;
    this.etInputPhone = etInputPhone;
    this.layoutHead = layoutHead;
    this.phoneInputLayout = phoneInputLayout;
    this.tvGetCode = tvGetCode;
    this.tvOldPhoneTips = tvOldPhoneTips;
    this.userBgLayout = userBgLayout;
    this.headShadowView = headShadowView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCheckNewPhone2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCheckNewPhone2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so layout params come from the parent while adding
    // stays optional. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_check_new_phone2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCheckNewPhone2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.btn_to_check;
      YellowBtn btnToCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnToCheck == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      XEditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      XEditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // The header binding is created before sl_edit_phone and the later ids are looked up, so any
      // failure inside the header's bind comes first.
      DefaultHeadLayout3Binding layoutHead = DefaultHeadLayout3Binding.bind(headView);

      id = R.id.sl_edit_phone;
      ShadowLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_tips_change_phone;
      TextView tvOldPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPhoneTips == null) {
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

      // The cast to ConstraintLayout happens only after all ten lookups succeed; a root of another
      // type then throws ClassCastException.
      return new ActivityUserCheckNewPhone2Binding((ConstraintLayout) rootView, btnToCheck,
          etInputCode, etInputPhone, layoutHead, phoneInputLayout, tvGetCode, tvOldPhoneTips,
          userBgLayout, headShadowView, lineView);
    }
    // Only a break reaches this point. getResourceName gives the package:type/entry name, for
    // example one ending in id/v_line1 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
