/*
 * Holds typed references to the views of the fragment_login_1 layout, whose root is a
 * ConstraintLayout. inflate builds the tree and calls bind. bind finds eight required children by
 * id and passes them to the private constructor, or throws naming the first one it cannot find.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FragmentLogin1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.btn_login.
   */
  @NonNull
  public final YellowBtn loginBtn;

  /**
   * Bound from R.id.cb_tips_agreement.
   */
  @NonNull
  public final CheckBox agreementCheckBox;

  /**
   * Bound from R.id.et_input_phone.
   */
  @NonNull
  public final XEditText phoneInput;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Bound from R.id.tv_close.
   */
  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView tvDisContent;

  @NonNull
  public final TextView tvDisTitle;

  /**
   * Bound from R.id.tv_tips_agreement.
   */
  @NonNull
  public final TextView agreementText;

  /**
   * Private, so instances are made only by bind after every lookup succeeds.
   */
  private FragmentLogin1Binding(@NonNull ConstraintLayout rootView, @NonNull YellowBtn loginBtn,
      @NonNull CheckBox agreementCheckBox, @NonNull XEditText phoneInput,
      @NonNull ImageView ivLogo, @NonNull TextView closeText, @NonNull TextView tvDisContent,
      @NonNull TextView tvDisTitle, @NonNull TextView agreementText) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.agreementCheckBox = agreementCheckBox;
    this.phoneInput = phoneInput;
    this.ivLogo = ivLogo;
    this.closeText = closeText;
    this.tvDisContent = tvDisContent;
    this.tvDisTitle = tvDisTitle;
    this.agreementText = agreementText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentLogin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with layout params built for parent, and attached below only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_login_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentLogin1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id at the lookup that failed.
    missingId: {
      id = R.id.btn_login;
      YellowBtn loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // For example, if btn_login is found but this checkbox is not, id is R.id.cb_tips_agreement
      // and the message ends in id/cb_tips_agreement.
      id = R.id.cb_tips_agreement;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      XEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_dis_content;
      TextView tvDisContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_agreement;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new FragmentLogin1Binding((ConstraintLayout) rootView, loginBtn, agreementCheckBox,
          phoneInput, ivLogo, closeText, tvDisContent, tvDisTitle, agreementText);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
