/*
 * Binds the activity_user_get_orgs layout, which holds a button, an XEditText, a ShadowLayout and
 * the shared header. inflate creates the tree, and bind resolves the four children in order. bind
 * either stores them in final fields through the private constructor or throws with the first
 * missing id.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class ActivityUserGetOrgsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id btn_to_get_org.
   */
  @NonNull
  public final YellowBtn getOrgButton;

  @NonNull
  public final XEditText inputText;

  @NonNull
  public final DefaultHeadLayout3Binding layoutHead;

  /**
   * Filled from id shadowLayout_1, with an underscore, unlike the driver-auth binding, whose
   * shadowLayout1 field comes from id shadowLayout1.
   */
  @NonNull
  public final ShadowLayout shadowLayout1;

  private ActivityUserGetOrgsBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn getOrgButton, @NonNull XEditText inputText,
      @NonNull DefaultHeadLayout3Binding layoutHead, @NonNull ShadowLayout shadowLayout1) {
    this.rootView = rootView;
    this.getOrgButton = getOrgButton;
    this.inputText = inputText;
    this.layoutHead = layoutHead;
    this.shadowLayout1 = shadowLayout1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGetOrgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGetOrgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true. addView below attaches it, and a null
    // parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_get_orgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGetOrgsBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so the code after the labeled block knows which id failed.
    int id;
    missingId: {
      id = R.id.btn_to_get_org;
      YellowBtn getOrgButton = ViewBindings.findChildViewById(rootView, id);
      if (getOrgButton == null) {
        break missingId;
      }

      // The field is named inputText, but the id looked up is et_input_txt. Renaming one leaves
      // the other unchanged.
      id = R.id.et_input_txt;
      XEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header is wrapped in its own binding only after its null check, so that bind never
      // receives null.
      DefaultHeadLayout3Binding binding_layoutHead = DefaultHeadLayout3Binding.bind(layoutHead);

      id = R.id.shadowLayout_1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new ActivityUserGetOrgsBinding((ConstraintLayout) rootView, getOrgButton, inputText,
          binding_layoutHead, shadowLayout1);
    }
    // Example: if shadowLayout_1 is absent, the first three lookups succeed, id still equals
    // R.id.shadowLayout_1, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
