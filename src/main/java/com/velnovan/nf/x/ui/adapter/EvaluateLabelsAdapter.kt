/*
 * Shows labels as checkable buttons in an AdapterView, where a tap calls toggle on the matching
 * label in the adapter's own list. setData fills that list and asks observers to redraw, getView
 * binds each row from it when asked, and getLabelList or getLabels give callers that same live
 * list so they can read each label's checked flag afterwards.
 */
package com.velnovan.nf.x.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.x.R
import com.velnovan.nf.x.http.response.bean.R_EvaluateLabel
import com.velnovan.nf.x.ui.view.ColorButton

class EvaluateLabelsAdapter(mContext: Context?) : BaseAdapter() {
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    private val labelList: ArrayList<R_EvaluateLabel> = arrayListOf()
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

    /**
     * Returns the list itself, not a copy; editing it directly skips the redraw that setData
     * triggers.
     */
    fun getLabelList(): ArrayList<R_EvaluateLabel> {
        return labelList
    }

    fun getLabels(): List<R_EvaluateLabel> {
        return labelList
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: mInflater.inflate(R.layout.layout_item_label, parent, false)
        val btnContent: ColorButton? = view?.findViewById(R.id.cBtn_label)
        if (labelList.size > position) {
            btnContent?.isChecked = labelList[position].isChecked
            btnContent?.text = labelList[position].content
            // Set on every bind, so a reused row toggles the label now at this position, not the
            // one it first showed.
            btnContent?.setOnClickListener {
                labelList[position].toggle()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        return view
    }

    fun setData(outData: List<R_EvaluateLabel>?) {
        labelList.clear()
        if (outData != null && outData.isNotEmpty()) {
            for (out in outData) {
                labelList.add(out)
            }
        }
        notifyDataSetChanged()
        notifyDataSetInvalidated()
    }
}
