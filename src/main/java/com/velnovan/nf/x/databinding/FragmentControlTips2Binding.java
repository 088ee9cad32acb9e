/*
 * Binds the fragment_control_tips2 layout, which holds seven required views: two yellow buttons, a
 * white button, a picture, a bottom LinearLayout, and message and title texts. inflate creates the
 * tree and passes it straight to bind. bind checks the ids in a fixed order and either returns a
 * fully populated binding or throws.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.WhiteBtn;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class FragmentControlTips2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn goCallButton;

  @NonNull
  public final WhiteBtn goOnButton;

  @NonNull
  public final YellowBtn okButton;

  @NonNull
  public final ImageView tipsPic;

  /**
   * The generic lookup in bind casts to this declared type, so ll_bottom in the layout must be a
   * LinearLayout or a subclass; otherwise bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView tipsMessage;

  @NonNull
  public final TextView tipsTitle;

  private FragmentControlTips2Binding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn goCallButton, @NonNull WhiteBtn goOnButton, @NonNull YellowBtn okButton,
      @NonNull ImageView tipsPic, @NonNull LinearLayout bottomLayout,
      @NonNull TextView tipsMessage, @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.goCallButton = goCallButton;
    this.goOnButton = goOnButton;
    this.okButton = okButton;
    this.tipsPic = tipsPic;
    this.bottomLayout = bottomLayout;
    this.tipsMessage = tipsMessage;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlTips2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_control_tips2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlTips2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, and each one overwrites id before its check. When several
    // views are absent, only the first is named in the exception; for example, btn_go_call is
    // reported before btn_ok.
    missingId: {
      id = R.id.btn_go_call;
      YellowBtn goCallButton = ViewBindings.findChildViewById(rootView, id);
      if (goCallButton == null) {
        break missingId;
      }

      id = R.id.btn_go_on;
      WhiteBtn goOnButton = ViewBindings.findChildViewById(rootView, id);
      if (goOnButton == null) {
        break missingId;
      }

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

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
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

      return new FragmentControlTips2Binding((ConstraintLayout) rootView, goCallButton, goOnButton,
          okButton, tipsPic, bottomLayout, tipsMessage, tipsTitle);
    }
    // Reached only through a break; a failure here means the layout lacks that id under the root,
    // not that the view is hidden or empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
