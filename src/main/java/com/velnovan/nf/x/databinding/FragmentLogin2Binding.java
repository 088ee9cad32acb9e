/*
 * Holds typed references to the views of the fragment_login_2 layout, whose root is a
 * ConstraintLayout. inflate builds the tree and calls bind. bind finds nine required children by
 * id and passes them to the private constructor. It throws a NullPointerException naming the first
 * missing id, so a returned binding never has a null view.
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

import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class FragmentLogin2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.btn_login, the same id fragment_login_1 uses. Lookups are scoped to each
   * binding's own root, so the two never collide.
   */
  @NonNull
  public final YellowBtn loginBtn;

  /**
   * Bound from R.id.et_input_code.
   */
  @NonNull
  public final XEditText codeInput;

  /**
   * Bound from R.id.iv_return.
   */
  @NonNull
  public final ImageView returnImage;

  /**
   * Bound from R.id.tv_dis_get_phone_code.
   */
  @NonNull
  public final TextView getCodeHintText;

  /**
   * Bound from R.id.tv_dis_phone.
   */
  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView tvDisTitle;

  /**
   * Bound from R.id.tv_get_code.
   */
  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final TextView tvTipsChangePhone;

  @NonNull
  public final TextView tvTipsPhoneCode;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private FragmentLogin2Binding(@NonNull ConstraintLayout rootView, @NonNull YellowBtn loginBtn,
      @NonNull XEditText codeInput, @NonNull ImageView returnImage,
      @NonNull TextView getCodeHintText, @NonNull TextView phoneText,
      @NonNull TextView tvDisTitle, @NonNull TextView getCodeText,
      @NonNull TextView tvTipsChangePhone, @NonNull TextView tvTipsPhoneCode) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.codeInput = codeInput;
    this.returnImage = returnImage;
    this.getCodeHintText = getCodeHintText;
    this.phoneText = phoneText;
    this.tvDisTitle = tvDisTitle;
    this.getCodeText = getCodeText;
    this.tvTipsChangePhone = tvTipsChangePhone;
    this.tvTipsPhoneCode = tvTipsPhoneCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means the root is attached at most once.
    View root = inflater.inflate(R.layout.fragment_login_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached above stays in parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentLogin2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here means a lookup failed, with id holding that lookup's resource id.
    missingId: {
      id = R.id.btn_login;
      YellowBtn loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      XEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
      if (returnImage == null) {
        break missingId;
      }

      // For example, if the first three views are found but this one is not, id stays at
      // R.id.tv_dis_get_phone_code for the message.
      id = R.id.tv_dis_get_phone_code;
      TextView getCodeHintText = ViewBindings.findChildViewById(rootView, id);
      if (getCodeHintText == null) {
        break missingId;
      }

      id = R.id.tv_dis_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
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

      // Reached only when all nine lookups returned a view.
      return new FragmentLogin2Binding((ConstraintLayout) rootView, loginBtn, codeInput,
          returnImage, getCodeHintText, phoneText, tvDisTitle, getCodeText, tvTipsChangePhone,
          tvTipsPhoneCode);
    }
    // Turns the failed numeric id into its full resource name, ending in id/ and the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
