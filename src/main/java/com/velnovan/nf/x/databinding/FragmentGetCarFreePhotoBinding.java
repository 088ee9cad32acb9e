/*
 * Binds the views of the fragment_get_car_free_photo layout to typed fields. inflate builds the
 * view tree and passes its root to bind. bind looks up six views by id in a fixed order, and it
 * either returns an instance that holds all of them or throws at the first one that is absent.
 * Instances can only be made through bind, so a caller that holds one can use every field without
 * a null check.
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

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.WhiteBtn;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class FragmentGetCarFreePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final WhiteBtn btnCancel;

  @NonNull
  public final YellowBtn btnGetCar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFreePhotoBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDisContent;

  /**
   * Private, so bind is the only place that creates an instance, and it does so only after every
   * lookup has succeeded.
   */
  private FragmentGetCarFreePhotoBinding(@NonNull ConstraintLayout root,
      @NonNull WhiteBtn btnCancel, @NonNull YellowBtn btnGetCar, @NonNull ImageView ivClose,
      @NonNull ImageView ivFreePhotoBg, @NonNull ImageView ivLogo,
      @NonNull TextView tvDisContent) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnGetCar = btnGetCar;
    this.ivClose = ivClose;
    this.ivFreePhotoBg = ivFreePhotoBg;
    this.ivLogo = ivLogo;
    this.tvDisContent = tvDisContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGetCarFreePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // the parent. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_get_car_free_photo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetCarFreePhotoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // The generic result is assigned to WhiteBtn. If a view with this id has another type, this
      // line throws ClassCastException instead of leaving the field null.
      WhiteBtn btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_get_car;
      YellowBtn btnGetCar = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_free_photo_bg;
      ImageView ivFreePhotoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFreePhotoBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_dis_content;
      TextView tvDisContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDisContent == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. The cast runs only after all six lookups succeed, so
      // a missing child is reported before a wrong root type.
      return new FragmentGetCarFreePhotoBinding((ConstraintLayout) rootView, btnCancel, btnGetCar,
          ivClose, ivFreePhotoBg, ivLogo, tvDisContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
