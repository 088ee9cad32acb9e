/*
 * Binds the activity_charge_for_return layout to typed fields: a scan button, two sample images,
 * several tip texts, a shadow container, and the included header, which is wrapped in a
 * DefaultHeadLayout2XBinding. Each inflate overload creates the tree detached, optionally adds it
 * to a parent, and passes it to bind. bind resolves each id in a fixed order and either calls the
 * private constructor or throws, naming the first id it could not find. The instance holds only
 * these references, and getRoot returns the bound ConstraintLayout.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

public final class ActivityChargeForReturnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button startQrScanButton;

  /**
   * Comes from R.id.civ_tips_car_charger_sample, while civTipsChargerSample comes from
   * R.id.civ_tips_charger_sample; the ids differ only by "car_", so check which one a change
   * targets.
   */
  @NonNull
  public final ImageView carChargerSampleImage;

  @NonNull
  public final ImageView civTipsChargerSample;

  /**
   * Child binding for the include at R.id.layout_head; its class is DefaultHeadLayout2XBinding,
   * not the DefaultHeadLayout2Binding used by the change-phone result layout.
   */
  @NonNull
  public final DefaultHeadLayout2XBinding layoutHead;

  @NonNull
  public final ShadowLayout shadowLayout2;

  @NonNull
  public final TextView tvTipsCharge;

  @NonNull
  public final TextView tvTipsInsertPlug;

  /**
   * Bound from R.id.tv_tips_no_qr_code.
   */
  @NonNull
  public final TextView noQrCodeTipText;

  @NonNull
  public final TextView tvTipsScanQr;

  @NonNull
  public final TextView tvTipsStartQrScan;

  /**
   * Parameter order matches the field order and the call in bind, so adding or removing a view
   * means editing the field list, this signature and bind together.
   */
  private ActivityChargeForReturnBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button startQrScanButton, @NonNull ImageView carChargerSampleImage,
      @NonNull ImageView civTipsChargerSample, @NonNull DefaultHeadLayout2XBinding layoutHead,
      @NonNull ShadowLayout shadowLayout2, @NonNull TextView tvTipsCharge,
      @NonNull TextView tvTipsInsertPlug, @NonNull TextView noQrCodeTipText,
      @NonNull TextView tvTipsScanQr, @NonNull TextView tvTipsStartQrScan) {
    this.rootView = rootView;
    this.startQrScanButton = startQrScanButton;
    this.carChargerSampleImage = carChargerSampleImage;
    this.civTipsChargerSample = civTipsChargerSample;
    this.layoutHead = layoutHead;
    this.shadowLayout2 = shadowLayout2;
    this.tvTipsCharge = tvTipsCharge;
    this.tvTipsInsertPlug = tvTipsInsertPlug;
    this.noQrCodeTipText = noQrCodeTipText;
    this.tvTipsScanQr = tvTipsScanQr;
    this.tvTipsStartQrScan = tvTipsStartQrScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeForReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeForReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout's own root and
    // gets layout params suited to parent.
    View root = inflater.inflate(R.layout.activity_charge_for_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeForReturnBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_start_qr_scan;
      Button startQrScanButton = ViewBindings.findChildViewById(rootView, id);
      if (startQrScanButton == null) {
        break missingId;
      }

      id = R.id.civ_tips_car_charger_sample;
      ImageView carChargerSampleImage = ViewBindings.findChildViewById(rootView, id);
      if (carChargerSampleImage == null) {
        break missingId;
      }

      id = R.id.civ_tips_charger_sample;
      ImageView civTipsChargerSample = ViewBindings.findChildViewById(rootView, id);
      if (civTipsChargerSample == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // The include is looked up as a plain View; if it is absent, the break happens before
      // DefaultHeadLayout2XBinding.bind is ever called.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, since nothing
      // here catches it.
      DefaultHeadLayout2XBinding binding_layoutHead = DefaultHeadLayout2XBinding.bind(layoutHead);

      id = R.id.shadowLayout2;
      ShadowLayout shadowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_charge;
      TextView tvTipsCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCharge == null) {
        break missingId;
      }

      id = R.id.tv_tips_insert_plug;
      TextView tvTipsInsertPlug = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInsertPlug == null) {
        break missingId;
      }

      id = R.id.tv_tips_no_qr_code;
      TextView noQrCodeTipText = ViewBindings.findChildViewById(rootView, id);
      if (noQrCodeTipText == null) {
        break missingId;
      }

      id = R.id.tv_tips_scan_qr;
      TextView tvTipsScanQr = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsScanQr == null) {
        break missingId;
      }

      id = R.id.tv_tips_start_qr_scan;
      TextView tvTipsStartQrScan = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsStartQrScan == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivityChargeForReturnBinding((ConstraintLayout) rootView, startQrScanButton,
          carChargerSampleImage, civTipsChargerSample, binding_layoutHead, shadowLayout2,
          tvTipsCharge, tvTipsInsertPlug, noQrCodeTipText, tvTipsScanQr, tvTipsStartQrScan);
    }
    // Gives a name like "com.velnovan.nf.x:id/tv_tips_scan_qr", so the message identifies the view
    // instead of an integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
