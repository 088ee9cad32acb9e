/*
 * Binds the six views of the activity_search_point layout, whose root is a RelativeLayout, into
 * typed fields. Both inflate methods end in bind. bind looks each view up by id, throws a
 * NullPointerException naming the first one absent, and otherwise builds the binding through the
 * private constructor.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

public final class ActivitySearchPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XEditText etInputSearch;

  /**
   * Typed as a plain View, so any view class under line_head satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View lineHead;

  @NonNull
  public final RelativeLayout rlHeadContent;

  @NonNull
  public final TabFlowLayout tflTab;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySearchPointBinding(@NonNull RelativeLayout rootView,
      @NonNull XEditText etInputSearch, @NonNull View lineHead,
      @NonNull RelativeLayout rlHeadContent, @NonNull TabFlowLayout tflTab,
      @NonNull TextView tvCancel, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etInputSearch = etInputSearch;
    this.lineHead = lineHead;
    this.rlHeadContent = rlHeadContent;
    this.tflTab = tflTab;
    this.tvCancel = tvCancel;
    this.viewPager = viewPager;
  }

  /**
   * Returns the RelativeLayout that bind cast the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a given parent supply layout params. The result is still
    // the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_search_point, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error path. When all six lookups succeed, the method
    // returns from inside the block.
    missingId: {
      id = R.id.et_input_search;
      XEditText etInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (etInputSearch == null) {
        break missingId;
      }

      id = R.id.line_head;
      View lineHead = ViewBindings.findChildViewById(rootView, id);
      if (lineHead == null) {
        break missingId;
      }

      id = R.id.rl_head_content;
      RelativeLayout rlHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadContent == null) {
        break missingId;
      }

      id = R.id.tfl_tab;
      TabFlowLayout tflTab = ViewBindings.findChildViewById(rootView, id);
      if (tflTab == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a RelativeLayout, even when every
      // child was found.
      return new ActivitySearchPointBinding((RelativeLayout) rootView, etInputSearch, lineHead,
          rlHeadContent, tflTab, tvCancel, viewPager);
    }
    // The name comes from id as it stood at the break. For example, a missing tv_cancel leaves id
    // at R.id.tv_cancel after the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
