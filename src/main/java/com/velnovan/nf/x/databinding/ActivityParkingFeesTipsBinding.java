/*
 * Holds typed references to the views of the parking fees tips layout. inflate builds the tree
 * from R.layout.activity_parking_fees_tips and passes the root to bind. bind checks thirteen ids
 * in order and either returns an instance whose final fields are all non-null or throws, naming
 * the first id it could not find. Instances can only be built through bind, because the
 * constructor is private.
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

import com.velnovan.nf.datautil.view.RoundAngleImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * Fulfils ViewBinding only through getRoot; every other view is reached through the public final
 * fields.
 */
public final class ActivityParkingFeesTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The layout has no included header binding. Its top area is plain views such as returnImage,
     * vHeadBg and vHeadShadow.
     */
    @NonNull
    public final YellowBtn orderCarButton;

    /**
     * Bound to R.id.btn_tips_detail. It shares the type YellowBtn with orderCarButton, so only the
     * constructor argument order keeps the two apart.
     */
    @NonNull
    public final YellowBtn tipsDetailButton;

    /**
     * Bound to R.id.iv_dis_examples_left. It is typed as RoundAngleImageView, so a plain ImageView
     * at that id would make bind throw ClassCastException.
     */
    @NonNull
    public final RoundAngleImageView ivDisExamplesLeft;

    @NonNull
    public final RoundAngleImageView ivDisExamplesRight;

    /**
     * Bound to R.id.iv_return.
     */
    @NonNull
    public final ImageView returnImage;

    /**
     * Bound to R.id.shadowLayout1, written without an underscore.
     */
    @NonNull
    public final ShadowLayout shadowLayout1;

    @NonNull
    public final ShadowLayout shadowLayout2;

    /**
     * Bound to R.id.tv_dis_rule_content.
     */
    @NonNull
    public final TextView ruleContentText;

    @NonNull
    public final TextView tvDisTitle;

    /**
     * Bound to R.id.tv_dis_top_tips.
     */
    @NonNull
    public final TextView topTipsText;

    @NonNull
    public final TextView tvTipsExamples;

    /**
     * This field and vHeadShadow are typed as plain View, which accepts any view class at their
     * ids. Their lookups can fail only on absence, not on type.
     */
    @NonNull
    public final View vHeadBg;

    @NonNull
    public final View vHeadShadow;

    private ActivityParkingFeesTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull YellowBtn orderCarButton, @NonNull YellowBtn tipsDetailButton,
            @NonNull RoundAngleImageView ivDisExamplesLeft,
            @NonNull RoundAngleImageView ivDisExamplesRight, @NonNull ImageView returnImage,
            @NonNull ShadowLayout shadowLayout1, @NonNull ShadowLayout shadowLayout2,
            @NonNull TextView ruleContentText, @NonNull TextView tvDisTitle,
            @NonNull TextView topTipsText, @NonNull TextView tvTipsExamples,
            @NonNull View vHeadBg, @NonNull View vHeadShadow) {
        this.rootView = rootView;
        this.orderCarButton = orderCarButton;
        this.tipsDetailButton = tipsDetailButton;
        this.ivDisExamplesLeft = ivDisExamplesLeft;
        this.ivDisExamplesRight = ivDisExamplesRight;
        this.returnImage = returnImage;
        this.shadowLayout1 = shadowLayout1;
        this.shadowLayout2 = shadowLayout2;
        this.ruleContentText = ruleContentText;
        this.tvDisTitle = tvDisTitle;
        this.topTipsText = topTipsText;
        this.tvTipsExamples = tvTipsExamples;
        this.vHeadBg = vHeadBg;
        this.vHeadShadow = vHeadShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityParkingFeesTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no parent layout params and is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityParkingFeesTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // for that parent without adding it. The explicit addView then attaches it when asked. A
        // null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_parking_fees_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityParkingFeesTipsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is reassigned before every lookup, so a break carries the id of the view just
        // searched. Leaving the block without a break cannot happen, because the block ends in a
        // return.
        missingId: {
            id = R.id.btn_order_car;
            YellowBtn orderCarButton = ViewBindings.findChildViewById(rootView, id);
            if (orderCarButton == null) {
                break missingId;
            }

            id = R.id.btn_tips_detail;
            YellowBtn tipsDetailButton = ViewBindings.findChildViewById(rootView, id);
            if (tipsDetailButton == null) {
                break missingId;
            }

            id = R.id.iv_dis_examples_left;
            RoundAngleImageView ivDisExamplesLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivDisExamplesLeft == null) {
                break missingId;
            }

            id = R.id.iv_dis_examples_right;
            RoundAngleImageView ivDisExamplesRight = ViewBindings.findChildViewById(rootView, id);
            if (ivDisExamplesRight == null) {
                break missingId;
            }

            id = R.id.iv_return;
            ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
            if (returnImage == null) {
                break missingId;
            }

            id = R.id.shadowLayout1;
            ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout1 == null) {
                break missingId;
            }

            id = R.id.shadowLayout2;
            ShadowLayout shadowLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout2 == null) {
                break missingId;
            }

            id = R.id.tv_dis_rule_content;
            TextView ruleContentText = ViewBindings.findChildViewById(rootView, id);
            if (ruleContentText == null) {
                break missingId;
            }

            id = R.id.tv_dis_title;
            TextView tvDisTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDisTitle == null) {
                break missingId;
            }

            id = R.id.tv_dis_top_tips;
            TextView topTipsText = ViewBindings.findChildViewById(rootView, id);
            if (topTipsText == null) {
                break missingId;
            }

            id = R.id.tv_tips_examples;
            TextView tvTipsExamples = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsExamples == null) {
                break missingId;
            }

            id = R.id.v_head_bg;
            View vHeadBg = ViewBindings.findChildViewById(rootView, id);
            if (vHeadBg == null) {
                break missingId;
            }

            id = R.id.v_head_shadow;
            View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
            if (vHeadShadow == null) {
                break missingId;
            }

            // Four TextViews, two YellowBtns, two RoundAngleImageViews, two ShadowLayouts and two
            // Views are passed by position. The argument order must follow the constructor's
            // parameter order exactly, or views land in the wrong fields without a compile error.
            return new ActivityParkingFeesTipsBinding((ConstraintLayout) rootView, orderCarButton,
                    tipsDetailButton, ivDisExamplesLeft, ivDisExamplesRight, returnImage, shadowLayout1,
                    shadowLayout2, ruleContentText, tvDisTitle, topTipsText, tvTipsExamples,
                    vHeadBg, vHeadShadow);
        }
        // For example, a layout that lacks iv_return but holds the four views checked before it
        // stops on the fifth check, and the message ends with the full resource name of iv_return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
