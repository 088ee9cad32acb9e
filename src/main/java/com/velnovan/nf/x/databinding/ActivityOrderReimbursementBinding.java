/*
 * Abstract data-binding class for the reimbursement layout. It holds final references to the
 * layout's views, the nested DefaultHeadLayout3Binding and two ViewStubProxy wrappers, and a
 * concrete subclass fills them through the protected constructor. Both inflate methods obtain that
 * subclass from DataBindingUtil with activity_order_reimbursement.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

/**
 * Data-binding base for activity_order_reimbursement: the order header, the rules and the submit
 * button; the input and display parts are view stubs.
 */
public abstract class ActivityOrderReimbursementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView reimbursedIcon;

  @NonNull
  public final RelativeLayout submitBtn;

  @NonNull
  public final View lineCarInfo;

  @NonNull
  public final ShadowLayout slContentRules;

  @NonNull
  public final ShadowLayout headerLayout;

  @NonNull
  public final NestedScrollView contentLayout;

  /**
   * This field is the binding of the included header layout, not a view, so the header's views are
   * reached through it.
   */
  @NonNull
  public final DefaultHeadLayout3Binding topTitle;

  @NonNull
  public final TextView takeCarTimeText;

  @NonNull
  public final TextView branchText;

  @NonNull
  public final TextView lpnText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView submitBtnText;

  @NonNull
  public final TextView tvTipsGetCarBranch;

  @NonNull
  public final TextView tvTipsGetCarTime;

  @NonNull
  public final TextView tvTipsRule;

  /**
   * Each proxy yields a binding only after its stub has been inflated, so check isInflated before
   * using the display or input views.
   */
  @NonNull
  public final ViewStubProxy disDataStub;

  @NonNull
  public final ViewStubProxy inputDataStub;

  /**
   * Base state is set by the ViewDataBinding constructor, and each remaining argument is assigned
   * to the field of the same name.
   */
  protected ActivityOrderReimbursementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView reimbursedIcon, RelativeLayout submitBtn, View lineCarInfo,
      ShadowLayout slContentRules, ShadowLayout headerLayout, NestedScrollView contentLayout,
      DefaultHeadLayout3Binding topTitle, TextView takeCarTimeText, TextView branchText,
      TextView lpnText, TextView tipsText, TextView submitBtnText, TextView tvTipsGetCarBranch,
      TextView tvTipsGetCarTime, TextView tvTipsRule, ViewStubProxy disDataStub,
      ViewStubProxy inputDataStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reimbursedIcon = reimbursedIcon;
    this.submitBtn = submitBtn;
    this.lineCarInfo = lineCarInfo;
    this.slContentRules = slContentRules;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.topTitle = topTitle;
    this.takeCarTimeText = takeCarTimeText;
    this.branchText = branchText;
    this.lpnText = lpnText;
    this.tipsText = tipsText;
    this.submitBtnText = submitBtnText;
    this.tvTipsGetCarBranch = tvTipsGetCarBranch;
    this.tvTipsGetCarTime = tvTipsGetCarTime;
    this.tvTipsRule = tvTipsRule;
    this.disDataStub = disDataStub;
    this.inputDataStub = inputDataStub;
  }

  @NonNull
  public static ActivityOrderReimbursementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no parent layout params.
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_reimbursement, null, false);
  }

  @NonNull
  public static ActivityOrderReimbursementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_reimbursement, root, attachToRoot);
  }
}
