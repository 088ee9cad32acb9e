/*
 * Wraps the activity_user_company_reg layout with typed references to its submit button, text
 * input, list and included header. Inflation always goes through bind, which looks up the four
 * children in a fixed order and throws on the first one missing. The layout's root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Holds the views of activity_user_company_reg: the company list, the remark input and the submit
 * button.
 */
public final class ActivityUserCompanyRegBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YellowBtn btnSubmit;

  @NonNull
  public final XEditText etInputTxt;

  @NonNull
  public final DefaultHeadLayout2XBinding layoutHead;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityUserCompanyRegBinding(@NonNull ConstraintLayout rootView,
      @NonNull YellowBtn btnSubmit, @NonNull XEditText etInputTxt,
      @NonNull DefaultHeadLayout2XBinding layoutHead, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInputTxt = etInputTxt;
    this.layoutHead = layoutHead;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCompanyRegBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCompanyRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so inflate returns the layout's
    // own root either way and bind always receives it.
    View root = inflater.inflate(R.layout.activity_user_company_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCompanyRegBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: submit button, input, header, list; a null at any step jumps past the
    // return with id naming the missing view.
    missingId: {
      id = R.id.btn_submit;
      YellowBtn btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_input_txt;
      XEditText etInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (etInputTxt == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHeadView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadView == null) {
        break missingId;
      }
      // The header view is bound by DefaultHeadLayout2XBinding, so a missing child inside the
      // header fails there, before the list lookup runs.
      DefaultHeadLayout2XBinding binding_layoutHead = DefaultHeadLayout2XBinding.bind(layoutHeadView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityUserCompanyRegBinding((ConstraintLayout) rootView, btnSubmit, etInputTxt,
          binding_layoutHead, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
