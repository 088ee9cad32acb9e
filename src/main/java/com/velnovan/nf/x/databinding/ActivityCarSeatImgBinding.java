/*
 * Holds typed references to the views of the activity_car_seat_img layout, including a nested
 * binding for the subtree under layout_head. The inflate overloads build the tree and pass its
 * root to bind. bind looks up twenty-nine required child views by id, hands the layout_head view
 * to DefaultHeadLayout2XBinding.bind, and only then calls the private constructor, so every public
 * field is non-null once an instance exists. A missing view stops binding at the first gap and
 * throws with that view's resource name; a root that is not a ConstraintLayout fails at the final
 * cast.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class ActivityCarSeatImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox btnBad;

  @NonNull
  public final AppCompatCheckBox btnGood;

  @NonNull
  public final YellowBtn btnUploadPhotos;

  @NonNull
  public final View centerPointX;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView even though both share the
   * type.
   */
  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final XEditText etInputTxt;

  @NonNull
  public final GridView gvDisIssuesList;

  /**
   * Unlike the other fields this is a binding, not a view: it wraps the view found under
   * R.id.layout_head and gives access to that subtree through its own fields.
   */
  @NonNull
  public final DefaultHeadLayout2XBinding layoutHead;

  @NonNull
  public final RecyclerView rcvPhoto;

  @NonNull
  public final Space sDisUncivilized;

  @NonNull
  public final ShadowLayout slTopContent;

  @NonNull
  public final TextView tvDisLastUserName;

  @NonNull
  public final TextView tvDisUserType;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTipsOperation;

  @NonNull
  public final TextView tvTipsUncivilized;

  /**
   * The six numbered text views are separate fields rather than an array; each has its own id,
   * from tv_uncivilized_1 to tv_uncivilized_6. Code that treats them as a set must list all six by
   * name.
   */
  @NonNull
  public final TextView tvUncivilized1;

  @NonNull
  public final TextView tvUncivilized2;

  @NonNull
  public final TextView tvUncivilized3;

  @NonNull
  public final TextView tvUncivilized4;

  @NonNull
  public final TextView tvUncivilized5;

  @NonNull
  public final TextView tvUncivilized6;

  /**
   * Numbered the same way as the text views above, with ids from v_uncivilized_1 to
   * v_uncivilized_6, and typed only as View.
   */
  @NonNull
  public final View vUncivilized1;

  @NonNull
  public final View vUncivilized2;

  @NonNull
  public final View vUncivilized3;

  @NonNull
  public final View vUncivilized4;

  @NonNull
  public final View vUncivilized5;

  @NonNull
  public final View vUncivilized6;

  @NonNull
  public final ViewSwitcher vsBottomContent;

  /**
   * Receives the head as a ready-made binding, not as its raw view, and only stores its arguments.
   * It is private so that instances come only from bind.
   */
  private ActivityCarSeatImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox btnBad, @NonNull AppCompatCheckBox btnGood,
      @NonNull YellowBtn btnUploadPhotos, @NonNull View centerPointX,
      @NonNull ConstraintLayout clBottomContent, @NonNull XEditText etInputTxt,
      @NonNull GridView gvDisIssuesList, @NonNull DefaultHeadLayout2XBinding layoutHead,
      @NonNull RecyclerView rcvPhoto, @NonNull Space sDisUncivilized,
      @NonNull ShadowLayout slTopContent, @NonNull TextView tvDisLastUserName,
      @NonNull TextView tvDisUserType, @NonNull TextView tvTipsContent,
      @NonNull TextView tvTipsOperation, @NonNull TextView tvTipsUncivilized,
      @NonNull TextView tvUncivilized1, @NonNull TextView tvUncivilized2,
      @NonNull TextView tvUncivilized3, @NonNull TextView tvUncivilized4,
      @NonNull TextView tvUncivilized5, @NonNull TextView tvUncivilized6, @NonNull View vUncivilized1,
      @NonNull View vUncivilized2, @NonNull View vUncivilized3, @NonNull View vUncivilized4,
      @NonNull View vUncivilized5, @NonNull View vUncivilized6,
      @NonNull ViewSwitcher vsBottomContent) {
    this.rootView = rootView;
    this.btnBad = btnBad;
    this.btnGood = btnGood;
    this.btnUploadPhotos = btnUploadPhotos;
    this.centerPointX = centerPointX;
    this.clBottomContent = clBottomContent;
    this.etInputTxt = etInputTxt;
    this.gvDisIssuesList = gvDisIssuesList;
    this.layoutHead = layoutHead;
    this.rcvPhoto = rcvPhoto;
    this.sDisUncivilized = sDisUncivilized;
    this.slTopContent = slTopContent;
    this.tvDisLastUserName = tvDisLastUserName;
    this.tvDisUserType = tvDisUserType;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsOperation = tvTipsOperation;
    this.tvTipsUncivilized = tvTipsUncivilized;
    this.tvUncivilized1 = tvUncivilized1;
    this.tvUncivilized2 = tvUncivilized2;
    this.tvUncivilized3 = tvUncivilized3;
    this.tvUncivilized4 = tvUncivilized4;
    this.tvUncivilized5 = tvUncivilized5;
    this.tvUncivilized6 = tvUncivilized6;
    this.vUncivilized1 = vUncivilized1;
    this.vUncivilized2 = vUncivilized2;
    this.vUncivilized3 = vUncivilized3;
    this.vUncivilized4 = vUncivilized4;
    this.vUncivilized5 = vUncivilized5;
    this.vUncivilized6 = vUncivilized6;
    this.vsBottomContent = vsBottomContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarSeatImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarSeatImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only shapes the root's layout
    // params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_car_seat_img, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing view throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCarSeatImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id first, so breaking out leaves id set to the view that failed. Lookups
    // run in the order written, so only the earliest absent view is named, even when several are
    // missing.
    missingId: {
      id = R.id.btn_bad;
      AppCompatCheckBox btnBad = ViewBindings.findChildViewById(rootView, id);
      if (btnBad == null) {
        break missingId;
      }

      id = R.id.btn_good;
      AppCompatCheckBox btnGood = ViewBindings.findChildViewById(rootView, id);
      if (btnGood == null) {
        break missingId;
      }

      id = R.id.btn_upload_photos;
      YellowBtn btnUploadPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPhotos == null) {
        break missingId;
      }

      id = R.id.center_point_x;
      View centerPointX = ViewBindings.findChildViewById(rootView, id);
      if (centerPointX == null) {
        break missingId;
      }

      id = R.id.cl_bottom_content;
      ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContent == null) {
        break missingId;
      }

      id = R.id.et_input_txt;
      XEditText etInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (etInputTxt == null) {
        break missingId;
      }

      id = R.id.gv_dis_issues_list;
      GridView gvDisIssuesList = ViewBindings.findChildViewById(rootView, id);
      if (gvDisIssuesList == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // Only absence is checked here, so the view stays typed as plain View. It is passed straight
      // to the nested binding instead of being stored.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The nested bind runs before the lookups below. Anything it throws leaves this method at
      // this point, so later views are not checked and the message at the end is not built.
      DefaultHeadLayout2XBinding binding_layoutHead = DefaultHeadLayout2XBinding.bind(layoutHead);

      id = R.id.rcv_photo;
      RecyclerView rcvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rcvPhoto == null) {
        break missingId;
      }

      id = R.id.s_dis_uncivilized;
      Space sDisUncivilized = ViewBindings.findChildViewById(rootView, id);
      if (sDisUncivilized == null) {
        break missingId;
      }

      id = R.id.sl_top_content;
      ShadowLayout slTopContent = ViewBindings.findChildViewById(rootView, id);
      if (slTopContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_last_user_name;
      TextView tvDisLastUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisLastUserName == null) {
        break missingId;
      }

      id = R.id.tv_dis_user_type;
      TextView tvDisUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvDisUserType == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_operation;
      TextView tvTipsOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsOperation == null) {
        break missingId;
      }

      id = R.id.tv_tips_uncivilized;
      TextView tvTipsUncivilized = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsUncivilized == null) {
        break missingId;
      }

      // The numbered text views, then the numbered plain views, are checked in index order. If
      // tv_uncivilized_3 and tv_uncivilized_5 are both absent, the exception names
      // tv_uncivilized_3.
      id = R.id.tv_uncivilized_1;
      TextView tvUncivilized1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUncivilized1 == null) {
        break missingId;
      }

      id = R.id.tv_uncivilized_2;
      TextView tvUncivilized2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUncivilized2 == null) {
        break missingId;
      }

      id = R.id.tv_uncivilized_3;
      TextView tvUncivilized3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUncivilized3 == null) {
        break missingId;
      }

      id = R.id.tv_uncivilized_4;
      TextView tvUncivilized4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUncivilized4 == null) {
        break missingId;
      }

      id = R.id.tv_uncivilized_5;
      TextView tvUncivilized5 = ViewBindings.findChildViewById(rootView, id);
      if (tvUncivilized5 == null) {
        break missingId;
      }

      id = R.id.tv_uncivilized_6;
      TextView tvUncivilized6 = ViewBindings.findChildViewById(rootView, id);
      if (tvUncivilized6 == null) {
        break missingId;
      }

      id = R.id.v_uncivilized_1;
      View vUncivilized1 = ViewBindings.findChildViewById(rootView, id);
      if (vUncivilized1 == null) {
        break missingId;
      }

      id = R.id.v_uncivilized_2;
      View vUncivilized2 = ViewBindings.findChildViewById(rootView, id);
      if (vUncivilized2 == null) {
        break missingId;
      }

      id = R.id.v_uncivilized_3;
      View vUncivilized3 = ViewBindings.findChildViewById(rootView, id);
      if (vUncivilized3 == null) {
        break missingId;
      }

      id = R.id.v_uncivilized_4;
      View vUncivilized4 = ViewBindings.findChildViewById(rootView, id);
      if (vUncivilized4 == null) {
        break missingId;
      }

      id = R.id.v_uncivilized_5;
      View vUncivilized5 = ViewBindings.findChildViewById(rootView, id);
      if (vUncivilized5 == null) {
        break missingId;
      }

      id = R.id.v_uncivilized_6;
      View vUncivilized6 = ViewBindings.findChildViewById(rootView, id);
      if (vUncivilized6 == null) {
        break missingId;
      }

      id = R.id.vs_bottom_content;
      ViewSwitcher vsBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (vsBottomContent == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Many parameters share a
      // type (TextView, View), so swapping two would still compile but would assign fields to the
      // wrong views. The cast also requires the root to be a ConstraintLayout.
      return new ActivityCarSeatImgBinding((ConstraintLayout) rootView, btnBad, btnGood,
          btnUploadPhotos, centerPointX, clBottomContent, etInputTxt, gvDisIssuesList,
          binding_layoutHead, rcvPhoto, sDisUncivilized, slTopContent, tvDisLastUserName,
          tvDisUserType, tvTipsContent, tvTipsOperation, tvTipsUncivilized, tvUncivilized1,
          tvUncivilized2, tvUncivilized3, tvUncivilized4, tvUncivilized5, tvUncivilized6,
          vUncivilized1, vUncivilized2, vUncivilized3, vUncivilized4, vUncivilized5, vUncivilized6,
          vsBottomContent);
    }
    // Converts the id left from the failed lookup into its resource name. For example, if only
    // rcv_photo is missing, id holds R.id.rcv_photo and the exception message ends with that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
