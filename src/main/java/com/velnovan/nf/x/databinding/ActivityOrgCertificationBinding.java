/*
 * Holds typed references to the views of the organization certification layout, so callers can
 * reach them without repeated lookups. Both inflate methods build the view tree from
 * R.layout.activity_org_certification and pass its root to bind. bind looks up twelve ids in a
 * fixed order and either returns a fully populated instance or throws, naming the first id it
 * could not find. Every field is final and set once in the private constructor, so an instance
 * never holds a null view. The header area is reached through the nested DefaultHeadLayout3Binding
 * rather than through fields on this class.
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

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.datautil.view.XEditText;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

/**
 * 机构认证
 */
public final class ActivityOrgCertificationBinding implements ViewBinding {
    /**
     * The same view that was passed to bind. bind casts it to ConstraintLayout, so a layout whose
     * top element has another class fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to R.id.btn_upload_data. Field names differ from their ids, so search by id when
     * matching a field against the layout XML.
     */
    @NonNull
    public final YellowBtn uploadDataButton;

    /**
     * Bound to R.id.cl_m_org.
     */
    @NonNull
    public final ConstraintLayout orgLayout;

    @NonNull
    public final XEditText inputText;

    @NonNull
    public final ImageView ivNextArrow5;

    /**
     * Wraps the view with R.id.layout_head; that view's children are reached through this nested
     * binding's own fields.
     */
    @NonNull
    public final DefaultHeadLayout3Binding layoutHead;

    @NonNull
    public final RecyclerView detailPhotoList;

    /**
     * Bound to R.id.shadowLayout_1, with an underscore.
     */
    @NonNull
    public final ShadowLayout shadowLayout1;

    @NonNull
    public final ShadowLayout slAuthenticationInput;

    @NonNull
    public final TextView orgNameText;

    @NonNull
    public final TextView tvTipsUploadCardImg;

    @NonNull
    public final TextView tvTipsUploadTxt;

    @NonNull
    public final View vHeadShadow;

    /**
     * Private so that bind is the only way to build an instance, which means every argument has
     * passed a null check first.
     */
    private ActivityOrgCertificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull YellowBtn uploadDataButton, @NonNull ConstraintLayout orgLayout,
            @NonNull XEditText inputText, @NonNull ImageView ivNextArrow5,
            @NonNull DefaultHeadLayout3Binding layoutHead, @NonNull RecyclerView detailPhotoList,
            @NonNull ShadowLayout shadowLayout1, @NonNull ShadowLayout slAuthenticationInput,
            @NonNull TextView orgNameText, @NonNull TextView tvTipsUploadCardImg,
            @NonNull TextView tvTipsUploadTxt, @NonNull View vHeadShadow) {
        this.rootView = rootView;
        this.uploadDataButton = uploadDataButton;
        this.orgLayout = orgLayout;
        this.inputText = inputText;
        this.ivNextArrow5 = ivNextArrow5;
        this.layoutHead = layoutHead;
        this.detailPhotoList = detailPhotoList;
        this.shadowLayout1 = shadowLayout1;
        this.slAuthenticationInput = slAuthenticationInput;
        this.orgNameText = orgNameText;
        this.tvTipsUploadCardImg = tvTipsUploadCardImg;
        this.tvTipsUploadTxt = tvTipsUploadTxt;
        this.vHeadShadow = vHeadShadow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrgCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a parent and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrgCertificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and then adds the view itself, so the inflated
        // layout, not the parent, is what reaches bind. The parent is still used to build layout
        // params. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_org_certification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrgCertificationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores the id before its lookup, so when a lookup returns null the break
        // leaves id holding that view's id. The return inside the block is reached only when all
        // twelve lookups succeed.
        missingId: {
            id = R.id.btn_upload_data;
            // findChildViewById returns a generic type. If the view with this id is not a
            // YellowBtn, the assignment itself throws ClassCastException rather than yielding
            // null.
            YellowBtn uploadDataButton = ViewBindings.findChildViewById(rootView, id);
            if (uploadDataButton == null) {
                break missingId;
            }

            id = R.id.cl_m_org;
            ConstraintLayout orgLayout = ViewBindings.findChildViewById(rootView, id);
            if (orgLayout == null) {
                break missingId;
            }

            id = R.id.et_input_txt;
            XEditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.iv_next_arrow_5;
            ImageView ivNextArrow5 = ViewBindings.findChildViewById(rootView, id);
            if (ivNextArrow5 == null) {
                break missingId;
            }

            id = R.id.layout_head;
            View layoutHead = ViewBindings.findChildViewById(rootView, id);
            if (layoutHead == null) {
                break missingId;
            }
            // The header binding is built only after the null check, so
            // DefaultHeadLayout3Binding.bind never receives null. Anything it throws propagates
            // out of this method unchanged.
            DefaultHeadLayout3Binding binding_layoutHead = DefaultHeadLayout3Binding.bind(layoutHead);

            id = R.id.rcv_detail_photo;
            RecyclerView detailPhotoList = ViewBindings.findChildViewById(rootView, id);
            if (detailPhotoList == null) {
                break missingId;
            }

            id = R.id.shadowLayout_1;
            ShadowLayout shadowLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (shadowLayout1 == null) {
                break missingId;
            }

            id = R.id.sl_authentication_input;
            ShadowLayout slAuthenticationInput = ViewBindings.findChildViewById(rootView, id);
            if (slAuthenticationInput == null) {
                break missingId;
            }

            id = R.id.tv_org_name;
            TextView orgNameText = ViewBindings.findChildViewById(rootView, id);
            if (orgNameText == null) {
                break missingId;
            }

            id = R.id.tv_tips_upload_card_img;
            TextView tvTipsUploadCardImg = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsUploadCardImg == null) {
                break missingId;
            }

            id = R.id.tv_tips_upload_txt;
            TextView tvTipsUploadTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsUploadTxt == null) {
                break missingId;
            }

            id = R.id.v_head_shadow;
            View vHeadShadow = ViewBindings.findChildViewById(rootView, id);
            if (vHeadShadow == null) {
                break missingId;
            }

            // Argument order must match the constructor parameters. Three TextViews and two
            // ShadowLayouts share types, so a swap would still compile and would silently bind the
            // wrong views.
            return new ActivityOrgCertificationBinding((ConstraintLayout) rootView, uploadDataButton,
                    orgLayout, inputText, ivNextArrow5, binding_layoutHead, detailPhotoList,
                    shadowLayout1, slAuthenticationInput, orgNameText, tvTipsUploadCardImg,
                    tvTipsUploadTxt, vHeadShadow);
        }
        // getResourceName turns the int id into a "package:type/entry" string for the message. For
        // example, if both btn_upload_data and tv_org_name are absent, the checks stop at the
        // first one, so the message names only btn_upload_data.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
