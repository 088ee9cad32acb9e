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
 * View references for R.layout.activity_group_certification, including a nested header binding in
 * layoutHead. Every field is non-null once bind returns.
 */
public final class ActivityGroupCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XEditText etInputGroupName;

  @NonNull
  public final XEditText etInputTxt;

  @NonNull
  public final ImageView ivArrowR;

  @NonNull
  public final ImageView ivArrowR1;

  @NonNull
  public final ImageView ivNextArrow5;

  @NonNull
  public final ConstraintLayout clMCity;

  @NonNull
  public final ConstraintLayout clMGroupName;

  @NonNull
  public final ConstraintLayout clMGroupNameSchool;

  @NonNull
  public final ConstraintLayout clMGroupType;

  @NonNull
  public final YellowBtn btnUploadData;

  @NonNull
  public final DefaultHeadLayout3Binding layoutHead;

  @NonNull
  public final RecyclerView rcvDetailPhoto;

  @NonNull
  public final ShadowLayout shadowLayout1;

  @NonNull
  public final ShadowLayout slAuthenticationInput;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvDisGroupName;

  @NonNull
  public final TextView tvDisGroupType;

  @NonNull
  public final TextView tvTipsSchool;

  @NonNull
  public final TextView tvTipsUploadCardImg;

  @NonNull
  public final TextView tvTipsUploadTxt;

  @NonNull
  public final View vHeadShadow;

  @NonNull
  public final View vLine;

  /**
   * Several parameters share a type: two XEditTexts, three ImageViews, four ConstraintLayouts, two
   * ShadowLayouts and six TextViews. Swapping two of them still compiles but wires the wrong
   * views.
   */
  private ActivityGroupCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull XEditText etInputGroupName, @NonNull XEditText etInputTxt,
      @NonNull ImageView ivArrowR, @NonNull ImageView ivArrowR1, @NonNull ImageView ivNextArrow5,
      @NonNull ConstraintLayout clMCity, @NonNull ConstraintLayout clMGroupName,
      @NonNull ConstraintLayout clMGroupNameSchool, @NonNull ConstraintLayout clMGroupType,
      @NonNull YellowBtn btnUploadData, @NonNull DefaultHeadLayout3Binding layoutHead,
      @NonNull RecyclerView rcvDetailPhoto, @NonNull ShadowLayout shadowLayout1,
      @NonNull ShadowLayout slAuthenticationInput, @NonNull TextView tvCityName,
      @NonNull TextView tvDisGroupName, @NonNull TextView tvDisGroupType,
      @NonNull TextView tvTipsSchool, @NonNull TextView tvTipsUploadCardImg,
      @NonNull TextView tvTipsUploadTxt, @NonNull View vHeadShadow, @NonNull View vLine) {
    this.rootView = rootView;
    this.etInputGroupName = etInputGroupName;
    this.etInputTxt = etInputTxt;
    this.ivArrowR = ivArrowR;
    this.ivArrowR1 = ivArrowR1;
    this.ivNextArrow5 = ivNextArrow5;
    this.clMCity = clMCity;
    this.clMGroupName = clMGroupName;
    this.clMGroupNameSchool = clMGroupNameSchool;
    this.clMGroupType = clMGroupType;
    this.btnUploadData = btnUploadData;
    this.layoutHead = layoutHead;
    this.rcvDetailPhoto = rcvDetailPhoto;
    this.shadowLayout1 = shadowLayout1;
    this.slAuthenticationInput = slAuthenticationInput;
    this.tvCityName = tvCityName;
    this.tvDisGroupName = tvDisGroupName;
    this.tvDisGroupType = tvDisGroupType;
    this.tvTipsSchool = tvTipsSchool;
    this.tvTipsUploadCardImg = tvTipsUploadCardImg;
    this.tvTipsUploadTxt = tvTipsUploadTxt;
    this.vHeadShadow = vHeadShadow;
    this.vLine = vLine;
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
    // Always inflated unattached. Attaching happens below only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_group_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in id name order, which differs from field and constructor order. The message
   * names the first id in that order that is absent.
   */
  @NonNull
  public static ActivityGroupCertificationBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    // A failed lookup breaks out of this labeled block with id left at the id that failed.
    missingId: {
      id = R.id.btn_upload_data;
      YellowBtn btnUploadData = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadData == null) {
        break missingId;
      }

      id = R.id.cl_m_city;
      ConstraintLayout clMCity = ViewBindings.findChildViewById(rootView, id);
      if (clMCity == null) {
        break missingId;
      }

      id = R.id.cl_m_group_name;
      ConstraintLayout clMGroupName = ViewBindings.findChildViewById(rootView, id);
      if (clMGroupName == null) {
        break missingId;
      }

      id = R.id.cl_m_group_name_school;
      ConstraintLayout clMGroupNameSchool = ViewBindings.findChildViewById(rootView, id);
      if (clMGroupNameSchool == null) {
        break missingId;
      }

      id = R.id.cl_m_group_type;
      ConstraintLayout clMGroupType = ViewBindings.findChildViewById(rootView, id);
      if (clMGroupType == null) {
        break missingId;
      }

      id = R.id.et_input_group_name;
      // The found view is cast to XEditText on assignment. A plain EditText under this id throws
      // ClassCastException here, not a missing-view error.
      XEditText etInputGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etInputGroupName == null) {
        break missingId;
      }

      id = R.id.et_input_txt;
      XEditText etInputTxt = ViewBindings.findChildViewById(rootView, id);
      if (etInputTxt == null) {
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
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header include is bound separately. A view absent inside it fails inside
      // DefaultHeadLayout3Binding.bind, not here.
      DefaultHeadLayout3Binding binding_layoutHead = DefaultHeadLayout3Binding.bind(layoutHead);

      id = R.id.rcv_detail_photo;
      RecyclerView rcvDetailPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rcvDetailPhoto == null) {
        break missingId;
      }

      // This layout uses the id R.id.shadowLayout_1, while the result layout uses
      // R.id.shadowLayout1 for a field of the same name.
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
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_dis_group_name;
      TextView tvDisGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisGroupName == null) {
        break missingId;
      }

      id = R.id.tv_dis_group_type;
      TextView tvDisGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvDisGroupType == null) {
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor order, not the lookup order
      // above. The root cast happens only after all children are found.
      return new ActivityGroupCertificationBinding((ConstraintLayout) rootView, etInputGroupName,
          etInputTxt, ivArrowR, ivArrowR1, ivNextArrow5, clMCity, clMGroupName, clMGroupNameSchool,
          clMGroupType, btnUploadData, binding_layoutHead, rcvDetailPhoto, shadowLayout1,
          slAuthenticationInput, tvCityName, tvDisGroupName, tvDisGroupType, tvTipsSchool,
          tvTipsUploadCardImg, tvTipsUploadTxt, vHeadShadow, vLine);
    }
    // The int id becomes a readable resource name for the message. An id these resources do not
    // know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
