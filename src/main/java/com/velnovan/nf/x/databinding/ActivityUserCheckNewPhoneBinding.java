/*
 * Gives typed access to the views of activity_user_check_new_phone: phone and code inputs, a
 * get-code text, a button and the DefaultHeadLayout3Binding header. inflate creates the tree and
 * hands it to bind, which looks up nine ids in a fixed order. bind throws a NullPointerException
 * naming the first absent id; otherwise it returns an instance whose fields never change.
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

public final class ActivityUserCheckNewPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from btn_login.
   */
  @NonNull
  public final YellowBtn loginButton;

  @NonNull
  public final XEditText etInputCode;

  /**
   * Bound from et_input_phone; unlike etInputCode, its name does not follow its id.
   */
  @NonNull
  public final XEditText phoneEdit;

  @NonNull
  public final DefaultHeadLayout3Binding layoutHead;

  /**
   * Bound from sl_edit_phone.
   */
  @NonNull
  public final ShadowLayout phoneInputLayout;

  /**
   * Bound from tv_get_code.
   */
  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final ConstraintLayout userBgLayout;

  @NonNull
  public final View headShadowView;

  @NonNull
  public final View lineView;

  private ActivityUserCheckNewPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn loginButton, @NonNull XEditText etInputCode, @NonNull XEditText phoneEdit,
      @NonNull DefaultHeadLayout3Binding layoutHead, @NonNull ShadowLayout phoneInputLayout,
      @NonNull TextView getCodeText, @NonNull ConstraintLayout userBgLayout,
      @NonNull View headShadowView, @NonNull View lineView) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.etInputCode = etInputCode;
    this.phoneEdit = phoneEdit;
    this.layoutHead = layoutHead;
    this.phoneInputLayout = phoneInputLayout;
    this.getCodeText = getCodeText;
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
  public static ActivityUserCheckNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCheckNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater, so params come from the parent either way.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_user_check_new_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCheckNewPhoneBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it is the id that was not found.
    int id;
    missingId: {
      id = R.id.btn_login;
      YellowBtn loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      XEditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      XEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // The header's views are resolved by DefaultHeadLayout3Binding.bind from the view at
      // layout_head.
      DefaultHeadLayout3Binding layoutHead = DefaultHeadLayout3Binding.bind(headView);

      id = R.id.sl_edit_phone;
      ShadowLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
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

      // The root cast happens only after all nine lookups pass, so a wrong root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityUserCheckNewPhoneBinding((ConstraintLayout) rootView, loginButton,
          etInputCode, phoneEdit, layoutHead, phoneInputLayout, getCodeText, userBgLayout,
          headShadowView, lineView);
    }
    // getResourceName converts the int id to package:type/entry, so a missing tv_get_code yields a
    // message ending in id/tv_get_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
