/*
 * Holds typed references to the views of one layout, among them an audio recorder button, a text
 * input, a list and a set of text views. inflate turns R.layout.activity_refund_feed_back into a
 * view tree and passes its root to bind. bind looks up all seventeen child views in a fixed order
 * and only then calls the private constructor, so no instance ever holds a null field. A layout
 * lacking any of these ids makes bind throw, naming the first absent id.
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

import com.velnovan.nf.datautil.view.FullListView;
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.audio.AudioRecorderButton;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class ActivityRefundFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioRecorderButton audioBtn;

  @NonNull
  public final YellowBtn btnOk;

  @NonNull
  public final XEditText etInputContent;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvTipsInput;

  @NonNull
  public final TextView tvTipsInput2;

  @NonNull
  public final TextView tvTipsSendEmail;

  @NonNull
  public final TextView tvTipsSendEmail2;

  @NonNull
  public final TextView tvTipsSendEmail3;

  @NonNull
  public final TextView tvTipsUser;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  @NonNull
  public final FullListView vList;

  @NonNull
  public final View vVLine2;

  @NonNull
  public final View vVLine3;

  private ActivityRefundFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioRecorderButton audioBtn, @NonNull YellowBtn btnOk,
      @NonNull XEditText etInputContent, @NonNull ImageView ivReturn,
      @NonNull TextView tvDisTitle, @NonNull TextView tvIgnore, @NonNull TextView tvTipsInput,
      @NonNull TextView tvTipsInput2, @NonNull TextView tvTipsSendEmail,
      @NonNull TextView tvTipsSendEmail2, @NonNull TextView tvTipsSendEmail3,
      @NonNull TextView tvTipsUser, @NonNull View vHeadBg, @NonNull View vHeadShadow,
      @NonNull FullListView vList, @NonNull View vVLine2, @NonNull View vVLine3) {
    // Fields are assigned straight from the values bind has already null-checked; nothing is
    // validated here.
    this.rootView = rootView;
    this.audioBtn = audioBtn;
    this.btnOk = btnOk;
    this.etInputContent = etInputContent;
    this.ivReturn = ivReturn;
    this.tvDisTitle = tvDisTitle;
    this.tvIgnore = tvIgnore;
    this.tvTipsInput = tvTipsInput;
    this.tvTipsInput2 = tvTipsInput2;
    this.tvTipsSendEmail = tvTipsSendEmail;
    this.tvTipsSendEmail2 = tvTipsSendEmail2;
    this.tvTipsSendEmail3 = tvTipsSendEmail3;
    this.tvTipsUser = tvTipsUser;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
    this.vList = vList;
    this.vVLine2 = vVLine2;
    this.vVLine3 = vVLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: nothing is attached and no container supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens by hand below, so bind always receives
    // the layout's root rather than the parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_refund_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundFeedBackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any of the seventeen null checks leave early with id still set to the
    // failed lookup. For example, a layout without tv_tips_send_email_2 breaks at that check, and
    // the message reports that id's full resource name.
    missingId: {
      // Lookups search below the root, not the root itself, and stop at the first miss, so later
      // ids go unchecked once one is absent.
      id = R.id.audio_btn;
      AudioRecorderButton audioBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioBtn == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      YellowBtn btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_input_content;
      XEditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_tips_input;
      TextView tvTipsInput = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInput == null) {
        break missingId;
      }

      id = R.id.tv_tips_input_2;
      TextView tvTipsInput2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInput2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_send_email;
      TextView tvTipsSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSendEmail == null) {
        break missingId;
      }

      id = R.id.tv_tips_send_email_2;
      TextView tvTipsSendEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSendEmail2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_send_email_3;
      TextView tvTipsSendEmail3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSendEmail3 == null) {
        break missingId;
      }

      id = R.id.tv_tips_user;
      TextView tvTipsUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsUser == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      id = R.id.v_list;
      FullListView vList = ViewBindings.findChildViewById(rootView, id);
      if (vList == null) {
        break missingId;
      }

      id = R.id.v_v_line2;
      View vVLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vVLine2 == null) {
        break missingId;
      }

      id = R.id.v_v_line3;
      View vVLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vVLine3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check. bind on a tree whose root is another
      // type throws ClassCastException, but only after all lookups succeed.
      return new ActivityRefundFeedBackBinding((ConstraintLayout) rootView, audioBtn, btnOk,
          etInputContent, ivReturn, tvDisTitle, tvIgnore, tvTipsInput, tvTipsInput2, tvTipsSendEmail,
          tvTipsSendEmail2, tvTipsSendEmail3, tvTipsUser, vHeadBg, vHeadShadow, vList, vVLine2,
          vVLine3);
    }
    // getResourceName turns the int id into its package:type/name form for the message. The
    // failure is raised as a NullPointerException, not a dedicated exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
