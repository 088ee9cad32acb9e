/*
 * Binds the activity_order_detail layout through the data binding library. A static table maps
 * view IDs to slots in an array that mapBindings fills from the view tree. The constructor passes
 * those slots to the superclass, wraps the title view in its own binding and the four ViewStubs in
 * ViewStubProxy. mDirtyFlags, guarded by synchronized(this), records whether a rebind is pending.
 * invalidateAll sets it and requests a rebind, and executeBindings clears it and forwards the
 * rebind to whichever stub layouts have been inflated.
 */
package com.velnovan.nf.x.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnovan.nf.x.R;

public class ActivityOrderDetailNBindingImpl extends ActivityOrderDetailNBinding {

    /**
     * No include table is used; the title view in slot 1 is instead bound by hand in the
     * constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is left for the outer
        // RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_title, 1);
        sViewsWithIds.put(R.id.sv_content, 2);
        sViewsWithIds.put(R.id.line_car_info, 3);
        sViewsWithIds.put(R.id.tv_dis_lpn, 4);
        sViewsWithIds.put(R.id.tv_dis_order_State, 5);
        sViewsWithIds.put(R.id.riv_dis_car_img, 6);
        sViewsWithIds.put(R.id.tv_tips_mileage, 7);
        sViewsWithIds.put(R.id.tv_dis_car_used_mileage, 8);
        sViewsWithIds.put(R.id.tv_tips_time, 9);
        sViewsWithIds.put(R.id.tv_dis_car_used_time, 10);
        sViewsWithIds.put(R.id.vs_route_all, 11);
        sViewsWithIds.put(R.id.vs_route_ordering, 12);
        sViewsWithIds.put(R.id.vs_route_using, 13);
        sViewsWithIds.put(R.id.sl_content_cost_info, 14);
        sViewsWithIds.put(R.id.tv_dis_total_mny, 15);
        sViewsWithIds.put(R.id.iv_r_arrow, 16);
        sViewsWithIds.put(R.id.tv_tips_to_cost_detail, 17);
        sViewsWithIds.put(R.id.sl_content_parking_fees, 18);
        sViewsWithIds.put(R.id.tv_tips_parking_fees, 19);
        sViewsWithIds.put(R.id.iv_r_arrow_parking_fees, 20);
        sViewsWithIds.put(R.id.tv_tips_parking_fees_detail, 21);
        sViewsWithIds.put(R.id.vs_order_evaluation, 22);
        sViewsWithIds.put(R.id.layout_pay_money_btn, 23);
        sViewsWithIds.put(R.id.tv_dis_free_order, 24);
        sViewsWithIds.put(R.id.tv_dis_pay_money, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOrderDetailNBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover the root in slot 0 plus the 25 mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailNBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type in the order the superclass expects. Slot 1 becomes a
        // LayoutOrderDetailTitleBinding only when present, and slots 22, 11, 12 and 13 are
        // ViewStubs wrapped so their layouts can be inflated later.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.velnovan.nf.datautil.view.ShadowLayout) bindings[14]
            , (com.velnovan.nf.datautil.view.ShadowLayout) bindings[18]
            , (android.widget.ScrollView) bindings[2]
            , bindings[1] != null ? LayoutOrderDetailTitleBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[22])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each stub proxy to this binding so that a layout inflated from the stub is
        // attached to this binding.
        this.vsEvaluate.setContainingBinding(this);
        this.vsEnd.setContainingBinding(this);
        this.vsCancel.setContainingBinding(this);
        this.vsUsing.setContainingBinding(this);
        setRootTag(root);
        // Called last so that the first rebind runs only after all fields and tags are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables or observable fields are tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, under the lock, so an invalidate that arrives during the
            // forwarding below is kept for the next pass.
            mDirtyFlags = 0;
        }
        // A stub that has not been inflated has no binding and is skipped; only inflated stub
        // layouts are rebound.
        if (vsEvaluate.getBinding() != null) {
            executeBindingsOn(vsEvaluate.getBinding());
        }
        if (vsEnd.getBinding() != null) {
            executeBindingsOn(vsEnd.getBinding());
        }
        if (vsCancel.getBinding() != null) {
            executeBindingsOn(vsCancel.getBinding());
        }
        if (vsUsing.getBinding() != null) {
            executeBindingsOn(vsUsing.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
