/*
 * Inflates R.layout.activity_input_code and binds its ConstraintLayout root and seven child views,
 * among them a Button, an XEditText and a LinearLayout, into final fields. Both inflate overloads
 * end in bind. bind looks up each id in field order and either builds the complete object or
 * throws NullPointerException naming the first absent id, so a returned binding has no null field.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;

public final class ActivityInputCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnGoCharge;

  /**
   * Typed as XEditText, so a view with id et_input_code that is of another class fails its
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final XEditText etInputCode;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llQrCodeInput;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  private ActivityInputCodeBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button btnGoCharge,
      @NonNull XEditText etInputCode, @NonNull ImageView ivReturn,
      @NonNull LinearLayout llQrCodeInput, @NonNull TextView tvDisTitle, @NonNull View vHeadBg,
      @NonNull View vHeadShadow) {
    this.rootLayout = rootLayout;
    this.btnGoCharge = btnGoCharge;
    this.etInputCode = etInputCode;
    this.ivReturn = ivReturn;
    this.llQrCodeInput = llQrCodeInput;
    this.tvDisTitle = tvDisTitle;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build layout params and returns the inflated root itself.
   * attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_go_charge;
      Button btnGoCharge = ViewBindings.findChildViewById(rootView, id);
      if (btnGoCharge == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      XEditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      // iv_return, tv_dis_title, v_head_bg and v_head_shadow also appear in other bindings in this
      // package. Each binding searches only under its own root, so a view with the same id in
      // another layout is never picked up.
      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ll_qr_code_input;
      LinearLayout llQrCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (llQrCodeInput == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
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

      // The root is cast only after all seven lookups pass, so a non-ConstraintLayout root
      // surfaces as ClassCastException here.
      return new ActivityInputCodeBinding((ConstraintLayout) rootView, btnGoCharge, etInputCode,
          ivReturn, llQrCodeInput, tvDisTitle, vHeadBg, vHeadShadow);
    }
    // If only ll_qr_code_input is absent, the three earlier checks pass, the fourth breaks, and
    // the message ends in id/ll_qr_code_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
