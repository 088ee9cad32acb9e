/*
 * Turns the activity_url layout into a typed holder of its views, so callers reach check boxes,
 * switches, text views and containers through fields instead of repeated id lookups. Callers
 * either call inflate, which builds the view tree from the layout resource and can add it to a
 * parent, or call bind on a tree that already exists. Both routes end in bind, which looks up each
 * required child by id in a fixed order and stops at the first one that is absent. The private
 * constructor runs only after every lookup succeeds, so a returned binding holds no null fields.
 */
package com.velnovan.nf.x.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;

public final class ActivityUrlBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same object passed to bind, cast to
   * ConstraintLayout, so a tree whose top view is another type fails with ClassCastException in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox cbMineUrl;

  @NonNull
  public final CheckBox cbPublicUrl;

  @NonNull
  public final CheckBox cbTestUrl;

  @NonNull
  public final CheckBox cbTestUrl1;

  @NonNull
  public final CheckBox cbTestUrl2;

  @NonNull
  public final CheckBox cbTestUrl3;

  @NonNull
  public final XEditText etMineUrl;

  @NonNull
  public final RelativeLayout layoutGpsInfo;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. bind finds the
   * layout_head view and hands it to DefaultHeadLayout2XBinding.bind, so the header's own children
   * are reached through this object.
   */
  @NonNull
  public final DefaultHeadLayout2XBinding layoutHead;

  @NonNull
  public final RelativeLayout layoutMineUrl;

  @NonNull
  public final RelativeLayout layoutPublicUrl;

  @NonNull
  public final RelativeLayout layoutTestUrl;

  @NonNull
  public final RelativeLayout layoutTestUrl1;

  @NonNull
  public final RelativeLayout layoutTestUrl2;

  @NonNull
  public final RelativeLayout layoutTestUrl3;

  @NonNull
  public final RelativeLayout layoutTestVer;

  @NonNull
  public final SwitchButton sbIsShowGpsInfo;

  @NonNull
  public final SwitchButton sbIsTestVer;

  @NonNull
  public final TextView tvTipsTestUrl1;

  @NonNull
  public final TextView tvTipsTestUrl2;

  @NonNull
  public final TextView tvTipsTestUrl3;

  /**
   * Private, so instances come only from bind in this class, which first checks every argument for
   * null. The constructor itself copies the references without any checks.
   */
  private ActivityUrlBinding(@NonNull ConstraintLayout rootLayout, @NonNull CheckBox cbMineUrl,
      @NonNull CheckBox cbPublicUrl, @NonNull CheckBox cbTestUrl, @NonNull CheckBox cbTestUrl1,
      @NonNull CheckBox cbTestUrl2, @NonNull CheckBox cbTestUrl3, @NonNull XEditText etMineUrl,
      @NonNull RelativeLayout layoutGpsInfo, @NonNull DefaultHeadLayout2XBinding layoutHead,
      @NonNull RelativeLayout layoutMineUrl, @NonNull RelativeLayout layoutPublicUrl,
      @NonNull RelativeLayout layoutTestUrl, @NonNull RelativeLayout layoutTestUrl1,
      @NonNull RelativeLayout layoutTestUrl2, @NonNull RelativeLayout layoutTestUrl3,
      @NonNull RelativeLayout layoutTestVer, @NonNull SwitchButton sbIsShowGpsInfo,
      @NonNull SwitchButton sbIsTestVer, @NonNull TextView tvTipsTestUrl1,
      @NonNull TextView tvTipsTestUrl2, @NonNull TextView tvTipsTestUrl3) {
    this.rootLayout = rootLayout;
    this.cbMineUrl = cbMineUrl;
    this.cbPublicUrl = cbPublicUrl;
    this.cbTestUrl = cbTestUrl;
    this.cbTestUrl1 = cbTestUrl1;
    this.cbTestUrl2 = cbTestUrl2;
    this.cbTestUrl3 = cbTestUrl3;
    this.etMineUrl = etMineUrl;
    this.layoutGpsInfo = layoutGpsInfo;
    this.layoutHead = layoutHead;
    this.layoutMineUrl = layoutMineUrl;
    this.layoutPublicUrl = layoutPublicUrl;
    this.layoutTestUrl = layoutTestUrl;
    this.layoutTestUrl1 = layoutTestUrl1;
    this.layoutTestUrl2 = layoutTestUrl2;
    this.layoutTestUrl3 = layoutTestUrl3;
    this.layoutTestVer = layoutTestVer;
    this.sbIsShowGpsInfo = sbIsShowGpsInfo;
    this.sbIsTestVer = sbIsTestVer;
    this.tvTipsTestUrl1 = tvTipsTestUrl1;
    this.tvTipsTestUrl2 = tvTipsTestUrl2;
    this.tvTipsTestUrl3 = tvTipsTestUrl3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the top of the bound tree, the view a caller displays or attaches. Every other field
    // is a view found beneath it.
    return rootLayout;
  }

  @NonNull
  public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching. Layout parameters in
    // the root's XML are not resolved against any container, and the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are generated for that container, but
    // the attach flag is always false. With true, LayoutInflater.inflate would return the parent
    // instead of the new root, and bind would then treat the wrong view as its root.
    View root = inflater.inflate(R.layout.activity_url, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Each id is assigned before its lookup, so when a break fires, id names exactly the view that
    // failed. The block can end only by returning or by breaking.
    missingId: {
      id = R.id.cb_mine_url;
      // The result's type comes from the assignment. A view that carries this id but has an
      // unrelated class fails with ClassCastException instead of taking the missing-view path.
      CheckBox cbMineUrl = ViewBindings.findChildViewById(rootView, id);
      if (cbMineUrl == null) {
        break missingId;
      }

      id = R.id.cb_public_url;
      CheckBox cbPublicUrl = ViewBindings.findChildViewById(rootView, id);
      if (cbPublicUrl == null) {
        break missingId;
      }

      id = R.id.cb_test_url;
      CheckBox cbTestUrl = ViewBindings.findChildViewById(rootView, id);
      if (cbTestUrl == null) {
        break missingId;
      }

      id = R.id.cb_test_url_1;
      CheckBox cbTestUrl1 = ViewBindings.findChildViewById(rootView, id);
      if (cbTestUrl1 == null) {
        break missingId;
      }

      id = R.id.cb_test_url_2;
      CheckBox cbTestUrl2 = ViewBindings.findChildViewById(rootView, id);
      if (cbTestUrl2 == null) {
        break missingId;
      }

      id = R.id.cb_test_url_3;
      CheckBox cbTestUrl3 = ViewBindings.findChildViewById(rootView, id);
      if (cbTestUrl3 == null) {
        break missingId;
      }

      id = R.id.et_mine_url;
      XEditText etMineUrl = ViewBindings.findChildViewById(rootView, id);
      if (etMineUrl == null) {
        break missingId;
      }

      id = R.id.layout_gps_info;
      RelativeLayout layoutGpsInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGpsInfo == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // Looked up as a plain View because the whole view is handed to
      // DefaultHeadLayout2XBinding.bind below rather than stored directly.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the header's binding is built even when a later id
      // turns out to be missing and this method then throws.
      DefaultHeadLayout2XBinding binding_layoutHead = DefaultHeadLayout2XBinding.bind(layoutHead);

      id = R.id.layout_mine_url;
      RelativeLayout layoutMineUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutMineUrl == null) {
        break missingId;
      }

      id = R.id.layout_public_url;
      RelativeLayout layoutPublicUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublicUrl == null) {
        break missingId;
      }

      id = R.id.layout_test_url;
      RelativeLayout layoutTestUrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutTestUrl == null) {
        break missingId;
      }

      id = R.id.layout_test_url_1;
      RelativeLayout layoutTestUrl1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTestUrl1 == null) {
        break missingId;
      }

      id = R.id.layout_test_url_2;
      RelativeLayout layoutTestUrl2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTestUrl2 == null) {
        break missingId;
      }

      id = R.id.layout_test_url_3;
      RelativeLayout layoutTestUrl3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTestUrl3 == null) {
        break missingId;
      }

      id = R.id.layout_test_ver;
      RelativeLayout layoutTestVer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTestVer == null) {
        break missingId;
      }

      id = R.id.sb_is_show_gps_info;
      SwitchButton sbIsShowGpsInfo = ViewBindings.findChildViewById(rootView, id);
      if (sbIsShowGpsInfo == null) {
        break missingId;
      }

      id = R.id.sb_is_test_ver;
      SwitchButton sbIsTestVer = ViewBindings.findChildViewById(rootView, id);
      if (sbIsTestVer == null) {
        break missingId;
      }

      id = R.id.tv_tips_test_url_1;
      TextView tvTipsTestUrl1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTestUrl1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_test_url_2;
      TextView tvTipsTestUrl2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTestUrl2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_test_url_3;
      TextView tvTipsTestUrl3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTestUrl3 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The arguments are positional and several
      // neighbours share a type, such as cbTestUrl1 and cbTestUrl2, so a swap would still compile
      // but wire the wrong view to a field.
      return new ActivityUrlBinding((ConstraintLayout) rootView, cbMineUrl, cbPublicUrl, cbTestUrl,
          cbTestUrl1, cbTestUrl2, cbTestUrl3, etMineUrl, layoutGpsInfo, binding_layoutHead,
          layoutMineUrl, layoutPublicUrl, layoutTestUrl, layoutTestUrl1, layoutTestUrl2,
          layoutTestUrl3, layoutTestVer, sbIsShowGpsInfo, sbIsTestVer, tvTipsTestUrl1, tvTipsTestUrl2,
          tvTipsTestUrl3);
    }
    // Converts the numeric id left by the failing step into its resource name for the message.
    // getResourceName returns the package:type/entry form, so a missing sb_is_test_ver gives a
    // name ending in id/sb_is_test_ver.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a null result. When several
    // ids are missing, only the first in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
