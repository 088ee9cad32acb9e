/*
 * Setting a reason or calling invalidateAll marks a bit in mDirtyFlags and requests a rebind;
 * executeBindings later swaps the flags out under the lock and pushes the reason's checked state
 * and content into the checkbox and text view. The divider is located by id only and is never
 * bound.
 */
package com.velnovan.nf.x.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.http.response.bean.R_Reason;

/**
 * Binds one R_Reason to the cancel reason row: its text and whether it is checked.
 */
public class ItemCancelReasonBindingImpl extends ItemCancelReasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings consults this map for views without binding tags: the divider with id line
        // goes to slot 3 of the four-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 3);
    }
    /**
     * Bit 0x1 marks a new reason, bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemCancelReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds four views: slot 0 the root layout, 1 the reason text, 2 the checkbox
        // and 3 the divider, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCancelReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (RelativeLayout) bindings[0]
            , (View) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views so they do not remain on the
        // views.
        this.reasonCheck.setTag(null);
        this.rootLayout.setTag(null);
        this.reasonText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds even if no reason is ever set, leaving
        // the checkbox unchecked and the text null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 4 is "m", the model id BRV sets.
        if (4 == variableId) {
            setReason((R_Reason) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReason(@Nullable R_Reason Reason) {
        this.reason = Reason;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, so a reason set while a
            // pass runs is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String reasonContent = null;
        boolean reasonIsChecked = false;
        R_Reason reason = this.reason;

        // Mask 0x3 covers both bits; for example after setReason alone the flags are 0x1, 0x1 &
        // 0x3 is nonzero and both views update.
        if ((dirtyFlags & 0x3L) != 0 && reason != null) {
            reasonContent = reason.getContent();
            reasonIsChecked = reason.isChecked();
        }
        // Runs even when reason is null, clearing the views to unchecked and no text.
        if ((dirtyFlags & 0x3L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.reasonCheck, reasonIsChecked);
                TextViewBindingAdapter.setText(this.reasonText, reasonContent);
        }
    }
}
