/*
 * Binds the views of the activity_sign_share layout to typed final fields so callers reach them
 * without repeated lookups. A caller either inflates the layout through an inflate overload, which
 * hands the new root to bind, or passes an already inflated root to bind directly. bind resolves
 * eleven required children, throws a NullPointerException naming the first absent id, and
 * otherwise builds one immutable instance holding the root and every child.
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

/**
 * Instances come only from bind, because the constructor is private; every field is set once there
 * and never reassigned.
 */
public final class ActivitySignShareBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, which is narrower than the View that
   * ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final ImageView disPic;

  @NonNull
  public final TextView disTitle;

  @NonNull
  public final View headBg;

  @NonNull
  public final View headShadow;

  @NonNull
  public final ImageView returnIcon;

  @NonNull
  public final ImageView sharePyqIcon;

  @NonNull
  public final ImageView shareWxIcon;

  @NonNull
  public final TextView tipsPyq;

  @NonNull
  public final TextView tipsShare;

  @NonNull
  public final TextView tipsWx;

  private ActivitySignShareBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBg,
      @NonNull ImageView disPic, @NonNull TextView disTitle, @NonNull View headBg,
      @NonNull View headShadow, @NonNull ImageView returnIcon, @NonNull ImageView sharePyqIcon,
      @NonNull ImageView shareWxIcon, @NonNull TextView tipsPyq, @NonNull TextView tipsShare,
      @NonNull TextView tipsWx) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.disPic = disPic;
    this.disTitle = disTitle;
    this.headBg = headBg;
    this.headShadow = headShadow;
    this.returnIcon = returnIcon;
    this.sharePyqIcon = sharePyqIcon;
    this.shareWxIcon = shareWxIcon;
    this.tipsPyq = tipsPyq;
    this.tipsShare = tipsShare;
    this.tipsWx = tipsWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout's own root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_sign_share, parent, false);
    // Attaching is done by hand here; passing true with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was not found.
    // Lookups run in alphabetical id order, not field order: if iv_return and v_head_shadow were
    // both absent, the message would name iv_return.
    missingId: {
      id = R.id.iv_dis_pic;
      ImageView disPic = ViewBindings.findChildViewById(rootView, id);
      if (disPic == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView returnIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnIcon == null) {
        break missingId;
      }

      id = R.id.iv_share_pyq;
      ImageView sharePyqIcon = ViewBindings.findChildViewById(rootView, id);
      if (sharePyqIcon == null) {
        break missingId;
      }

      id = R.id.iv_share_wx;
      ImageView shareWxIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareWxIcon == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView disTitle = ViewBindings.findChildViewById(rootView, id);
      if (disTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_pyq;
      TextView tipsPyq = ViewBindings.findChildViewById(rootView, id);
      if (tipsPyq == null) {
        break missingId;
      }

      id = R.id.tv_tips_share;
      TextView tipsShare = ViewBindings.findChildViewById(rootView, id);
      if (tipsShare == null) {
        break missingId;
      }

      id = R.id.tv_tips_wx;
      TextView tipsWx = ViewBindings.findChildViewById(rootView, id);
      if (tipsWx == null) {
        break missingId;
      }

      id = R.id.v_bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      View headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View headShadow = ViewBindings.findChildViewById(rootView, id);
      if (headShadow == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivitySignShareBinding((ConstraintLayout) rootView, bottomBg, disPic, disTitle,
          headBg, headShadow, returnIcon, sharePyqIcon, shareWxIcon, tipsPyq, tipsShare, tipsWx);
    }
    // getResourceName turns the int id into its full name, of the form package:id/iv_return, so
    // the message points to the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
