/*
 * Binds the activity_tour_point_info layout to twenty-eight typed final fields, among them the
 * custom ColorButton and ExpandableGridView widgets, a rating bar and a seek bar. Control runs
 * from either inflate overload into bind, or straight into bind for a root inflated elsewhere.
 * bind resolves every child by id in alphabetical id order and stops at the first one that is
 * absent, throwing a NullPointerException that names it. Otherwise it passes all of them, with the
 * root cast to ConstraintLayout, to the private constructor. The resulting object holds only these
 * view references and no other state.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.ColorButton;
import com.velnovan.nf.x.ui.view.widget.ExpandableGridView;

public final class ActivityTourPointInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id btn_sign_clock. The TextView type means any TextView subclass under that id
   * fits, while another widget class throws ClassCastException during bind.
   */
  @NonNull
  public final TextView signClockText;

  @NonNull
  public final ColorButton playButton;

  /**
   * This is the androidx.gridlayout GridLayout, not android.widget.GridLayout, so the element
   * under gl_content_btn has to be that class for bind to succeed.
   */
  @NonNull
  public final GridLayout glContentBtn;

  /**
   * Filled from gv_nearby_tour_point with the custom ExpandableGridView type.
   */
  @NonNull
  public final ExpandableGridView nearbyPointGrid;

  @NonNull
  public final ImageView returnIcon;

  @NonNull
  public final LinearLayout useCarLayout;

  /**
   * llDisDetail and llDisInfo keep their id-derived names, while disRewardLayout, navPointLayout
   * and nearPointLayout below come from ll_dis_reward, ll_nav_point and ll_near_point.
   */
  @NonNull
  public final LinearLayout llDisDetail;

  @NonNull
  public final LinearLayout llDisInfo;

  @NonNull
  public final LinearLayout disRewardLayout;

  @NonNull
  public final LinearLayout navPointLayout;

  @NonNull
  public final LinearLayout nearPointLayout;

  /**
   * Bound from rb_dis_point_level; nearbyPointsLayout below comes from rl_nearby_points.
   */
  @NonNull
  public final RatingBar pointLevelBar;

  @NonNull
  public final RelativeLayout nearbyPointsLayout;

  /**
   * A plain ScrollView looked up by R.id.shadowLayout1. The field of the same name in
   * ActivityUpDamageInfo2Binding is a ShadowLayout bound from the different id shadowLayout_1, so
   * the two are not interchangeable.
   */
  @NonNull
  public final ScrollView shadowLayout1;

  /**
   * Bound from skb_progress. Despite its field name it is a seek bar, a ProgressBar subclass that
   * also takes touch input.
   */
  @NonNull
  public final AppCompatSeekBar progressBar;

  /**
   * The dis*Text fields come from the matching tv_dis_* ids, and the tourPoint*Text fields from
   * tv_dis_tour_point_address, tv_dis_tour_point_name and tv_dis_tour_point_open_time.
   */
  @NonNull
  public final TextView disDetailText;

  @NonNull
  public final TextView disRewardText;

  @NonNull
  public final TextView disTimeAllText;

  @NonNull
  public final TextView disTimeProgressText;

  @NonNull
  public final TextView disTitleText;

  @NonNull
  public final TextView tourPointAddressText;

  @NonNull
  public final TextView tourPointNameText;

  @NonNull
  public final TextView tourPointOpenTimeText;

  /**
   * vHeadBg, vHeadShadow and the three vVLine fields are typed View, so bind accepts any widget
   * class under those ids.
   */
  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  @NonNull
  public final View vVLine1;

  @NonNull
  public final View vVLine2;

  @NonNull
  public final View vVLine3;

  private ActivityTourPointInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView signClockText, @NonNull ColorButton playButton,
      @NonNull GridLayout glContentBtn, @NonNull ExpandableGridView nearbyPointGrid,
      @NonNull ImageView returnIcon, @NonNull LinearLayout useCarLayout,
      @NonNull LinearLayout llDisDetail, @NonNull LinearLayout llDisInfo,
      @NonNull LinearLayout disRewardLayout, @NonNull LinearLayout navPointLayout,
      @NonNull LinearLayout nearPointLayout, @NonNull RatingBar pointLevelBar,
      @NonNull RelativeLayout nearbyPointsLayout,
      @NonNull ScrollView shadowLayout1, @NonNull AppCompatSeekBar progressBar,
      @NonNull TextView disDetailText, @NonNull TextView disRewardText, @NonNull TextView disTimeAllText,
      @NonNull TextView disTimeProgressText, @NonNull TextView disTitleText,
      @NonNull TextView tourPointAddressText, @NonNull TextView tourPointNameText,
      @NonNull TextView tourPointOpenTimeText, @NonNull View vHeadBg,
      @NonNull View vHeadShadow, @NonNull View vVLine1, @NonNull View vVLine2,
      @NonNull View vVLine3) {
    this.rootView = rootView;
    this.signClockText = signClockText;
    this.playButton = playButton;
    this.glContentBtn = glContentBtn;
    this.nearbyPointGrid = nearbyPointGrid;
    this.returnIcon = returnIcon;
    this.useCarLayout = useCarLayout;
    this.llDisDetail = llDisDetail;
    this.llDisInfo = llDisInfo;
    this.disRewardLayout = disRewardLayout;
    this.navPointLayout = navPointLayout;
    this.nearPointLayout = nearPointLayout;
    this.pointLevelBar = pointLevelBar;
    this.nearbyPointsLayout = nearbyPointsLayout;
    this.shadowLayout1 = shadowLayout1;
    this.progressBar = progressBar;
    this.disDetailText = disDetailText;
    this.disRewardText = disRewardText;
    this.disTimeAllText = disTimeAllText;
    this.disTimeProgressText = disTimeProgressText;
    this.disTitleText = disTitleText;
    this.tourPointAddressText = tourPointAddressText;
    this.tourPointNameText = tourPointNameText;
    this.tourPointOpenTimeText = tourPointOpenTimeText;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
    this.vVLine1 = vVLine1;
    this.vVLine2 = vVLine2;
    this.vVLine3 = vVLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourPointInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourPointInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attach stays false so the returned view is the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.activity_tour_point_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourPointInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // After any break, id still names the view just looked for, and the message below reports that
    // id. The order is alphabetical by id, so btn_sign_clock is always the first one checked.
    missingId: {
      id = R.id.btn_sign_clock;
      TextView signClockText = ViewBindings.findChildViewById(rootView, id);
      if (signClockText == null) {
        break missingId;
      }

      id = R.id.cb_to_play;
      // The generic lookup's result is checked against ColorButton at this assignment. A different
      // widget class under cb_to_play therefore throws ClassCastException here instead of reaching
      // the missing-view path.
      ColorButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.gl_content_btn;
      GridLayout glContentBtn = ViewBindings.findChildViewById(rootView, id);
      if (glContentBtn == null) {
        break missingId;
      }

      id = R.id.gv_nearby_tour_point;
      ExpandableGridView nearbyPointGrid = ViewBindings.findChildViewById(rootView, id);
      if (nearbyPointGrid == null) {
        break missingId;
      }

      // iv_return is the same R.id name used by the sign-share layout; here it is bound to
      // returnIcon.
      id = R.id.iv_return;
      ImageView returnIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnIcon == null) {
        break missingId;
      }

      // The id ll_2_use_car maps to the field useCarLayout. Search the XML by id, not by field name.
      id = R.id.ll_2_use_car;
      LinearLayout useCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (useCarLayout == null) {
        break missingId;
      }

      id = R.id.ll_dis_detail;
      LinearLayout llDisDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDisDetail == null) {
        break missingId;
      }

      id = R.id.ll_dis_info;
      LinearLayout llDisInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDisInfo == null) {
        break missingId;
      }

      id = R.id.ll_dis_reward;
      LinearLayout disRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (disRewardLayout == null) {
        break missingId;
      }

      id = R.id.ll_nav_point;
      LinearLayout navPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (navPointLayout == null) {
        break missingId;
      }

      id = R.id.ll_near_point;
      LinearLayout nearPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearPointLayout == null) {
        break missingId;
      }

      id = R.id.rb_dis_point_level;
      RatingBar pointLevelBar = ViewBindings.findChildViewById(rootView, id);
      if (pointLevelBar == null) {
        break missingId;
      }

      id = R.id.rl_nearby_points;
      RelativeLayout nearbyPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearbyPointsLayout == null) {
        break missingId;
      }

      // The id is shadowLayout1 with no underscore, unlike the shadowLayout_1 id in the
      // damage-info layout.
      id = R.id.shadowLayout1;
      ScrollView shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout1 == null) {
        break missingId;
      }

      id = R.id.skb_progress;
      AppCompatSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_dis_detail;
      TextView disDetailText = ViewBindings.findChildViewById(rootView, id);
      if (disDetailText == null) {
        break missingId;
      }

      id = R.id.tv_dis_reward;
      TextView disRewardText = ViewBindings.findChildViewById(rootView, id);
      if (disRewardText == null) {
        break missingId;
      }

      id = R.id.tv_dis_time_all;
      TextView disTimeAllText = ViewBindings.findChildViewById(rootView, id);
      if (disTimeAllText == null) {
        break missingId;
      }

      id = R.id.tv_dis_time_progress;
      TextView disTimeProgressText = ViewBindings.findChildViewById(rootView, id);
      if (disTimeProgressText == null) {
        break missingId;
      }

      // tv_dis_title is the same id that ActivitySignShareBinding binds to disTitle; here it
      // becomes disTitleText.
      id = R.id.tv_dis_title;
      TextView disTitleText = ViewBindings.findChildViewById(rootView, id);
      if (disTitleText == null) {
        break missingId;
      }

      id = R.id.tv_dis_tour_point_address;
      TextView tourPointAddressText = ViewBindings.findChildViewById(rootView, id);
      if (tourPointAddressText == null) {
        break missingId;
      }

      id = R.id.tv_dis_tour_point_name;
      TextView tourPointNameText = ViewBindings.findChildViewById(rootView, id);
      if (tourPointNameText == null) {
        break missingId;
      }

      id = R.id.tv_dis_tour_point_open_time;
      TextView tourPointOpenTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tourPointOpenTimeText == null) {
        break missingId;
      }

      // v_head_bg and v_head_shadow are also required by ActivitySignShareBinding. Each binding
      // searches only below its own root, so the shared ids do not clash.
      id = R.id.v_head_bg;
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      id = R.id.v_head_shadow;
      View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
      if (vHeadShadow == null) {
        break missingId;
      }

      id = R.id.v_v_line1;
      View vVLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vVLine1 == null) {
        break missingId;
      }

      id = R.id.v_v_line2;
      View vVLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vVLine2 == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every one of the twenty-eight children exists.
      id = R.id.v_v_line3;
      View vVLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vVLine3 == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the lookup order above. Swapping two
      // same-typed arguments, such as two TextViews, would still compile but would bind the wrong
      // views to the fields.
      return new ActivityTourPointInfoBinding((ConstraintLayout) rootView, signClockText, playButton,
          glContentBtn, nearbyPointGrid, returnIcon, useCarLayout, llDisDetail, llDisInfo,
          disRewardLayout, navPointLayout, nearPointLayout, pointLevelBar, nearbyPointsLayout,
          shadowLayout1, progressBar, disDetailText, disRewardText, disTimeAllText, disTimeProgressText,
          disTitleText, tourPointAddressText, tourPointNameText, tourPointOpenTimeText,
          vHeadBg, vHeadShadow, vVLine1, vVLine2, vVLine3);
    }
    // Reached only through a break. getResourceName gives the qualified id name, for example one
    // ending in id/cb_to_play when the play button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
