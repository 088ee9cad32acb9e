/*
 * Fills an arrears row from an R_ArrearsItem. setItem, or setVariable with id 4, stores the item,
 * sets a dirty bit and requests a rebind. executeBindings later copies the item's money
 * description, paid state, creation time and amount into four views through binding adapters. The
 * setters and executeBindings share dirtyFlags, and every access to it synchronizes on this. The
 * constructor finds all twelve views in one mapBindings pass and then invalidates everything, so
 * the first pass runs even if no item was ever set.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnovan.nf.x.R;

public class ItemArrearsBindingImpl
        extends ItemArrearsBinding
{

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps view ids to slots 5 through 11 of the bindings array. Slots 0 through 4 are the root
     * and the four views that have binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static
    {
        includedLayouts = null;

        {
            // views that have an id but no binding expression
            android.util.SparseIntArray viewIdValues = new android.util.SparseIntArray();
            viewIdValues.put( R.id.sl_content, 5 );
            viewIdValues.put( R.id.v_line_1, 6 );
            viewIdValues.put( R.id.iv_r_arrow, 7 );
            viewIdValues.put( R.id.tv_tips_detail, 8 );
            viewIdValues.put( R.id.line_1, 9 );
            viewIdValues.put( R.id.tv_tips_money, 10 );
            viewIdValues.put( R.id.btn_to_pay, 11 );
            viewsWithIds = viewIdValues;
        }
    }

    /**
     * Starts with every bit set, and invalidateAll in the constructor then replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemArrearsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view)
    {
        // 12 is the size of the bindings array, covering slots 0 through 11.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, includedLayouts, viewsWithIds));
    }

    private ItemArrearsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        super(bindingComponent, view, 0
                , (com.velnovan.nf.x.ui.view.view.YellowBtn) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (View) bindings[9]
                , (com.velnovan.nf.datautil.view.ShadowLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (View) bindings[6]
                );
        // Once mapBindings has placed the root and the four expression views in the array, their
        // tags are cleared.
        this.ivPayed.setTag( null );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag( null );
        this.tvMnyDesc.setTag( null );
        this.tvMny.setTag( null );
        this.tvCreateTime.setTag( null );
        // Records this binding on the root view, so the binding can be found again from that view.
        setRootTag( view );
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized( this )
        {
                // 0x2 is the full-invalidation bit. Assigning rather than OR-ing it is enough,
                // because executeBindings treats 0x1 and 0x2 alike.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized( this )
        {
            // True from construction until executeBindings takes and clears the bits, and again
            // after any later setItem.
            if ( dirtyFlags != 0 )
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // 4 is the binding variable id of the item
        if ( 4 == variableId )
        {
            // A variable of another type throws ClassCastException here.
            setItem( (com.velnovan.nf.x.http.response.bean.R_ArrearsItem) variable );
        }
        else
        {
            // false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.velnovan.nf.x.http.response.bean.R_ArrearsItem item)
    {
        // The item is stored before its dirty bit 0x1 is set. notifyPropertyChanged(4) informs
        // listeners of the Bindable item, and requestRebind schedules executeBindings.
        this.item = item;
        synchronized( this )
        {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged( 4 );
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Always false: the super constructor received a local field count of 0, so no observed
        // field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and reset under the lock. A setItem arriving during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults reach the adapters unchanged when item is null: null text, not paid, time
        // 0 and amount 0.
        java.lang.String itemMnyDesc = null;
        boolean itemHasPayed = false;
        long itemCreateTime = 0;
        int itemMny = 0;
        com.velnovan.nf.x.http.response.bean.R_ArrearsItem item = this.item;

        // Mask 0x3 matches either an item change or a full invalidation. For example, after
        // setItem alone, 0x1 & 0x3 = 1, so all four views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.mnyDesc
                    itemMnyDesc = item.getMnyDesc();
                    // read item.hasPayed
                    itemHasPayed = item.hasPayed();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.mny
                    itemMny = item.getMny();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The four adapters run together whenever the mask matches, because nothing tracks
            // which individual property of the item changed.
            com.velnovan.nf.x.utils.BindingUtils.bindIsShowView(this.ivPayed, itemHasPayed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMnyDesc, itemMnyDesc);
            com.velnovan.nf.x.utils.BindingUtils.bindShowMoney(this.tvMny, itemMny);
            com.velnovan.nf.x.utils.BindingUtils.bindShowTime(this.tvCreateTime, itemCreateTime);
        }
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
