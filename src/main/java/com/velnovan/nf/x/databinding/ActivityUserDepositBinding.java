/*
 * Wraps the activity_user_deposit layout: a deposit button, three text views and an included title
 * bound through LayoutUserDepositTitleBinding. inflate delegates to bind, which resolves children
 * in a fixed order, binds the title layout in between, and throws naming the first child it cannot
 * find. The order matters only for which missing id is reported when several are absent.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

/**
 * Holds the views of activity_user_deposit: the deposit state, the refund notes and the deposit
 * button.
 */
public final class ActivityUserDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button depositButton;

  @NonNull
  public final LayoutUserDepositTitleBinding layoutTitle;

  @NonNull
  public final TextView refundDescText;

  @NonNull
  public final TextView refundDetailView;

  @NonNull
  public final TextView statusText;

  private ActivityUserDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button depositButton, @NonNull LayoutUserDepositTitleBinding layoutTitle,
      @NonNull TextView refundDescText, @NonNull TextView refundDetailView,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.depositButton = depositButton;
    this.layoutTitle = layoutTitle;
    this.refundDescText = refundDescText;
    this.refundDetailView = refundDetailView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_deposit, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDepositBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block, which builds the message from the id
    // tried last.
    missingId: {
      id = R.id.deposit_button;
      Button depositButton = ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleView == null) {
        break missingId;
      }
      // Binding the included title can itself throw for a child missing from the title layout,
      // before refundDescText is looked up.
      LayoutUserDepositTitleBinding binding_layoutTitle = LayoutUserDepositTitleBinding.bind(layoutTitleView);

      id = R.id.refund_desc_text;
      TextView refundDescText = ViewBindings.findChildViewById(rootView, id);
      if (refundDescText == null) {
        break missingId;
      }

      id = R.id.refund_detail_view;
      TextView refundDetailView = ViewBindings.findChildViewById(rootView, id);
      if (refundDetailView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Every lookup above succeeded here, so all five references are non-null as the @NonNull
      // fields require.
      return new ActivityUserDepositBinding((ConstraintLayout) rootView, depositButton,
          binding_layoutTitle, refundDescText, refundDetailView, statusText);
    }
    // For example, if status_text alone is absent, id is R.id.status_text and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
