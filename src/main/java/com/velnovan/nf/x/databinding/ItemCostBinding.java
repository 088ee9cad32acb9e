/*
 * Wraps the item_cost row layout: a ConstraintLayout with an image view and three text views. The
 * inflate overloads produce the root view and hand it to bind, which resolves the four children in
 * the order image, added content, content, name, and either returns a fully populated instance or
 * throws naming the first absent id.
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

/**
 * Holds one cost row: name, content, an optional addition and a link icon.
 */
public final class ItemCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemUrl;

  @NonNull
  public final TextView tvAddContent;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemName;

  private ItemCostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemUrl,
      @NonNull TextView tvAddContent, @NonNull TextView tvItemContent,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemUrl = ivItemUrl;
    this.tvAddContent = tvAddContent;
    this.tvItemContent = tvItemContent;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the row root are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the row root only because attachToRoot is false; the manual addView keeps
    // that return value for bind.
    View root = inflater.inflate(R.layout.item_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCostBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this block before the return, and the id assigned just before
    // it feeds the exception message.
    missingId: {
      id = R.id.iv_item_url;
      ImageView ivItemUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivItemUrl == null) {
        break missingId;
      }

      id = R.id.tv_add_content;
      TextView tvAddContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContent == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast assumes the row root is a ConstraintLayout, as getRoot's return type requires.
      return new ItemCostBinding((ConstraintLayout) rootView, ivItemUrl, tvAddContent,
          tvItemContent, tvItemName);
    }
    // For example, if only tv_add_content is absent, lookups stop there with id set to it, and
    // tv_item_content and tv_item_name are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
