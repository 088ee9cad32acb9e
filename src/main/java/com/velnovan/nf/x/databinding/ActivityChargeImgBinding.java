/*
 * Gives typed access to the children of the activity_charge_img layout. Both inflate overloads
 * inflate the layout and hand its root to bind. bind looks up fifteen required children by ID in a
 * fixed order, wraps the layout_head subtree in a DefaultHeadLayout2XBinding, and passes
 * everything to the private constructor. If any child is missing, bind throws a
 * NullPointerException naming the first missing ID, so a binding with null fields is not returned.
 * Every view field is final and set once, so one binding stays tied to the views of one inflation.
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
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;
import com.zyao89.view.zloading.ZLoadingView;

public final class ActivityChargeImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final YellowBtn uploadPhotosBtn;

  @NonNull
  public final ImageView carChargerSampleImage;

  @NonNull
  public final ImageView chargerSampleImage;

  @NonNull
  public final XEditText etInputCode;

  @NonNull
  public final ImageView ivTakePhotoCarCharger;

  @NonNull
  public final ImageView ivTakePhotoCharger;

  /**
   * Not a view but the binding of the child with ID layout_head, built by bind from that child's
   * subtree; the head's own views are reached through this object.
   */
  @NonNull
  public final DefaultHeadLayout2XBinding layoutHead;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tipsCharge1Text;

  @NonNull
  public final TextView tipsCharge2Text;

  @NonNull
  public final TextView tipsChargeCarText;

  @NonNull
  public final TextView tipsChargePhotoText;

  @NonNull
  public final TextView tipsInputChargeCodeText;

  @NonNull
  public final ZLoadingView zlCarCharger;

  @NonNull
  public final ZLoadingView zlCharger;

  private ActivityChargeImgBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull YellowBtn uploadPhotosBtn, @NonNull ImageView carChargerSampleImage,
      @NonNull ImageView chargerSampleImage, @NonNull XEditText etInputCode,
      @NonNull ImageView ivTakePhotoCarCharger, @NonNull ImageView ivTakePhotoCharger,
      @NonNull DefaultHeadLayout2XBinding layoutHead, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tipsCharge1Text, @NonNull TextView tipsCharge2Text,
      @NonNull TextView tipsChargeCarText, @NonNull TextView tipsChargePhotoText,
      @NonNull TextView tipsInputChargeCodeText, @NonNull ZLoadingView zlCarCharger,
      @NonNull ZLoadingView zlCharger) {
    this.rootLayout = rootLayout;
    this.uploadPhotosBtn = uploadPhotosBtn;
    this.carChargerSampleImage = carChargerSampleImage;
    this.chargerSampleImage = chargerSampleImage;
    this.etInputCode = etInputCode;
    this.ivTakePhotoCarCharger = ivTakePhotoCarCharger;
    this.ivTakePhotoCharger = ivTakePhotoCharger;
    this.layoutHead = layoutHead;
    this.shadowLayout = shadowLayout;
    this.tipsCharge1Text = tipsCharge1Text;
    this.tipsCharge2Text = tipsCharge2Text;
    this.tipsChargeCarText = tipsChargeCarText;
    this.tipsChargePhotoText = tipsChargePhotoText;
    this.tipsInputChargeCodeText = tipsInputChargeCodeText;
    this.zlCarCharger = zlCarCharger;
    this.zlCharger = zlCharger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Uses no parent, so the root is not attached and the inflater builds no layout parameters for
   * it from a container; the caller has to place getRoot() itself.
   */
  @NonNull
  public static ActivityChargeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout parameters for that parent;
   * attaching is always left false there and done by addView instead. attachToParent true with a
   * null parent fails with a NullPointerException at addView. The root is added before bind runs,
   * so if bind throws, the view is already in parent.
   */
  @NonNull
  public static ActivityChargeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_charge_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its ID in the shared local id; a null result breaks out of the
   * labeled block with id still holding that ID, and the code after the block names it. Example:
   * if every view before tv_tips_charge_2 is found but that one is not, id equals
   * R.id.tv_tips_charge_2 at the break and the message ends with its resource name, in the form
   * package:id/tv_tips_charge_2. When several are missing, the order here decides which one is
   * reported.
   */
  @NonNull
  public static ActivityChargeImgBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_upload_photos;
      // findChildViewById searches the children of rootView and their descendants, and the result
      // is cast to the variable's type, so a view with this ID but another class throws
      // ClassCastException instead of breaking.
      YellowBtn uploadPhotosBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotosBtn == null) {
        break missingId;
      }

      id = R.id.civ_tips_car_charger_sample;
      ImageView carChargerSampleImage = ViewBindings.findChildViewById(rootView, id);
      if (carChargerSampleImage == null) {
        break missingId;
      }

      id = R.id.civ_tips_charger_sample;
      ImageView chargerSampleImage = ViewBindings.findChildViewById(rootView, id);
      if (chargerSampleImage == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      XEditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.iv_take_photo_car_charger;
      ImageView ivTakePhotoCarCharger = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhotoCarCharger == null) {
        break missingId;
      }

      id = R.id.iv_take_photo_charger;
      ImageView ivTakePhotoCharger = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhotoCharger == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // The head is found as a plain View, so only its presence is checked here; the nested bind
      // call below then works on that subtree, and anything it throws propagates out of this
      // method.
      View layoutHeadView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadView == null) {
        break missingId;
      }
      DefaultHeadLayout2XBinding layoutHead = DefaultHeadLayout2XBinding.bind(layoutHeadView);

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips_charge_1;
      TextView tipsCharge1Text = ViewBindings.findChildViewById(rootView, id);
      if (tipsCharge1Text == null) {
        break missingId;
      }

      id = R.id.tv_tips_charge_2;
      TextView tipsCharge2Text = ViewBindings.findChildViewById(rootView, id);
      if (tipsCharge2Text == null) {
        break missingId;
      }

      id = R.id.tv_tips_charge_car;
      TextView tipsChargeCarText = ViewBindings.findChildViewById(rootView, id);
      if (tipsChargeCarText == null) {
        break missingId;
      }

      id = R.id.tv_tips_charge_photo;
      TextView tipsChargePhotoText = ViewBindings.findChildViewById(rootView, id);
      if (tipsChargePhotoText == null) {
        break missingId;
      }

      id = R.id.tv_tips_input_charge_code;
      TextView tipsInputChargeCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tipsInputChargeCodeText == null) {
        break missingId;
      }

      id = R.id.zl_car_charger;
      ZLoadingView zlCarCharger = ViewBindings.findChildViewById(rootView, id);
      if (zlCarCharger == null) {
        break missingId;
      }

      id = R.id.zl_charger;
      ZLoadingView zlCharger = ViewBindings.findChildViewById(rootView, id);
      if (zlCharger == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null. The cast adds one more
      // requirement: a root that is not a ConstraintLayout throws ClassCastException, and only at
      // this point, after every child was found.
      return new ActivityChargeImgBinding((ConstraintLayout) rootView, uploadPhotosBtn,
          carChargerSampleImage, chargerSampleImage, etInputCode, ivTakePhotoCarCharger,
          ivTakePhotoCharger, layoutHead, shadowLayout, tipsCharge1Text, tipsCharge2Text,
          tipsChargeCarText, tipsChargePhotoText, tipsInputChargeCodeText, zlCarCharger,
          zlCharger);
    }
    // Runs only after a break; getResourceName turns the int ID into its package:type/entry name,
    // so the message points at the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
