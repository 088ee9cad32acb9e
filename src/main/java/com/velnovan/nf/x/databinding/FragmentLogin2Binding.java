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

import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Holds typed references to the views of layout fragment_login_2, whose root must be a
 * ConstraintLayout. All nine view fields are non-null after bind.
 */
public final class FragmentLogin2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnLogin;

  @NonNull
  public final XEditText etInputCode;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvDisGetPhoneCode;

  @NonNull
  public final TextView tvDisPhone;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTipsChangePhone;

  @NonNull
  public final TextView tvTipsPhoneCode;

  private FragmentLogin2Binding(@NonNull ConstraintLayout rootView, @NonNull YellowBtn btnLogin,
      @NonNull XEditText etInputCode, @NonNull ImageView ivReturn,
      @NonNull TextView tvDisGetPhoneCode, @NonNull TextView tvDisPhone,
      @NonNull TextView tvDisTitle, @NonNull TextView tvGetCode,
      @NonNull TextView tvTipsChangePhone, @NonNull TextView tvTipsPhoneCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etInputCode = etInputCode;
    this.ivReturn = ivReturn;
    this.tvDisGetPhoneCode = tvDisGetPhoneCode;
    this.tvDisPhone = tvDisPhone;
    this.tvDisTitle = tvDisTitle;
    this.tvGetCode = tvGetCode;
    this.tvTipsChangePhone = tvTipsChangePhone;
    this.tvTipsPhoneCode = tvTipsPhoneCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind, while parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_login_2, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogin2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order, and the first null one breaks out with id naming it.
    missingId: {
      // btn_login and tv_dis_title also exist in FragmentLogin1Binding. Each search is limited to
      // this rootView, so the shared ids resolve to this layout's views.
      id = R.id.btn_login;
      YellowBtn btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      XEditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.tv_dis_get_phone_code;
      TextView tvDisGetPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDisGetPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_dis_phone;
      TextView tvDisPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPhone == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_tips_change_phone;
      TextView tvTipsChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_tips_phone_code;
      TextView tvTipsPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPhoneCode == null) {
        break missingId;
      }

      // Throws a ClassCastException when rootView is not a ConstraintLayout, even though all
      // children were found.
      return new FragmentLogin2Binding((ConstraintLayout) rootView, btnLogin, etInputCode,
          ivReturn, tvDisGetPhoneCode, tvDisPhone, tvDisTitle, tvGetCode, tvTipsChangePhone,
          tvTipsPhoneCode);
    }
    // Only a break reaches this point, e.g. "...:id/tv_get_code" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
