/*
 * Binds the dialog_control_more layout, whose LinearLayout root holds a ConstraintLayout, a
 * GridLayout, a cancel ImageView and six LinearLayout entries. Callers get a binding from either
 * inflate overload or, for an already inflated tree, from bind directly; both routes run the same
 * nine lookups before the private constructor. The fields are final and set once, so a binding
 * points at the views of one tree and must be rebuilt if that tree is inflated again.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class DialogControlMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.cl_content; field names in this class differ from their ids, so search by id
   * when editing the layout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * An androidx GridLayout bound to R.id.gl_content_btn; the layout must use that same class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GridLayout contentGrid;

  @NonNull
  public final ImageView cancelIcon;

  /**
   * This and the five LinearLayout fields below are bound to ll_auto_park, ll_car_insurance,
   * ll_car_license, ll_ground_lock, ll_parking_fee and ll_speaker, in that order.
   */
  @NonNull
  public final LinearLayout autoParkLayout;

  @NonNull
  public final LinearLayout carInsuranceLayout;

  @NonNull
  public final LinearLayout carLicenseLayout;

  @NonNull
  public final LinearLayout groundLockLayout;

  @NonNull
  public final LinearLayout parkingFeeLayout;

  @NonNull
  public final LinearLayout speakerLayout;

  private DialogControlMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull GridLayout contentGrid,
      @NonNull ImageView cancelIcon, @NonNull LinearLayout autoParkLayout,
      @NonNull LinearLayout carInsuranceLayout, @NonNull LinearLayout carLicenseLayout,
      @NonNull LinearLayout groundLockLayout, @NonNull LinearLayout parkingFeeLayout,
      @NonNull LinearLayout speakerLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentGrid = contentGrid;
    this.cancelIcon = cancelIcon;
    this.autoParkLayout = autoParkLayout;
    this.carInsuranceLayout = carInsuranceLayout;
    this.carLicenseLayout = carLicenseLayout;
    this.groundLockLayout = groundLockLayout;
    this.parkingFeeLayout = parkingFeeLayout;
    this.speakerLayout = speakerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogControlMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogControlMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_control_more, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogControlMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Nine lookups, checked in field order; the first null leaves the block and skips the
    // constructor entirely, so no partly filled binding is ever returned.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gl_content_btn;
      GridLayout contentGrid = ViewBindings.findChildViewById(rootView, id);
      if (contentGrid == null) {
        break missingId;
      }

      id = R.id.iv_cancel_dialog;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.ll_auto_park;
      LinearLayout autoParkLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoParkLayout == null) {
        break missingId;
      }

      id = R.id.ll_car_insurance;
      LinearLayout carInsuranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (carInsuranceLayout == null) {
        break missingId;
      }

      id = R.id.ll_car_license;
      LinearLayout carLicenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (carLicenseLayout == null) {
        break missingId;
      }

      id = R.id.ll_ground_lock;
      LinearLayout groundLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (groundLockLayout == null) {
        break missingId;
      }

      id = R.id.ll_parking_fee;
      LinearLayout parkingFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (parkingFeeLayout == null) {
        break missingId;
      }

      id = R.id.ll_speaker;
      LinearLayout speakerLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakerLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown
      // after all nine lookups have already succeeded.
      return new DialogControlMoreBinding((LinearLayout) rootView, contentLayout, contentGrid,
          cancelIcon, autoParkLayout, carInsuranceLayout, carLicenseLayout, groundLockLayout,
          parkingFeeLayout, speakerLayout);
    }
    // id holds the failed lookup: for example, if ll_ground_lock is missing, the six earlier
    // lookups passed and the message names ll_ground_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
