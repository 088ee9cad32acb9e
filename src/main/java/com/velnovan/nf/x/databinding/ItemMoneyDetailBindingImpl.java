/*
 * Binds one money-detail row: an R_MoneyItem supplies a name, an amount string and a time string,
 * each shown in its own TextView. The item is a plain object that is not observed. setMoneyItem
 * marks one dirty bit and requests a rebind, and executeBindings then reads all three values in
 * one pass and writes them together. Setting the item again is the only way to refresh the row
 * after its contents change.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnovan.nf.x.R;

public class ItemMoneyDetailBindingImpl extends ItemMoneyDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by id: the center view goes to index 4 and
        // the unit text to index 5 of the 6-slot bindings array.
        sViewsWithIds.put(R.id.center, 4);
        sViewsWithIds.put(R.id.tv_money_detail_unit, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemMoneyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMoneyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are declared, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMoneyName.setTag(null);
        this.tvMoneyAmount.setTag(null);
        this.tvMoneyTime.setTag(null);
        setRootTag(root);
        // Marks the row stale so the first pass writes all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. The single mask 0x3 in executeBindings accepts
                // either this bit or the item bit 0x1.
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
        // Variable id 4 is the only one accepted; any other id returns false so the caller knows
        // it was not applied.
        if (4 == variableId) {
            setMoneyItem((com.velnovan.nf.x.http.response.bean.R_MoneyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMoneyItem(@Nullable com.velnovan.nf.x.http.response.bean.R_MoneyItem MoneyItem) {
        // There is no updateRegistration call, so later changes inside the item are not watched.
        this.moneyItem = MoneyItem;
        synchronized(this) {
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
        java.lang.String moneyNameStr = null;
        java.lang.String moneyDetailTimeStr = null;
        java.lang.String moneyStrStr = null;
        com.velnovan.nf.x.http.response.bean.R_MoneyItem moneyItem = this.moneyItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null, and the three TextViews are set to
                // null text.
                if (moneyItem != null) {
                    // read moneyItem.getMoneyName()
                    moneyNameStr = moneyItem.getMoneyName();
                    // read moneyItem.moneyDetailTime()
                    moneyDetailTimeStr = moneyItem.moneyDetailTime();
                    // read moneyItem.moneyStr()
                    moneyStrStr = moneyItem.moneyStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoneyName, moneyNameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoneyAmount, moneyStrStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoneyTime, moneyDetailTimeStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moneyItem
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
