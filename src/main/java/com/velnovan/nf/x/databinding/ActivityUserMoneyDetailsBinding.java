/*
 * Holds typed references to the views of the activity_user_money_details layout so callers skip
 * repeated id lookups. The constructor is private, so instances come only from bind, which both
 * inflate overloads reach after building the tree. bind resolves each required child by id in a
 * fixed order and either builds the object or throws, naming the first id it could not find. The
 * root RelativeLayout is stored twice, as rootView and as container.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velnovan.nf.x.R;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

public final class ActivityUserMoneyDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind passes the cast root for both this field and rootView.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final View lineHead;

  @NonNull
  public final TabFlowLayout tflTab;

  @NonNull
  public final TextView tvDisFinish;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final RelativeLayout vHeadBg;

  @NonNull
  public final ViewPager viewPage;

  private ActivityUserMoneyDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView ivReturn, @NonNull View lineHead,
      @NonNull TabFlowLayout tflTab, @NonNull TextView tvDisFinish, @NonNull TextView tvDisTitle,
      @NonNull RelativeLayout vHeadBg, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.container = container;
    this.ivReturn = ivReturn;
    this.lineHead = lineHead;
    this.tflTab = tflTab;
    this.tvDisFinish = tvDisFinish;
    this.tvDisTitle = tvDisTitle;
    this.vHeadBg = vHeadBg;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMoneyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMoneyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only lets the inflater build layout params, and addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.activity_user_money_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMoneyDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With tfl_tab absent, iv_return and line_head are found, id is left at R.id.tfl_tab, and the
    // four later lookups never run.
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
      // before any lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iv_return;
      // findChildViewById searches below the root and yields null when no view has the id.
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.line_head;
      View lineHead = ViewBindings.findChildViewById(rootView, id);
      if (lineHead == null) {
        break missingId;
      }

      id = R.id.tfl_tab;
      TabFlowLayout tflTab = ViewBindings.findChildViewById(rootView, id);
      if (tflTab == null) {
        break missingId;
      }

      id = R.id.tv_dis_finish;
      TextView tvDisFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvDisFinish == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      RelativeLayout vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new ActivityUserMoneyDetailsBinding((RelativeLayout) rootView, container, ivReturn,
          lineHead, tflTab, tvDisFinish, tvDisTitle, vHeadBg, viewPage);
    }
    // getResourceName renders the failed int id as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
