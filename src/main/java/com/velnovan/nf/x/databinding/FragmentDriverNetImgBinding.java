/*
 * Gives typed access to the views of the fragment_driver_net_img layout. Its RelativeLayout root
 * shares many ids with fragment_driver_front, such as the two buttons, the certificate image, the
 * take-photo panel and zl_photo, and adds ids such as iv_book, iv_sample_1, iv_sample_2 and
 * tv_tips_driver_url. inflate creates the tree, can attach it to a parent, and then calls bind.
 * bind resolves each id in the order written and either returns a holder whose final fields all
 * point into that tree, or throws a NullPointerException naming the first id not found. The
 * instance keeps no state other than those references.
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

import com.velnovan.nf.datautil.view.RoundAngleImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.GrayGradientBtn;
import com.velnovan.nf.x.ui.view.view.YellowBtn;
import com.zyao89.view.zloading.ZLoadingView;

/**
 * A value returned by bind has every field non-null and found under one root, so callers need not
 * null-check individual views.
 */
public final class FragmentDriverNetImgBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout, and the value getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YellowBtn btnNextStep;

  @NonNull
  public final GrayGradientBtn btnNextStepWait;

  @NonNull
  public final RoundAngleImageView civDisCertImg;

  @NonNull
  public final ConstraintLayout clBottomContent;

  @NonNull
  public final ConstraintLayout clTackPhoto;

  @NonNull
  public final ImageView ivArrowR1;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivDisTakePhoto;

  @NonNull
  public final TextView ivDisTakePhotoTxt;

  @NonNull
  public final ImageView ivSample;

  /**
   * ivSample1 and ivSample2 are RoundAngleImageView while ivSample is a plain ImageView. The typed
   * lookups in bind enforce each of these classes.
   */
  @NonNull
  public final RoundAngleImageView ivSample1;

  @NonNull
  public final RoundAngleImageView ivSample2;

  @NonNull
  public final TextView ivTipsNetTitle;

  @NonNull
  public final TextView ivTipsTakePhotoTitle;

  @NonNull
  public final ShadowLayout slContentIdInfo;

  @NonNull
  public final ShadowLayout slContentNoneId;

  @NonNull
  public final TextView tvDisDriverChannel;

  @NonNull
  public final TextView tvTipsDriverUrl;

  @NonNull
  public final TextView tvTipsReUploadPhoto;

  @NonNull
  public final TextView tvTipsSample1;

  @NonNull
  public final TextView tvTipsSample2;

  /**
   * Found under zl_photo, the same id the front layout uses for its field of the same type.
   */
  @NonNull
  public final ZLoadingView zlPhoto;

  /**
   * Called only from bind after every argument has been checked for null, so it stores them
   * without checks of its own.
   */
  private FragmentDriverNetImgBinding(@NonNull RelativeLayout rootView,
      @NonNull YellowBtn btnNextStep, @NonNull GrayGradientBtn btnNextStepWait,
      @NonNull RoundAngleImageView civDisCertImg, @NonNull ConstraintLayout clBottomContent,
      @NonNull ConstraintLayout clTackPhoto, @NonNull ImageView ivArrowR1, @NonNull ImageView ivBook,
      @NonNull ImageView ivDisTakePhoto, @NonNull TextView ivDisTakePhotoTxt,
      @NonNull ImageView ivSample, @NonNull RoundAngleImageView ivSample1,
      @NonNull RoundAngleImageView ivSample2, @NonNull TextView ivTipsNetTitle,
      @NonNull TextView ivTipsTakePhotoTitle, @NonNull ShadowLayout slContentIdInfo,
      @NonNull ShadowLayout slContentNoneId, @NonNull TextView tvDisDriverChannel,
      @NonNull TextView tvTipsDriverUrl, @NonNull TextView tvTipsReUploadPhoto,
      @NonNull TextView tvTipsSample1, @NonNull TextView tvTipsSample2,
      @NonNull ZLoadingView zlPhoto) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.btnNextStepWait = btnNextStepWait;
    this.civDisCertImg = civDisCertImg;
    this.clBottomContent = clBottomContent;
    this.clTackPhoto = clTackPhoto;
    this.ivArrowR1 = ivArrowR1;
    this.ivBook = ivBook;
    this.ivDisTakePhoto = ivDisTakePhoto;
    this.ivDisTakePhotoTxt = ivDisTakePhotoTxt;
    this.ivSample = ivSample;
    this.ivSample1 = ivSample1;
    this.ivSample2 = ivSample2;
    this.ivTipsNetTitle = ivTipsNetTitle;
    this.ivTipsTakePhotoTitle = ivTipsTakePhotoTitle;
    this.slContentIdInfo = slContentIdInfo;
    this.slContentNoneId = slContentNoneId;
    this.tvDisDriverChannel = tvDisDriverChannel;
    this.tvTipsDriverUrl = tvTipsDriverUrl;
    this.tvTipsReUploadPhoto = tvTipsReUploadPhoto;
    this.tvTipsSample1 = tvTipsSample1;
    this.tvTipsSample2 = tvTipsSample2;
    this.zlPhoto = zlPhoto;
  }

  /**
   * Returns the RelativeLayout that the other fields' views sit beneath.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentDriverNetImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root and uses a non-null parent
    // only to generate that root's layout params.
    View root = inflater.inflate(R.layout.fragment_driver_net_img, parent, false);
    // Attaching happens before bind, so a missing child is reported after the view is already
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding every id below, and each matching view must be of
   * the declared class. Otherwise the method throws instead of returning.
   */
  @NonNull
  public static FragmentDriverNetImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // Worked case: if only iv_book is absent, the lookups from btn_next_step through iv_arrow_r1
    // succeed. id is then set to R.id.iv_book, the lookup returns null, and control breaks out
    // with id still naming iv_book, so the message reports that view. Later ids such as zl_photo
    // are never searched.
    missingId: {
      id = R.id.btn_next_step;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. A view of another class under this id raises ClassCastException on this typed
      // assignment.
      YellowBtn btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.btn_next_step_wait;
      GrayGradientBtn btnNextStepWait = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStepWait == null) {
        break missingId;
      }

      id = R.id.civ_dis_cert_img;
      RoundAngleImageView civDisCertImg = ViewBindings.findChildViewById(rootView, id);
      if (civDisCertImg == null) {
        break missingId;
      }

      id = R.id.cl_bottom_content;
      ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContent == null) {
        break missingId;
      }

      id = R.id.cl_tack_photo;
      ConstraintLayout clTackPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clTackPhoto == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r1;
      ImageView ivArrowR1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowR1 == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_dis_take_photo;
      ImageView ivDisTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDisTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_dis_take_photo_txt;
      TextView ivDisTakePhotoTxt = ViewBindings.findChildViewById(rootView, id);
      if (ivDisTakePhotoTxt == null) {
        break missingId;
      }

      id = R.id.iv_sample;
      ImageView ivSample = ViewBindings.findChildViewById(rootView, id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.iv_sample_1;
      RoundAngleImageView ivSample1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSample1 == null) {
        break missingId;
      }

      id = R.id.iv_sample_2;
      RoundAngleImageView ivSample2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSample2 == null) {
        break missingId;
      }

      id = R.id.iv_tips_net_title;
      TextView ivTipsNetTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsNetTitle == null) {
        break missingId;
      }

      id = R.id.iv_tips_take_photo_title;
      TextView ivTipsTakePhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsTakePhotoTitle == null) {
        break missingId;
      }

      id = R.id.sl_content_id_info;
      ShadowLayout slContentIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (slContentIdInfo == null) {
        break missingId;
      }

      id = R.id.sl_content_none_id;
      ShadowLayout slContentNoneId = ViewBindings.findChildViewById(rootView, id);
      if (slContentNoneId == null) {
        break missingId;
      }

      id = R.id.tv_dis_driver_channel;
      TextView tvDisDriverChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvDisDriverChannel == null) {
        break missingId;
      }

      id = R.id.tv_tips_driver_url;
      TextView tvTipsDriverUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsDriverUrl == null) {
        break missingId;
      }

      id = R.id.tv_tips_re_upload_photo;
      TextView tvTipsReUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsReUploadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_tips_sample_1;
      TextView tvTipsSample1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSample1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_sample_2;
      TextView tvTipsSample2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsSample2 == null) {
        break missingId;
      }

      id = R.id.zl_photo;
      ZLoadingView zlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (zlPhoto == null) {
        break missingId;
      }

      // Only reached once every lookup above has returned a view; the cast to RelativeLayout is
      // the only check made on the root's own class.
      return new FragmentDriverNetImgBinding((RelativeLayout) rootView, btnNextStep,
          btnNextStepWait, civDisCertImg, clBottomContent, clTackPhoto, ivArrowR1, ivBook,
          ivDisTakePhoto, ivDisTakePhotoTxt, ivSample, ivSample1, ivSample2, ivTipsNetTitle,
          ivTipsTakePhotoTitle, slContentIdInfo, slContentNoneId, tvDisDriverChannel, tvTipsDriverUrl,
          tvTipsReUploadPhoto, tvTipsSample1, tvTipsSample2, zlPhoto);
    }
    // getResourceName gives the package:id/entry form of the recorded id, which becomes the tail
    // of the NullPointerException message, for example ":id/iv_book" in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
