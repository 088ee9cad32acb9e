/*
 * Binds the activity_user_edit_nick_name layout. inflate builds the tree and hands its root to
 * bind, which resolves eight children in a fixed order. If all are found, they go to the private
 * constructor; otherwise an exception names the first missing id.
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
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;

/**
 * Typed references to the views of activity_user_edit_nick_name. This screen has no included
 * header binding, so returnIcon, tvDisTitle and vHeadBg are plain fields. All fields are non-null
 * once bind succeeds.
 */
public final class ActivityUserEditNickNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id et_input_nick_name.
   */
  @NonNull
  public final XEditText nickNameInput;

  /**
   * Filled from id iv_return; the field name and the id differ.
   */
  @NonNull
  public final ImageView returnIcon;

  @NonNull
  public final ShadowLayout slEditNickName;

  /**
   * Filled from id tv_dis_finish.
   */
  @NonNull
  public final TextView disFinishText;

  @NonNull
  public final TextView tvDisTitle;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView and from what getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout userBg2;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  private ActivityUserEditNickNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull XEditText nickNameInput, @NonNull ImageView returnIcon,
      @NonNull ShadowLayout slEditNickName, @NonNull TextView disFinishText,
      @NonNull TextView tvDisTitle, @NonNull ConstraintLayout userBg2, @NonNull View vHeadBg,
      @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.nickNameInput = nickNameInput;
    this.returnIcon = returnIcon;
    this.slEditNickName = slEditNickName;
    this.disFinishText = disFinishText;
    this.tvDisTitle = tvDisTitle;
    this.userBg2 = userBg2;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is attached by
    // addView instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_edit_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view leaves the root already attached when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityUserEditNickNameBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the code after the labeled block reports the first id that was
    // not found.
    int id;
    missingId: {
      id = R.id.et_input_nick_name;
      XEditText nickNameInput = ViewBindings.findChildViewById(rootView, id);
      if (nickNameInput == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView returnIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnIcon == null) {
        break missingId;
      }

      id = R.id.sl_edit_nick_name;
      ShadowLayout slEditNickName = ViewBindings.findChildViewById(rootView, id);
      if (slEditNickName == null) {
        break missingId;
      }

      id = R.id.tv_dis_finish;
      TextView disFinishText = ViewBindings.findChildViewById(rootView, id);
      if (disFinishText == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.user_bg_2;
      ConstraintLayout userBg2 = ViewBindings.findChildViewById(rootView, id);
      if (userBg2 == null) {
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

      // Reached only when all eight lookups succeeded. The cast requires the layout's root element
      // to be a ConstraintLayout.
      return new ActivityUserEditNickNameBinding((ConstraintLayout) rootView, nickNameInput,
          returnIcon, slEditNickName, disFinishText, tvDisTitle, userBg2, vHeadBg, vHeadShadow);
    }
    // Example: if tv_dis_title is missing, id holds R.id.tv_dis_title, the three lookups after it
    // are skipped, and the message ends with that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
