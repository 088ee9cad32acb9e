package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.ColorSpecView;

/**
 * The root is a ShadowLayout. cancel and submit are plain TextViews here, and both plug choices
 * are ColorSpecView.
 */
public final class DialogChosePlugBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ColorSpecView cswPlugA;

  @NonNull
  public final ColorSpecView cswPlugB;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvTitle;

  private DialogChosePlugBinding(@NonNull ShadowLayout rootView, @NonNull TextView cancel,
      @NonNull ColorSpecView cswPlugA, @NonNull ColorSpecView cswPlugB, @NonNull TextView submit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cswPlugA = cswPlugA;
    this.cswPlugB = cswPlugB;
    this.submit = submit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChosePlugBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChosePlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching happens in the check below.
    View root = inflater.inflate(R.layout.dialog_chose_plug, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChosePlugBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The csw fields are filled from the ids csv_plug_a and csv_plug_b. Keep each id and field
      // paired when renaming.
      id = R.id.csv_plug_a;
      ColorSpecView cswPlugA = ViewBindings.findChildViewById(rootView, id);
      if (cswPlugA == null) {
        break missingId;
      }

      id = R.id.csv_plug_b;
      ColorSpecView cswPlugB = ViewBindings.findChildViewById(rootView, id);
      if (cswPlugB == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // tvTitle is read from R.id.title, not tv_title as in the other dialogs.
      id = R.id.title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ShadowLayout.
      return new DialogChosePlugBinding((ShadowLayout) rootView, cancel, cswPlugA, cswPlugB, submit,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
