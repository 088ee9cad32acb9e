/*
 * Binds dialog_tips_return_car3 into one object with final fields: a ShadowLayout root with a
 * cancel WhiteBtn, a submit YellowBtn and a title text. inflate creates the tree and passes it to
 * bind. bind checks the three children in order and either returns the binding or throws, naming
 * the first absent id.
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
import com.velnovan.nf.x.ui.view.view.WhiteBtn;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class DialogTipsReturnCar3Binding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootLayout;

  @NonNull
  public final WhiteBtn cancelBtn;

  @NonNull
  public final YellowBtn submitBtn;

  @NonNull
  public final TextView titleText;

  private DialogTipsReturnCar3Binding(@NonNull ShadowLayout rootLayout,
                                      @NonNull WhiteBtn cancelBtn, @NonNull YellowBtn submitBtn,
                                      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.cancelBtn = cancelBtn;
    this.submitBtn = submitBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogTipsReturnCar3Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the view detached and without parent-generated layout
    // params, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsReturnCar3Binding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view stays the layout root that bind
    // casts.
    View root = inflater.inflate(R.layout.dialog_tips_return_car3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsReturnCar3Binding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // With three lookups, a tree holding cancel and submit but no title breaks out on the third
    // check. That leaves id equal to R.id.title for the message below.
    missingId: {
      id = R.id.cancel;
      WhiteBtn cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.submit;
      YellowBtn submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ShadowLayout. Calling bind on another tree with
      // matching ids but a different root type throws ClassCastException.
      return new DialogTipsReturnCar3Binding((ShadowLayout) rootView, cancelBtn, submitBtn,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
