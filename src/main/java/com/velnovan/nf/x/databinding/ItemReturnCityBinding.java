/*
 * Binds the item_return_city layout, a RelativeLayout holding a divider view and two text views,
 * to final fields. Both inflate overloads end in bind, which looks up the three children in order
 * and throws, naming the first one that is absent.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.x.R;

public final class ItemReturnCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvItemCityName;

  @NonNull
  public final TextView tvTipsHasAddCost;

  private ItemReturnCityBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView tvItemCityName, @NonNull TextView tvTipsHasAddCost) {
    this.rootView = rootView;
    this.line = line;
    this.tvItemCityName = tvItemCityName;
    this.tvTipsHasAddCost = tvTipsHasAddCost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching, so the returned view is the
    // layout's own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_return_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnCityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is set before every lookup, so the break leaves it naming the failing view. For example,
    // if only tv_tips_has_add_cost is absent, id ends as R.id.tv_tips_has_add_cost.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_item_city_name;
      TextView tvItemCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCityName == null) {
        break missingId;
      }

      id = R.id.tv_tips_has_add_cost;
      TextView tvTipsHasAddCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsHasAddCost == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemReturnCityBinding((RelativeLayout) rootView, line, tvItemCityName,
          tvTipsHasAddCost);
    }
    // The message carries the full resource name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
