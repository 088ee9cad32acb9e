/*
 * Binds the fragment_control_tips_success layout to its picture and title views under a
 * ConstraintLayout root. inflate creates the tree and defers to bind, which checks iv_tips_pic and
 * then tv_tips_title and returns a binding only when both exist.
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

import com.velnovan.nf.x.R;

public final class FragmentControlTipsSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tipsPic;

  @NonNull
  public final TextView tipsTitle;

  private FragmentControlTipsSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tipsPic, @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.tipsPic = tipsPic;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlTipsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_control_tips_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlTipsSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block is exited by a break with id set to the failed lookup. On success, the
    // return inside the block leaves the method first, so the code after the block never runs.
    missingId: {
      id = R.id.iv_tips_pic;
      ImageView tipsPic = ViewBindings.findChildViewById(rootView, id);
      if (tipsPic == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      return new FragmentControlTipsSuccessBinding((ConstraintLayout) rootView, tipsPic, tipsTitle);
    }
    // If the picture is present but the title is absent, id holds tv_tips_title here and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
