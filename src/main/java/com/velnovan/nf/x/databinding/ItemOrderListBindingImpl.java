/*
 * Fills an order row from an R_OrderListItem through a dirty-flag cycle. setItem, or setVariable
 * with id 4, stores the item, sets a bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and writes the image URL and six texts. Every getter is guarded,
 * so a null item blanks each view instead of failing.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velnovan.nf.x.http.response.bean.R_OrderListItem;
import com.velnovan.nf.x.utils.BindingUtils;

/**
 * Binds one R_OrderListItem to the order row.
 */
public class ItemOrderListBindingImpl extends ItemOrderListBinding {

    /**
     * Bit 0x1 marks a new item, bit 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for 8 tagged views and returns them in an array whose slots
        // the private constructor casts in field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    private ItemOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Resets the tags mapBindings matched on, so the views no longer carry binding markers;
        // the fields still reference them.
        this.itemContent.setTag(null);
        this.ivCarImg.setTag(null);
        this.tvBranchName.setTag(null);
        this.tvCarLpn.setTag(null);
        this.tvOrderCost.setTag(null);
        this.tvOrderState.setTag(null);
        this.tvOrderTime.setTag(null);
        this.tvReturnBranchName.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the row is written once even if no item is ever set, and
        // every text is then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits are replaced by the full-rebind bit, which the
                // 0x3 mask in executeBindings still covers.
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
            setItem((R_OrderListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable R_OrderListItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 4 first; requestRebind only schedules the view writes.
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
            // Reading and zeroing the flags in one locked step means a setItem arriving during the
            // writes sets its bit afresh and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        R_OrderListItem item = this.item;
        // For example, flags 0x1 after setItem give 0x1 & 0x3 = 1, so all seven views are
        // rewritten; zero flags skip them all.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.bindImageUrl(this.ivCarImg, item != null ? item.getCarModelSmallUrl() : null);
            TextViewBindingAdapter.setText(this.tvBranchName, item != null ? item.getAppointmentBranchName() : null);
            TextViewBindingAdapter.setText(this.tvCarLpn, item != null ? item.getCarLpn() : null);
            TextViewBindingAdapter.setText(this.tvOrderCost, item != null ? item.orderCostStr() : null);
            TextViewBindingAdapter.setText(this.tvOrderState, item != null ? item.orderStateStr() : null);
            TextViewBindingAdapter.setText(this.tvOrderTime, item != null ? item.appointmentTimeStr() : null);
            TextViewBindingAdapter.setText(this.tvReturnBranchName, item != null ? item.getReturnCarBranchName() : null);
        }
    }
}
