/*
 * Tracks in mDirtyFlags whether the item or the whole row needs rebinding, and copies eight of the
 * item's values into the row's text views when a binding pass runs. setItem and invalidateAll set
 * bits under the lock and request a rebind; executeBindings takes and clears the bits, then writes
 * every text view together, so a change to any value rebinds all eight.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velnovan.nf.x.http.response.bean.R_IllegalItem;

/**
 * Binds one R_IllegalItem to the violation row.
 */
public class ItemIllegalListBindingImpl extends ItemIllegalListBinding {

    /**
     * Bit 0x1 marks a new item, bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemIllegalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no included layouts and no id-only views, all nine slots of the array come from the
        // layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }
    private ItemIllegalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order fixes the mapping: 0 is the root layout, 1 to 8 the text views in the order
        // the superclass constructor takes them.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.itemContent.setTag(null);
        this.tvCarLpn.setTag(null);
        this.tvIllegalCode.setTag(null);
        this.tvIllegalDesc.setTag(null);
        this.tvIllegalMoney.setTag(null);
        this.tvIllegalPlace.setTag(null);
        this.tvIllegalScore.setTag(null);
        this.tvIllegalState.setTag(null);
        this.tvIllegalTime.setTag(null);
        setRootTag(root);
        // Forces a first pass that binds even with no item, leaving all eight texts null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces a pending 0x1, which is harmless because 0x2 passes the same
                // 0x3 mask.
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
            setItem((R_IllegalItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable R_IllegalItem Item) {
        this.item = Item;
        synchronized(this) {
            // Set under the lock executeBindings snapshots with, so an item set mid-pass is not
            // lost.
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
            // Taking and zeroing the flags together means setters arriving during the writes below
            // mark a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        R_IllegalItem item = this.item;
        // Example: after setItem alone the flags are 0x1, and 0x1 & 0x3 is 0x1, so all eight views
        // are rewritten; a null item writes null text to each.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvCarLpn, item != null ? item.getCarLpn() : null);
            TextViewBindingAdapter.setText(this.tvIllegalCode, item != null ? item.illegalCode() : null);
            TextViewBindingAdapter.setText(this.tvIllegalDesc, item != null ? item.getTrafficViolationDesc() : null);
            TextViewBindingAdapter.setText(this.tvIllegalMoney, item != null ? item.illegalMoney() : null);
            TextViewBindingAdapter.setText(this.tvIllegalPlace, item != null ? item.getTrafficViolationPlace() : null);
            TextViewBindingAdapter.setText(this.tvIllegalScore, item != null ? item.illegalIntegral() : null);
            TextViewBindingAdapter.setText(this.tvIllegalState, item != null ? item.illegalState() : null);
            TextViewBindingAdapter.setText(this.tvIllegalTime, item != null ? item.illegalTime() : null);
        }
    }
}
