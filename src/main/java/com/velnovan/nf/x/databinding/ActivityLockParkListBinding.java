/*
 * Inflates R.layout.activity_lock_park_list and binds its ConstraintLayout root and five children:
 * a ZLoadingView, an XEditText, a RelativeLayout, a TextView and a ListView. inflate always
 * delegates to bind. bind checks av_dis_progress, et_input_search, rl_head_content, tv_cancel and
 * xrv_search_result in that order and throws on the first absent one, so a returned binding has
 * every field set.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.zyao89.view.zloading.ZLoadingView;

public final class ActivityLockParkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ZLoadingView avDisProgress;

  @NonNull
  public final XEditText etInputSearch;

  @NonNull
  public final RelativeLayout rlHeadContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ListView xrvSearchResult;

  private ActivityLockParkListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ZLoadingView avDisProgress, @NonNull XEditText etInputSearch,
      @NonNull RelativeLayout rlHeadContent, @NonNull TextView tvCancel,
      @NonNull ListView xrvSearchResult) {
    this.rootLayout = rootLayout;
    this.avDisProgress = avDisProgress;
    this.etInputSearch = etInputSearch;
    this.rlHeadContent = rlHeadContent;
    this.tvCancel = tvCancel;
    this.xrvSearchResult = xrvSearchResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLockParkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockParkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root, while a non-null parent still
    // supplies layout params. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_lock_park_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockParkListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // If av_dis_progress is present but et_input_search is absent, the break fires on the second
    // check with id still holding R.id.et_input_search.
    missingId: {
      id = R.id.av_dis_progress;
      ZLoadingView avDisProgress = ViewBindings.findChildViewById(rootView, id);
      if (avDisProgress == null) {
        break missingId;
      }

      id = R.id.et_input_search;
      XEditText etInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (etInputSearch == null) {
        break missingId;
      }

      id = R.id.rl_head_content;
      RelativeLayout rlHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.xrv_search_result;
      ListView xrvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (xrvSearchResult == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of another class throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityLockParkListBinding((ConstraintLayout) rootView, avDisProgress,
          etInputSearch, rlHeadContent, tvCancel, xrvSearchResult);
    }
    // The thrown message carries the resolved resource name, for example ending in id/tv_cancel,
    // so the failing view can be matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
