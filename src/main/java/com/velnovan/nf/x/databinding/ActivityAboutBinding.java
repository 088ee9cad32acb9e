/*
 * Binds the views of the activity_about layout to typed, non-null fields. inflate builds the
 * layout, adds it to a parent when asked, and then hands the root to bind. bind looks up each
 * required child by id in a fixed order and builds the binding only if all twenty-one are found.
 * If any lookup fails, bind throws a NullPointerException naming the first missing id, so a layout
 * change that drops or renames one of these ids fails here rather than later, when the field is
 * used.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout checkUpgradeLayout;

  @NonNull
  public final ConstraintLayout clearCacheLayout;

  @NonNull
  public final ConstraintLayout personalizeLayout;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final ConstraintLayout takePicCompatibleLayout;

  @NonNull
  public final ConstraintLayout webCoreLayout;

  @NonNull
  public final ImageView disLogoImage;

  @NonNull
  public final ImageView nextArrowImage1;

  @NonNull
  public final ImageView nextArrowImage2;

  @NonNull
  public final ImageView returnImage;

  /**
   * Both switches are SwitchButton widgets from the com.kyleduo library, not platform Switch
   * views.
   */
  @NonNull
  public final SwitchButton takePicCompatibleSwitch;

  @NonNull
  public final SwitchButton x5CoreSwitch;

  @NonNull
  public final ShadowLayout priceInfoLayout;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final TextView checkUpResultText;

  @NonNull
  public final TextView disRightsText;

  @NonNull
  public final TextView disTitleText;

  @NonNull
  public final TextView disUrlText;

  @NonNull
  public final TextView disVersionText;

  @NonNull
  public final View headBackground;

  @NonNull
  public final View headShadow;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is why every
   * field can be declared non-null.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkUpgradeLayout, @NonNull ConstraintLayout clearCacheLayout,
      @NonNull ConstraintLayout personalizeLayout, @NonNull ConstraintLayout scoreLayout,
      @NonNull ConstraintLayout takePicCompatibleLayout,
      @NonNull ConstraintLayout webCoreLayout, @NonNull ImageView disLogoImage,
      @NonNull ImageView nextArrowImage1, @NonNull ImageView nextArrowImage2,
      @NonNull ImageView returnImage, @NonNull SwitchButton takePicCompatibleSwitch,
      @NonNull SwitchButton x5CoreSwitch, @NonNull ShadowLayout priceInfoLayout,
      @NonNull TextView cacheSizeText, @NonNull TextView checkUpResultText,
      @NonNull TextView disRightsText, @NonNull TextView disTitleText,
      @NonNull TextView disUrlText, @NonNull TextView disVersionText, @NonNull View headBackground,
      @NonNull View headShadow) {
    this.rootView = rootView;
    this.checkUpgradeLayout = checkUpgradeLayout;
    this.clearCacheLayout = clearCacheLayout;
    this.personalizeLayout = personalizeLayout;
    this.scoreLayout = scoreLayout;
    this.takePicCompatibleLayout = takePicCompatibleLayout;
    this.webCoreLayout = webCoreLayout;
    this.disLogoImage = disLogoImage;
    this.nextArrowImage1 = nextArrowImage1;
    this.nextArrowImage2 = nextArrowImage2;
    this.returnImage = returnImage;
    this.takePicCompatibleSwitch = takePicCompatibleSwitch;
    this.x5CoreSwitch = x5CoreSwitch;
    this.priceInfoLayout = priceInfoLayout;
    this.cacheSizeText = cacheSizeText;
    this.checkUpResultText = checkUpResultText;
    this.disRightsText = disRightsText;
    this.disTitleText = disTitleText;
    this.disUrlText = disUrlText;
    this.disVersionText = disVersionText;
    this.headBackground = headBackground;
    this.headShadow = headShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout params, and
    // attaching is done by addView below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the end throws ClassCastException. The
   * lookups search its descendants through ViewBindings.findChildViewById.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the constructor and falls
    // through to the throw with id still set to the view that was not found.
    missingId: {
      id = R.id.cl_m_check_upgrade;
      ConstraintLayout checkUpgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkUpgradeLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_clear_cache;
      ConstraintLayout clearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_personalize;
      ConstraintLayout personalizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalizeLayout == null) {
        break missingId;
      }

      // Example: if cl_m_score is absent, the first three lookups succeed and id is left at
      // R.id.cl_m_score. The message then ends with that resource's full name, in the form
      // package:id/cl_m_score.
      id = R.id.cl_m_score;
      ConstraintLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_take_pic_compatible;
      ConstraintLayout takePicCompatibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (takePicCompatibleLayout == null) {
        break missingId;
      }

      id = R.id.cl_m_web_core;
      ConstraintLayout webCoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (webCoreLayout == null) {
        break missingId;
      }

      id = R.id.iv_dis_logo;
      ImageView disLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (disLogoImage == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_1;
      ImageView nextArrowImage1 = ViewBindings.findChildViewById(rootView, id);
      if (nextArrowImage1 == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow_2;
      ImageView nextArrowImage2 = ViewBindings.findChildViewById(rootView, id);
      if (nextArrowImage2 == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
      if (returnImage == null) {
        break missingId;
      }

      id = R.id.sb_is_take_pic_compatible;
      SwitchButton takePicCompatibleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (takePicCompatibleSwitch == null) {
        break missingId;
      }

      id = R.id.sb_is_x5_core;
      SwitchButton x5CoreSwitch = ViewBindings.findChildViewById(rootView, id);
      if (x5CoreSwitch == null) {
        break missingId;
      }

      id = R.id.sl_dis_price_info;
      ShadowLayout priceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoLayout == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView cacheSizeText = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeText == null) {
        break missingId;
      }

      id = R.id.tv_check_up_rst;
      TextView checkUpResultText = ViewBindings.findChildViewById(rootView, id);
      if (checkUpResultText == null) {
        break missingId;
      }

      id = R.id.tv_dis_rights;
      TextView disRightsText = ViewBindings.findChildViewById(rootView, id);
      if (disRightsText == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView disTitleText = ViewBindings.findChildViewById(rootView, id);
      if (disTitleText == null) {
        break missingId;
      }

      id = R.id.tv_dis_url;
      TextView disUrlText = ViewBindings.findChildViewById(rootView, id);
      if (disUrlText == null) {
        break missingId;
      }

      id = R.id.tv_dis_version;
      TextView disVersionText = ViewBindings.findChildViewById(rootView, id);
      if (disVersionText == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      View headBackground = ViewBindings.findChildViewById(rootView, id);
      if (headBackground == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-one children exist.
      id = R.id.v_head_shadow;
      View headShadow = ViewBindings.findChildViewById(rootView, id);
      if (headShadow == null) {
        break missingId;
      }

      return new ActivityAboutBinding((ConstraintLayout) rootView, checkUpgradeLayout,
          clearCacheLayout, personalizeLayout, scoreLayout, takePicCompatibleLayout, webCoreLayout,
          disLogoImage, nextArrowImage1, nextArrowImage2, returnImage, takePicCompatibleSwitch,
          x5CoreSwitch, priceInfoLayout, cacheSizeText, checkUpResultText, disRightsText,
          disTitleText, disUrlText, disVersionText, headBackground, headShadow);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
