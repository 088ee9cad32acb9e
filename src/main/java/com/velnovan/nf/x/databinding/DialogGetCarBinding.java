/*
 * Binds the dialog_get_car layout to its root and five views, all typed as TextView. Both inflate
 * overloads end in bind. bind looks up each required id, throws at the first one missing, and
 * otherwise builds the binding through the private constructor.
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
import com.velnovan.nf.x.R;

public final class DialogGetCarBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView cancelText;
  /**
   * Filled from the view with id tv_dis_agreement; bind holds it in a local named tvContent.
   */
  @NonNull
  public final TextView disAgreementText;
  @NonNull
  public final TextView tipsAgreementText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order: cancel, submit, title, then the tv_dis_agreement and
   * tv_tips_agreement views. bind must pass its locals in exactly this order, because all five are
   * TextView and a swapped call would still compile.
   */
  private DialogGetCarBinding(@NonNull ShadowLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView submitText, @NonNull TextView titleText,@NonNull TextView disAgreementText,@NonNull TextView tipsAgreementText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.submitText = submitText;
    this.titleText = titleText;
    this.disAgreementText = disAgreementText;
    this.tipsAgreementText = tipsAgreementText;

  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; addView attaches the view only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_get_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // This title lookup uses id title rather than the tv_title used by the other dialogs here,
      // so the layout must declare that id.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_dis_agreement;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_agreement;
      TextView tvTipsAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsAgreement == null) {
        break missingId;
      }

      return new DialogGetCarBinding((ShadowLayout) rootView, cancelText, submitText, titleText,tvContent,tvTipsAgreement);
    }
    // Reached only through a break. id holds the first missing view, for example tv_tips_agreement
    // when the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
