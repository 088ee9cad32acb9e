/*
 * Inflates activity_city_list and binds a guideline, a nested head-layout binding, an
 * XRecyclerView city list and two local-city text views. Both inflate overloads call bind, which
 * checks each ID in order and throws a NullPointerException naming the first one missing. The head
 * view is wrapped in DefaultHeadLayout2XBinding during bind, so that nested binding's own checks
 * also run before this object is built.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velnovan.nf.x.R;

public final class ActivityCityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A Guideline is a ConstraintLayout helper view, yet it is still required: bind throws if gl_1
   * is absent.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Stored as a nested binding, so the head's children are reached through this object's fields
   * rather than through findViewById.
   */
  @NonNull
  public final DefaultHeadLayout2XBinding layoutHead;

  @NonNull
  public final XRecyclerView cityList;

  @NonNull
  public final TextView localCityName;

  @NonNull
  public final TextView localCityTips;

  private ActivityCityListBinding(@NonNull ConstraintLayout root, @NonNull Guideline guideline,
      @NonNull DefaultHeadLayout2XBinding layoutHead, @NonNull XRecyclerView cityList,
      @NonNull TextView localCityName, @NonNull TextView localCityTips) {
    this.root = root;
    this.guideline = guideline;
    this.layoutHead = layoutHead;
    this.cityList = cityList;
    this.localCityName = localCityName;
    this.localCityTips = localCityTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout's own root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gl_1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The nested bind runs before lv_city_list and the text views are checked, so a fault inside
      // the head layout is reported ahead of any missing view later in this method.
      DefaultHeadLayout2XBinding binding_layoutHead = DefaultHeadLayout2XBinding.bind(layoutHead);

      id = R.id.lv_city_list;
      XRecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.tv_dis_local_city;
      TextView localCityName = ViewBindings.findChildViewById(rootView, id);
      if (localCityName == null) {
        break missingId;
      }

      id = R.id.tv_tips_local_city;
      TextView localCityTips = ViewBindings.findChildViewById(rootView, id);
      if (localCityTips == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element; other types throw ClassCastException.
      return new ActivityCityListBinding((ConstraintLayout) rootView, guideline, binding_layoutHead,
          cityList, localCityName, localCityTips);
    }
    // id still holds the last ID assigned before the break, so the message names the view that
    // failed, as in package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
