/*
 * Binds one R_HBStaging item to a row with a check box and two texts, and writes check box changes
 * back into the item. setStaging, or a notification from the observed staging, raises bit 0 of
 * mDirtyFlags and requests a rebind. invalidateAll, run by the constructor, sets bit 1.
 * executeBindings takes and clears the flags under the lock. It copies commission and money into
 * the two texts and hasChecked into the check box, and attaches the inverse listener only when bit
 * 1 is set.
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
import com.velnovan.nf.x.http.response.bean.R_HBStaging;

public class LayoutItemHbCheckBindingImpl extends LayoutItemHbCheckBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids carry no binding expression; mapBindings places them at slots 4 to
        // 7 of its array, which the constructor casts and passes up.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content_c, 4);
        sViewsWithIds.put(R.id.line_x, 5);
        sViewsWithIds.put(R.id.line_y, 6);
        sViewsWithIds.put(R.id.point_c, 7);
    }
    /**
     * Root layout, kept only so its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    // Writes the check box state back into the bound staging item
    private InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The item is read into a local so the null check and the write use the same
            // reference.
            boolean callbackArg_0 = checkBox.isChecked();
            R_HBStaging hbStaging = mHbStaging;
            boolean hbStagingJavaLangObjectNull = false;
            // With no staging bound, a toggle changes only the view and is stored nowhere.
            hbStagingJavaLangObjectNull = (hbStaging) != (null);
            if (hbStagingJavaLangObjectNull) {
                hbStaging.setHasChecked(((boolean) (callbackArg_0)));
            }
        }
    };

    // bit 0 (0x1L): staging changed, bit 1 (0x2L): full rebind
    private long mDirtyFlags = -1L;

    public LayoutItemHbCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 8 covers index 0 for the root through index 7 for the last id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutItemHbCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observation slot 0, which setStaging uses for the staging
        // item.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (RelativeLayout) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.checkBox.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Marks a full rebind pending, so the first bind shows the item and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full rebind already covers whatever bit 0
                // would do.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Before the constructor resets it, the initial -1L also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts; false tells the caller it was not
        // handled.
        if (4 == variableId) {
            setStaging((R_HBStaging) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStaging(@Nullable R_HBStaging Staging) {
        // Registers the item in observation slot 0 before the field is replaced, so its
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Staging);
        this.mHbStaging = Staging;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // The rebind is deferred: the views change later in executeBindings, not here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onStagingChange((R_HBStaging) object, fieldId);
        }
        return false;
    }
    private boolean onStagingChange(R_HBStaging Staging, int fieldId) {
        // Only fieldId 0 marks the item dirty and returns true; a change to a single named
        // property returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so flags raised during this pass stay set for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        R_HBStaging Staging = mHbStaging;
        boolean stagingGetHasChecked = false;
        java.lang.String stagingGetTitle = null;
        java.lang.String stagingGetSubTitle = null;

        // Either bit refreshes the values; with a null staging the defaults apply, leaving the box
        // unchecked and both texts null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Staging != null) {
                    stagingGetTitle = Staging.getCommission();
                    stagingGetHasChecked = Staging.getHasChecked();
                    stagingGetSubTitle = Staging.getMoney();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, stagingGetHasChecked);

            TextViewBindingAdapter.setText(this.titleText, stagingGetTitle);

            TextViewBindingAdapter.setText(this.subtitleText, stagingGetSubTitle);

        }
        // Listener wiring needs bit 1. After setStaging alone the flags are 0x1, and 0x1 & 0x2 is
        // 0, so the listener already attached stays as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            // No plain change listener is set; only the inverse listener that copies the state
            // into the item.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedChangeListener);
        }
    }
}
