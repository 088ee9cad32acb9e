/*
 * Gives direct, null-checked access to the views of the fragment_order_car layout, with no
 * variables and no rebinding. inflate creates the view tree and passes its root to bind, which
 * finds each required view by id under that root. bind builds the binding only when every lookup
 * succeeds; a single missing view makes it throw instead of returning a partly filled object. The
 * result keeps the root RelativeLayout for getRoot and exposes each child through a final field,
 * holding no state beyond those references.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velnovan.nf.x.ui.view.view.WhiteBtn;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class FragmentOrderCarBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YellowBtn btnGetCar;

  @NonNull
  public final WhiteBtn btnReturnCar;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RelativeLayout clMNav;

  @NonNull
  public final ImageView ivDisCarPic;

  @NonNull
  public final RoundAngleImageView ivDisPointImg;

  @NonNull
  public final ImageView ivTipsPointNav;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCarPic;

  @NonNull
  public final LinearLayout llFindCar;

  @NonNull
  public final LinearLayout llFindCarPic;

  @NonNull
  public final LinearLayout llKeepTime;

  @NonNull
  public final RelativeLayout rlPointInfo;

  @NonNull
  public final ShadowLayout slCarContent;

  @NonNull
  public final ShadowLayout slHeadContent;

  @NonNull
  public final TextView tvDisCarKeepTime;

  /**
   * Filled from R.id.tv_dis_car_lpn, so the field name does not match its view id. The same holds
   * for tvCarModel (tv_dis_car_model_name) and tvDisPointNavDistance (tv_tips_point_nav_distance).
   */
  @NonNull
  public final TextView tvCarLpn;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView tvDisPointAddress;

  @NonNull
  public final TextView tvDisPointName;

  @NonNull
  public final TextView tvTipsCarKeepTime;

  @NonNull
  public final TextView tvTipsPointImg;

  @NonNull
  public final TextView tvDisPointNavDistance;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final RelativeLayout vBottomTitleBg;

  /**
   * Private, so instances come only from bind. Arguments must follow this order; with nine
   * TextViews and five LinearLayouts, a swap of same-typed arguments would compile yet bind the
   * wrong view.
   */
  private FragmentOrderCarBinding(@NonNull RelativeLayout rootView, @NonNull YellowBtn btnGetCar,
      @NonNull WhiteBtn btnReturnCar, @NonNull ConstraintLayout clContent,
      @NonNull RelativeLayout clMNav, @NonNull ImageView ivDisCarPic,
      @NonNull RoundAngleImageView ivDisPointImg, @NonNull ImageView ivTipsPointNav,
      @NonNull View line, @NonNull LinearLayout llBottom, @NonNull LinearLayout llCarPic,
      @NonNull LinearLayout llFindCar, @NonNull LinearLayout llFindCarPic,
      @NonNull LinearLayout llKeepTime, @NonNull RelativeLayout rlPointInfo,
      @NonNull ShadowLayout slCarContent, @NonNull ShadowLayout slHeadContent,
      @NonNull TextView tvDisCarKeepTime, @NonNull TextView tvCarLpn,
      @NonNull TextView tvCarModel, @NonNull TextView tvDisPointAddress,
      @NonNull TextView tvDisPointName, @NonNull TextView tvTipsCarKeepTime,
      @NonNull TextView tvTipsPointImg, @NonNull TextView tvDisPointNavDistance,
      @NonNull TextView tvTopTips, @NonNull RelativeLayout vBottomTitleBg) {
    this.rootView = rootView;
    this.btnGetCar = btnGetCar;
    this.btnReturnCar = btnReturnCar;
    this.clContent = clContent;
    this.clMNav = clMNav;
    this.ivDisCarPic = ivDisCarPic;
    this.ivDisPointImg = ivDisPointImg;
    this.ivTipsPointNav = ivTipsPointNav;
    this.line = line;
    this.llBottom = llBottom;
    this.llCarPic = llCarPic;
    this.llFindCar = llFindCar;
    this.llFindCarPic = llFindCarPic;
    this.llKeepTime = llKeepTime;
    this.rlPointInfo = rlPointInfo;
    this.slCarContent = slCarContent;
    this.slHeadContent = slHeadContent;
    this.tvDisCarKeepTime = tvDisCarKeepTime;
    this.tvCarLpn = tvCarLpn;
    this.tvCarModel = tvCarModel;
    this.tvDisPointAddress = tvDisPointAddress;
    this.tvDisPointName = tvDisPointName;
    this.tvTipsCarKeepTime = tvTipsCarKeepTime;
    this.tvTipsPointImg = tvTipsPointImg;
    this.tvDisPointNavDistance = tvDisPointNavDistance;
    this.tvTopTips = tvTopTips;
    this.vBottomTitleBg = vBottomTitleBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call: the view inflated by inflate, or the one a
    // caller handed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentOrderCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root; attaching
    // here would make inflate return parent instead, and bind would search the wrong view. A
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_order_car, parent, false);
    // Adding the view by hand after inflation gives the same tree as attaching during inflation. A
    // null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCarBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Labeled block: a failed lookup breaks out past the constructor call to the throw below. The
    // block otherwise ends in return, so the throw is reached only through a break.
    missingId: {
      id = R.id.btn_get_car;
      // findChildViewById searches the children of rootView for the id and casts the result to the
      // declared type. A view of a different class under that id raises ClassCastException rather
      // than giving null.
      YellowBtn btnGetCar = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCar == null) {
        break missingId;
      }

      id = R.id.btn_return_car;
      WhiteBtn btnReturnCar = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnCar == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_m_nav;
      RelativeLayout clMNav = ViewBindings.findChildViewById(rootView, id);
      if (clMNav == null) {
        break missingId;
      }

      id = R.id.iv_dis_car_pic;
      ImageView ivDisCarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDisCarPic == null) {
        break missingId;
      }

      id = R.id.iv_dis_point_img;
      RoundAngleImageView ivDisPointImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDisPointImg == null) {
        break missingId;
      }

      id = R.id.iv_tips_point_nav;
      ImageView ivTipsPointNav = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsPointNav == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // Lookups run in this order, and the first missing view decides the error. For example, if
      // both ll_car_pic and tv_top_tips are absent, the first nine lookups succeed, the tenth
      // breaks with id = R.id.ll_car_pic, and tv_top_tips is never checked.
      id = R.id.ll_car_pic;
      LinearLayout llCarPic = ViewBindings.findChildViewById(rootView, id);
      if (llCarPic == null) {
        break missingId;
      }

      id = R.id.ll_find_car;
      LinearLayout llFindCar = ViewBindings.findChildViewById(rootView, id);
      if (llFindCar == null) {
        break missingId;
      }

      id = R.id.ll_find_car_pic;
      LinearLayout llFindCarPic = ViewBindings.findChildViewById(rootView, id);
      if (llFindCarPic == null) {
        break missingId;
      }

      id = R.id.ll_keep_time;
      LinearLayout llKeepTime = ViewBindings.findChildViewById(rootView, id);
      if (llKeepTime == null) {
        break missingId;
      }

      id = R.id.rl_point_info;
      RelativeLayout rlPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPointInfo == null) {
        break missingId;
      }

      id = R.id.sl_car_content;
      ShadowLayout slCarContent = ViewBindings.findChildViewById(rootView, id);
      if (slCarContent == null) {
        break missingId;
      }

      id = R.id.sl_head_content;
      ShadowLayout slHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (slHeadContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_keep_time;
      TextView tvDisCarKeepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisCarKeepTime == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_lpn;
      TextView tvCarLpn = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLpn == null) {
        break missingId;
      }

      id = R.id.tv_dis_car_model_name;
      TextView tvCarModel = ViewBindings.findChildViewById(rootView, id);
      if (tvCarModel == null) {
        break missingId;
      }

      id = R.id.tv_dis_point_address;
      TextView tvDisPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPointAddress == null) {
        break missingId;
      }

      id = R.id.tv_dis_point_name;
      TextView tvDisPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPointName == null) {
        break missingId;
      }

      id = R.id.tv_tips_car_keep_time;
      TextView tvTipsCarKeepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCarKeepTime == null) {
        break missingId;
      }

      id = R.id.tv_tips_point_img;
      TextView tvTipsPointImg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPointImg == null) {
        break missingId;
      }

      id = R.id.tv_tips_point_nav_distance;
      TextView tvDisPointNavDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPointNavDistance == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.v_bottom_title_bg;
      RelativeLayout vBottomTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomTitleBg == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. The cast of rootView to RelativeLayout
      // throws ClassCastException if the layout's root is another type.
      return new FragmentOrderCarBinding((RelativeLayout) rootView, btnGetCar, btnReturnCar,
          clContent, clMNav, ivDisCarPic, ivDisPointImg, ivTipsPointNav, line, llBottom, llCarPic,
          llFindCar, llFindCarPic, llKeepTime, rlPointInfo, slCarContent, slHeadContent,
          tvDisCarKeepTime, tvCarLpn, tvCarModel, tvDisPointAddress, tvDisPointName,
          tvTipsCarKeepTime, tvTipsPointImg, tvDisPointNavDistance, tvTopTips, vBottomTitleBg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in id/ll_car_pic in the example above. The local shares the label's name, which Java
    // allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a complete binding or none at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
