/*
 * Inflates activity_chose_return_point and resolves thirteen child views into final fields through
 * bind, which both inflate overloads call. The hierarchy holds a search box, a MapView, an
 * XRecyclerView of points, a ShadowLayout header, tip text views and a shadow view. bind looks up
 * each ID in a fixed order and stops at the first absent one, throwing a NullPointerException with
 * that ID's resource name. Only when every lookup succeeds is the constructor called, with the
 * root cast to ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;

public final class ActivityChoseReturnPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final XEditText etInputSearch;

  /**
   * Field names here do not follow the layout IDs; this one is filled from iv_call_location, so
   * check bind when matching a field to the XML.
   */
  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final MapView mvMap;

  @NonNull
  public final XRecyclerView returnPointList;

  @NonNull
  public final ShadowLayout topContent;

  /**
   * Declared as ImageView though its ID is tv_cancel. The view in the layout must be an ImageView,
   * or the generic lookup's result fails to cast when assigned in bind.
   */
  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView showCityName;

  @NonNull
  public final TextView tipsOne;

  @NonNull
  public final TextView tipsTwo;

  @NonNull
  public final TextView tipsThree;

  @NonNull
  public final TextView tipsTitle;

  /**
   * Typed as plain View, so any widget carrying v_head_shadow satisfies the lookup with no cast
   * constraint.
   */
  @NonNull
  public final View headShadow;

  private ActivityChoseReturnPointBinding(@NonNull ConstraintLayout root,
      @NonNull XEditText etInputSearch, @NonNull ImageView locationIcon,
      @NonNull RelativeLayout titleLayout, @NonNull MapView mvMap,
      @NonNull XRecyclerView returnPointList, @NonNull ShadowLayout topContent,
      @NonNull ImageView cancelIcon, @NonNull TextView showCityName, @NonNull TextView tipsOne,
      @NonNull TextView tipsTwo, @NonNull TextView tipsThree, @NonNull TextView tipsTitle,
      @NonNull View headShadow) {
    this.root = root;
    this.etInputSearch = etInputSearch;
    this.locationIcon = locationIcon;
    this.titleLayout = titleLayout;
    this.mvMap = mvMap;
    this.returnPointList = returnPointList;
    this.topContent = topContent;
    this.cancelIcon = cancelIcon;
    this.showCityName = showCityName;
    this.tipsOne = tipsOne;
    this.tipsTwo = tipsTwo;
    this.tipsThree = tipsThree;
    this.tipsTitle = tipsTitle;
    this.headShadow = headShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityChoseReturnPointBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoseReturnPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. attachToParent is applied
    // by hand, and with a null parent and true the addView call throws.
    View root = inflater.inflate(R.layout.activity_chose_return_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoseReturnPointBinding bind(@NonNull View rootView) {
    int id;
    // Before each findChildViewById, id is set to the ID being looked up. After a break, the code
    // following the block reads id and reports the view that was missing.
    missingId: {
      id = R.id.et_input_search;
      XEditText etInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (etInputSearch == null) {
        break missingId;
      }

      id = R.id.iv_call_location;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.mv_map;
      MapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = R.id.rv_return_points;
      // XRecyclerView is a RecyclerView subclass, so the lookup matches only if the layout
      // declares that class at rv_return_points.
      XRecyclerView returnPointList = ViewBindings.findChildViewById(rootView, id);
      if (returnPointList == null) {
        break missingId;
      }

      id = R.id.sl_top_content;
      ShadowLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.tv_show_city_name;
      TextView showCityName = ViewBindings.findChildViewById(rootView, id);
      if (showCityName == null) {
        break missingId;
      }

      id = R.id.tv_tips_1;
      TextView tipsOne = ViewBindings.findChildViewById(rootView, id);
      if (tipsOne == null) {
        break missingId;
      }

      id = R.id.tv_tips_2;
      TextView tipsTwo = ViewBindings.findChildViewById(rootView, id);
      if (tipsTwo == null) {
        break missingId;
      }

      id = R.id.tv_tips_3;
      TextView tipsThree = ViewBindings.findChildViewById(rootView, id);
      if (tipsThree == null) {
        break missingId;
      }

      // tv_tips_t feeds tipsTitle, while tv_tips_1 to tv_tips_3 feed tipsOne to tipsThree in that
      // order.
      id = R.id.tv_tips_t;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View headShadow = ViewBindings.findChildViewById(rootView, id);
      if (headShadow == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ActivityChoseReturnPointBinding((ConstraintLayout) rootView, etInputSearch,
          locationIcon, titleLayout, mvMap, returnPointList, topContent, cancelIcon,
          showCityName, tipsOne, tipsTwo, tipsThree, tipsTitle, headShadow);
    }
    // Only reachable through a break, so id always names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
