/*
 * Maps the dialog_share_save_mny layout, rooted at a ConstraintLayout, onto nine final fields: a
 * RedBtn, three ImageViews, a ShadowLayout and four TextViews. Either inflate call produces the
 * tree and forwards it to bind. bind fetches the children one at a time and builds the binding
 * only when all nine are present; otherwise it throws with the name of the first id it could not
 * find. The binding sets no text or listeners itself; callers fill the fields after placing
 * getRoot().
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
import com.velnovan.nf.x.ui.view.view.RedBtn;

public final class DialogShareSaveMnyBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout to match the cast in bind; getRoot is the only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RedBtn btnSubmit;

  @NonNull
  public final ImageView ivCancelDialog;

  @NonNull
  public final ImageView ivContentDesc;

  @NonNull
  public final ImageView ivContentHead;

  @NonNull
  public final ShadowLayout slContent;

  @NonNull
  public final TextView tvDisSaveMoney;

  @NonNull
  public final TextView tvDisSaveMoneyTotal;

  @NonNull
  public final TextView tvTipsSave;

  @NonNull
  public final TextView tvTipsSaveTotal;

  /**
   * Private, and bind is its only caller; bind passes non-null views only, which is what the
   * NonNull annotations on the public fields rely on.
   */
  private DialogShareSaveMnyBinding(@NonNull ConstraintLayout rootView, @NonNull RedBtn btnSubmit,
      @NonNull ImageView ivCancelDialog, @NonNull ImageView ivContentDesc,
      @NonNull ImageView ivContentHead, @NonNull ShadowLayout slContent,
      @NonNull TextView tvDisSaveMoney, @NonNull TextView tvDisSaveMoneyTotal,
      @NonNull TextView tvTipsSave, @NonNull TextView tvTipsSaveTotal) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivCancelDialog = ivCancelDialog;
    this.ivContentDesc = ivContentDesc;
    this.ivContentHead = ivContentHead;
    this.slContent = slContent;
    this.tvDisSaveMoney = tvDisSaveMoney;
    this.tvDisSaveMoneyTotal = tvDisSaveMoneyTotal;
    this.tvTipsSave = tvTipsSave;
    this.tvTipsSaveTotal = tvTipsSaveTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareSaveMnyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is created detached and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareSaveMnyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the inflater returns the layout's root rather than parent; the
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_save_mny, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareSaveMnyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btn_submit resolves here to a RedBtn. The generic findChildViewById returns whatever view
      // has that id, so a view of another class under that id fails with ClassCastException at
      // this assignment.
      id = R.id.btn_submit;
      RedBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_cancel_dialog;
      ImageView ivCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelDialog == null) {
        break missingId;
      }

      id = R.id.iv_content_desc;
      ImageView ivContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivContentDesc == null) {
        break missingId;
      }

      id = R.id.iv_content_head;
      ImageView ivContentHead = ViewBindings.findChildViewById(rootView, id);
      if (ivContentHead == null) {
        break missingId;
      }

      id = R.id.sl_content;
      ShadowLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      // tv_dis_save_money and tv_dis_save_money_total are separate ids with separate fields; if
      // only the second is missing, the error names that id even though the first was found.
      id = R.id.tv_dis_save_money;
      TextView tvDisSaveMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDisSaveMoney == null) {
        break missingId;
      }

      id = R.id.tv_dis_save_money_total;
      TextView tvDisSaveMoneyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDisSaveMoneyTotal == null) {
        break missingId;
      }

      id = R.id.tv_tips_save;
      TextView tvTipsSave = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSave == null) {
        break missingId;
      }

      id = R.id.tv_tips_save_total;
      TextView tvTipsSaveTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSaveTotal == null) {
        break missingId;
      }

      // Reached only after all nine non-null lookups; the cast to ConstraintLayout is the last
      // point at which bind can fail.
      return new DialogShareSaveMnyBinding((ConstraintLayout) rootView, btnSubmit, ivCancelDialog,
          ivContentDesc, ivContentHead, slContent, tvDisSaveMoney, tvDisSaveMoneyTotal, tvTipsSave,
          tvTipsSaveTotal);
    }
    // Converts the integer id that failed into its resource name for the exception message; no
    // binding is returned in this case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
