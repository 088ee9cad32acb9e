/*
 * Binds the four required views of layout fragment_search_point to typed final fields on a
 * ConstraintLayout root, either after inflate builds the tree or when bind is given an existing
 * one. bind throws with the resource name of the first missing id, so no binding is ever built
 * with a null field.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;

public final class FragmentSearchPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XEditText etInputSearch;

  @NonNull
  public final RelativeLayout rlHeadContent;

  /**
   * Typed as the XRecyclerView from the com.jcodecraeer library, so the layout's rv_search_points
   * view must be that class or a subclass of it.
   */
  @NonNull
  public final XRecyclerView rvSearchPoints;

  @NonNull
  public final TextView tvCancel;

  private FragmentSearchPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull XEditText etInputSearch, @NonNull RelativeLayout rlHeadContent,
      @NonNull XRecyclerView rvSearchPoints, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etInputSearch = etInputSearch;
    this.rlHeadContent = rlHeadContent;
    this.rvSearchPoints = rvSearchPoints;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout params during inflation; when attachToParent is true, parent
   * must be non-null because addView is then called on it.
   */
  @NonNull
  public static FragmentSearchPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPointBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The field etInputSearch is bound to et_input_search. Renaming either side must keep this
      // pairing.
      id = R.id.et_input_search;
      XEditText etInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (etInputSearch == null) {
        break missingId;
      }

      id = R.id.rl_head_content;
      RelativeLayout rlHeadContent = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadContent == null) {
        break missingId;
      }

      id = R.id.rv_search_points;
      XRecyclerView rvSearchPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchPoints == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Here the root is cast to ConstraintLayout, so bind on a tree whose top view has another
      // type throws a ClassCastException, even though all four lookups passed.
      return new FragmentSearchPointBinding((ConstraintLayout) rootView, etInputSearch,
          rlHeadContent, rvSearchPoints, tvCancel);
    }
    // id still holds the lookup that broke out, so the message names that single missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
