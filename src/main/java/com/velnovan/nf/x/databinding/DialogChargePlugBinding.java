/*
 * Inflates R.layout.dialog_charge_plug, whose root is a ShadowLayout, and binds its charge button,
 * content text, rounded photo image and title. inflate creates the tree, adds it to a parent only
 * when asked, then calls bind. bind looks up the four children by id and throws
 * NullPointerException naming the first id it cannot resolve. A caller that already has the
 * inflated view can call bind directly.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.RoundImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

public final class DialogChargePlugBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final Button chargeButton;

  @NonNull
  public final TextView contentText;

  /**
   * Must be a RoundImageView; a plain ImageView with iv_photo_id_1 fails the typed assignment in
   * bind.
   */
  @NonNull
  public final RoundImageView ivPhotoId1;

  @NonNull
  public final TextView titleText;

  private DialogChargePlugBinding(@NonNull ShadowLayout rootView, @NonNull Button chargeButton,
      @NonNull TextView contentText, @NonNull RoundImageView ivPhotoId1,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.chargeButton = chargeButton;
    this.contentText = contentText;
    this.ivPhotoId1 = ivPhotoId1;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargePlugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargePlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_charge_plug, parent, false);
    // Attaching is left to this branch so that inflate returns the dialog root rather than parent;
    // passing true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargePlugBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The button id is checked first, so a layout missing several views reports btn_charge_plug
      // before any other.
      id = R.id.btn_charge_plug;
      Button chargeButton = ViewBindings.findChildViewById(rootView, id);
      if (chargeButton == null) {
        break missingId;
      }

      id = R.id.content_txt;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iv_photo_id_1;
      RoundImageView ivPhotoId1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoId1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; rootView must be a ShadowLayout for this cast.
      return new DialogChargePlugBinding((ShadowLayout) rootView, chargeButton, contentText,
          ivPhotoId1, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
