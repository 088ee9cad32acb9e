/*
 * Binds one R_Card to the views of a card list item. setCard stores the card, sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. executeBindings later takes and clears
 * the dirty mask under the object lock. When either bit is set, it reads the card once and pushes
 * text, backgrounds and flags to the views through BindingUtils and TextViewBindingAdapter. The
 * card's availability flag goes to five views, and its negation goes to the unavailable image.
 */
package com.velnovan.nf.x.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.http.response.bean.R_Card;
import com.velnovan.nf.x.utils.BindingUtils;

public class ItemValidCardBindingImpl extends ItemValidCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an ID but no bound expression are mapped here to binding slots 14 to 18,
        // so mapBindings places them at those indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tips_card_city, 14);
        sViewsWithIds.put(R.id.tv_tips_card_av_time, 15);
        sViewsWithIds.put(R.id.v_h_line_1, 16);
        sViewsWithIds.put(R.id.tv_tips_save_money, 17);
        sViewsWithIds.put(R.id.v_h_line_2, 18);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bit 0x1 means the card changed and bit 0x2 means a full rebind was requested. Any nonzero
     * value makes hasPendingBindings true. The constructor's invalidateAll replaces this starting
     * value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemValidCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 19 is the size of the bindings array: slot 0 is the root and slots 1 to 18 are child
        // views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private ItemValidCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The index order must match the parameter order of the ItemValidCardBinding constructor.
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[13]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[17]
                , (View) bindings[16]
                , (View) bindings[18]
                , (View) bindings[9]
        );
        this.clAvailableContent.setTag(null);
        this.clBackground1.setTag(null);
        this.ivUnavailable.setTag(null);
        this.clBackground2.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvValidTime.setTag(null);
        this.tvCityName.setTag(null);
        this.tvCardName.setTag(null);
        this.tvRestMileage.setTag(null);
        this.tvRestTime.setTag(null);
        this.tvSaved.setTag(null);
        this.tvAvailableColor.setTag(null);
        this.tvAvailableTip.setTag(null);
        this.vAvailableLine.setTag(null);
        setRootTag(view);
        // Schedules the first full bind, so the views are filled even if setCard is never called.
        invalidateAll();
    }

    /**
     * A null card is accepted; executeBindings then binds default values. The bit is set under the
     * same lock that executeBindings uses to read and clear it. Property id 4 is the same id that
     * setVariable accepts.
     */
    public void setCard(@Nullable R_Card item) {
        this.mCard = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask inside the lock means a setCard arriving during binding
        // sets its bit again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        R_Card card = mCard;

        String mApplyCancelDate = null;
        String validTime = null;
        int backgroundRes2 = 0;
        boolean mMIsAvailable = false;
        String MTypeName = null;
        int backgroundRes1 = 0;
        String cityName = null;
        int saved = 0;
        String cardName = null;
        boolean m_c_boolean = false;
        // For example, a fresh binding gets 0x2 from invalidateAll and 0x1 from setCard, so 0x3 &
        // 0x3 is nonzero and the card is read.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null card every local keeps its default: null text, zero resources, zero
            // saved and not available. The unavailable image's flag therefore becomes true.
            if (card != null) {
                // restTime feeds tvRestTime and restMileage feeds tvRestMileage, even though the
                // locals are named differently.
                mApplyCancelDate = card.restTime();
                backgroundRes2 = card.getBackgroundRes2();
                backgroundRes1 = card.getBackgroundRes1();
                saved = card.getSaved();
                cardName = card.getCardName();
                mMIsAvailable = card.isAvailable();
                MTypeName = card.restMileage();
                validTime = card.getValidTime();
                cityName = card.getCityName();
            }
            m_c_boolean = !mMIsAvailable;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.bindIsShowView(this.clAvailableContent, mMIsAvailable);
            BindingUtils.bindShowBackground(this.clBackground1,backgroundRes1);
            BindingUtils.bindIsShowView(this.ivUnavailable, m_c_boolean);
            BindingUtils.bindShowBackground(this.clBackground2,backgroundRes2);
            TextViewBindingAdapter.setText(this.tvValidTime, validTime);
            TextViewBindingAdapter.setText(this.tvCityName, cityName);
            TextViewBindingAdapter.setText(this.tvCardName, cardName);
            TextViewBindingAdapter.setText(this.tvRestMileage, MTypeName);
            // The remaining mileage and remaining time views get both their text and the
            // availability flag.
            BindingUtils.bindIsShowView(this.tvRestMileage, mMIsAvailable);
            TextViewBindingAdapter.setText(this.tvRestTime, mApplyCancelDate);
            BindingUtils.bindIsShowView(this.tvRestTime, mMIsAvailable);
            BindingUtils.bindShowMoney(this.tvSaved,saved);
            BindingUtils.bindShowSUserColor(this.tvAvailableColor,mMIsAvailable);
            BindingUtils.bindIsShowView(this.tvAvailableTip, mMIsAvailable);
            BindingUtils.bindIsShowView(this.vAvailableLine, mMIsAvailable);
        }
    }

    /**
     * Reports work as long as any dirty bit is still set, meaning executeBindings has not yet
     * consumed the last change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is assigned rather than OR-ed. Dropping bit 0x1 here is harmless because
            // 0x2 alone passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only variable id 4 is handled, and it is routed through setCard. Any other id returns false
     * and changes nothing. A value that is not an R_Card throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setCard((R_Card) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
