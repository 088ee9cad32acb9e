/*
 * RecyclerView adapter for Baidu map points of interest, leaving each row's layout and binding to
 * ReturnPoiHolder. setData replaces the list and addData appends to it, both followed by a full
 * redraw, and the click listener is handed to the holder at bind time.
 */
package com.velnovan.nf.x.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.search.core.PoiInfo
import com.velnovan.nf.x.base.BaseViewHolder2
import com.velnovan.nf.x.databinding.ItemSearchReturnResultBinding
import com.velnovan.nf.x.ui.adapter.vh.ReturnPoiHolder
import com.velnovan.nf.x.ui.i.ItemClickListener

class ReturnPoiAdapter(private val context: Context) : RecyclerView.Adapter<BaseViewHolder2<PoiInfo>>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val items: MutableList<PoiInfo> = mutableListOf()

    fun setData(outData: List<PoiInfo>?) {
        items.clear()
        if (!outData.isNullOrEmpty()) {
            items.addAll(outData)
        }
        notifyDataSetChanged()
    }

    /**
     * Appends after the current items and keeps earlier ones; null or empty input changes nothing
     * but still redraws every row.
     */
    fun addData(poiList: List<PoiInfo>?) {
        if (!poiList.isNullOrEmpty()) {
            for (poi in poiList) {
                items.add(poi)
            }
        }
        notifyDataSetChanged()
    }

    private var itemClickListener: ItemClickListener<PoiInfo>? = null

    /**
     * Only rows bound after this call get the new listener, since it is passed along in
     * onBindViewHolder.
     */
    fun setItemClickListener(listener: ItemClickListener<PoiInfo>?) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2<PoiInfo> {
        return ReturnPoiHolder(ItemSearchReturnResultBinding.inflate(inflater))
    }



    override fun onBindViewHolder(holder: BaseViewHolder2<PoiInfo>, position: Int) {
        holder.bind(items[position], position, itemClickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
