/*
 * Shows R_ServicePoint items in a RecyclerView, with NearbyPointHolder doing the work of each row.
 * setData copies the given items into the adapter's own list, treating null or empty input as an
 * empty list, and then refreshes every row. Each bind hands the holder the item, its position and
 * the adapter's click listener field.
 */
package com.velnovan.nf.x.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovan.nf.x.base.BaseViewHolder2;
import com.velnovan.nf.x.databinding.ItemNearbyPointBinding;
import com.velnovan.nf.x.http.response.bean.R_ServicePoint;
import com.velnovan.nf.x.ui.adapter.vh.NearbyPointHolder;
import com.velnovan.nf.x.ui.i.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NearbyPointsAdapter extends RecyclerView.Adapter<BaseViewHolder2<R_ServicePoint>> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Holds copies of the entries passed to setData; the caller's list object is not kept.
     */
    private final List<R_ServicePoint> items = new ArrayList<>();

    private ItemClickListener<R_ServicePoint> itemClickListener;

    public NearbyPointsAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2<R_ServicePoint> holder, int position) {
        // The row's contents and click handling are set up entirely inside the holder's bind.
        holder.bind(this.items.get(position), position, itemClickListener);
    }

    @NonNull
    @Override
    public BaseViewHolder2<R_ServicePoint> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without the parent, so no parent-based layout params are applied at inflation
        // time.
        ItemNearbyPointBinding binding = ItemNearbyPointBinding.inflate(inflater);
        return new NearbyPointHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setData(List<R_ServicePoint> items){
        this.items.clear();
        if (items != null && items.size() > 0){
            this.items.addAll(items);
        }
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }
}
