/*
 * Binds the fragment_control_tips1 layout to four typed view fields: an OK button, a picture, a
 * message and a title. inflate builds the tree from the layout and hands it to bind. bind looks
 * each view up by id under the root and constructs the binding only once all four are found, so
 * every public field is non-null after construction.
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
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class FragmentControlTips1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn okButton;

  @NonNull
  public final ImageView tipsPic;

  @NonNull
  public final TextView tipsMessage;

  @NonNull
  public final TextView tipsTitle;

  private FragmentControlTips1Binding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn okButton, @NonNull ImageView tipsPic, @NonNull TextView tipsMessage,
      @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.tipsPic = tipsPic;
    this.tipsMessage = tipsMessage;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlTips1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the manual addView below runs before bind; a caller that
    // passes attachToParent true must supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_control_tips1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlTips1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_ok;
      YellowBtn okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.iv_tips_pic;
      ImageView tipsPic = ViewBindings.findChildViewById(rootView, id);
      if (tipsPic == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; calling bind on another root
      // type fails here with a ClassCastException even when all ids are found.
      return new FragmentControlTips1Binding((ConstraintLayout) rootView, okButton, tipsPic,
          tipsMessage, tipsTitle);
    }
    // Converts the numeric id left by the break into its resource name; for example, if only the
    // title is missing, the message reports the tv_tips_title entry in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
