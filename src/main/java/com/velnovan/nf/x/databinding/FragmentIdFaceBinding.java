/*
 * Binds the fragment_id_face layout, whose root is a ShadowLayout, to four typed child views.
 * inflate creates the tree detached, and bind resolves each id in declaration order. bind either
 * throws at the first absent view or returns a binding holding all four.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.GrayGradientBtn;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class FragmentIdFaceBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout root;

  @NonNull
  public final YellowBtn btnNextStep;

  @NonNull
  public final GrayGradientBtn btnNextStepWait;

  @NonNull
  public final ImageView ivTipsIdFace;

  @NonNull
  public final TextView tvTipsIdFace;

  /**
   * Private, so bind is the only place that creates an instance.
   */
  private FragmentIdFaceBinding(@NonNull ShadowLayout root, @NonNull YellowBtn btnNextStep,
      @NonNull GrayGradientBtn btnNextStepWait, @NonNull ImageView ivTipsIdFace,
      @NonNull TextView tvTipsIdFace) {
    this.root = root;
    this.btnNextStep = btnNextStep;
    this.btnNextStepWait = btnNextStepWait;
    this.ivTipsIdFace = ivTipsIdFace;
    this.tvTipsIdFace = tvTipsIdFace;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIdFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_id_face, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdFaceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the first missing view.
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

      id = R.id.iv_tips_id_face;
      ImageView ivTipsIdFace = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsIdFace == null) {
        break missingId;
      }

      id = R.id.tv_tips_id_face;
      TextView tvTipsIdFace = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsIdFace == null) {
        break missingId;
      }

      // The root must itself be a ShadowLayout. The cast throws ClassCastException otherwise, but
      // only once all four children have been found.
      return new FragmentIdFaceBinding((ShadowLayout) rootView, btnNextStep, btnNextStepWait,
          ivTipsIdFace, tvTipsIdFace);
    }
    // For example, a layout missing only iv_tips_id_face passes the two button lookups, and the
    // message names iv_tips_id_face.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
