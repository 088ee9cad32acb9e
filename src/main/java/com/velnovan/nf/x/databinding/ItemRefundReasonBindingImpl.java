/*
 * Keeps a row's checkbox and message text in step with an R_SysData in both directions. Setting
 * the variable or invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later reads and clears those bits under the instance lock and pushes the message and checked
 * state into the views. A checkbox listener writes user toggles back into the same R_SysData.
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.http.response.bean.R_SysData;

public class ItemRefundReasonBindingImpl extends ItemRefundReasonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // line is the only view mapped by id, to slot 3 of the four-slot array; the constructor
        // reads slots 0 to 3 as root layout, message text, checkbox and line.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 3);
    }
    private InverseBindingListener checkedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of sysData.isChecked()
            //         is sysData.setChecked(checked)
            boolean checked = checkBox.isChecked();
            R_SysData sysData = mSysData;
            boolean hasSysData = false;

            hasSysData = (sysData) != (null);
            if (hasSysData) {
                sysData.setChecked(((boolean) (checked)));
            }
        }
    };
    /**
     * Bit 0x1 marks a changed sysData and bit 0x2 a full invalidation. The all-ones start value is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemRefundReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRefundReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (RelativeLayout) bindings[0]
            , (View) bindings[3]
            , (TextView) bindings[1]
            );
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 still falls inside the
                // 0x3 mask, so the views refresh anyway.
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
        // Accepts only variable id 4, the same id setSysData notifies; any other id returns false
        // and changes nothing.
        if (4 == variableId) {
            setSysData((R_SysData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSysData(@Nullable R_SysData SysData) {
        this.mSysData = SysData;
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
        String sysDataMsg = null;
        boolean sysDataIsChecked = false;
        R_SysData sysData = mSysData;
        boolean hasSysData = false;

        hasSysData = (sysData) != (null);
        // After setSysData alone the flags are 0x1, so text and checked state are pushed but the
        // listener is not reattached. After invalidateAll the flags are 0x2, which passes both
        // tests. With a null sysData the box is unchecked and the text is set to null.
        if ((dirtyFlags & 0x3L) != 0 && hasSysData) {
            sysDataMsg = sysData.getMsg();
            sysDataIsChecked = sysData.isChecked();
        }
        if ((dirtyFlags & 0x3L) != 0) {
                CompoundButtonBindingAdapter.setChecked(this.checkBox, sysDataIsChecked);
                TextViewBindingAdapter.setText(this.messageText, sysDataMsg);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedAttrChanged);
        }
    }
}
