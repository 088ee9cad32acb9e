/*
 * Binds the dialog_tips_charge layout, whose root is a LinearLayout, to a Button, an ImageView and
 * a TextView. The inflate overloads hand the new tree to bind. bind finds the three ids in order
 * and either returns the binding or throws, naming the first id that is absent.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class DialogTipsChargeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; getRoot returns it without further
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submit;

  /**
   * bind assigns the view found under tv_content to this ImageView field, so any view at that id
   * that is not an ImageView fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogTipsChargeBinding(@NonNull LinearLayout rootView, @NonNull Button submit,
      @NonNull ImageView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.submit = submit;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; the optional addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tips_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ImageView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when submit, tv_content and tv_title were all found; the cast fails if the
      // root is not a LinearLayout.
      return new DialogTipsChargeBinding((LinearLayout) rootView, submit, tvContent, tvTitle);
    }
    // Converts the failing id to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
