/*
 * Concrete binding for fragment_main. It resolves the layout's views into slots of an Object
 * array, hands them to FragmentMainBinding in constructor order, and runs the rebinding cycle that
 * ViewDataBinding drives. No variables or observable fields are handled, so executeBindings only
 * clears the dirty flag and passes the rebind on to whichever of the two map stub bindings has
 * been inflated. The dirty-flag long, guarded by synchronizing on this, links invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.velnovan.nf.x.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.velnovan.nf.datautil.view.RoundAngleImageView;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.ui.view.ColorSpecView;
import com.velnovan.nf.x.ui.view.view.ElectricView;
import com.velnovan.nf.x.ui.view.view.MainTopTips;
import com.velnovan.nf.x.ui.view.view.YellowBtn;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    /**
     * With no included layouts, mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root (clRoot
        // takes bindings[0]), so numbering starts at 1, and the highest slot, 36, calls for an
        // array of 37.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vs_map_default, 1);
        sViewsWithIds.put(R.id.vs_map_compatible, 2);
        sViewsWithIds.put(R.id.main_top_tips, 3);
        sViewsWithIds.put(R.id.sl_head_point_info, 4);
        sViewsWithIds.put(R.id.v_bottom_title_bg, 5);
        sViewsWithIds.put(R.id.tv_dis_tag, 6);
        sViewsWithIds.put(R.id.tv_dis_point_name, 7);
        sViewsWithIds.put(R.id.tv_dis_point_address, 8);
        sViewsWithIds.put(R.id.rl_point_info, 9);
        sViewsWithIds.put(R.id.iv_dis_point_img, 10);
        sViewsWithIds.put(R.id.tv_tips_point_img, 11);
        sViewsWithIds.put(R.id.cl_m_nav, 12);
        sViewsWithIds.put(R.id.iv_tips_point_nav, 13);
        sViewsWithIds.put(R.id.tv_tips_point_nav_distance, 14);
        sViewsWithIds.put(R.id.sl_dis_use_car_view, 15);
        sViewsWithIds.put(R.id.user_bg_2, 16);
        sViewsWithIds.put(R.id.line_c_1, 17);
        sViewsWithIds.put(R.id.tv_dis_car_lpn, 18);
        sViewsWithIds.put(R.id.tv_dis_car_model_name, 19);
        sViewsWithIds.put(R.id.pb_dis_car_electricity_level, 20);
        sViewsWithIds.put(R.id.tv_dis_car_endurance, 21);
        sViewsWithIds.put(R.id.iv_arrow_r, 22);
        sViewsWithIds.put(R.id.ll_use_time, 23);
        sViewsWithIds.put(R.id.tv_dis_car_use_time, 24);
        sViewsWithIds.put(R.id.iv_Store_btn, 25);
        sViewsWithIds.put(R.id.iv_home_btn, 26);
        sViewsWithIds.put(R.id.cl_f_bottom_sheet, 27);
        sViewsWithIds.put(R.id.f_bottom_fragment_container, 28);
        sViewsWithIds.put(R.id.iv_call_location, 29);
        sViewsWithIds.put(R.id.iv_refresh_points, 30);
        sViewsWithIds.put(R.id.rb_org_points, 31);
        sViewsWithIds.put(R.id.iv_call_service, 32);
        sViewsWithIds.put(R.id.iv_job_icon, 33);
        sViewsWithIds.put(R.id.btn_job_detail, 34);
        sViewsWithIds.put(R.id.riv_tips_coupon_ad, 35);
        sViewsWithIds.put(R.id.btn_quick_find_car, 36);
    }

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and places each view listed in sViewsWithIds into
        // its slot of a 37-entry array. For example, R.id.btn_job_detail goes into slot 34, which
        // the private constructor then casts to Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every index here must agree with sViewsWithIds: [34] is btn_job_detail, [36] is
        // btn_quick_find_car, and [2] and [1] are the ViewStubs, wrapped in proxies for
        // vsMapCompatible and vsMapDefault. The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (Button) bindings[34]
            , (YellowBtn) bindings[36]
            , (CoordinatorLayout) bindings[27]
            , (RelativeLayout) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[28]
            , (ImageView) bindings[22]
            , (ImageView) bindings[29]
            , (ImageView) bindings[32]
            , (RoundAngleImageView) bindings[10]
            , (ImageView) bindings[26]
            , (ColorSpecView) bindings[33]
            , (ImageView) bindings[30]
            , (ImageView) bindings[25]
            , (ImageView) bindings[13]
            , (View) bindings[17]
            , (LinearLayout) bindings[23]
            , (MainTopTips) bindings[3]
            , (ElectricView) bindings[20]
            , (CheckBox) bindings[31]
            , (RoundAngleImageView) bindings[35]
            , (RelativeLayout) bindings[9]
            , (ShadowLayout) bindings[15]
            , (ShadowLayout) bindings[4]
            , (TextView) bindings[21]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[24]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[16]
            , (RelativeLayout) bindings[5]
            , new ViewStubProxy((ViewStub) bindings[2])
            , new ViewStubProxy((ViewStub) bindings[1])
            );
        // Clears whatever tag the root view carried from inflation; setRootTag below stores this
        // binding on the root so it can later be looked up from that view.
        this.clRoot.setTag(null);
        // Links each stub proxy to this binding, so a binding made when the stub inflates is
        // attached to this one as its container.
        this.vsMapCompatible.setContainingBinding(this);
        this.vsMapDefault.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind. At this point mDirtyFlags already
        // holds all ones from its initializer, which ran right after super(), and it becomes 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing else to track; any nonzero value
                // means a rebind is owed.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later rather than now, so hasPendingBindings
        // stays true in between.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set: all ones before the constructor's invalidateAll, 0x1
            // after it. It becomes false only once executeBindings has reset the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id; the method reports true regardless of variableId and drops
        // the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields there is no change to react to, so no rebind is requested
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the work, so an invalidateAll that arrives
        // during the rest of this method sets a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding() is null until the stub is inflated, so an uninflated map stub is skipped.
        // An inflated one has its pending bindings run now, as part of this pass.
        if (vsMapCompatible.getBinding() != null) {
            executeBindingsOn(vsMapCompatible.getBinding());
        }
        if (vsMapDefault.getBinding() != null) {
            executeBindingsOn(vsMapDefault.getBinding());
        }
    }

    /**
     * Starts with all 64 bits set so the binding counts as dirty from creation. Afterwards only
     * invalidateAll and executeBindings change it, both inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
