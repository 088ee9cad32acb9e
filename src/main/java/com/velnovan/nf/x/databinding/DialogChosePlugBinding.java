/*
 * Inflates R.layout.dialog_chose_plug and binds a plug dialog: a title, cancel and submit texts,
 * and one ColorSpecView per plug option. inflate creates the tree and may attach it to a parent,
 * then calls bind. bind searches the five ids in a fixed order and either returns a fully
 * populated binding or throws for the first id not found.
 */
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
 * The root is a ShadowLayout. cancelText and submitText are plain TextViews here, and both plug choices
 * are ColorSpecView.
 */
public final class DialogChosePlugBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Bound from R.id.cancel, the same id DialogCheckCarLocBinding expects as a WhiteBtn, so the
   * required view class depends on which binding is used.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ColorSpecView plugAView;

  @NonNull
  public final ColorSpecView plugBView;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView tvTitle;

  private DialogChosePlugBinding(@NonNull ShadowLayout rootView, @NonNull TextView cancelText,
      @NonNull ColorSpecView plugAView, @NonNull ColorSpecView plugBView, @NonNull TextView submitText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.plugAView = plugAView;
    this.plugBView = plugBView;
    this.submitText = submitText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChosePlugBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChosePlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chose_plug, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true; parent must then be non-null. inflate still returns
      // the dialog root, not parent.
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
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.csv_plug_a;
      ColorSpecView plugAView = ViewBindings.findChildViewById(rootView, id);
      if (plugAView == null) {
        break missingId;
      }

      // Plug A is checked before plug B, so a layout lacking both reports csv_plug_a.
      id = R.id.csv_plug_b;
      ColorSpecView plugBView = ViewBindings.findChildViewById(rootView, id);
      if (plugBView == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // tvTitle is bound from R.id.title, not R.id.tv_title.
      id = R.id.title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires a ShadowLayout root.
      return new DialogChosePlugBinding((ShadowLayout) rootView, cancelText, plugAView, plugBView, submitText,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
