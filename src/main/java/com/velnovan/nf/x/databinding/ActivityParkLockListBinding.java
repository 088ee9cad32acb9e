/*
 * Holds typed references to the views of the lock point selection layout. inflate builds the tree
 * from R.layout.activity_park_lock_list and passes its root to bind. bind checks nine ids in order
 * and either returns an instance whose final fields are all non-null or throws, naming the first
 * absent id. The site list is an XRecyclerView from an external library, and the header is reached
 * through DefaultHeadLayout2Binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velnovan.nf.x.R;

/**
 * 锁车点选择
 */
public final class ActivityParkLockListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTipsMorePoint;

    @NonNull
    public final DefaultHeadLayout2Binding layoutHead;

    /**
     * Bound to R.id.lv_park_site_list. The layout must declare an XRecyclerView at this id, or the
     * typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final XRecyclerView parkSiteList;

    /**
     * Bound to R.id.rl_chose_lock_points. It is typed as RelativeLayout, so changing that
     * element's class in the layout means changing this field and its lookup together.
     */
    @NonNull
    public final RelativeLayout lockPointsLayout;

    /**
     * Bound to R.id.tv_dis_lock_point.
     */
    @NonNull
    public final TextView disLockPointText;

    @NonNull
    public final TextView tvTipsLockPoint;

    @NonNull
    public final TextView tvTipsMorePoint;

    @NonNull
    public final TextView tvTipsUnlock;

    @NonNull
    public final View vHeadShadow;

    /**
     * Called only from bind, after every lookup has passed its null check.
     */
    private ActivityParkLockListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTipsMorePoint, @NonNull DefaultHeadLayout2Binding layoutHead,
            @NonNull XRecyclerView parkSiteList, @NonNull RelativeLayout lockPointsLayout,
            @NonNull TextView disLockPointText, @NonNull TextView tvTipsLockPoint,
            @NonNull TextView tvTipsMorePoint, @NonNull TextView tvTipsUnlock,
            @NonNull View vHeadShadow) {
        this.rootView = rootView;
        this.ivTipsMorePoint = ivTipsMorePoint;
        this.layoutHead = layoutHead;
        this.parkSiteList = parkSiteList;
        this.lockPointsLayout = lockPointsLayout;
        this.disLockPointText = disLockPointText;
        this.tvTipsLockPoint = tvTipsLockPoint;
        this.tvTipsMorePoint = tvTipsMorePoint;
        this.tvTipsUnlock = tvTipsUnlock;
        this.vHeadShadow = vHeadShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityParkLockListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityParkLockListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root to parent only on request, so the inflated layout
        // is bound either way. parent must be non-null when attachToParent is true, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_park_lock_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityParkLockListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookup order fixes which id is reported when several are absent. If
        // iv_tips_more_point is present but both layout_head and tv_tips_unlock are absent, the
        // break happens at layout_head, and that is the name in the message.
        missingId: {
            id = R.id.iv_tips_more_point;
            ImageView ivTipsMorePoint = ViewBindings.findChildViewById(rootView, id);
            if (ivTipsMorePoint == null) {
                break missingId;
            }

            id = R.id.layout_head;
            View layoutHead = ViewBindings.findChildViewById(rootView, id);
            if (layoutHead == null) {
                break missingId;
            }
            // Built only once layout_head is known to be non-null. An exception from
            // DefaultHeadLayout2Binding.bind passes out of this method unchanged.
            DefaultHeadLayout2Binding binding_layoutHead = DefaultHeadLayout2Binding.bind(layoutHead);

            id = R.id.lv_park_site_list;
            XRecyclerView parkSiteList = ViewBindings.findChildViewById(rootView, id);
            if (parkSiteList == null) {
                break missingId;
            }

            id = R.id.rl_chose_lock_points;
            RelativeLayout lockPointsLayout = ViewBindings.findChildViewById(rootView, id);
            if (lockPointsLayout == null) {
                break missingId;
            }

            id = R.id.tv_dis_lock_point;
            TextView disLockPointText = ViewBindings.findChildViewById(rootView, id);
            if (disLockPointText == null) {
                break missingId;
            }

            id = R.id.tv_tips_lock_point;
            TextView tvTipsLockPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsLockPoint == null) {
                break missingId;
            }

            id = R.id.tv_tips_more_point;
            TextView tvTipsMorePoint = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsMorePoint == null) {
                break missingId;
            }

            id = R.id.tv_tips_unlock;
            TextView tvTipsUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsUnlock == null) {
                break missingId;
            }

            id = R.id.v_head_shadow;
            View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
            if (vHeadShadow == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all lookups. A wrong root type
            // therefore surfaces as ClassCastException, not as a missing-view error.
            return new ActivityParkLockListBinding((ConstraintLayout) rootView, ivTipsMorePoint,
                    binding_layoutHead, parkSiteList, lockPointsLayout, disLockPointText,
                    tvTipsLockPoint, tvTipsMorePoint, tvTipsUnlock, vHeadShadow);
        }
        // Reached only through a break. It converts the saved id into its full resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
