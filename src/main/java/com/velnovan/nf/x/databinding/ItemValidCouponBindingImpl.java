/*
 * Binds one R_Coupon to the views of a coupon list item. It uses the same dirty mask as other
 * bindings here: 0x1 when setCoupon runs and 0x2 from invalidateAll. executeBindings snapshots and
 * clears that mask under the lock and, when either bit is set, reads the coupon's values once.
 * While binding it adds local-only bits 0x8 (coupon not available) or 0x4 (available), so isValid
 * is called only for available coupons. Each value is then pushed to the views through
 * BindingUtils and TextViewBindingAdapter.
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

import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;
import com.velnovan.nf.x.http.response.bean.R_Coupon;
import com.velnovan.nf.x.utils.BindingUtils;

public class ItemValidCouponBindingImpl extends ItemValidCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have IDs but no bound expressions take binding slots 12 to 17.
        sViewsWithIds.put(R.id.iv_item_bg, 12);
        sViewsWithIds.put(R.id.cl_content_money, 13);
        sViewsWithIds.put(R.id.cl_content_describe, 14);
        sViewsWithIds.put(R.id.tv_dis_coupon_city, 15);
        sViewsWithIds.put(R.id.tv_tips_expiry_date, 16);
        sViewsWithIds.put(R.id.tv_tips_date, 17);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits start set. The constructor's invalidateAll then replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemValidCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 18 slots cover index 0 (the root) through 17.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private ItemValidCouponBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The index order must match the parameter order of the ItemValidCouponBinding
        // constructor. Zero local fields means nothing is observed, and onFieldChange returns
        // false.
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[13]
                , (ShadowLayout) bindings[12]
                , (ImageView) bindings[3]
                , (TextView) bindings[15]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[17]
                , (TextView) bindings[10]
                , (TextView) bindings[16]
                , (RelativeLayout) bindings[1]
        );
        this.ivDateOut.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDescribe.setTag(null);
        this.tvCouponValue.setTag(null);
        this.tvCouponName.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvCityName.setTag(null);
        this.tvValueUnit.setTag(null);
        this.tvStartDate.setTag(null);
        this.tvVipTag.setTag(null);
        this.tvCityTip.setTag(null);
        this.rlItemBg.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Null is allowed, and it binds defaults. The bit is set under the lock shared with
     * executeBindings. The property id is 4, the same id setVariable accepts.
     */
    public void setCoupon(@Nullable R_Coupon item) {
        this.mCoupon = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask atomically means a setCoupon during binding marks the
        // binding dirty again instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        R_Coupon coupon = mCoupon;

        String valueUnit = null;
        String couponName = null;
        String mEndDate = null;
        String mStartDate = null;
        String mCouponValue = null;
        int itemBgRes = 0;
        boolean available = false;
        String cityName = null;
        boolean hasCityName = false;
        int tagSUserBgRes = 0;
        boolean vip = false;
        int defaultTextColor = 0;
        String describe = null;
        boolean m_c_mIsUsed = false;
        boolean m_c_mIsValid = false;
        int dateOutRes = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null coupon leaves every local at its default, so available is false and the
            // unavailable branch is taken.
            if (coupon != null) {
                mCouponValue = coupon.getCouponValue();
                mEndDate = coupon.endDate();
                valueUnit = coupon.getValueUnit();
                mStartDate = coupon.startDate();
                defaultTextColor = coupon.defaultTextColor();
                describe = coupon.getDescribe();
                itemBgRes = coupon.itemBgRes();
                available = coupon.isAvailable();
                dateOutRes = coupon.dateOutRes();
                hasCityName = coupon.hasCityName();
                couponName = coupon.getCouponName();
                tagSUserBgRes = coupon.tagSUserBgRes();
                vip = coupon.isVIP();
                cityName = coupon.getCityName();
            }
            m_c_mIsUsed = !available;
            // The condition repeats the outer check. Bits 0x8 and 0x4 are added only to the local
            // copy and never stored in mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (m_c_mIsUsed) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // read [!coupon.isValid()]
        m_c_mIsValid = false;
        // isValid is read only on the available branch. A null coupon always takes the 0x8 branch,
        // so here m_c_mIsValid stays false.
        if ((dirtyFlags & 0x4L) != 0) {
            m_c_mIsValid = !(coupon != null ? coupon.isValid() : false);
        }
        // read [coupon.isAvailable() ? !coupon.isValid() : true]
        boolean m_cm_m_c_mIsValid = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, an available but invalid coupon gives !false ? true, which is true. An
            // available valid coupon gives false. An unavailable coupon gives true whatever its
            // validity.
            m_cm_m_c_mIsValid = !m_c_mIsUsed ? m_c_mIsValid : true;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // ivDateOut gets both the flag computed above and the image resource from dateOutRes.
            BindingUtils.bindIsShowView(this.ivDateOut, m_cm_m_c_mIsValid);
            BindingUtils.bindShowImgRes(this.ivDateOut,dateOutRes);
            TextViewBindingAdapter.setText(this.tvDescribe, describe);
            TextViewBindingAdapter.setText(this.tvCouponValue, mCouponValue);
            // defaultTextColor is applied to both the value and the unit text.
            BindingUtils.bindShowTxtColor(this.tvCouponValue,defaultTextColor);
            TextViewBindingAdapter.setText(this.tvCouponName, couponName);
            TextViewBindingAdapter.setText(this.tvEndDate, mEndDate);
            // hasCityName drives both the city name and the city tip views.
            BindingUtils.bindIsShowView(this.tvCityName, hasCityName);
            TextViewBindingAdapter.setText(this.tvCityName, cityName);
            BindingUtils.bindShowTxtColor(this.tvValueUnit,defaultTextColor);
            TextViewBindingAdapter.setText(this.tvValueUnit, valueUnit);
            TextViewBindingAdapter.setText(this.tvStartDate, mStartDate);
            BindingUtils.bindShowBackground(this.tvVipTag,tagSUserBgRes);
            BindingUtils.bindIsShowView(this.tvVipTag, vip);
            BindingUtils.bindIsShowView(this.tvCityTip, hasCityName);
            BindingUtils.bindShowBackground(this.rlItemBg,itemBgRes);
        }
    }

    /**
     * Returns true until executeBindings has consumed every dirty bit.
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
            // Assigning 0x2 discards a pending 0x1. This is harmless because 0x2 alone still
            // triggers the full read.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only id 4 is handled, and it goes through setCoupon. Other ids return false. A value of the
     * wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setCoupon((R_Coupon) variable);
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
