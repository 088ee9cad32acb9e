/*
 * Implements the reimbursement layout binding on top of the androidx data binding runtime. The
 * static id table gives each view with an id a slot in an 18-element array that mapBindings fills
 * from the view tree, and the private constructor passes those slots to the superclass fields,
 * wrapping the two ViewStubs in ViewStubProxy objects. mDirtyFlags, guarded by synchronized(this),
 * records whether a rebind is pending; invalidateAll sets it and executeBindings clears it and
 * then runs the bindings of any stub that has already been inflated. No variables or observable
 * fields are tracked.
 */
package com.velnovan.nf.x.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

public class ActivityOrderReimbursementBindingImpl extends ActivityOrderReimbursementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 are assigned here; slot 0 is the root RelativeLayout, which is why the
        // array size passed to mapBindings is 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_title, 1);
        sViewsWithIds.put(R.id.sv_content, 2);
        sViewsWithIds.put(R.id.sl_dis_car_info, 3);
        sViewsWithIds.put(R.id.line_car_info, 4);
        sViewsWithIds.put(R.id.tv_dis_lpn, 5);
        sViewsWithIds.put(R.id.tv_tips_get_car_time, 6);
        sViewsWithIds.put(R.id.tv_dis_car_get_time, 7);
        sViewsWithIds.put(R.id.tv_tips_get_car_branch, 8);
        sViewsWithIds.put(R.id.tv_dis_get_car_branch, 9);
        sViewsWithIds.put(R.id.iv_tag_reimbursed, 10);
        sViewsWithIds.put(R.id.vs_input_data, 11);
        sViewsWithIds.put(R.id.vs_dis_data, 12);
        sViewsWithIds.put(R.id.sl_content_rules, 13);
        sViewsWithIds.put(R.id.tv_tips_rule, 14);
        sViewsWithIds.put(R.id.tv_dis_rule_content, 15);
        sViewsWithIds.put(R.id.layout_submit_data, 16);
        sViewsWithIds.put(R.id.tv_dis_submit_data, 17);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityOrderReimbursementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityOrderReimbursementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor exactly; the 0 is the number of
        // observed local fields, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[16]
            , (View) bindings[4]
            , (ShadowLayout) bindings[13]
            , (ShadowLayout) bindings[3]
            , (NestedScrollView) bindings[2]
            , bindings[1] != null ? DefaultHeadLayout3Binding.bind((View) bindings[1]) : null
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , new ViewStubProxy((ViewStub) bindings[12])
            , new ViewStubProxy((ViewStub) bindings[11])
            );
        // Slot 0 is the root view that mapBindings placed there.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapping has used it; setRootTag below then ties the root to
        // this binding.
        this.mboundView0.setTag(null);
        // Both proxies are told their containing binding before either stub can be inflated, so
        // the bindings they create on inflation are linked to this one.
        this.disDataStub.setContainingBinding(this);
        this.inputDataStub.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit in use; any non-zero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Flags are cleared under the lock before the child work, so an invalidateAll that
            // arrives during this pass sets them again and triggers another pass.
            mDirtyFlags = 0;
        }
        // A stub that has not been inflated yet has no binding and is skipped; after inflation its
        // pending bindings run as part of this pass.
        if (disDataStub.getBinding() != null) {
            disDataStub.getBinding().executeBindingsOn(disDataStub.getBinding());
        }
        if (inputDataStub.getBinding() != null) {
            inputDataStub.getBinding().executeBindingsOn(inputDataStub.getBinding());
        }
    }
    /**
     * The all-ones starting value is replaced by 0x1L when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
