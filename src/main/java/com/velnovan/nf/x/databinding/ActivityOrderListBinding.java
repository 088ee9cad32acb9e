/*
 * Binds the activity_order_list layout, whose root is a LinearLayout, to a header, a divider line,
 * a TabFlowLayout and a ViewPager. inflate builds the tree and delegates to bind, which checks the
 * four children in order and throws with the resource name of the first one missing. The header is
 * an included layout, so instead of the raw view it is exposed as a nested
 * DefaultHeadLayout3Binding created from that view.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velnovan.nf.x.R;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included header, not the header view itself; its own views
   * are reached through this object.
   */
  @NonNull
  public final DefaultHeadLayout3Binding layoutHead;

  @NonNull
  public final View lineHead;

  @NonNull
  public final TabFlowLayout tflTab;

  @NonNull
  public final ViewPager viewPager;

  private ActivityOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultHeadLayout3Binding layoutHead, @NonNull View lineHead,
      @NonNull TabFlowLayout tflTab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.lineHead = lineHead;
    this.tflTab = tflTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block for the exception after it, so the return is reached only when
    // all four views exist.
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the header's children, so a missing view inside the
      // header throws from there with that child's id, not from this method.
      DefaultHeadLayout3Binding binding_layoutHead = DefaultHeadLayout3Binding.bind(layoutHead);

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

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityOrderListBinding((LinearLayout) rootView, binding_layoutHead, lineHead,
          tflTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The first id not found is reported, even if later ones are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
