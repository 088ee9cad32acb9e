/*
 * Wraps the activity_evaluate_staff_bad layout in one object that holds typed references to its
 * root ConstraintLayout and to each child view the screen uses. Callers start with either inflate
 * overload, which inflates the layout and passes the tree to bind, or they call bind on a tree
 * they inflated themselves. bind looks up each id in a fixed order. It either passes every view to
 * the private constructor or throws on the first absent one, so a returned binding never holds a
 * null view. All fields are final and assigned once, so the object has no state that changes
 * later.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnovan.nf.datautil.view.FullListView;
import com.velnovan.nf.datautil.view.RoundImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.audio.AudioRecorderButton;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * The constructor is private, so instances come only from bind, and holding one means every view
 * below was found in the same inflated tree.
 */
public final class ActivityEvaluateStaffBadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioRecorderButton audioButton;

  @NonNull
  public final YellowBtn okButton;

  @NonNull
  public final ConstraintLayout bottomContent;

  @NonNull
  public final XEditText inputContent;

  @NonNull
  public final ImageView returnIcon;

  @NonNull
  public final RoundImageView ivStaffBg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final RoundImageView staffImage;

  @NonNull
  public final ShadowLayout topContent;

  @NonNull
  public final TextView lastStaffName;

  @NonNull
  public final TextView likeRate;

  @NonNull
  public final TextView staffNumber;

  @NonNull
  public final TextView tvDisTitle;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView tvTipsAudioFile;

  @NonNull
  public final TextView tvTipsAudioFile2;

  @NonNull
  public final TextView tvTipsInput;

  @NonNull
  public final TextView tvTipsInput2;

  @NonNull
  public final TextView tvTipsLikeRate;

  @NonNull
  public final TextView tvTipsTotalCount;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final FullListView staffList;

  @NonNull
  public final View vTipsBottom;

  @NonNull
  public final View vTipsCenter;

  @NonNull
  public final View vVLine2;

  /**
   * Only stores its arguments and does no lookup or null check of its own, so the non-null
   * guarantee depends on bind having checked every view first.
   */
  private ActivityEvaluateStaffBadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioRecorderButton audioButton, @NonNull YellowBtn okButton,
      @NonNull ConstraintLayout bottomContent, @NonNull XEditText inputContent,
      @NonNull ImageView returnIcon, @NonNull RoundImageView ivStaffBg, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView photoList, @NonNull RoundImageView staffImage,
      @NonNull ShadowLayout topContent, @NonNull TextView lastStaffName,
      @NonNull TextView likeRate, @NonNull TextView staffNumber,
      @NonNull TextView tvDisTitle, @NonNull TextView totalCount,
      @NonNull TextView tvTipsAudioFile, @NonNull TextView tvTipsAudioFile2,
      @NonNull TextView tvTipsInput, @NonNull TextView tvTipsInput2,
      @NonNull TextView tvTipsLikeRate, @NonNull TextView tvTipsTotalCount, @NonNull View vHeadBg,
      @NonNull FullListView staffList, @NonNull View vTipsBottom, @NonNull View vTipsCenter,
      @NonNull View vVLine2) {
    this.rootView = rootView;
    this.audioButton = audioButton;
    this.okButton = okButton;
    this.bottomContent = bottomContent;
    this.inputContent = inputContent;
    this.returnIcon = returnIcon;
    this.ivStaffBg = ivStaffBg;
    this.ivTopBg = ivTopBg;
    this.photoList = photoList;
    this.staffImage = staffImage;
    this.topContent = topContent;
    this.lastStaffName = lastStaffName;
    this.likeRate = likeRate;
    this.staffNumber = staffNumber;
    this.tvDisTitle = tvDisTitle;
    this.totalCount = totalCount;
    this.tvTipsAudioFile = tvTipsAudioFile;
    this.tvTipsAudioFile2 = tvTipsAudioFile2;
    this.tvTipsInput = tvTipsInput;
    this.tvTipsInput2 = tvTipsInput2;
    this.tvTipsLikeRate = tvTipsLikeRate;
    this.tvTipsTotalCount = tvTipsTotalCount;
    this.vHeadBg = vHeadBg;
    this.staffList = staffList;
    this.vTipsBottom = vTipsBottom;
    this.vTipsCenter = vTipsCenter;
    this.vVLine2 = vVLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateStaffBadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params from, so the root's
    // layout_ attributes give no LayoutParams until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateStaffBadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent only supplies layout
    // params during inflation and attaching happens below, so the returned root stays the inflated
    // view rather than the parent.
    View root = inflater.inflate(R.layout.activity_evaluate_staff_bad, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the inflated tree is already in the
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout containing all the listed ids, whether
   * it was inflated here or elsewhere.
   */
  @NonNull
  public static ActivityEvaluateStaffBadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when break leaves the block, id still holds
      // the lookup that failed and the code after the block can name it.
      id = R.id.audio_btn;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none has it; that null triggers the break.
      AudioRecorderButton audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      YellowBtn okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.cl_bottom_content;
      ConstraintLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.et_input_content;
      XEditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView returnIcon = ViewBindings.findChildViewById(rootView, id);
      if (returnIcon == null) {
        break missingId;
      }

      id = R.id.iv_staff_bg;
      RoundImageView ivStaffBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffBg == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rcv_photo;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.riv_staff_img;
      RoundImageView staffImage = ViewBindings.findChildViewById(rootView, id);
      if (staffImage == null) {
        break missingId;
      }

      id = R.id.sl_top_content;
      ShadowLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tv_dis_last_staff_name;
      TextView lastStaffName = ViewBindings.findChildViewById(rootView, id);
      if (lastStaffName == null) {
        break missingId;
      }

      id = R.id.tv_dis_like_rate;
      TextView likeRate = ViewBindings.findChildViewById(rootView, id);
      if (likeRate == null) {
        break missingId;
      }

      id = R.id.tv_dis_staff_number;
      TextView staffNumber = ViewBindings.findChildViewById(rootView, id);
      if (staffNumber == null) {
        break missingId;
      }

      id = R.id.tv_dis_title;
      TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisTitle == null) {
        break missingId;
      }

      id = R.id.tv_dis_total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.tv_tips_audio_file;
      TextView tvTipsAudioFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsAudioFile == null) {
        break missingId;
      }

      id = R.id.tv_tips_audio_file_2;
      TextView tvTipsAudioFile2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsAudioFile2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_input;
      TextView tvTipsInput = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInput == null) {
        break missingId;
      }

      id = R.id.tv_tips_input_2;
      TextView tvTipsInput2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsInput2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_like_rate;
      TextView tvTipsLikeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLikeRate == null) {
        break missingId;
      }

      id = R.id.tv_tips_total_count;
      TextView tvTipsTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTotalCount == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      id = R.id.v_list;
      FullListView staffList = ViewBindings.findChildViewById(rootView, id);
      if (staffList == null) {
        break missingId;
      }

      id = R.id.v_tips_bottom;
      View vTipsBottom = ViewBindings.findChildViewById(rootView, id);
      if (vTipsBottom == null) {
        break missingId;
      }

      id = R.id.v_tips_center;
      View vTipsCenter = ViewBindings.findChildViewById(rootView, id);
      if (vTipsCenter == null) {
        break missingId;
      }

      id = R.id.v_v_line2;
      View vVLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vVLine2 == null) {
        break missingId;
      }

      // This line runs only if every lookup above succeeded. The cast of rootView is where a root
      // of any other type fails with ClassCastException.
      return new ActivityEvaluateStaffBadBinding((ConstraintLayout) rootView, audioButton, okButton,
          bottomContent, inputContent, returnIcon, ivStaffBg, ivTopBg, photoList, staffImage,
          topContent, lastStaffName, likeRate, staffNumber, tvDisTitle,
          totalCount, tvTipsAudioFile, tvTipsAudioFile2, tvTipsInput, tvTipsInput2,
          tvTipsLikeRate, tvTipsTotalCount, vHeadBg, staffList, vTipsBottom, vTipsCenter, vVLine2);
    }
    // getResourceName returns a name of the form package:id/entry. For example, a tree that has
    // R.id.audio_btn but not R.id.btn_ok gives a message ending in id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so callers
    // that want to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
