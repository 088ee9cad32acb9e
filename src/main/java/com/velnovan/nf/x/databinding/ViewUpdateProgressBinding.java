/*
 * Binds the view_update_progress layout to typed references for its progress bar, three text views
 * and a divider view. Both inflate overloads create the tree and pass it to bind. bind looks each
 * child up by ID and fails fast with the missing resource name if any is absent. The root
 * ConstraintLayout is exposed twice: through getRoot and through the public rootLayout field.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class ViewUpdateProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar dialogProgressbar;

  @NonNull
  public final TextView tvDisBgOk;

  @NonNull
  public final TextView tvDisProgress;

  @NonNull
  public final TextView tvDisTitleUpdateProgress;

  @NonNull
  public final View vLine1;

  private ViewUpdateProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ProgressBar dialogProgressbar,
      @NonNull TextView tvDisBgOk, @NonNull TextView tvDisProgress,
      @NonNull TextView tvDisTitleUpdateProgress, @NonNull View vLine1) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.dialogProgressbar = dialogProgressbar;
    this.tvDisBgOk = tvDisBgOk;
    this.tvDisProgress = tvDisProgress;
    this.tvDisTitleUpdateProgress = tvDisTitleUpdateProgress;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only. The explicit addView below attaches when
    // requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_update_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view's ID. The code
    // after the block then reports that ID.
    missingId: {
      // rootLayout is the root view itself rather than a looked-up child, so it has no null check
      // and is the same object that getRoot returns.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.dialog_progressbar;
      ProgressBar dialogProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_dis_bg_ok;
      TextView tvDisBgOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDisBgOk == null) {
        break missingId;
      }

      id = R.id.tv_dis_progress;
      TextView tvDisProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDisProgress == null) {
        break missingId;
      }

      id = R.id.tv_dis_title_update_progress;
      TextView tvDisTitleUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitleUpdateProgress == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // Reached only when all five child lookups succeed. A root that is not a ConstraintLayout
      // has already failed at the cast above.
      return new ViewUpdateProgressBinding((ConstraintLayout) rootView, rootLayout,
          dialogProgressbar, tvDisBgOk, tvDisProgress, tvDisTitleUpdateProgress, vLine1);
    }
    // Maps the failing ID to its resource name for the exception. For example, a missing progress
    // bar is reported by the name of R.id.dialog_progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
