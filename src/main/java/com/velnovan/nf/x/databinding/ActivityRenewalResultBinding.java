/*
 * Wraps the activity_renewal_result layout with typed references to its back-to-home button and
 * its included header. Both inflate overloads end in bind, which finds each required child by id
 * and throws if one is absent, so a returned instance has every field set.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Holds the views of activity_renewal_result: the header and the back-to-home button.
 */
public final class ActivityRenewalResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnToHome;

  @NonNull
  public final DefaultHeadLayout2Binding layoutTitle;

  private ActivityRenewalResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnToHome, @NonNull DefaultHeadLayout2Binding layoutTitle) {
    this.rootView = rootView;
    this.btnToHome = btnToHome;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewalResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the view is added by hand instead, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_renewal_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewalResultBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out of this labeled block to the throw below; id still holds the id
    // last looked up, so the message names that view.
    missingId: {
      id = R.id.btn_to_home;
      YellowBtn btnToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnToHome == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitleView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleView == null) {
        break missingId;
      }
      // The header is an included layout, so its root view is wrapped in its own binding, which
      // runs its own lookups and can throw too.
      DefaultHeadLayout2Binding binding_layoutTitle = DefaultHeadLayout2Binding.bind(layoutTitleView);

      return new ActivityRenewalResultBinding((ConstraintLayout) rootView, btnToHome,
          binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
