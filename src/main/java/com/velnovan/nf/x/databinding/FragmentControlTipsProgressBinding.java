/*
 * Binds the fragment_control_tips_progress layout to a CircularProgressView and two TextViews
 * under a ConstraintLayout root. Control goes from inflate, which builds the tree, to bind, which
 * looks up circle_progress, tv_tips_message and tv_tips_title in that order and throws on the
 * first absent one. The resulting object only holds references and keeps no state beyond the views
 * it was built with.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.CircularProgressView;

public final class FragmentControlTipsProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressView circleProgress;

  @NonNull
  public final TextView tipsMessage;

  @NonNull
  public final TextView tipsTitle;

  private FragmentControlTipsProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressView circleProgress, @NonNull TextView tipsMessage,
      @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.tipsMessage = tipsMessage;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlTipsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_control_tips_progress, parent, false);
    // Adding the view manually after inflating with attach false lets bind receive the layout's
    // own root. Inflating with attach true would return parent instead, and the ConstraintLayout
    // cast in bind would then be applied to the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlTipsProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.circle_progress;
      CircularProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.tv_tips_message;
      TextView tipsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tipsMessage == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      return new FragmentControlTipsProgressBinding((ConstraintLayout) rootView, circleProgress,
          tipsMessage, tipsTitle);
    }
    // getResourceName turns the int id back into a readable package:id/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
