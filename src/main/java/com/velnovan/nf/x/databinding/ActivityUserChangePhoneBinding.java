/*
 * Maps the views of activity_user_change_phone, including the included header layout, to typed
 * fields. inflate creates the tree unattached, optionally adds it to parent, and delegates to
 * bind. bind looks up each id below the root in name order. At layout_head it immediately builds a
 * DefaultHeadLayout3Binding from the found view and then continues; after the last lookup it calls
 * the private constructor. An absent id stops the sequence and throws with that id's resource
 * name.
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
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * Typed references to the views of activity_user_change_phone. One of them, layoutHead, is itself
 * a binding for an included layout. Only bind constructs it, so no field is null.
 */
public final class ActivityUserChangePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final YellowBtn submitButton;

  @NonNull
  public final XEditText idInput;

  @NonNull
  public final XEditText nameInput;

  @NonNull
  public final XEditText newPhoneInput;

  /**
   * Among the numbered ids here (photo, tip, background and loading views), only the suffixes _1
   * and _3 are looked up; no _2 view is part of this binding.
   */
  @NonNull
  public final RoundImageView ivPhotoId1;

  @NonNull
  public final RoundImageView ivPhotoId3;

  @NonNull
  public final DefaultHeadLayout3Binding layoutHead;

  /**
   * Found under shadowLayout1; the trailing 1 of the id is not in the field name.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView idTip1Text;

  @NonNull
  public final TextView idTip3Text;

  @NonNull
  public final TextView uploadTipText;

  /**
   * v_head_shadow is accepted as any View class, so for this field only the presence of the id is
   * checked.
   */
  @NonNull
  public final View headShadow;

  @NonNull
  public final ImageView idImageBg1;

  @NonNull
  public final ImageView idImageBg3;

  @NonNull
  public final ZLoadingView zlPhoto1;

  @NonNull
  public final ZLoadingView zlPhoto3;

  /**
   * Receives layoutHead already bound, so it performs no lookups. Adjacent parameters often share
   * a type (three XEditTexts, two RoundImageViews, three TextViews), so argument order in the call
   * from bind alone decides which view each field holds.
   */
  private ActivityUserChangePhoneBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull YellowBtn submitButton, @NonNull XEditText idInput, @NonNull XEditText nameInput,
      @NonNull XEditText newPhoneInput, @NonNull RoundImageView ivPhotoId1,
      @NonNull RoundImageView ivPhotoId3, @NonNull DefaultHeadLayout3Binding layoutHead,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView idTip1Text,
      @NonNull TextView idTip3Text, @NonNull TextView uploadTipText, @NonNull View headShadow,
      @NonNull ImageView idImageBg1, @NonNull ImageView idImageBg3,
      @NonNull ZLoadingView zlPhoto1, @NonNull ZLoadingView zlPhoto3) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.idInput = idInput;
    this.nameInput = nameInput;
    this.newPhoneInput = newPhoneInput;
    this.ivPhotoId1 = ivPhotoId1;
    this.ivPhotoId3 = ivPhotoId3;
    this.layoutHead = layoutHead;
    this.shadowLayout = shadowLayout;
    this.idTip1Text = idTip1Text;
    this.idTip3Text = idTip3Text;
    this.uploadTipText = uploadTipText;
    this.headShadow = headShadow;
    this.idImageBg1 = idImageBg1;
    this.idImageBg3 = idImageBg3;
    this.zlPhoto1 = zlPhoto1;
    this.zlPhoto3 = zlPhoto3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUserChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts to
    // ConstraintLayout; with true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_user_change_phone, parent, false);
    // A true flag needs a non-null parent; the root is added before bind runs, so it remains in
    // parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChangePhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_submit;
      YellowBtn submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The typed local receives the lookup's generic result, so a view under et_input_id that is
      // not an XEditText or subclass throws ClassCastException here instead of reaching the null
      // check.
      id = R.id.et_input_id;
      XEditText idInput = ViewBindings.findChildViewById(rootView, id);
      if (idInput == null) {
        break missingId;
      }

      id = R.id.et_input_name;
      XEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.et_input_phone_new;
      XEditText newPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneInput == null) {
        break missingId;
      }

      id = R.id.iv_photo_id_1;
      RoundImageView ivPhotoId1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoId1 == null) {
        break missingId;
      }

      id = R.id.iv_photo_id_3;
      RoundImageView ivPhotoId3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoId3 == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // Typed only as View; the null check below runs before the nested bind, so that call always
      // receives a non-null view.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, before shadowLayout1 and later ids are
      // checked, so anything it raises surfaces before those ids are examined.
      DefaultHeadLayout3Binding binding_headLayout = DefaultHeadLayout3Binding.bind(layoutHead);

      id = R.id.shadowLayout1;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips_id_1;
      TextView idTip1Text = ViewBindings.findChildViewById(rootView, id);
      if (idTip1Text == null) {
        break missingId;
      }

      id = R.id.tv_tips_id_3;
      TextView idTip3Text = ViewBindings.findChildViewById(rootView, id);
      if (idTip3Text == null) {
        break missingId;
      }

      id = R.id.tv_tips_upload_img;
      TextView uploadTipText = ViewBindings.findChildViewById(rootView, id);
      if (uploadTipText == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View headShadow = ViewBindings.findChildViewById(rootView, id);
      if (headShadow == null) {
        break missingId;
      }

      id = R.id.v_id_img_bg_1;
      ImageView idImageBg1 = ViewBindings.findChildViewById(rootView, id);
      if (idImageBg1 == null) {
        break missingId;
      }

      id = R.id.v_id_img_bg_3;
      ImageView idImageBg3 = ViewBindings.findChildViewById(rootView, id);
      if (idImageBg3 == null) {
        break missingId;
      }

      id = R.id.zl_photo_1;
      ZLoadingView zlPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (zlPhoto1 == null) {
        break missingId;
      }

      id = R.id.zl_photo_3;
      ZLoadingView zlPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (zlPhoto3 == null) {
        break missingId;
      }

      // The nested binding is passed, not the raw layoutHead view. The root cast runs only after
      // every lookup above has succeeded.
      return new ActivityUserChangePhoneBinding((ConstraintLayout) rootView, submitButton, idInput,
          nameInput, newPhoneInput, ivPhotoId1, ivPhotoId3, binding_headLayout, shadowLayout,
          idTip1Text, idTip3Text, uploadTipText, headShadow, idImageBg1, idImageBg3, zlPhoto1,
          zlPhoto3);
    }
    // Example: if v_head_shadow is missing, every earlier id was found and the nested binding
    // already built, but that binding is dropped and the message names v_head_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
