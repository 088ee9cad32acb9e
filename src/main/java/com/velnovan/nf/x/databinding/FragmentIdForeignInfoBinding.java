/*
 * Holds typed references to the views of the fragment_id_foreign_info layout, whose root is a
 * ShadowLayout. inflate builds the layout and delegates to bind, which finds ten child views by id
 * and passes them to the private constructor. An instance therefore exists only when every one of
 * those views is present. The final fields are set once and never change.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentIdForeignInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ShadowLayout, so callers keep that type without casting.
   */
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
  public final TextView ivDisTips;

  /**
   * line1 and line2 are typed only as View, so bind accepts a view of any class under line_1 and
   * line_2, and callers see only the base View methods.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvTipsContentTitle;

  @NonNull
  public final TextView tvTipsIdNum;

  @NonNull
  public final TextView tvTipsName;

  /**
   * Only bind calls this, and it passes each view after checking it for null.
   */
  private FragmentIdForeignInfoBinding(@NonNull ShadowLayout rootView,
      @NonNull YellowBtn btnNextStep, @NonNull GrayGradientBtn btnNextStepWait,
      @NonNull XEditText etInputIdNum, @NonNull XEditText etInputName, @NonNull TextView ivDisTips,
      @NonNull View line1, @NonNull View line2, @NonNull TextView tvTipsContentTitle,
      @NonNull TextView tvTipsIdNum, @NonNull TextView tvTipsName) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnNextStepWait = btnNextStepWait;
    this.etInputIdNum = etInputIdNum;
    this.etInputName = etInputName;
    this.ivDisTips = ivDisTips;
    this.line1 = line1;
    this.line2 = line2;
    this.tvTipsContentTitle = tvTipsContentTitle;
    this.tvTipsIdNum = tvTipsIdNum;
    this.tvTipsName = tvTipsName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * parent is passed to the inflater only so its LayoutParams apply to the root; attaching happens
   * separately through addView when attachToParent is true.
   */
  @NonNull
  public static FragmentIdForeignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_id_foreign_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten ids in a fixed order; the first one not found stops the search, so only that
   * id appears in the exception. The root must be a ShadowLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentIdForeignInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below with its id.
    int id;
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
      // The XEditText type is taken from this assignment; a view of another class under
      // et_input_id_num throws ClassCastException rather than being treated as missing.
      XEditText etInputIdNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputIdNum == null) {
        break missingId;
      }

      id = R.id.et_input_name;
      XEditText etInputName = ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.iv_dis_tips;
      TextView ivDisTips = ViewBindings.findChildViewById(rootView, id);
      if (ivDisTips == null) {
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

      // Reached only after all ten lookups succeeded.
      return new FragmentIdForeignInfoBinding((ShadowLayout) rootView, btnNextStep,
          btnNextStepWait, etInputIdNum, etInputName, ivDisTips, line1, line2, tvTipsContentTitle,
          tvTipsIdNum, tvTipsName);
    }
    // The numeric id is turned into its package:id/name form, so the message names the missing
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
