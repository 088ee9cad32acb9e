/*
 * Shows reasons as checkable buttons, and a tap calls toggle on the matching reason in the
 * adapter's list. Tapping the reason whose code is "99" also sends one of two tags through the
 * channel library, chosen by that reason's checked flag after the toggle, so subscribers to those
 * tags can react.
 */
package com.velnovan.nf.x.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.drake.channel.sendTag
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.x.R
import com.velnovan.nf.x.http.response.bean.R_Reason
import com.velnovan.nf.x.ui.view.ColorButton

class ReasonsAdapter(mContext: Context?) : BaseAdapter() {
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    private val labelList: ArrayList<R_Reason> = arrayListOf()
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
     * Returns the live list, so callers can read back the checked flags left by taps once the user
     * is done.
     */
    fun getLabelList(): ArrayList<R_Reason> {
        return labelList
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: mInflater.inflate(R.layout.layout_item_issue_check, parent, false)
        val btnContent: ColorButton? = view?.findViewById(R.id.btn_issue)
        if (labelList.size > position) {
            btnContent?.isChecked = labelList[position].isChecked
            btnContent?.text = labelList[position].content
            btnContent?.setOnClickListener {
                // Runs before isChecked is read below, so the tag chosen follows whatever state
                // toggle leaves; "show_input_txt" goes out when the reason is now checked.
                labelList[position].toggle()
                if (labelList[position].code == "99") {
                    if (labelList[position].isChecked){
                        sendTag("show_input_txt")
                    }else{
                        sendTag("dismiss_input_txt")
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        return view
    }

    /**
     * Copies the elements into the owned list, so later changes to the passed list do not reach
     * the adapter.
     */
    fun setData(outData: List<R_Reason>?) {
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
