/*
 * Binds dialog_update, a ShadowLayout root with an AppCompatButton cancel button, a ListView, a
 * submit YellowBtn and two text views. inflate builds the tree and calls bind. bind resolves the
 * five children by id in a fixed order and returns an immutable holder, or throws, naming the
 * first absent id. Callers reach the list and buttons through the public final fields after
 * binding.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootLayout;

  @NonNull
  public final AppCompatButton cancelBtn;

  @NonNull
  public final ListView bugList;

  @NonNull
  public final YellowBtn submitBtn;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private DialogUpdateBinding(@NonNull ShadowLayout rootLayout,
                              @NonNull AppCompatButton cancelBtn, @NonNull ListView bugList,
                              @NonNull YellowBtn submitBtn, @NonNull TextView contentText,
                              @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.cancelBtn = cancelBtn;
    this.bugList = bugList;
    this.submitBtn = submitBtn;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent-generated layout params; the caller is responsible
    // for adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately below, so bind always receives the inflated ShadowLayout
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // Passing true without a parent fails at addView, so attachment needs a non-null container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // Order is cancel, lv_bug_list, submit, tv_content, tv_title. A tree missing only the title
    // passes four checks and breaks out on the last, with id equal to R.id.tv_title.
    missingId: {
      id = R.id.cancel;
      // The cancel view is typed as AppCompatButton here. A view of an unrelated class under id
      // cancel throws ClassCastException on this assignment.
      AppCompatButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.lv_bug_list;
      ListView bugList = ViewBindings.findChildViewById(rootView, id);
      if (bugList == null) {
        break missingId;
      }

      id = R.id.submit;
      YellowBtn submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All five children are present here. The root cast requires the layout to start with a
      // ShadowLayout.
      return new DialogUpdateBinding((ShadowLayout) rootView, cancelBtn, bugList, submitBtn,
          contentText, titleText);
    }
    // Turns the failing numeric id into its resource name, so the message reports which required
    // view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
