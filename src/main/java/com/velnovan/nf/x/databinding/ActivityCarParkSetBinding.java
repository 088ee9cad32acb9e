/*
 * Holds typed references to the views of the activity_car_park_set layout, so callers can use
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up twelve required child views by id and only then calls the private
 * constructor, so every public field is non-null once an instance exists. bind can also be called
 * directly on a root that was inflated elsewhere, and getRoot returns that root as a
 * ConstraintLayout.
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

import com.velnovan.nf.datautil.view.RoundAngleImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.ColorSpecView;

public final class ActivityCarParkSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorSpecView csvBad;

  @NonNull
  public final ColorSpecView csvGood;

  @NonNull
  public final RoundAngleImageView ivDisParkImg;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final TextView tvDisParkNum;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView tvTipsLastUserOk;

  @NonNull
  public final TextView tvTipsParkNum;

  @NonNull
  public final TextView tvTipsParkPic;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  /**
   * Private so that instances come only from bind, after each argument has been checked against
   * null; it only stores what it is given.
   */
  private ActivityCarParkSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorSpecView csvBad, @NonNull ColorSpecView csvGood,
      @NonNull RoundAngleImageView ivDisParkImg, @NonNull ImageView ivReturn,
      @NonNull ShadowLayout shadowLayout1, @NonNull TextView tvDisParkNum,
      @NonNull TextView tvDisTitle, @NonNull TextView tvTipsLastUserOk,
      @NonNull TextView tvTipsParkNum, @NonNull TextView tvTipsParkPic, @NonNull View vHeadBg,
      @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.csvBad = csvBad;
    this.csvGood = csvGood;
    this.ivDisParkImg = ivDisParkImg;
    this.ivReturn = ivReturn;
    this.shadowLayout1 = shadowLayout1;
    this.tvDisParkNum = tvDisParkNum;
    this.tvDisTitle = tvDisTitle;
    this.tvTipsLastUserOk = tvTipsLastUserOk;
    this.tvTipsParkNum = tvTipsParkNum;
    this.tvTipsParkPic = tvTipsParkPic;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarParkSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarParkSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. When a parent is given, it only
    // supplies layout params for the root, and attaching is done by the next step instead.
    View root = inflater.inflate(R.layout.activity_car_park_set, parent, false);
    // Callers must pass a non-null parent when asking to attach, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCarParkSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was absent.
    // Views are checked in a fixed order, and only the first missing one is reported.
    missingId: {
      id = R.id.csv_bad;
      ColorSpecView csvBad = ViewBindings.findChildViewById(rootView, id);
      if (csvBad == null) {
        break missingId;
      }

      id = R.id.csv_good;
      ColorSpecView csvGood = ViewBindings.findChildViewById(rootView, id);
      if (csvGood == null) {
        break missingId;
      }

      id = R.id.iv_dis_park_img;
      RoundAngleImageView ivDisParkImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDisParkImg == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.shadowLayout1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_dis_park_num;
      TextView tvDisParkNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDisParkNum == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_last_user_ok;
      TextView tvTipsLastUserOk = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLastUserOk == null) {
        break missingId;
      }

      id = R.id.tv_tips_park_num;
      TextView tvTipsParkNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsParkNum == null) {
        break missingId;
      }

      id = R.id.tv_tips_park_pic;
      TextView tvTipsParkPic = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsParkPic == null) {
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

      // Reached only when all twelve lookups succeed. The cast requires the root passed in to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here instead of the
      // missing-view error.
      return new ActivityCarParkSetBinding((ConstraintLayout) rootView, csvBad, csvGood,
          ivDisParkImg, ivReturn, shadowLayout1, tvDisParkNum, tvDisTitle, tvTipsLastUserOk,
          tvTipsParkNum, tvTipsParkPic, vHeadBg, vHeadShadow);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if tv_dis_title is the first missing view, id still holds R.id.tv_dis_title and the
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
