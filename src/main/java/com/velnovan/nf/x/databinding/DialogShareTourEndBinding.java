/*
 * Wraps the dialog_share_tour_end layout, whose root is a ConstraintLayout, with fields for two
 * Buttons and one ImageView. The inflate overloads create the tree and call bind. bind resolves
 * the three ids in order and returns a binding only if all of them exist, otherwise it throws with
 * the first missing id's name.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class DialogShareTourEndBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the root to that class; getRoot
   * exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackToPoint;

  @NonNull
  public final Button btnToRecordList;

  @NonNull
  public final ImageView ivContentBg;

  /**
   * Private, so instances come only from bind, after all three lookups have returned non-null
   * views.
   */
  private DialogShareTourEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBackToPoint, @NonNull Button btnToRecordList,
      @NonNull ImageView ivContentBg) {
    this.rootView = rootView;
    this.btnBackToPoint = btnBackToPoint;
    this.btnToRecordList = btnToRecordList;
    this.ivContentBg = ivContentBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareTourEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareTourEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root; addView is then
    // used only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_tour_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareTourEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If btn_back_to_point is missing, the error names it, and btn_to_record_list and
      // iv_content_bg are never looked up.
      id = R.id.btn_back_to_point;
      Button btnBackToPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToPoint == null) {
        break missingId;
      }

      id = R.id.btn_to_record_list;
      Button btnToRecordList = ViewBindings.findChildViewById(rootView, id);
      if (btnToRecordList == null) {
        break missingId;
      }

      id = R.id.iv_content_bg;
      ImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // all three children were found.
      return new DialogShareTourEndBinding((ConstraintLayout) rootView, btnBackToPoint,
          btnToRecordList, ivContentBg);
    }
    // Turns the integer id into its resource name so the exception shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
