/*
 * Binds the fragment_driver_info layout, whose root is a ShadowLayout, to typed fields for two
 * buttons, the driver-number input, three plain View dividers and several TextViews. inflate
 * creates the view tree and passes it to bind. bind resolves each child id in the order written
 * and either builds the holder or throws a NullPointerException naming the first missing id. Field
 * names here do not always match their ids, so the lookups in bind are the place to check which
 * view a field refers to.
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

/**
 * Every field is final and set only through bind, so each instance refers to exactly one inflated
 * tree.
 */
public final class FragmentDriverInfoBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; a root of any other class fails that cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Found under btn_next_step, an id that the front and net-image layouts also use.
   */
  @NonNull
  public final YellowBtn btnNext;

  /**
   * Found under btn_next_step_wait.
   */
  @NonNull
  public final GrayGradientBtn btnNextDisabled;

  @NonNull
  public final XEditText etInputDriverNum;

  /**
   * line1 to line3 are declared as plain View, so their lookups accept any view class under
   * line_1, line_2 and line_3.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Found under tv_input_end_date, while tvStartTime is found under tv_input_start_date.
   */
  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTipsContentTitle;

  @NonNull
  public final TextView tvTipsDriverNum;

  @NonNull
  public final TextView tvTipsIdNum;

  @NonNull
  public final TextView tvTipsName;

  private FragmentDriverInfoBinding(@NonNull ShadowLayout rootView,
      @NonNull YellowBtn btnNext, @NonNull GrayGradientBtn btnNextDisabled,
      @NonNull XEditText etInputDriverNum, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
      @NonNull TextView tvTipsContentTitle, @NonNull TextView tvTipsDriverNum,
      @NonNull TextView tvTipsIdNum, @NonNull TextView tvTipsName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnNextDisabled = btnNextDisabled;
    this.etInputDriverNum = etInputDriverNum;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTipsContentTitle = tvTipsContentTitle;
    this.tvTipsDriverNum = tvTipsDriverNum;
    this.tvTipsIdNum = tvTipsIdNum;
    this.tvTipsName = tvTipsName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view by itself. A non-null parent only supplies layout params
    // here, and attaching happens in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_driver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run through the buttons, the input, the three dividers, the two dates and then the tip
   * texts. The first null ends the sequence and skips the constructor.
   */
  @NonNull
  public static FragmentDriverInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.btn_next_step;
      YellowBtn btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_next_step_wait;
      GrayGradientBtn btnNextDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnNextDisabled == null) {
        break missingId;
      }

      id = R.id.et_input_driver_num;
      // A view found under et_input_driver_num that is not an XEditText fails this typed
      // assignment with ClassCastException rather than taking the missing-id path.
      XEditText etInputDriverNum = ViewBindings.findChildViewById(rootView, id);
      if (etInputDriverNum == null) {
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

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv_input_end_date;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_input_start_date;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_tips_content_title;
      TextView tvTipsContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_driver_num;
      TextView tvTipsDriverNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDriverNum == null) {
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

      return new FragmentDriverInfoBinding((ShadowLayout) rootView, btnNext, btnNextDisabled,
          etInputDriverNum, line1, line2, line3, tvEndTime, tvStartTime, tvTipsContentTitle,
          tvTipsDriverNum, tvTipsIdNum, tvTipsName);
    }
    // Resolves the recorded id to its package:id/entry name, so a missing tv_tips_name produces a
    // message ending in ":id/tv_tips_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
