/*
 * Maps the activity_car_tour layout onto typed, final view references, so callers reach the map,
 * the bottom sheet, the tour buttons and the car text views without calling findViewById. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up every required id in
 * a fixed order. Only when all are found does it call the private constructor; otherwise it throws
 * an exception naming the first id it could not find. The instance keeps no other state, and
 * getRoot returns the same ConstraintLayout that bind received.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.ElectricView;

/**
 * Every field is final and set once by the constructor, so a binding always points into the one
 * tree it was built from; each inflate call produces a new tree and a new, separate binding.
 */
public final class ActivityCarTourBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.btn_quick_find_car; several fields here are named differently from their
   * ids, so match fields to the XML by the id used in bind.
   */
  @NonNull
  public final Button quickFindCarButton;

  @NonNull
  public final LinearLayout shopStoreButton;

  @NonNull
  public final LinearLayout tourDetailButton;

  @NonNull
  public final LinearLayout tourRecordButton;

  @NonNull
  public final CoordinatorLayout clFBottomSheet;

  @NonNull
  public final FrameLayout bottomFragmentContainer;

  @NonNull
  public final ImageView ivArrowR;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final View lineC1;

  @NonNull
  public final LinearLayout llUseTime;

  /**
   * The Baidu Maps view found under R.id.mv_map; this class only stores the reference and forwards
   * no lifecycle calls to it.
   */
  @NonNull
  public final MapView mvMap;

  @NonNull
  public final ElectricView pbDisCarElectricityLevel;

  @NonNull
  public final ShadowLayout slDisTourMenu;

  /**
   * Bound from R.id.sl_dis_use_car_view, an id that does not follow the field's name.
   */
  @NonNull
  public final ShadowLayout useCarLayout;

  @NonNull
  public final TextView enduranceText;

  /**
   * Bound from R.id.tv_dis_car_lpn.
   */
  @NonNull
  public final TextView licensePlateText;

  @NonNull
  public final TextView modelNameText;

  @NonNull
  public final TextView useTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout userBg2;

  @NonNull
  public final LinearLayout userBg3;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View vHeadShadow;

  /**
   * Private, so an instance can only come from bind, directly or through inflate, after every
   * argument has been checked against null.
   */
  private ActivityCarTourBinding(@NonNull ConstraintLayout rootView, @NonNull Button quickFindCarButton,
      @NonNull LinearLayout shopStoreButton, @NonNull LinearLayout tourDetailButton,
      @NonNull LinearLayout tourRecordButton, @NonNull CoordinatorLayout clFBottomSheet,
      @NonNull FrameLayout bottomFragmentContainer, @NonNull ImageView ivArrowR,
      @NonNull ImageView returnImage, @NonNull View lineC1, @NonNull LinearLayout llUseTime,
      @NonNull MapView mvMap, @NonNull ElectricView pbDisCarElectricityLevel,
      @NonNull ShadowLayout slDisTourMenu, @NonNull ShadowLayout useCarLayout,
      @NonNull TextView enduranceText, @NonNull TextView licensePlateText,
      @NonNull TextView modelNameText, @NonNull TextView useTimeText,
      @NonNull TextView titleText, @NonNull ConstraintLayout userBg2,
      @NonNull LinearLayout userBg3, @NonNull View vHeadBg, @NonNull View vHeadShadow) {
    this.rootView = rootView;
    this.quickFindCarButton = quickFindCarButton;
    this.shopStoreButton = shopStoreButton;
    this.tourDetailButton = tourDetailButton;
    this.tourRecordButton = tourRecordButton;
    this.clFBottomSheet = clFBottomSheet;
    this.bottomFragmentContainer = bottomFragmentContainer;
    this.ivArrowR = ivArrowR;
    this.returnImage = returnImage;
    this.lineC1 = lineC1;
    this.llUseTime = llUseTime;
    this.mvMap = mvMap;
    this.pbDisCarElectricityLevel = pbDisCarElectricityLevel;
    this.slDisTourMenu = slDisTourMenu;
    this.useCarLayout = useCarLayout;
    this.enduranceText = enduranceText;
    this.licensePlateText = licensePlateText;
    this.modelNameText = modelNameText;
    this.useTimeText = useTimeText;
    this.titleText = titleText;
    this.userBg2 = userBg2;
    this.userBg3 = userBg3;
    this.vHeadBg = vHeadBg;
    this.vHeadShadow = vHeadShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a parent and the caller decides where to put it.
   */
  @NonNull
  public static ActivityCarTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // parent but return the layout's own root instead of parent, which is the view that bind must
    // cast and search.
    View root = inflater.inflate(R.layout.activity_car_tour, parent, false);
    // Attaching after inflating keeps the layout params made for parent; this branch expects a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from activity_car_tour, whether freshly inflated or already on screen;
   * rootView itself must be a ConstraintLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityCarTourBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    // The label and the later String share the name missingId, which Java allows because labels
    // live in their own namespace; lookups run top to bottom, so with both mv_map and tv_dis_title
    // absent, id still holds mv_map when the break fires.
    missingId: {
      id = R.id.btn_quick_find_car;
      // ViewBindings.findChildViewById searches below rootView and returns null instead of
      // throwing when nothing carries the id, which is what the null check relies on.
      Button quickFindCarButton = ViewBindings.findChildViewById(rootView, id);
      if (quickFindCarButton == null) {
        break missingId;
      }

      id = R.id.btn_shop_store;
      LinearLayout shopStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (shopStoreButton == null) {
        break missingId;
      }

      id = R.id.btn_tour_detail;
      LinearLayout tourDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (tourDetailButton == null) {
        break missingId;
      }

      id = R.id.btn_tour_record;
      LinearLayout tourRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (tourRecordButton == null) {
        break missingId;
      }

      id = R.id.cl_f_bottom_sheet;
      CoordinatorLayout clFBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (clFBottomSheet == null) {
        break missingId;
      }

      id = R.id.f_bottom_fragment_container;
      FrameLayout bottomFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_arrow_r;
      ImageView ivArrowR = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowR == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
      if (returnImage == null) {
        break missingId;
      }

      id = R.id.line_c_1;
      View lineC1 = ViewBindings.findChildViewById(rootView, id);
      if (lineC1 == null) {
        break missingId;
      }

      id = R.id.ll_use_time;
      LinearLayout llUseTime = ViewBindings.findChildViewById(rootView, id);
      if (llUseTime == null) {
        break missingId;
      }

      id = R.id.mv_map;
      MapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = R.id.pb_dis_car_electricity_level;
      ElectricView pbDisCarElectricityLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbDisCarElectricityLevel == null) {
        break missingId;
      }

      id = R.id.sl_dis_tour_menu;
      ShadowLayout slDisTourMenu = ViewBindings.findChildViewById(rootView, id);
      if (slDisTourMenu == null) {
        break missingId;
      }

      id = R.id.sl_dis_use_car_view;
      ShadowLayout useCarLayout = ViewBindings.findChildViewById(rootView, id);
      if (useCarLayout == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_endurance;
      TextView enduranceText = ViewBindings.findChildViewById(rootView, id);
      if (enduranceText == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_lpn;
      TextView licensePlateText = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateText == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_model_name;
      TextView modelNameText = ViewBindings.findChildViewById(rootView, id);
      if (modelNameText == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_use_time;
      TextView useTimeText = ViewBindings.findChildViewById(rootView, id);
      if (useTimeText == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user_bg_2;
      ConstraintLayout userBg2 = ViewBindings.findChildViewById(rootView, id);
      if (userBg2 == null) {
        break missingId;
      }

      id = R.id.user_bg_3;
      LinearLayout userBg3 = ViewBindings.findChildViewById(rootView, id);
      if (userBg3 == null) {
        break missingId;
      }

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

      // Reached only after every lookup succeeded, so each @NonNull field really is non-null; the
      // argument order must match the constructor's parameter list.
      return new ActivityCarTourBinding((ConstraintLayout) rootView, quickFindCarButton, shopStoreButton,
          tourDetailButton, tourRecordButton, clFBottomSheet, bottomFragmentContainer, ivArrowR,
          returnImage, lineC1, llUseTime, mvMap, pbDisCarElectricityLevel, slDisTourMenu,
          useCarLayout, enduranceText, licensePlateText, modelNameText, useTimeText,
          titleText, userBg2, userBg3, vHeadBg, vHeadShadow);
    }
    // The full name, such as "com.velnovan.nf.x:id/mv_map", is used so the message shows the layout
    // id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no try block; a layout edit that
    // removes or renames one of these ids only shows up here, at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
