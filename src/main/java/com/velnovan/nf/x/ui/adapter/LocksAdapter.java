/*
 * Binds R_Lock items into data-bound rows and sends unlock requests to an ItemView callback. The
 * item list and the inflater come from the base adapter. Each row's binding receives its lock and
 * this adapter, so bound expressions can reach onLockClick, which passes the lock to the callback
 * when one was given.
 */
package com.velnovan.nf.x.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.velnovan.nf.x.R;
import com.velnovan.nf.x.base.BaseAdapter;
import com.velnovan.nf.x.base.BaseViewHolder;
import com.velnovan.nf.x.databinding.ItemParkLockBinding;
import com.velnovan.nf.x.http.response.bean.R_Lock;

public class LocksAdapter extends BaseAdapter<R_Lock, BaseViewHolder> {

    public interface ItemView{
        void onUnlockBtnClick(R_Lock item);
    }

    private ItemView itemView;

    public LocksAdapter(Context context, ItemView itemView) {
        super(context);
        this.itemView = itemView;
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int index) {
        ItemParkLockBinding binding = (ItemParkLockBinding)holder.getBinding();
        // The lock comes from the inherited items list at the bound index.
        binding.setLock(items.get(index));
        binding.setAdapter(this);
        // Applies the pending bindings now, so a recycled row shows the new lock at once instead
        // of on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public BaseViewHolder<ItemParkLockBinding> onCreateItemHolder(ViewGroup parent, int viewType) {
        ItemParkLockBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_park_lock, parent, false);
        return new BaseViewHolder<>(binding);
    }

    public void onLockClick(R_Lock item){
        // A null callback makes unlock taps do nothing.
        if(itemView != null){
            itemView.onUnlockBtnClick(item);
        }
    }
}
