/*
 * Fills a lock row from an R_Lock and forwards unlock taps to a LocksAdapter. Each setter stores
 * its value, sets a dirty bit and requests a rebind, and executeBindings then writes the lock name
 * and number. The adapter is never bound to a view. Instead, the button listener reads it and the
 * current lock at tap time, so replacing either one takes effect on the next tap.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velnovan.nf.x.http.response.bean.R_Lock;
import com.velnovan.nf.x.ui.adapter.LocksAdapter;

/**
 * Binds one R_Lock to the lock row and sends unlock clicks to the adapter.
 */
public class ItemParkLockBindingImpl extends ItemParkLockBinding {

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 marks a new lock, 0x2 a new adapter, 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemParkLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers four tagged views; the super call takes slots 3, 1 and 2 for the
        // button and the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemParkLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.btnUnlock.setTag(null);
        // Slot 0 is the LinearLayout root, kept here because the base class declares no field for
        // it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLockName.setTag(null);
        this.tvLockNo.setTag(null);
        setRootTag(root);
        // The adapter and the lock are read when the click happens.
        this.btnUnlock.setOnClickListener(v -> {
            LocksAdapter clickAdapter = this.adapter;
            // With no adapter set, a tap does nothing; once an adapter is set, a null lock is
            // still passed on to it as is.
            if (clickAdapter != null) {
                clickAdapter.onLockClick(this.lock);
            }
        });
        // Queues a first full bind, so both texts are written even before any lock arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 3 and 1 match the property ids the setters pass to notifyPropertyChanged; any other
        // id is reported as not handled.
        if (3 == variableId) {
            setLock((R_Lock) variable);
        }
        else if (1 == variableId) {
            setAdapter((LocksAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLock(@Nullable R_Lock Lock) {
        this.lock = Lock;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable LocksAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
        R_Lock lock = this.lock;
        // Mask 0x5 covers only a new lock and the full rebind. After setAdapter alone the flags
        // are 0x2, and 0x2 & 0x5 is 0, so the texts stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvLockName, lock != null ? lock.getLockName() : null);
            TextViewBindingAdapter.setText(this.tvLockNo, lock != null ? lock.getLockNo() : null);
        }
    }
}
