/*
 * Binds one list entry to its views through Android data binding. A CarItemDis item supplies
 * observable fields for the image, reward flag, battery level, range, plate, seat count, tag and
 * model name, and a PreviewCarsAdapter receives clicks on the root layout. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits and refreshes just the views whose masks match. Each observable field of the
 * item is registered in its own local slot, 0 to 8, which is how onFieldChange maps a change back
 * to a flag bit.
 */
package com.velnovan.nf.x.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnovan.nf.x.R;

public class ItemMainCar2BindingImpl extends ItemMainCar2Binding implements com.velnovan.nf.x.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for this.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The arrow view has no binding expression, so it is located by id and stored at index 10,
        // the last of the 11 slots mapBindings allocates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_arrow_r, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    /**
     * mapBindings walks root and fills an 11-element array: indices 0 to 9 come from the layout's
     * binding tags and index 10 from sViewsWithIds. The private constructor then unpacks that
     * array.
     */
    public ItemMainCar2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMainCar2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable slots, matching onFieldChange cases 0 to 8. The
        // array indices decide which view becomes which field, so they must stay aligned with the
        // layout.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.velnovan.nf.x.ui.view.view.ElectricView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // The binding tags that mapBindings used to find these views are cleared once each view
        // has been captured.
        this.ivCarImg.setTag(null);
        this.ivReward.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.evBattery.setTag(null);
        this.tvEnduranceMileage.setTag(null);
        this.tvCarLpn.setTag(null);
        this.tvBasePrice.setTag(null);
        this.tvSeatNum.setTag(null);
        this.tvCarTag.setTag(null);
        this.tvModelName.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickCallback = new com.velnovan.nf.x.generated.callback.OnClickListener(this, 1);
        // Starts with every view marked stale, so the first executeBindings pass fills all views
        // and installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 is part of every mask in executeBindings, so this
                // bit alone forces every view to refresh and no earlier bit needs to be kept.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the adapter bit 0x200 that no view depends
            // on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 (item) and 1 (adapter) are the only variables here. Any other id returns false so
        // the caller knows it was not applied.
        if (2 == variableId) {
            // A value of the wrong type throws ClassCastException at this cast.
            setCarItem((com.velnovan.nf.x.disbean.CarItemDis) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.velnovan.nf.x.ui.adapter.PreviewCarsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarItem(@Nullable com.velnovan.nf.x.disbean.CarItemDis Dis) {
        // Moves the slot-2 listener from the previous item to this one, so a whole-object change
        // on the new item reaches onChangeDis; a null item just drops the registration.
        updateRegistration(2, Dis);
        this.dis = Dis;
        synchronized(this) {
            // Bit 0x4 appears in every field mask of executeBindings, so swapping the item
            // re-reads all eight observables and re-registers their slots.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same variable id, 2, that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.velnovan.nf.x.ui.adapter.PreviewCarsAdapter Adapter) {
        // No view depends on the adapter: bit 0x200 is in no mask of executeBindings, and
        // onViewClick reads this field at click time. A new adapter therefore takes effect on the
        // next click without any view update.
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case sets the matching
        // bit from the flag mapping at the end of the class. Unknown slots report no change, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeEnduranceMileage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCarTagName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDis((com.velnovan.nf.x.disbean.CarItemDis) object, fieldId);
            case 3 :
                return onChangeCarSeatNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCarLpn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeIsReward((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeCarImg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeRestBattery((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeCarModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnduranceMileage(androidx.databinding.ObservableField<java.lang.String> EnduranceMileage, int fieldId) {
        // Field id 0 is the whole-value change an observable reports when it is set. Any other id
        // leaves the flags alone and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarTagName(androidx.databinding.ObservableField<java.lang.String> CarTagName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDis(com.velnovan.nf.x.disbean.CarItemDis Dis, int fieldId) {
        // Only a whole-object change on the item counts; it sets the same 0x4 bit as setCarItem,
        // so every field is re-read. Single-property changes reported with other ids are ignored
        // here.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarSeatNum(androidx.databinding.ObservableField<java.lang.String> CarSeatNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarLpn(androidx.databinding.ObservableField<java.lang.String> CarLpn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsReward(androidx.databinding.ObservableBoolean IsReward, int fieldId) {
        // Sets bit 0x20, which is tested only by mask 0x424, so a reward change touches just the
        // reward icon.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarImg(androidx.databinding.ObservableField<java.lang.String> CarImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRestBattery(androidx.databinding.ObservableInt RestBattery, int fieldId) {
        // Sets bit 0x80, tested only by mask 0x484, so only the battery view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarModelName(androidx.databinding.ObservableField<java.lang.String> CarModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the item or one of its fields is null: null text, a GONE
        // reward icon and a battery level of 0.
        java.lang.String dirtyEnduranceMileageDirtyCarItemDisisData = null;
        java.lang.String dirtyCarTagNameDirtyCarItemDisisData = null;
        com.velnovan.nf.x.disbean.CarItemDis dis = this.dis;
        java.lang.String dirtyCarSeatNumDirtyCarItemDisisData = null;
        java.lang.String dirtyCarLpnToStringDirtyCarItemDisisData = null;
        boolean dirtyIsRewardDirtyCarItemDisisData = false;
        java.lang.String dirtyCarImgDirtyCarItemDisisData = null;
        int dirtyRestBatteryDirtyCarItemDisisData = 0;
        java.lang.String dirtyCarModelNameDirtyCarItemDisisData = null;
        androidx.databinding.ObservableField<java.lang.String> enduranceMileage = null;
        int isRewardVISVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> carTagName = null;
        androidx.databinding.ObservableField<java.lang.String> carSeatNum = null;
        androidx.databinding.ObservableField<java.lang.String> carLpn = null;
        androidx.databinding.ObservableBoolean isReward = null;
        androidx.databinding.ObservableField<java.lang.String> carImg = null;
        androidx.databinding.ObservableInt restBattery = null;
        androidx.databinding.ObservableField<java.lang.String> carModelName = null;

        // 0x5ff covers bits 0 to 8 plus 0x400, that is every flag except the adapter bit. When
        // only 0x200 is set, none of the reads below run and every view mask fails as well.
        if ((dirtyFlags & 0x5ffL) != 0) {


            // Each mask is the field's own bit plus 0x4 for the item and 0x400 for invalidate-all.
            // For example 0x405 = 0x400 | 0x4 | 0x1, so the range text refreshes on any of those
            // three bits and is skipped when, say, only the seat count (0x8) changed.
            if ((dirtyFlags & 0x405L) != 0) {
                        if (dis != null) {
                            // read dis.enduranceMileage
                            enduranceMileage = dis.enduranceMileage;
                        }
                        // Registering slot 0 on every pass keeps the listener on the current
                        // item's field. Passing null when dis or the field is missing removes the
                        // listener.
                        updateRegistration(0, enduranceMileage);


                        if (enduranceMileage != null) {
                            // read dis.enduranceMileage.get()
                            dirtyEnduranceMileageDirtyCarItemDisisData = enduranceMileage.get();
                        }
            }
            if ((dirtyFlags & 0x406L) != 0) {
                        if (dis != null) {
                            // read dis.carTagName
                            carTagName = dis.carTagName;
                        }
                        updateRegistration(1, carTagName);


                        if (carTagName != null) {
                            // read dis.carTagName.get()
                            dirtyCarTagNameDirtyCarItemDisisData = carTagName.get();
                        }
            }
            if ((dirtyFlags & 0x40cL) != 0) {
                        if (dis != null) {
                            // read dis.carSeatNum
                            carSeatNum = dis.carSeatNum;
                        }
                        updateRegistration(3, carSeatNum);


                        if (carSeatNum != null) {
                            // read dis.carSeatNum.get()
                            dirtyCarSeatNumDirtyCarItemDisisData = carSeatNum.get();
                        }
            }
            if ((dirtyFlags & 0x414L) != 0) {
                        if (dis != null) {
                            // read dis.carLpn
                            carLpn = dis.carLpn;
                        }
                        updateRegistration(4, carLpn);


                        if (carLpn != null) {
                            // read dis.carLpn.get()
                            dirtyCarLpnToStringDirtyCarItemDisisData = carLpn.get();
                        }
            }
            // Trace: isReward is set to true, so onChangeIsReward sets 0x20. Here 0x20 & 0x424 is
            // nonzero, the value is re-read as true and ivReward becomes VISIBLE. Every other mask
            // gives 0, so no other view is touched.
            if ((dirtyFlags & 0x424L) != 0) {
                        if (dis != null) {
                            // read dis.isReward
                            isReward = dis.isReward;
                        }
                        updateRegistration(5, isReward);


                        if (isReward != null) {
                            // read dis.isReward.get()
                            dirtyIsRewardDirtyCarItemDisisData = isReward.get();
                        }
                // Records which branch of the visibility choice was taken, in the local copy only;
                // these bits never reach mDirtyFlags.
                if((dirtyFlags & 0x424L) != 0) {
                    if(dirtyIsRewardDirtyCarItemDisisData) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read dis.isReward.get() ? View.VISIBLE : View.GONE
                    isRewardVISVISIBLEGONE = ((dirtyIsRewardDirtyCarItemDisisData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x444L) != 0) {
                        if (dis != null) {
                            // read dis.carImg
                            carImg = dis.carImg;
                        }
                        updateRegistration(6, carImg);


                        if (carImg != null) {
                            // read dis.carImg.get()
                            dirtyCarImgDirtyCarItemDisisData = carImg.get();
                        }
            }
            if ((dirtyFlags & 0x484L) != 0) {
                        if (dis != null) {
                            // read dis.restBattery
                            restBattery = dis.restBattery;
                        }
                        updateRegistration(7, restBattery);


                        if (restBattery != null) {
                            // read dis.restBattery.get()
                            dirtyRestBatteryDirtyCarItemDisisData = restBattery.get();
                        }
            }
            if ((dirtyFlags & 0x504L) != 0) {
                        if (dis != null) {
                            // read dis.carModelName
                            carModelName = dis.carModelName;
                        }
                        updateRegistration(8, carModelName);


                        if (carModelName != null) {
                            // read dis.carModelName.get()
                            dirtyCarModelNameDirtyCarItemDisisData = carModelName.get();
                        }
            }
        }
        // The image helper receives null when the item or its image field is absent.
        if ((dirtyFlags & 0x444L) != 0) {
            com.velnovan.nf.x.utils.BindingUtils.bindImageUrl(this.ivCarImg, dirtyCarImgDirtyCarItemDisisData);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            this.ivReward.setVisibility(isRewardVISVISIBLEGONE);
        }
        // The listener depends on nothing but invalidate-all, so it is installed by the
        // constructor's invalidateAll and again only on later invalidateAll calls.
        if ((dirtyFlags & 0x400L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            // The battery helper receives 0 when the item or its battery field is absent.
            com.velnovan.nf.x.utils.BindingUtils.bindPbLevel(this.evBattery, dirtyRestBatteryDirtyCarItemDisisData);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnduranceMileage, dirtyEnduranceMileageDirtyCarItemDisisData);
        }
        if ((dirtyFlags & 0x414L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarLpn, dirtyCarLpnToStringDirtyCarItemDisisData);
        }
        if ((dirtyFlags & 0x404L) != 0) {
                // The base-price helper gets the whole item, so it reruns only when the item is
                // replaced or everything is invalidated, not when one of the item's observable
                // fields changes.
                com.velnovan.nf.x.utils.BindingUtils.bindDisCarBasePrice(this.tvBasePrice, dis);
        }
        if ((dirtyFlags & 0x40cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeatNum, dirtyCarSeatNumDirtyCarItemDisisData);
        }
        if ((dirtyFlags & 0x406L) != 0) {
            com.velnovan.nf.x.utils.BindingUtils.bindDisCarTag(this.tvCarTag, dirtyCarTagNameDirtyCarItemDisisData);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvModelName, dirtyCarModelNameDirtyCarItemDisisData);
        }
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId, android.view.View view) {
        // dis
        com.velnovan.nf.x.disbean.CarItemDis dis = this.dis;
        // adapter != null
        boolean jAdapterJavaLangObjectNull = false;
        // adapter
        com.velnovan.nf.x.ui.adapter.PreviewCarsAdapter adapter = this.adapter;



        // sourceId is not consulted because clickCallback, with id 1, is the only callback here.
        // The click is dropped while no adapter is set, and a null item is passed through as null.
        jAdapterJavaLangObjectNull = (adapter) != (null);
        if (jAdapterJavaLangObjectNull) {




            adapter.handleCarClick(dis);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dis.enduranceMileage
        flag 1 (0x2L): dis.carTagName
        flag 2 (0x4L): dis
        flag 3 (0x8L): dis.carSeatNum
        flag 4 (0x10L): dis.carLpn
        flag 5 (0x20L): dis.isReward
        flag 6 (0x40L): dis.carImg
        flag 7 (0x80L): dis.restBattery
        flag 8 (0x100L): dis.carModelName
        flag 9 (0x200L): adapter
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): dis.isReward.get() is false
        flag 12 (0x1000L): dis.isReward.get() is true
    flag mapping end*/
}
