/*
 * Gives typed access to the 21 required child views of one inflated layout whose root is a
 * ConstraintLayout. The inflate overloads create the view tree and delegate to bind, which finds
 * each child by id, wraps the header child in its own binding, and builds the instance only when
 * all lookups succeed. Fields are final and set once in the private constructor, so the object
 * carries no other state. A missing child ends binding with an exception naming the resource entry
 * of the id that failed.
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
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * The private constructor leaves bind as the only way to create an instance, and inflate goes
 * through bind as well.
 */
public final class ActivityUpIlleagalImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnUploadPhotos;

  @NonNull
  public final ImageView ivTakePhotoDoIllegal;

  @NonNull
  public final ImageView ivTipsIllegal1;

  @NonNull
  public final ImageView ivTipsIllegal2;

  @NonNull
  public final ImageView ivTipsIllegal3;

  /**
   * Nested header binding built from the view found under layout_head, rather than the raw View
   * itself.
   */
  @NonNull
  public final DefaultHeadLayout2Binding layoutHead;

  @NonNull
  public final ShadowLayout slTakeStep;

  @NonNull
  public final TextView tvDisIllegalCall;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvTipsIllegal;

  /**
   * Separate from ivTipsIllegal1: this field comes from id tv_tips_illegal_1, while the image
   * comes from iv_tips_illegal_1.
   */
  @NonNull
  public final TextView tvTipsIllegal1;

  @NonNull
  public final TextView tvTipsIllegal2;

  @NonNull
  public final TextView tvTipsIllegal3;

  @NonNull
  public final TextView tvTipsIllegalPhoto;

  @NonNull
  public final TextView tvTipsStep1;

  @NonNull
  public final TextView tvTipsStep2;

  @NonNull
  public final TextView tvTipsStep3;

  @NonNull
  public final TextView tvTipsUploadPhoto;

  @NonNull
  public final ZLoadingView zlPhoto1;

  /**
   * Invoked only by bind once all 21 lookups have returned non-null views, so no field is ever
   * left null.
   */
  private ActivityUpIlleagalImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnUploadPhotos, @NonNull ImageView ivTakePhotoDoIllegal,
      @NonNull ImageView ivTipsIllegal1, @NonNull ImageView ivTipsIllegal2,
      @NonNull ImageView ivTipsIllegal3, @NonNull DefaultHeadLayout2Binding layoutHead,
      @NonNull ShadowLayout slTakeStep, @NonNull TextView tvDisIllegalCall,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
      @NonNull TextView tvTipsIllegal, @NonNull TextView tvTipsIllegal1,
      @NonNull TextView tvTipsIllegal2, @NonNull TextView tvTipsIllegal3,
      @NonNull TextView tvTipsIllegalPhoto, @NonNull TextView tvTipsStep1,
      @NonNull TextView tvTipsStep2, @NonNull TextView tvTipsStep3,
      @NonNull TextView tvTipsUploadPhoto, @NonNull ZLoadingView zlPhoto1) {
    this.rootView = rootView;
    this.btnUploadPhotos = btnUploadPhotos;
    this.ivTakePhotoDoIllegal = ivTakePhotoDoIllegal;
    this.ivTipsIllegal1 = ivTipsIllegal1;
    this.ivTipsIllegal2 = ivTipsIllegal2;
    this.ivTipsIllegal3 = ivTipsIllegal3;
    this.layoutHead = layoutHead;
    this.slTakeStep = slTakeStep;
    this.tvDisIllegalCall = tvDisIllegalCall;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTipsIllegal = tvTipsIllegal;
    this.tvTipsIllegal1 = tvTipsIllegal1;
    this.tvTipsIllegal2 = tvTipsIllegal2;
    this.tvTipsIllegal3 = tvTipsIllegal3;
    this.tvTipsIllegalPhoto = tvTipsIllegalPhoto;
    this.tvTipsStep1 = tvTipsStep1;
    this.tvTipsStep2 = tvTipsStep2;
    this.tvTipsStep3 = tvTipsStep3;
    this.tvTipsUploadPhoto = tvTipsUploadPhoto;
    this.zlPhoto1 = zlPhoto1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpIlleagalImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes cannot be turned into LayoutParams at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpIlleagalImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects, not
    // the parent container.
    View root = inflater.inflate(R.layout.activity_up_illeagal_img, parent, false);
    if (attachToParent) {
      // Adding is done by hand after inflation; passing true with a null parent fails at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpIlleagalImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return, so every failed lookup ends at the shared throw
    // after the block.
    missingId: {
      id = R.id.btn_upload_photos;
      // Lookups run in a fixed order; if both tv_step_1 and tv_step_3 were missing, the loop would
      // stop at tv_step_1 and only that id would be reported.
      YellowBtn btnUploadPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPhotos == null) {
        break missingId;
      }

      id = R.id.iv_take_photo_do_illegal;
      ImageView ivTakePhotoDoIllegal = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhotoDoIllegal == null) {
        break missingId;
      }

      id = R.id.iv_tips_illegal_1;
      ImageView ivTipsIllegal1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsIllegal1 == null) {
        break missingId;
      }

      id = R.id.iv_tips_illegal_2;
      ImageView ivTipsIllegal2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsIllegal2 == null) {
        break missingId;
      }

      id = R.id.iv_tips_illegal_3;
      ImageView ivTipsIllegal3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsIllegal3 == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // Only presence is checked here; the header's own children are looked up by the bind call
      // that follows.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Any exception from the header's bind propagates from here before the later ids in this
      // method are checked.
      DefaultHeadLayout2Binding binding_layoutHead = DefaultHeadLayout2Binding.bind(layoutHead);

      id = R.id.sl_take_step;
      ShadowLayout slTakeStep = ViewBindings.findChildViewById(rootView, id);
      if (slTakeStep == null) {
        break missingId;
      }

      id = R.id.tv_dis_illegal_call;
      TextView tvDisIllegalCall = ViewBindings.findChildViewById(rootView, id);
      if (tvDisIllegalCall == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step_3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_tips_illegal;
      TextView tvTipsIllegal = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsIllegal == null) {
        break missingId;
      }

      id = R.id.tv_tips_illegal_1;
      TextView tvTipsIllegal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsIllegal1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_illegal_2;
      TextView tvTipsIllegal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsIllegal2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_illegal_3;
      TextView tvTipsIllegal3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsIllegal3 == null) {
        break missingId;
      }

      id = R.id.tv_tips_illegal_photo;
      TextView tvTipsIllegalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsIllegalPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tips_step_1;
      TextView tvTipsStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsStep1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_step_2;
      TextView tvTipsStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsStep2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_step_3;
      TextView tvTipsStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsStep3 == null) {
        break missingId;
      }

      id = R.id.tv_tips_upload_photo;
      TextView tvTipsUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsUploadPhoto == null) {
        break missingId;
      }

      id = R.id.zl_photo_1;
      ZLoadingView zlPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (zlPhoto1 == null) {
        break missingId;
      }

      // The cast requires that the root given to bind is a ConstraintLayout; another root type
      // throws ClassCastException here even though every child was found.
      return new ActivityUpIlleagalImgBinding((ConstraintLayout) rootView, btnUploadPhotos,
          ivTakePhotoDoIllegal, ivTipsIllegal1, ivTipsIllegal2, ivTipsIllegal3, binding_layoutHead,
          slTakeStep, tvDisIllegalCall, tvStep1, tvStep2, tvStep3, tvTipsIllegal, tvTipsIllegal1,
          tvTipsIllegal2, tvTipsIllegal3, tvTipsIllegalPhoto, tvTipsStep1, tvTipsStep2, tvTipsStep3,
          tvTipsUploadPhoto, zlPhoto1);
    }
    // id was last set to the lookup that returned null, so resolving it yields that view's full
    // resource name, for example one ending in tv_tips_step_2 when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name after a fixed prefix, so it identifies the single
    // view that stopped binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
