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

/**
 * Holds typed references to the views of layout fragment_id_info, whose root must be a
 * ShadowLayout. Once bind returns, all thirteen fields are non-null.
 */
public final class FragmentIdInfoBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final YellowBtn btnNextStep;

  @NonNull
  public final GrayGradientBtn btnNextStepWait;

  @NonNull
  public final XEditText etInputIdNum;

  @NonNull
  public final XEditText etInputName;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowR1;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvDisErrorInfo;

  @NonNull
  public final TextView tvDisMissPhone;

  @NonNull
  public final TextView tvTipsContentTitle;

  @NonNull
  public final TextView tvTipsIdNum;

  @NonNull
  public final TextView tvTipsName;

  private FragmentIdInfoBinding(@NonNull ShadowLayout rootView, @NonNull YellowBtn btnNextStep,
      @NonNull GrayGradientBtn btnNextStepWait, @NonNull XEditText etInputIdNum,
      @NonNull XEditText etInputName, @NonNull ImageView ivArrow, @NonNull ImageView ivArrowR1,
      @NonNull View line1, @NonNull View line2, @NonNull TextView tvDisErrorInfo,
      @NonNull TextView tvDisMissPhone, @NonNull TextView tvTipsContentTitle,
      @NonNull TextView tvTipsIdNum, @NonNull TextView tvTipsName) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnNextStepWait = btnNextStepWait;
    this.etInputIdNum = etInputIdNum;
    this.etInputName = etInputName;
    this.ivArrow = ivArrow;
    this.ivArrowR1 = ivArrowR1;
    this.line1 = line1;
    this.line2 = line2;
    this.tvDisErrorInfo = tvDisErrorInfo;
    this.tvDisMissPhone = tvDisMissPhone;
    this.tvTipsContentTitle = tvTipsContentTitle;
    this.tvTipsIdNum = tvTipsIdNum;
    this.tvTipsName = tvTipsName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root itself rather than parent. Parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_id_info, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return to the throw, with id naming the view that failed.
    missingId: {
      id = R.id.btn_next_step;
      YellowBtn btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btn_next_step_wait;
      GrayGradientBtn btnNextStepWait = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStepWait == null) {
        break missingId;
      }

      id = R.id.et_input_id_num;
      XEditText etInputIdNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputIdNum == null) {
        break missingId;
      }

      id = R.id.et_input_name;
      XEditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r1;
      ImageView ivArrowR1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowR1 == null) {
        break missingId;
      }

      // line_1 and line_2 are typed as plain View, so any view type under those ids is accepted.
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
      TextView tvDisErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDisErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_dis_miss_phone;
      TextView tvDisMissPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDisMissPhone == null) {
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

      // The cast requires rootView to be a ShadowLayout. Binding any other root throws a
      // ClassCastException after all lookups succeed.
      return new FragmentIdInfoBinding((ShadowLayout) rootView, btnNextStep, btnNextStepWait,
          etInputIdNum, etInputName, ivArrow, ivArrowR1, line1, line2, tvDisErrorInfo,
          tvDisMissPhone, tvTipsContentTitle, tvTipsIdNum, tvTipsName);
    }
    // Only a break reaches this point. The message carries the full resource name, for example
    // "...:id/et_input_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
