/*
 * Holds typed references to the views of the fragment_id_info layout, whose root is a
 * ShadowLayout. inflate builds the tree and passes it to bind. bind finds thirteen required
 * children by id and hands them to the private constructor, or throws naming the first one absent.
 * Callers reach the views through the public final fields and the root through getRoot.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.GrayGradientBtn;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class FragmentIdInfoBinding implements ViewBinding {
  /**
   * The tree's top view, reachable only through getRoot.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Bound from R.id.btn_next_step; as elsewhere, some field names differ from their ids, so match
   * them through bind.
   */
  @NonNull
  public final YellowBtn nextStepBtn;

  @NonNull
  public final GrayGradientBtn nextStepWaitBtn;

  @NonNull
  public final XEditText etInputIdNum;

  @NonNull
  public final XEditText etInputName;

  /**
   * Bound from R.id.iv_arrow.
   */
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView arrowR1Image;

  /**
   * Typed as plain View, so the layout element may be any View subclass and callers get only View
   * methods.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Bound from R.id.tv_dis_error_info.
   */
  @NonNull
  public final TextView errorInfoText;

  /**
   * Bound from R.id.tv_dis_miss_phone.
   */
  @NonNull
  public final TextView missPhoneText;

  @NonNull
  public final TextView tvTipsContentTitle;

  @NonNull
  public final TextView tvTipsIdNum;

  @NonNull
  public final TextView tvTipsName;

  /**
   * Private, so a binding exists only once bind has confirmed every view.
   */
  private FragmentIdInfoBinding(@NonNull ShadowLayout rootView, @NonNull YellowBtn nextStepBtn,
      @NonNull GrayGradientBtn nextStepWaitBtn, @NonNull XEditText etInputIdNum,
      @NonNull XEditText etInputName, @NonNull ImageView arrowImage, @NonNull ImageView arrowR1Image,
      @NonNull View line1, @NonNull View line2, @NonNull TextView errorInfoText,
      @NonNull TextView missPhoneText, @NonNull TextView tvTipsContentTitle,
      @NonNull TextView tvTipsIdNum, @NonNull TextView tvTipsName) {
    this.rootView = rootView;
    this.nextStepBtn = nextStepBtn;
    this.nextStepWaitBtn = nextStepWaitBtn;
    this.etInputIdNum = etInputIdNum;
    this.etInputName = etInputName;
    this.arrowImage = arrowImage;
    this.arrowR1Image = arrowR1Image;
    this.line1 = line1;
    this.line2 = line2;
    this.errorInfoText = errorInfoText;
    this.missPhoneText = missPhoneText;
    this.tvTipsContentTitle = tvTipsContentTitle;
    this.tvTipsIdNum = tvTipsIdNum;
    this.tvTipsName = tvTipsName;
  }

  /**
   * Returns the root already cast to ShadowLayout.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentIdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is kept detached here so that attachment happens once, by addView, when asked for.
    View root = inflater.inflate(R.layout.fragment_id_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ShadowLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentIdInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this block means a lookup failed, and id names that view.
    missingId: {
      id = R.id.btn_next_step;
      YellowBtn nextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextStepBtn == null) {
        break missingId;
      }

      id = R.id.btn_next_step_wait;
      GrayGradientBtn nextStepWaitBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextStepWaitBtn == null) {
        break missingId;
      }

      id = R.id.et_input_id_num;
      XEditText etInputIdNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputIdNum == null) {
        break missingId;
      }

      // For example, if et_input_name is missing, the three lookups above succeed and the
      // exception names this id.
      id = R.id.et_input_name;
      XEditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r1;
      ImageView arrowR1Image = ViewBindings.findChildViewById(rootView, id);
      if (arrowR1Image == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_dis_error_info;
      TextView errorInfoText = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoText == null) {
        break missingId;
      }

      id = R.id.tv_dis_miss_phone;
      TextView missPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (missPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_tips_content_title;
      TextView tvTipsContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_id_num;
      TextView tvTipsIdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsIdNum == null) {
        break missingId;
      }

      id = R.id.tv_tips_name;
      TextView tvTipsName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsName == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found.
      return new FragmentIdInfoBinding((ShadowLayout) rootView, nextStepBtn, nextStepWaitBtn,
          etInputIdNum, etInputName, arrowImage, arrowR1Image, line1, line2, errorInfoText,
          missPhoneText, tvTipsContentTitle, tvTipsIdNum, tvTipsName);
    }
    // The resource name ends in id/ followed by the missing entry, such as id/et_input_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
