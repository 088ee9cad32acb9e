/*
 * Shows R_ReturnCity items in a RecyclerView and leaves each row's binding and click handling to
 * ReturnCityViewHolder. setData copies the given items into the adapter's own list, treating null
 * or empty input as an empty list, and redraws every row. The click listener set through
 * setItemClickListener is passed to the holder on each bind, so a change reaches a row only when
 * that row is bound again.
 */
package com.velnovan.nf.x.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovan.nf.x.base.BaseViewHolder2;
import com.velnovan.nf.x.databinding.ItemReturnCityBinding;
import com.velnovan.nf.x.http.response.bean.R_ReturnCity;
import com.velnovan.nf.x.ui.adapter.vh.ReturnCityViewHolder;
import com.velnovan.nf.x.ui.i.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ReturnCityListAdapter extends RecyclerView.Adapter<BaseViewHolder2<R_ReturnCity>> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * The adapter's own list; setData copies entries into it and never keeps the caller's list.
     */
    private final List<R_ReturnCity> items = new ArrayList<>();

    private ItemClickListener<R_ReturnCity> itemClickListener;

    public ReturnCityListAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2<R_ReturnCity> holder, int position) {
        // The adapter supplies only the item, its position and the current listener; the holder
        // does the rest.
        holder.bind(this.items.get(position), position, itemClickListener);
    }

    @NonNull
    @Override
    public BaseViewHolder2<R_ReturnCity> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReturnCityBinding binding = ItemReturnCityBinding.inflate(inflater);
        // Inflated without the parent, so no parent-based layout params are applied at inflation
        // time.
        return new ReturnCityViewHolder(binding);
    }

    public void setItemClickListener(ItemClickListener<R_ReturnCity> itemClickListener) {
        // Rows already on screen keep the old listener until they are bound again.
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setData(List<R_ReturnCity> items){
        this.items.clear();
        if (items != null && items.size() > 0){
            // Null or empty input only clears the list, and the full refresh below still runs.
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }
}
