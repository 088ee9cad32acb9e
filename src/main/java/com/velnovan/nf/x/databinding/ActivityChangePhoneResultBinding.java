/*
 * Binds the activity_change_phone_result layout to typed view fields, including the included
 * header, which gets its own DefaultHeadLayout2Binding. Each inflate overload creates the tree
 * without attaching it, adds it to a parent when asked, and hands it to bind. bind resolves each
 * id in order and either builds the instance through the private constructor or throws, naming the
 * first id it could not find.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class ActivityChangePhoneResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn returnCarButton;

  @NonNull
  public final ImageView tipsStateImage;

  /**
   * Holds a child binding rather than a View, so the header's own views are reached through this
   * object's fields.
   */
  @NonNull
  public final DefaultHeadLayout2Binding layoutTitle;

  @NonNull
  public final LinearLayout llTipsSuccess;

  @NonNull
  public final ShadowLayout shadowLayout1;

  /**
   * Filled from R.id.tv_dis_1; the constructor takes it as tvDis1, and ivTipsState and tvTipsState
   * likewise become tipsStateImage and tipsStateText.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tipsStateText;

  private ActivityChangePhoneResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn returnCarButton, @NonNull ImageView ivTipsState,
      @NonNull DefaultHeadLayout2Binding layoutTitle, @NonNull LinearLayout llTipsSuccess,
      @NonNull ShadowLayout shadowLayout1, @NonNull TextView tvDis1,
      @NonNull TextView tvTipsState) {
    this.rootView = rootView;
    this.returnCarButton = returnCarButton;
    this.tipsStateImage = ivTipsState;
    this.layoutTitle = layoutTitle;
    this.llTipsSuccess = llTipsSuccess;
    this.shadowLayout1 = shadowLayout1;
    this.descriptionText = tvDis1;
    this.tipsStateText = tvTipsState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout's own root comes back with layout
    // params suited to parent, and bind can cast it.
    View root = inflater.inflate(R.layout.activity_change_phone_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneResultBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_return_car;
      YellowBtn returnCarButton = ViewBindings.findChildViewById(rootView, id);
      if (returnCarButton == null) {
        break missingId;
      }

      id = R.id.iv_tips_state;
      ImageView ivTipsState = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsState == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The include is first found as a plain View; if it is absent, the break happens here,
      // before the nested bind runs.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so anything the nested bind throws leaves this method
      // unchanged.
      DefaultHeadLayout2Binding binding_layoutTitle = DefaultHeadLayout2Binding.bind(layoutTitle);

      id = R.id.ll_tips_success;
      LinearLayout llTipsSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llTipsSuccess == null) {
        break missingId;
      }

      id = R.id.shadowLayout1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_dis_1;
      TextView tvDis1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDis1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_state;
      TextView tvTipsState = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsState == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a tree that has these ids under
      // another root type throws ClassCastException.
      return new ActivityChangePhoneResultBinding((ConstraintLayout) rootView, returnCarButton,
          ivTipsState, binding_layoutTitle, llTipsSuccess, shadowLayout1, tvDis1, tvTipsState);
    }
    // Yields a name like "com.velnovan.nf.x:id/tv_tips_state" for the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
