/*
 * Binds the views of the activity_add_refund_info layout to typed, non-null fields, following an
 * inflate-then-bind path. inflate creates the root and optionally attaches it, and bind resolves
 * all fourteen required children by id before creating the binding. The first child that cannot be
 * found stops the lookups and raises a NullPointerException carrying that id's resource name.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class ActivityAddRefundInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * YellowBtn is an app view class. The lookup result is typed to it, so a view of another type at
   * btn_post_evaluate makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final YellowBtn btnPostEvaluate;

  /**
   * The only text input in this binding; the other text views are plain TextView labels.
   */
  @NonNull
  public final EditText aliPayAccountInput;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout layoutHead;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final TextView disUseNameText;

  @NonNull
  public final TextView tvTipsAliPayAccount;

  @NonNull
  public final TextView tvTipsFeedBack;

  @NonNull
  public final TextView tipsNameErrorText;

  @NonNull
  public final TextView tvTipsUseName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vHeadShadow;

  /**
   * Private; only bind calls it, and only once all fourteen views are found.
   */
  private ActivityAddRefundInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnPostEvaluate, @NonNull EditText aliPayAccountInput,
      @NonNull ImageView backImage, @NonNull RelativeLayout layoutHead, @NonNull View line1,
      @NonNull View line2, @NonNull ShadowLayout shadowLayout1, @NonNull TextView disUseNameText,
      @NonNull TextView tvTipsAliPayAccount, @NonNull TextView tvTipsFeedBack,
      @NonNull TextView tipsNameErrorText, @NonNull TextView tvTipsUseName, @NonNull TextView tvTitle,
      @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.btnPostEvaluate = btnPostEvaluate;
    this.aliPayAccountInput = aliPayAccountInput;
    this.backImage = backImage;
    this.layoutHead = layoutHead;
    this.line1 = line1;
    this.line2 = line2;
    this.shadowLayout1 = shadowLayout1;
    this.disUseNameText = disUseNameText;
    this.tvTipsAliPayAccount = tvTipsAliPayAccount;
    this.tvTipsFeedBack = tvTipsFeedBack;
    this.tipsNameErrorText = tipsNameErrorText;
    this.tvTipsUseName = tvTipsUseName;
    this.tvTitle = tvTitle;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRefundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRefundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attaching forced off.
    // Attaching happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_add_refund_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. It is cast, not looked up, so its own id is never
   * checked.
   */
  @NonNull
  public static ActivityAddRefundInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks here, leaving id at the missing view so the throw below can name it.
    missingId: {
      id = R.id.btn_post_evaluate;
      YellowBtn btnPostEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (btnPostEvaluate == null) {
        break missingId;
      }

      id = R.id.et_input_ali_pay_account;
      EditText aliPayAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (aliPayAccountInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.layout_head;
      RelativeLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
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

      id = R.id.shadowLayout1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_dis_use_name;
      TextView disUseNameText = ViewBindings.findChildViewById(rootView, id);
      if (disUseNameText == null) {
        break missingId;
      }

      id = R.id.tv_tips_ali_pay_account;
      TextView tvTipsAliPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsAliPayAccount == null) {
        break missingId;
      }

      id = R.id.tv_tips_feed_back;
      TextView tvTipsFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_tips_name_error;
      TextView tipsNameErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tipsNameErrorText == null) {
        break missingId;
      }

      id = R.id.tv_tips_use_name;
      TextView tvTipsUseName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsUseName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Final check: a layout missing only v_head_shadow still fails here, after thirteen
      // successful lookups.
      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      return new ActivityAddRefundInfoBinding((ConstraintLayout) rootView, btnPostEvaluate,
          aliPayAccountInput, backImage, layoutHead, line1, line2, shadowLayout1, disUseNameText,
          tvTipsAliPayAccount, tvTipsFeedBack, tipsNameErrorText, tvTipsUseName, tvTitle, vHeadShadow);
    }
    // Runs only after a break. The NullPointerException message is the fixed prefix followed by
    // the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
