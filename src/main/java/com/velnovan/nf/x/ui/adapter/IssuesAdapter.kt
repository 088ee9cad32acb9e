/*
 * Lists issues as plain buttons showing each issue's text, and a tap hands that issue to
 * itemListener without changing any state. setData replaces the list and notifies observers, and
 * getView binds each row from it on demand.
 */
package com.velnovan.nf.x.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.x.R
import com.velnovan.nf.x.http.response.bean.R_Issue

class IssuesAdapter(mContext: Context?) : BaseAdapter() {
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    private val labelList: ArrayList<R_Issue> = arrayListOf()
    override fun getCount(): Int {
        return labelList.size
    }

    override fun getItem(position: Int): Any? {
        return if (labelList.size>position){
            labelList[position]
        }else{
            null
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun getLabelList(): ArrayList<R_Issue> {
        return labelList
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: mInflater.inflate(R.layout.layout_item_issue, parent, false)
        val btnContent: Button? = view?.findViewById(R.id.btn_issue)
        if (labelList.size > position) {
            btnContent?.text = labelList[position].txtContent
            // Rebound on every call, so a reused row reports the issue now at its position.
            btnContent?.setOnClickListener {
                itemListener?.onItemClick(labelList[position])
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        return view
    }

    /**
     * Null or empty input leaves the list empty and still triggers a redraw, so the view shows no
     * rows.
     */
    fun setData(outData: List<R_Issue>?) {
        labelList.clear()
        if (outData != null && outData.isNotEmpty()) {
            for (out in outData) {
                labelList.add(out)
            }
        }
        notifyDataSetChanged()
        notifyDataSetInvalidated()
    }

    /**
     * Typed by the package-level ItemClick; while null, taps only reach the analytics tracker.
     */
    var itemListener: ItemClick? = null

}
