/*
 * Lists R_City entries in a RecyclerView, mixing letter headings with real cities. getItemViewType
 * uses isRealCity to pick a heading or a city binding, and both are wrapped in a CityViewHolder.
 * onBindViewHolder hands each holder its entry, its position and the click listener set through
 * setItemClickListener.
 */
package com.velnovan.nf.x.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velnovan.nf.x.base.BaseViewHolder2;
import com.velnovan.nf.x.databinding.ItemCityBinding;
import com.velnovan.nf.x.databinding.ItemLetterIndexBinding;
import com.velnovan.nf.x.http.response.bean.R_City;
import com.velnovan.nf.x.ui.adapter.vh.CityViewHolder;
import com.velnovan.nf.x.ui.i.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<BaseViewHolder2<R_City>> {
    private final int letterViewType = 1;
    private final int cityViewType = 2;
    private final List<R_City> cities = new ArrayList<>();
    /**
     * Null until setItemClickListener is called, so holders bound before then receive null.
     */
    private ItemClickListener<R_City> itemClickListener;
    private LayoutInflater inflater;
    private Context context;

    public CityListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2<R_City> holder, int position) {
        holder.bind(cities.get(position), position, itemClickListener);
    }

    @NonNull
    @Override
    public BaseViewHolder2<R_City> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only letterViewType gets the heading layout; every other type gets the city layout.
        ViewBinding binding = (viewType == letterViewType) ?
                ItemLetterIndexBinding.inflate(inflater) : ItemCityBinding.inflate(inflater);
        return new CityViewHolder(binding);
    }

    public void setItemClickListener(ItemClickListener<R_City> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public int getItemViewType(int position) {
        return cities.get(position).isRealCity() ? cityViewType : letterViewType;
    }

    /**
     * Copies the caller's entries into the owned list, so later changes to path do not show. A
     * null or empty path leaves the list empty, and then every row is rebound.
     */
    public void setData(List<R_City> path) {
        cities.clear();
        if (path != null && path.size() > 0) {
            cities.addAll(path);
        }

        this.notifyDataSetChanged();
    }
}
