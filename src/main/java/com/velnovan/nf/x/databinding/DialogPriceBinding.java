/*
 * Binds the dialog_price layout to its root, three ConstraintLayout sections, a dis text and a
 * tips text for each of insurance, price and service, three icons, a title and two buttons. Both
 * inflate overloads end in bind, which walks fifteen ids in a fixed order. bind throws at the
 * first missing id with its name in the message; only when all are found does it call the
 * sixteen-argument constructor.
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
import com.velnovan.nf.x.ui.view.view.WhiteBtn;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * 价格弹框
 */
public final class DialogPriceBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final WhiteBtn cancelButton;

  /**
   * The section containers come from the cl_* ids. The dis and tips texts below are separate
   * fields that bind finds by their own ids under the root, not through these containers.
   */
  @NonNull
  public final ConstraintLayout insuranceContentLayout;
  @NonNull
  public final TextView disInsuranceText;
  @NonNull
  public final TextView tipsInsuranceText;

  @NonNull
  public final ConstraintLayout priceContentLayout;
  @NonNull
  public final TextView disPriceText;
  @NonNull
  public final TextView tipsPriceText;

  @NonNull
  public final ConstraintLayout serviceContentLayout;
  @NonNull
  public final TextView disServiceText;
  @NonNull
  public final TextView tipsServiceText;

  /**
   * icon1 to icon3 come from iv_1, iv_2 and iv_3 in that order; nothing in this class ties an icon
   * to a particular section.
   */
  @NonNull
  public final ImageView icon1;
  @NonNull
  public final ImageView icon2;
  @NonNull
  public final ImageView icon3;

  @NonNull
  public final YellowBtn submitButton;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the views in bind's lookup order: containers, icons, submit, then all three dis texts
   * before all three tips texts, with the title last. The seven TextView parameters share one
   * type, so the compiler cannot catch a reordered call.
   */
  private DialogPriceBinding(@NonNull ShadowLayout rootView,
                             @NonNull WhiteBtn cancelButton,
                             @NonNull ConstraintLayout insuranceContentLayout,
                             @NonNull ConstraintLayout priceContentLayout,
                             @NonNull ConstraintLayout serviceContentLayout,
                             @NonNull ImageView icon1,
                             @NonNull ImageView icon2,
                             @NonNull ImageView icon3,
                             @NonNull YellowBtn submitButton,
                             @NonNull TextView disInsuranceText,
                             @NonNull TextView disPriceText,
                             @NonNull TextView disServiceText,
                             @NonNull TextView tipsInsuranceText,
                             @NonNull TextView tipsPriceText,
                             @NonNull TextView tipsServiceText,
                             @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.insuranceContentLayout = insuranceContentLayout;
    this.priceContentLayout = priceContentLayout;
    this.serviceContentLayout = serviceContentLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.submitButton = submitButton;
    this.disInsuranceText = disInsuranceText;
    this.disPriceText = disPriceText;
    this.disServiceText = disServiceText;
    this.tipsInsuranceText = tipsInsuranceText;
    this.tipsPriceText = tipsPriceText;
    this.tipsServiceText = tipsServiceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so a given parent only supplies layout params; attaching, if
    // requested, happens through addView before bind runs.
    View root = inflater.inflate(R.layout.dialog_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Fifteen lookups run in sequence. Each one assigns id before searching, so whichever lookup
    // returns null leaves its own id behind for the message after the block.
    missingId: {
      id = R.id.cancel;
      WhiteBtn cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cl_insurance_content;
      ConstraintLayout insuranceContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (insuranceContentLayout == null) {
        break missingId;
      }

      id = R.id.cl_price_content;
      ConstraintLayout priceContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceContentLayout == null) {
        break missingId;
      }

      id = R.id.cl_service_content;
      ConstraintLayout serviceContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceContentLayout == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      // Example: if the three containers and iv_1 are found but iv_2 is absent, the break leaves
      // id at iv_2 and the nine lookups after it never run.
      id = R.id.iv_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.submit;
      YellowBtn submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The texts are read in groups by kind rather than by section: all dis ids first, then all
      // tips ids.
      id = R.id.tv_dis_insurance;
      TextView disInsuranceText = ViewBindings.findChildViewById(rootView, id);
      if (disInsuranceText == null) {
        break missingId;
      }

      id = R.id.tv_dis_price;
      TextView disPriceText = ViewBindings.findChildViewById(rootView, id);
      if (disPriceText == null) {
        break missingId;
      }

      id = R.id.tv_dis_service;
      TextView disServiceText = ViewBindings.findChildViewById(rootView, id);
      if (disServiceText == null) {
        break missingId;
      }

      id = R.id.tv_tips_insurance;
      TextView tipsInsuranceText = ViewBindings.findChildViewById(rootView, id);
      if (tipsInsuranceText == null) {
        break missingId;
      }

      id = R.id.tv_tips_price;
      TextView tipsPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tipsPriceText == null) {
        break missingId;
      }

      id = R.id.tv_tips_service;
      TextView tipsServiceText = ViewBindings.findChildViewById(rootView, id);
      if (tipsServiceText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to ShadowLayout happens only after all fifteen children are found, so a root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new DialogPriceBinding((ShadowLayout) rootView,
              cancelButton,
              insuranceContentLayout,
              priceContentLayout,
              serviceContentLayout,
              icon1,
              icon2,
              icon3,
              submitButton,
              disInsuranceText,
              disPriceText,
              disServiceText,
              tipsInsuranceText,
              tipsPriceText,
              tipsServiceText,
              titleText);
    }
    // getResourceName maps the int back to its declared name, so the message reads as
    // <package>:id/tv_tips_service rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
