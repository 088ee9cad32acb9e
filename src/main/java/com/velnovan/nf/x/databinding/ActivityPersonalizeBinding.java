/*
 * Binds the six id-bearing views of the activity_personalize layout to final fields, with a
 * ConstraintLayout as root. The inflate methods inflate the layout and pass it to bind, and bind
 * can also be called on a view tree that already exists. bind looks each view up in a fixed order,
 * then either builds the instance or throws naming the first id it could not find.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

public final class ActivityPersonalizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final SwitchButton sbRecommendOn;

  @NonNull
  public final ShadowLayout slDisPriceInfo;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvTipsRecommendOn;

  @NonNull
  public final View vHeadBg;

  /**
   * Only bind calls this, after every lookup returned non-null, so each field refers to a view in
   * the same tree.
   */
  private ActivityPersonalizeBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivReturn,
      @NonNull SwitchButton sbRecommendOn, @NonNull ShadowLayout slDisPriceInfo,
      @NonNull TextView tvDisTitle, @NonNull TextView tvTipsRecommendOn, @NonNull View vHeadBg) {
    this.root = root;
    this.ivReturn = ivReturn;
    this.sbRecommendOn = sbRecommendOn;
    this.slDisPriceInfo = slDisPriceInfo;
    this.tvDisTitle = tvDisTitle;
    this.tvTipsRecommendOn = tvTipsRecommendOn;
    this.vHeadBg = vHeadBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPersonalizeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters, and
    // the returned view stays the layout root. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_personalize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block, skips the constructor and reaches the
    // throw below.
    missingId: {
      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.sb_recommend_on;
      SwitchButton sbRecommendOn = ViewBindings.findChildViewById(rootView, id);
      if (sbRecommendOn == null) {
        break missingId;
      }

      id = R.id.sl_dis_price_info;
      ShadowLayout slDisPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (slDisPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_recommend_on;
      TextView tvTipsRecommendOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsRecommendOn == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout raises ClassCastException here, not the missing-view
      // error.
      return new ActivityPersonalizeBinding((ConstraintLayout) rootView, ivReturn, sbRecommendOn,
          slDisPriceInfo, tvDisTitle, tvTipsRecommendOn, vHeadBg);
    }
    // getResourceName gives the full name of the last id assigned. If iv_return is found but
    // sb_recommend_on is not, the message names sb_recommend_on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
