/*
 * Gives typed access to the views of activity_user_card_list, whose root is a RelativeLayout.
 * inflate builds the tree unattached, optionally adds it to parent, then passes the root to bind.
 * bind checks each required id below that root in name order and throws on the first absent one;
 * only after all are found does it cast the root and construct the binding.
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

public final class ActivityUserCardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final View lineHead;

  @NonNull
  public final TabFlowLayout tabLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Here v_head_bg is a RelativeLayout. The lookups search only below the rootView given to bind,
   * so ids this binding shares with ActivityUserBinding, such as iv_return and tv_dis_title,
   * resolve within each layout's own tree.
   */
  @NonNull
  public final RelativeLayout headBg;

  @NonNull
  public final ViewPager viewPager;

  private ActivityUserCardListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView returnImage, @NonNull View lineHead, @NonNull TabFlowLayout tabLayout,
      @NonNull TextView titleText, @NonNull RelativeLayout headBg, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.returnImage = returnImage;
    this.lineHead = lineHead;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.headBg = headBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUserCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's RelativeLayout root, which
    // bind casts; passing true would return parent instead.
    View root = inflater.inflate(R.layout.activity_user_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_return;
      ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
      if (returnImage == null) {
        break missingId;
      }

      id = R.id.line_head;
      View lineHead = ViewBindings.findChildViewById(rootView, id);
      if (lineHead == null) {
        break missingId;
      }

      // tfl_tab must hold a TabFlowLayout or a subclass; any other class fails the typed
      // assignment with ClassCastException instead of reaching the null check.
      id = R.id.tfl_tab;
      TabFlowLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      RelativeLayout headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityUserCardListBinding((RelativeLayout) rootView, returnImage, lineHead,
          tabLayout, titleText, headBg, viewPager);
    }
    // Example: with tfl_tab absent, id holds R.id.tfl_tab here, tv_dis_title and view_pager were
    // never checked, and the message names tfl_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
