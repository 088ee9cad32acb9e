/*
 * Binds the activity_return_city_list layout, holding its guideline, header, city list, tip
 * container and text views as typed fields. inflate creates the layout and passes the root to
 * bind. bind checks each id in a fixed order, wraps the included header in
 * DefaultHeadLayout2XBinding, and throws a NullPointerException naming the first id it cannot
 * find. Callers reach the views only through a fully bound instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velnovan.nf.x.R;

/**
 * Binding for the activity_return_city_list layout.
 */
public final class ActivityReturnCityListBinding implements ViewBinding {
  /**
   * Binding for activity_return_city_list. layoutHead wraps an included header, and cityList is
   * an XRecyclerView. Every reference is non-null once bind() returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline from R.id.gl_1. It only positions other views and draws nothing,
   * yet bind still requires it.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final ImageView ivTipsAddCostDetail;

  /**
   * Typed DefaultHeadLayout2XBinding, not the DefaultHeadLayout2Binding used by the offline
   * screen, so its fields follow that other header layout.
   */
  @NonNull
  public final DefaultHeadLayout2XBinding layoutHead;

  /**
   * Bound from R.id.lv_city_list. The field name drops the lv_ prefix, so search for that id in
   * the layout, not for the field name.
   */
  @NonNull
  public final XRecyclerView cityList;

  @NonNull
  public final RelativeLayout rlTipsContent;

  @NonNull
  public final TextView tvDisLocalCity;

  /**
   * Looked up from the root like the others, so tv_item_city_name must be a descendant of this
   * layout's root at the moment bind runs.
   */
  @NonNull
  public final TextView tvItemCityName;

  @NonNull
  public final TextView tvTipsAddCostDetail;

  @NonNull
  public final TextView tvTipsLocalCity;

  private ActivityReturnCityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl1, @NonNull ImageView ivTipsAddCostDetail,
      @NonNull DefaultHeadLayout2XBinding layoutHead, @NonNull XRecyclerView cityList,
      @NonNull RelativeLayout rlTipsContent, @NonNull TextView tvDisLocalCity,
      @NonNull TextView tvItemCityName, @NonNull TextView tvTipsAddCostDetail,
      @NonNull TextView tvTipsLocalCity) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.ivTipsAddCostDetail = ivTipsAddCostDetail;
    this.layoutHead = layoutHead;
    this.cityList = cityList;
    this.rlTipsContent = rlTipsContent;
    this.tvDisLocalCity = tvDisLocalCity;
    this.tvItemCityName = tvItemCityName;
    this.tvTipsAddCostDetail = tvTipsAddCostDetail;
    this.tvTipsLocalCity = tvTipsLocalCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's LayoutParams here; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_return_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gl_1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.iv_tips_add_cost_detail;
      ImageView ivTipsAddCostDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsAddCostDetail == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before the list and text views are checked.
      DefaultHeadLayout2XBinding binding_layoutHead = DefaultHeadLayout2XBinding.bind(layoutHead);

      // Assigned to XRecyclerView from the com.jcodecraeer.xrecyclerview library. A view under
      // this id that is not an XRecyclerView fails the assignment with ClassCastException.
      id = R.id.lv_city_list;
      XRecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.rl_tips_content;
      RelativeLayout rlTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (rlTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_local_city;
      TextView tvDisLocalCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDisLocalCity == null) {
        break missingId;
      }

      id = R.id.tv_item_city_name;
      TextView tvItemCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCityName == null) {
        break missingId;
      }

      id = R.id.tv_tips_add_cost_detail;
      TextView tvTipsAddCostDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsAddCostDetail == null) {
        break missingId;
      }

      id = R.id.tv_tips_local_city;
      TextView tvTipsLocalCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLocalCity == null) {
        break missingId;
      }

      // Every argument has passed its null check. The cast still needs the layout's top view to be
      // a ConstraintLayout.
      return new ActivityReturnCityListBinding((ConstraintLayout) rootView, gl1,
          ivTipsAddCostDetail, binding_layoutHead, cityList, rlTipsContent, tvDisLocalCity,
          tvItemCityName, tvTipsAddCostDetail, tvTipsLocalCity);
    }
    // Gives the full name of the first missing view in lookup order, e.g.
    // "com.velnovan.nf.x:id/gl_1".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object survives the throw, so callers get either every field set or an exception,
    // never a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
