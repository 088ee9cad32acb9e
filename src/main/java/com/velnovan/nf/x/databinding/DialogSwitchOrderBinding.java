/*
 * Binds the dialog_switch_order layout, rooted at a ShadowLayout, to four views: a WhiteBtn, a
 * YellowBtn, an AutoAlignTextView and a TextView. bind can be called directly or through either
 * inflate overload. It looks the views up by id in field order and either builds the binding or
 * throws, naming the first missing id. getRoot returns the ShadowLayout.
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

import com.velnovan.nf.datautil.view.AutoAlignTextView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.WhiteBtn;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class DialogSwitchOrderBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout to match the cast in bind, so getRoot needs no cast at the call site.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final WhiteBtn cancel;

  @NonNull
  public final YellowBtn submit;

  @NonNull
  public final AutoAlignTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogSwitchOrderBinding(@NonNull ShadowLayout rootView, @NonNull WhiteBtn cancel,
      @NonNull YellowBtn submit, @NonNull AutoAlignTextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.submit = submit;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout's root rather than parent; parent must
    // be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_switch_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      // The lookup returns whatever view has this id, and the assignment enforces WhiteBtn; a view
      // of another class here throws ClassCastException, not the missing-view error.
      WhiteBtn cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.submit;
      YellowBtn submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AutoAlignTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ShadowLayout runs only after all four children are found, so a wrong root type
      // is reported last.
      return new DialogSwitchOrderBinding((ShadowLayout) rootView, cancel, submit, tvContent,
          tvTitle);
    }
    // Turns the integer id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
