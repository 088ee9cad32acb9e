/*
 * Binds the item_see_more layout, a RelativeLayout with one image and one text view, to final
 * fields. Both inflate overloads end in bind, which checks both children and builds the holder or
 * throws, naming the missing one.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class ItemSeeMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTipsMore;

  @NonNull
  public final TextView tvTipsMore;

  private ItemSeeMoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTipsMore,
      @NonNull TextView tvTipsMore) {
    this.rootView = rootView;
    this.ivTipsMore = ivTipsMore;
    this.tvTipsMore = tvTipsMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeeMoreBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // If iv_tips_more is absent, the block breaks with id still R.id.iv_tips_more and tv_tips_more
    // is never looked up.
    missingId: {
      id = R.id.iv_tips_more;
      ImageView ivTipsMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsMore == null) {
        break missingId;
      }

      id = R.id.tv_tips_more;
      TextView tvTipsMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsMore == null) {
        break missingId;
      }

      return new ItemSeeMoreBinding((RelativeLayout) rootView, ivTipsMore, tvTipsMore);
    }
    // The thrown message names the full resource entry of the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
