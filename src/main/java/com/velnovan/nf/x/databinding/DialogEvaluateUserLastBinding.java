/*
 * Binds the dialog_evaluate_user_last layout: a LinearLayout root with three Buttons, a plain
 * View, a nested LinearLayout and five TextViews. inflate yields the tree and passes it to bind,
 * which resolves all ten children before the private constructor runs, so a binding never holds a
 * null field. Its button and tips ids overlap with the staff evaluation dialog, but the two
 * bindings are separate types and share no state.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class DialogEvaluateUserLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button badBtn;

  @NonNull
  public final Button goodBtn;

  @NonNull
  public final Button laterBtn;

  /**
   * Plain View, so any view type under R.id.center_point_x binds without a cast error.
   */
  @NonNull
  public final View centerPointX;

  /**
   * Bound to R.id.ll_dis_tips; unlike centerPointX, the layout must supply a LinearLayout here.
   */
  @NonNull
  public final LinearLayout llDisTips;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView userTypeText;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tipsEvaluateText;

  @NonNull
  public final TextView tipsOperationText;

  private DialogEvaluateUserLastBinding(@NonNull LinearLayout rootView, @NonNull Button badBtn,
      @NonNull Button goodBtn, @NonNull Button laterBtn, @NonNull View centerPointX,
      @NonNull LinearLayout llDisTips, @NonNull TextView userNameText,
      @NonNull TextView userTypeText, @NonNull TextView tvTipsContent,
      @NonNull TextView tipsEvaluateText, @NonNull TextView tipsOperationText) {
    this.rootView = rootView;
    this.badBtn = badBtn;
    this.goodBtn = goodBtn;
    this.laterBtn = laterBtn;
    this.centerPointX = centerPointX;
    this.llDisTips = llDisTips;
    this.userNameText = userNameText;
    this.userTypeText = userTypeText;
    this.tvTipsContent = tvTipsContent;
    this.tipsEvaluateText = tipsEvaluateText;
    this.tipsOperationText = tipsOperationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluateUserLastBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEvaluateUserLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params; the tree is added below only if attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_evaluate_user_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEvaluateUserLastBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Ten lookups in field order; the first null stops the rest and no instance is created.
    missingId: {
      id = R.id.btn_bad;
      Button badBtn = ViewBindings.findChildViewById(rootView, id);
      if (badBtn == null) {
        break missingId;
      }

      id = R.id.btn_good;
      Button goodBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodBtn == null) {
        break missingId;
      }

      id = R.id.btn_later;
      Button laterBtn = ViewBindings.findChildViewById(rootView, id);
      if (laterBtn == null) {
        break missingId;
      }

      id = R.id.center_point_x;
      View centerPointX = ViewBindings.findChildViewById(rootView, id);
      if (centerPointX == null) {
        break missingId;
      }

      id = R.id.ll_dis_tips;
      LinearLayout llDisTips = ViewBindings.findChildViewById(rootView, id);
      if (llDisTips == null) {
        break missingId;
      }

      id = R.id.tv_dis_last_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_dis_user_type;
      TextView userTypeText = ViewBindings.findChildViewById(rootView, id);
      if (userTypeText == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_evaluate;
      TextView tipsEvaluateText = ViewBindings.findChildViewById(rootView, id);
      if (tipsEvaluateText == null) {
        break missingId;
      }

      id = R.id.tv_tips_operation;
      TextView tipsOperationText = ViewBindings.findChildViewById(rootView, id);
      if (tipsOperationText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; several arguments share the TextView type, so a
      // reordering here would compile but bind the wrong views to fields.
      return new DialogEvaluateUserLastBinding((LinearLayout) rootView, badBtn, goodBtn, laterBtn,
          centerPointX, llDisTips, userNameText, userTypeText, tvTipsContent, tipsEvaluateText,
          tipsOperationText);
    }
    // For example, if tv_tips_evaluate is missing after eight successful lookups, id is
    // R.id.tv_tips_evaluate and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
