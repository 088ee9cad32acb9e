/*
 * Binds the view_recording_item layout to typed references. inflate builds the view tree and hands
 * it to bind. bind looks up the close icon, the ShadowLayout and the length TextView by ID and
 * stores them in final fields. Each lookup writes its ID into id before the null check, so when a
 * view is absent the exception names exactly that resource.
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

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

public final class ViewRecordingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvDisAudioLength;

  private ViewRecordingItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvDisAudioLength) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.shadowLayout = shadowLayout;
    this.tvDisAudioLength = tvDisAudioLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets matching layout params, but attach is false so the
    // caller's flag decides. When attachToParent is true the root is added here, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_recording_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordingItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still holding the failing ID. Only a
    // complete set of three views reaches the return inside it.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_dis_audio_length;
      TextView tvDisAudioLength = ViewBindings.findChildViewById(rootView, id);
      if (tvDisAudioLength == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root view of any other type throws
      // ClassCastException.
      return new ViewRecordingItemBinding((RelativeLayout) rootView, ivClose, shadowLayout,
          tvDisAudioLength);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/iv_close when
    // ivClose is missing, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
