/*
 * Wraps the inflated fragment_big_img layout so callers reach its single SubsamplingScaleImageView
 * through a typed field instead of repeated id lookups. Callers either use inflate, which builds
 * the view tree and then delegates to bind, or call bind directly on a tree they already hold.
 * Both paths end in the private constructor, so an instance exists only when the required view was
 * found.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velnovan.nf.x.R;

public final class FragmentBigImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView bigImage;

  private FragmentBigImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubsamplingScaleImageView bigImage) {
    this.rootView = rootView;
    this.bigImage = bigImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the layout params come from it, but always with attach false because
    // attaching happens below; when attachToParent is true, parent must therefore not be null.
    View root = inflater.inflate(R.layout.fragment_big_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBigImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_dis_big_img;
      SubsamplingScaleImageView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      return new FragmentBigImgBinding((ConstraintLayout) rootView, bigImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
