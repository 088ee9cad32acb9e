/*
 * Shows an R_OrderImage's remark, behind a fixed prefix, in the remark text of an order image
 * item. setOrderImage stores the item, raises bit 0 of mDirtyFlags and requests a rebind; the
 * constructor's invalidateAll sets bit 1. executeBindings takes and clears the flags under the
 * lock and, for either bit, rebuilds and sets the remark string. The item is not observed, so
 * changes made inside it show only after setOrderImage or invalidateAll runs again.
 */
package com.velnovan.nf.x.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.gridlayout.widget.GridLayout;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.http.response.bean.R_OrderImage;

public class LayoutItemOrderImageBindingImpl extends LayoutItemOrderImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These id-only views go to slots 2 and 3 of the mapBindings array, while the remark text
        // takes slot 1 through its binding tag.
        sViewsWithIds.put(R.id.tv_dis_time, 2);
        sViewsWithIds.put(R.id.gv_dis_img, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0 (0x1L): order image changed, bit 1 (0x2L): full rebind
    private long mDirtyFlags = -1L;

    public LayoutItemOrderImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the remark text at 1 and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutItemOrderImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange has no slot to report.
        super(bindingComponent, root, 0
            , (GridLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the remark text had binding tags to clear; the other two views were
        // found by id.
        this.remarkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, since a full rebind also covers a changed item.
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
        // Id 4 is the only accepted variable; any other id returns false.
        if (4 == variableId) {
            setOrderImage((R_OrderImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderImage(@Nullable R_OrderImage OrderImage) {
        // Stored without updateRegistration, so property changes on the item trigger no rebind.
        this.mOrderImage = OrderImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is registered.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock, so flags raised during this pass survive for the next.
            mDirtyFlags = 0;
        }
        boolean orderImageJavaLangObjectNull = false;
        R_OrderImage orderImage = mOrderImage;
        java.lang.String orderImageGetRemark = null;
        // "故障说明："+orderImage.getRemark()
        java.lang.String orderImageGetRemarkTvDisFaultReason = null;

        if ((dirtyFlags & 0x3L) != 0) {
                orderImageJavaLangObjectNull = (orderImage) != (null);
                if (orderImageJavaLangObjectNull) {
                    orderImageGetRemark = orderImage.getRemark();
                }

                // Plain string concatenation: a null item or a null remark yields the prefix
                // followed by "null".
                orderImageGetRemarkTvDisFaultReason = ("故障说明：") + (orderImageGetRemark);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the remark text is bound; the time text and the image grid are not touched
            // here.
            TextViewBindingAdapter.setText(this.remarkText, orderImageGetRemarkTvDisFaultReason);
        }
    }
}
