/*
 * Binds CarItemDis entries into data-bound car rows and turns a row tap into an R_CarInfo
 * callback. The items arrive through the constructor. Each row's binding receives its item and
 * this adapter, so bound expressions can reach handleCarClick, which passes the item's car info to
 * OnCarItemsClick when a listener was given.
 */
package com.velnovan.nf.x.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.base.BaseAdapter;
import com.velnovan.nf.x.base.BaseViewHolder;
import com.velnovan.nf.x.databinding.ItemMainCar2Binding;
import com.velnovan.nf.x.disbean.CarItemDis;
import com.velnovan.nf.x.http.response.bean.R_CarInfo;

import java.util.List;

public class PreviewCarsAdapter extends BaseAdapter<CarItemDis, BaseViewHolder> {

    public interface OnCarItemsClick{
        void onItemClick(R_CarInfo carInfo);
    }

    private OnCarItemsClick carClickListener;

    public PreviewCarsAdapter(Context context, OnCarItemsClick itemClick, List<CarItemDis> items) {
        super(context);
        // If the base class has no list yet, the caller's list is used as it is and shared.
        // Otherwise its entries are copied into the existing list, and a null argument leaves that
        // list empty.
        if (this.items == null){
            this.items = items;
        } else {
            this.items.clear();
            if (items != null)
                this.items.addAll(items);
        }
        carClickListener = itemClick;
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int index) {
        ItemMainCar2Binding binding = (ItemMainCar2Binding) holder.getBinding();
        // Each row gets the entry at the bound index from the inherited items list.
        binding.setCarItem(items.get(index));
        binding.setAdapter(this);
        // Applies the bindings at once, so a recycled row does not briefly show the previous car.
        binding.executePendingBindings();
    }

    public void handleCarClick(CarItemDis carItemDis){
        if (carClickListener != null){
            // Only the car info inside the display item reaches the listener.
            carClickListener.onItemClick(carItemDis.getCarInfo());
        }
    }

    @Override
    public BaseViewHolder<ItemMainCar2Binding> onCreateItemHolder(ViewGroup parent, int viewType) {
        ItemMainCar2Binding binding = DataBindingUtil.inflate(inflater, R.layout.item_main_car2, parent, false);
        return new BaseViewHolder<>(binding);
    }
}
