/*
 * Shows the same checkable label rows as a plain label adapter, but builds rows from a view
 * binding, and one label with a particular text also reports its checked changes through
 * itemListener. Each bind clears the old check listener, sets the checked state and text from the
 * model, wires a click that calls toggle on the model, and reattaches a check listener only when
 * this row holds that one label.
 */
package com.velnovan.nf.x.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.LayoutItemLabelNBinding
import com.velnovan.nf.x.http.response.bean.R_EvaluateLabel
import com.velnovan.nf.x.ui.view.ColorSpecView

class EvaluateLabelsNAdapter(mContext: Context?) : BaseAdapter() {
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

    fun getLabelList(): ArrayList<R_EvaluateLabel> {
        return labelList
    }

    fun getLabels(): List<R_EvaluateLabel> {
        return labelList
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            val binding = LayoutItemLabelNBinding.inflate(mInflater)
            view = binding.root
        }
        val btnContent: ColorSpecView? = view.findViewById(R.id.csv_label)
        if (labelList.size > position) {
            // Cleared before isChecked is set, so restoring a reused row's state cannot fire a
            // listener left by the row it showed before, and rows for other labels never keep that
            // listener.
            btnContent?.setOnCheckedChangeListener(null)
            btnContent?.isChecked = labelList[position].isChecked
            btnContent?.text = labelList[position].content
            btnContent?.setOnClickListener {
                labelList[position].toggle()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // only this label forwards its check changes to the listener
            if (labelList[position].content == "\u5176\u5b83") {
                btnContent!!.setOnCheckedChangeListener { btn, isChecked ->
                    itemListener?.onItemChecked(isChecked)
                    SensorsDataAutoTrackHelper.trackViewOnClick(btn)
                }
            }
        }
        return view
    }

    /**
     * Replaces all labels with the given ones; null or empty input leaves the list empty, and both
     * change and invalidation callbacks still go out.
     */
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

    /**
     * Set by the host to hear check changes of the one label that gets a listener; while it is
     * null those changes are dropped.
     */
    var itemListener: ItemClick? = null
    interface ItemClick {
        fun onItemChecked(isChecked: Boolean)
    }
}
