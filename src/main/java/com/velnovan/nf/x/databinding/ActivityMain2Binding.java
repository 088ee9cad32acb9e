/*
 * Inflates R.layout.activity_main2 and binds its ConstraintLayout root to fourteen public final
 * fields: thirteen views found by id plus rootContainer, which is the root itself. Both inflate
 * overloads delegate to bind. bind checks ids in a fixed order and throws NullPointerException
 * naming the first missing one, so every field of a returned binding is non-null. Several fields
 * are named differently from their ids, so searching the layout by field name will not find them.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.DragSwitchViewPager;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout bottomFragmentContainer;

  /**
   * This field is bound to R.id.cl_bottom_sheet, not to an id named bottom_sheet.
   */
  @NonNull
  public final CoordinatorLayout bottomSheet;

  /**
   * This field is not looked up by id. bind fills it with the cast root, so it holds the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView ivSearch;

  /**
   * This field is bound to R.id.iv_present.
   */
  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final TabFlowLayout tabFlow;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  /**
   * This field is bound to R.id.v_red_point.
   */
  @NonNull
  public final View messageDot;

  @NonNull
  public final DragSwitchViewPager viewPager;

  private ActivityMain2Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout bottomFragmentContainer, @NonNull CoordinatorLayout bottomSheet,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView ivSearch,
      @NonNull ImageView ivMessage, @NonNull ImageView ivUser, @NonNull LinearLayout llCity,
      @NonNull FrameLayout searchContainer, @NonNull TabFlowLayout tabFlow,
      @NonNull TextView tvCityName, @NonNull View vHeadBg, @NonNull View vHeadShadow,
      @NonNull View messageDot, @NonNull DragSwitchViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.bottomFragmentContainer = bottomFragmentContainer;
    this.bottomSheet = bottomSheet;
    this.rootContainer = rootContainer;
    this.ivSearch = ivSearch;
    this.ivMessage = ivMessage;
    this.ivUser = ivUser;
    this.llCity = llCity;
    this.searchContainer = searchContainer;
    this.tabFlow = tabFlow;
    this.tvCityName = tvCityName;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
    this.messageDot = messageDot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params, and the inflated root is returned. attachToParent
   * true requires a non-null parent, or addView throws.
   */
  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom_fragment_container;
      FrameLayout bottomFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragmentContainer == null) {
        break missingId;
      }

      id = R.id.cl_bottom_sheet;
      CoordinatorLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // This cast runs as soon as the first two children are found, before the remaining eleven
      // lookups. A root of another class therefore throws ClassCastException here, while a missing
      // bottom_fragment_container or cl_bottom_sheet is still reported first as a missing view.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // This field is bound to R.id.iv_m_search.
      id = R.id.iv_m_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_present;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // This field is bound to R.id.ll_chose_city, and tvCityName below is bound to
      // R.id.tv_dis_city_name.
      id = R.id.ll_chose_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.search_fragment_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tfl_tab;
      TabFlowLayout tabFlow = ViewBindings.findChildViewById(rootView, id);
      if (tabFlow == null) {
        break missingId;
      }

      id = R.id.tv_dis_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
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

      id = R.id.v_red_point;
      View messageDot = ViewBindings.findChildViewById(rootView, id);
      if (messageDot == null) {
        break missingId;
      }

      id = R.id.view_pager;
      DragSwitchViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as the private rootLayout and once as
      // rootContainer, so both fields hold the same ConstraintLayout.
      return new ActivityMain2Binding((ConstraintLayout) rootView, bottomFragmentContainer,
          bottomSheet, rootContainer, ivSearch, ivMessage, ivUser, llCity,
          searchContainer, tabFlow, tvCityName, vHeadBg, vHeadShadow, messageDot,
          viewPager);
    }
    // If every view up to tfl_tab exists but tv_dis_city_name does not, the message ends in
    // id/tv_dis_city_name, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
