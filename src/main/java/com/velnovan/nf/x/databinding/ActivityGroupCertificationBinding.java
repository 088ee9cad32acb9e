/*
 * Connects the group certification form layout to typed, non-null view references: text inputs,
 * selectable rows with arrows, an upload button, a photo RecyclerView, shadow containers and an
 * included header. inflate inflates activity_group_certification, optionally adds the root to the
 * given parent, and hands it to bind. bind finds each required id in a fixed order, wraps the
 * header include in DefaultHeadLayout3Binding, and builds the binding only if nothing is missing.
 * On the first absent id it throws a NullPointerException whose message carries that id's resource
 * name.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Because the constructor is private and only bind calls it, no instance exists with a null field.
 */
public final class ActivityGroupCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XEditText groupNameInput;

  @NonNull
  public final XEditText inputTxt;

  @NonNull
  public final ImageView ivArrowR;

  @NonNull
  public final ImageView ivArrowR1;

  @NonNull
  public final ImageView ivNextArrow5;

  @NonNull
  public final ConstraintLayout cityLayout;

  @NonNull
  public final ConstraintLayout groupNameLayout;

  @NonNull
  public final ConstraintLayout groupNameSchoolLayout;

  @NonNull
  public final ConstraintLayout groupTypeLayout;

  @NonNull
  public final YellowBtn uploadDataBtn;

  /**
   * A nested binding rather than a View, so the header's children are reached through layoutHead
   * instead of through ids on this root.
   */
  @NonNull
  public final DefaultHeadLayout3Binding layoutHead;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final ShadowLayout slAuthenticationInput;

  @NonNull
  public final TextView cityNameText;

  @NonNull
  public final TextView disGroupNameText;

  @NonNull
  public final TextView disGroupTypeText;

  @NonNull
  public final TextView tvTipsSchool;

  @NonNull
  public final TextView tvTipsUploadCardImg;

  @NonNull
  public final TextView tvTipsUploadTxt;

  @NonNull
  public final View vHeadShadow;

  @NonNull
  public final View lineView;

  /**
   * Parameter order does not match lookup order: groupNameInput comes first here but is looked up
   * sixth, so arguments must be matched by name when editing.
   */
  private ActivityGroupCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull XEditText groupNameInput, @NonNull XEditText inputTxt,
      @NonNull ImageView ivArrowR, @NonNull ImageView ivArrowR1, @NonNull ImageView ivNextArrow5,
      @NonNull ConstraintLayout cityLayout, @NonNull ConstraintLayout groupNameLayout,
      @NonNull ConstraintLayout groupNameSchoolLayout, @NonNull ConstraintLayout groupTypeLayout,
      @NonNull YellowBtn uploadDataBtn, @NonNull DefaultHeadLayout3Binding layoutHead,
      @NonNull RecyclerView photoRecyclerView, @NonNull ShadowLayout shadowLayout1,
      @NonNull ShadowLayout slAuthenticationInput, @NonNull TextView cityNameText,
      @NonNull TextView disGroupNameText, @NonNull TextView disGroupTypeText,
      @NonNull TextView tvTipsSchool, @NonNull TextView tvTipsUploadCardImg,
      @NonNull TextView tvTipsUploadTxt, @NonNull View vHeadShadow, @NonNull View lineView) {
    this.rootView = rootView;
    this.groupNameInput = groupNameInput;
    this.inputTxt = inputTxt;
    this.ivArrowR = ivArrowR;
    this.ivArrowR1 = ivArrowR1;
    this.ivNextArrow5 = ivNextArrow5;
    this.cityLayout = cityLayout;
    this.groupNameLayout = groupNameLayout;
    this.groupNameSchoolLayout = groupNameSchoolLayout;
    this.groupTypeLayout = groupTypeLayout;
    this.uploadDataBtn = uploadDataBtn;
    this.layoutHead = layoutHead;
    this.photoRecyclerView = photoRecyclerView;
    this.shadowLayout1 = shadowLayout1;
    this.slAuthenticationInput = slAuthenticationInput;
    this.cityNameText = cityNameText;
    this.disGroupNameText = disGroupNameText;
    this.disGroupTypeText = disGroupTypeText;
    this.tvTipsSchool = tvTipsSchool;
    this.tvTipsUploadCardImg = tvTipsUploadCardImg;
    this.tvTipsUploadTxt = tvTipsUploadTxt;
    this.vHeadShadow = vHeadShadow;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set false keeps the returned view the layout root; parent, if given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_group_certification, parent, false);
    // A null parent with attachToParent true fails at addView, so the two must be passed together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, because it is cast when the binding
   * is built.
   */
  @NonNull
  public static ActivityGroupCertificationBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    missingId: {
      // The first failing lookup decides the message: with cl_m_city and tv_city_name both
      // missing, only cl_m_city is reported.
      id = R.id.btn_upload_data;
      YellowBtn uploadDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadDataBtn == null) {
        break missingId;
      }

      id = R.id.cl_m_city;
      ConstraintLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_group_name;
      ConstraintLayout groupNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNameLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_group_name_school;
      ConstraintLayout groupNameSchoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNameSchoolLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_group_type;
      ConstraintLayout groupTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeLayout == null) {
        break missingId;
      }

      id = R.id.et_input_group_name;
      // The result is cast to XEditText on assignment, so a plain view under this id raises
      // ClassCastException instead of breaking out.
      XEditText groupNameInput = ViewBindings.findChildViewById(rootView, id);
      if (groupNameInput == null) {
        break missingId;
      }

      id = R.id.et_input_txt;
      XEditText inputTxt = ViewBindings.findChildViewById(rootView, id);
      if (inputTxt == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r;
      ImageView ivArrowR = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowR == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r_1;
      ImageView ivArrowR1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowR1 == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_5;
      ImageView ivNextArrow5 = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow5 == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // An absent include aborts bind here before its binding is created, and the message names
      // layout_head.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so a later missing view such as v_line
      // still discards this nested binding with the rest.
      DefaultHeadLayout3Binding binding_layoutHead = DefaultHeadLayout3Binding.bind(layoutHead);

      // rcv_detail_photo and shadowLayout_1 also appear on the photo-return screen; each binding
      // searches only its own root, so the shared ids do not clash.
      id = R.id.rcv_detail_photo;
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.shadowLayout_1;
      ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.sl_authentication_input;
      ShadowLayout slAuthenticationInput = ViewBindings.findChildViewById(rootView, id);
      if (slAuthenticationInput == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView cityNameText = ViewBindings.findChildViewById(rootView, id);
      if (cityNameText == null) {
        break missingId;
      }

      id = R.id.tv_dis_group_name;
      TextView disGroupNameText = ViewBindings.findChildViewById(rootView, id);
      if (disGroupNameText == null) {
        break missingId;
      }

      id = R.id.tv_dis_group_type;
      TextView disGroupTypeText = ViewBindings.findChildViewById(rootView, id);
      if (disGroupTypeText == null) {
        break missingId;
      }

      id = R.id.tv_tips_school;
      TextView tvTipsSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSchool == null) {
        break missingId;
      }

      id = R.id.tv_tips_upload_card_img;
      TextView tvTipsUploadCardImg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsUploadCardImg == null) {
        break missingId;
      }

      id = R.id.tv_tips_upload_txt;
      TextView tvTipsUploadTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsUploadTxt == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      // Field names do not follow ids mechanically, for example v_line feeds lineView and
      // et_input_group_name feeds groupNameInput, so trace a view by its id.
      id = R.id.v_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the arguments are reordered into constructor order,
      // with the wrapped header passed in place of the raw include view.
      return new ActivityGroupCertificationBinding((ConstraintLayout) rootView, groupNameInput,
          inputTxt, ivArrowR, ivArrowR1, ivNextArrow5, cityLayout, groupNameLayout, groupNameSchoolLayout,
          groupTypeLayout, uploadDataBtn, binding_layoutHead, photoRecyclerView, shadowLayout1,
          slAuthenticationInput, cityNameText, disGroupNameText, disGroupTypeText, tvTipsSchool,
          tvTipsUploadCardImg, tvTipsUploadTxt, vHeadShadow, lineView);
    }
    // getResourceName yields a package:type/entry string, so a missing divider would be reported
    // with an entry ending in id/v_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
