/*
 * Shows R_Msg items in a RecyclerView and leaves each row's view setup and click handling to
 * MsgHolder. setData replaces the adapter's own copy of the items and redraws the whole list. The
 * click listener is passed to the holder on every bind, so a listener set later reaches a row only
 * when that row is bound again.
 */
package com.velnovan.nf.x.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovan.nf.x.base.BaseViewHolder2;
import com.velnovan.nf.x.databinding.ItemMsgBinding;
import com.velnovan.nf.x.http.response.bean.R_Msg;
import com.velnovan.nf.x.ui.adapter.vh.MsgHolder;
import com.velnovan.nf.x.ui.i.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<BaseViewHolder2<R_Msg>> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * The adapter's own list; callers' lists are copied in by setData, never kept.
     */
    private final List<R_Msg> items = new ArrayList<>();

    private ItemClickListener<R_Msg> itemClickListener;

    public MsgAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2<R_Msg> holder, int position) {
        // Binding and the click wiring both happen in the holder; the adapter only supplies the
        // item, its position and the current listener.
        holder.bind(this.items.get(position), position, itemClickListener);
    }

    @NonNull
    @Override
    public BaseViewHolder2<R_Msg> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without the parent ViewGroup, so no parent-based layout params are applied at
        // inflation time.
        ItemMsgBinding binding = ItemMsgBinding.inflate(inflater);
        return new MsgHolder(binding);
    }

    public void setItemClickListener(ItemClickListener<R_Msg> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setData(List<R_Msg> items){
        this.items.clear();
        // Null or empty input just clears the list before the full refresh.
        if (items != null && items.size() > 0){
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }
}
