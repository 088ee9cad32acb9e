/*
 * Builds rows of fee information inside this LinearLayoutCompat from R_Bill data. refreshCost
 * clears old rows and, for each bill with a non-empty name, adds a spacer, the bill row, one row
 * per named sub-item from refreshSubItem, and a "see more" row from refreshMoreItem when the bill
 * has extra costs. refreshOtherCost shows a single titled bill with its sub-items. The see-more
 * row stores the extra-cost list in the OrderUtil singleton and then routes to a detail page
 * without passing any arguments.
 */
package com.velnovan.nf.x.ui.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.appcompat.widget.LinearLayoutCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.databinding.ItemAddCostPayBinding
import com.velnovan.nf.x.databinding.ItemAddCostPaySubBinding
import com.velnovan.nf.x.databinding.ItemAddCostPayTitleBinding
import com.velnovan.nf.x.databinding.ItemAddEmptBinding
import com.velnovan.nf.x.databinding.ItemSeeMoreBinding
import com.velnovan.nf.x.http.response.bean.R_Bill
import com.velnovan.nf.x.http.response.bean.R_Pair4
import com.velnovan.nf.x.ui.activity.order.OrderBillDetailAct
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

class BillListView : LinearLayoutCompat {
    /**
     * The same params object is given to every bill row, sub-row and see-more row, so each one is
     * full width with a fixed height of 25dp, converted to pixels when the view is constructed.
     */
    private val itemParams =LinearLayout.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,  ConvertUtils.dp2px(25f))

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun getInflater(): LayoutInflater {
        return LayoutInflater.from(context)
    }


    /**
     * Adds a see-more row only when moreCostList has entries, and adds nothing when it is empty.
     */
    private fun refreshMoreItem(data : R_Bill){
        if(data.moreCostList.isNotEmpty()){
            val child = ItemSeeMoreBinding.inflate(getInflater())
            child.root.setOnClickListener { view ->
                if(ActivityUtils.getTopActivity() is OrderBillDetailAct){
                    OrderUtil.getInstance()?.appointmentBills =data.moreCostList
                    OrderUtil.getInstance()?.refundBills =null
                    OrderUtil.getInstance()?.returnLimitInfo =data.carLimitMnyInfo
                    OrderUtil.getInstance()?.feeDetailTitle ="封顶费用详情"
                    OrderUtil.getInstance()?.pageCount =data.carTotalMny

                    // The navigation callback is read from the Application, which must be a
                    // MainApplication for this cast to succeed.
                    ARouter.getInstance().build("/order/orderBillDetail2").navigation(context,(Utils.getApp() as MainApplication).navCallback)
                }else{
                    OrderUtil.getInstance()?.rentalBills =data.moreCostList
                    OrderUtil.getInstance()?.payBills =null
                    OrderUtil.getInstance()?.orderLimitInfo =data.carLimitMnyInfo
                    OrderUtil.getInstance()?.feeTitle ="封顶费用详情"
                    OrderUtil.getInstance()?.billIndex =data.carTotalMny

                    ARouter.getInstance().build("/order/orderBillDetail").navigation(context,(Utils.getApp() as MainApplication).navCallback)
                }
            }
            child.root.layoutParams = itemParams
            this.addView(child.root)
        }
    }

    /**
     * Copies billInfo.orderMny into billIndex and returns true when billInfo is set. It returns
     * false and leaves billIndex unchanged when billInfo is null. If the chain yields null, 0 is
     * used instead.
     */
    private fun refreshOrderDetailData(): Boolean {
        return if (OrderUtil.getInstance()?.billInfo != null) {

            OrderUtil.getInstance()?.billIndex = OrderUtil.getInstance()?.billInfo?.orderMny ?: 0
            true
        } else {
            false
        }
    }

    /**
     * 更新子项额外说明内容
     */
    private fun refreshSubItem(data : List<R_Pair4>?) {
        // A null or empty list adds nothing. Each entry with a non-empty name becomes a sub-row
        // appended after the last child, so the sub-rows sit under the bill row just added.
        data?.let {
            if(it.isNotEmpty()){
                data?.forEach { item ->
                    val subItemName = item.name
                    val subItemValue = item.value

                    if (!StringUtils.isEmptyString(subItemName)) {
                        val child = ItemAddCostPaySubBinding.inflate(getInflater())
                        child.tvDisCostItemName.text = subItemName
                        child.tvDisCostItemValue.text = subItemValue
                        child.root.layoutParams = itemParams
                        this.addView(child.root)
                    }
                }
            }
        }
    }

    /**
     * 更新整个费用详情内容
     */
    fun refreshCost(data: List<R_Bill>?) {
        LogUtils.d(data)
        // A null or empty list hides the view but does not remove the rows shown before.
        if (data == null || data.isEmpty()) {
            this.visibility = GONE
        } else {
            // Old rows are removed first, so repeated calls replace the content instead of
            // appending to it.
            if (this.childCount > 0) {
                this.removeAllViews()
            }
            this.visibility = VISIBLE

            // For example, a bill named "A" with two named sub-items and a non-empty moreCostList
            // adds five views in this order: spacer, A's row, two sub-rows, then the see-more row.
            data.forEach { item ->
                if (item != null) {
                    val itemName = item.name
                    val itemValue = item.value
                    // A bill with an empty name is skipped along with its sub-items and extra
                    // costs.
                    if (!StringUtils.isEmptyString(itemName)) {
                        val child = ItemAddCostPayBinding.inflate(getInflater())
                        child.tvDisCostItemName.text = itemName
                        child.tvDisCostItemValue.text = itemValue
                        child.tvDisCostItemValue.setTextColor(
                            if (item.isDisCount) {
                                ColorUtils.getColor(R.color.red_FF524C)
                            } else {
                                ColorUtils.getColor(R.color.black_2)
                            }
                        )

                        // The struck-through total appears only when carTotalMny is positive and
                        // cap info is present. With carTotalMny 0 it stays hidden even if
                        // carLimitMnyInfo is set.
                        if (item.carTotalMny > 0 && item.carLimitMnyInfo != null) {
                            child.tvDisCostItemTotalMny.visibility = VISIBLE
                            child.tvDisCostItemTotalMny.text = TVUtils.formatTwoDecimals(item.carTotalMny) + "元"
                            // Adds the strike-through flag and keeps the other paint flags.
                            child.tvDisCostItemTotalMny.paint.flags = child.tvDisCostItemTotalMny.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            child.tvDisCostItemTotalMny.visibility = GONE
                        }

                        // The tips icon shows only when the bill has a URL, and tapping it opens
                        // itemUrl in a web page.
                        child.ivTipsMore.visibility = if (item.hasUrl()) VISIBLE else GONE

                        child.ivTipsMore.setOnClickListener { view ->
                            WebUtil.openWebDefault(item.itemUrl)
                        }

                        child.root.layoutParams = itemParams
                        // The spacer goes in before each bill row and is added without itemParams,
                        // unlike the bill row.
                        this.addView(ItemAddEmptBinding.inflate(getInflater()).root)
                        this.addView(child.root)
                        refreshSubItem(item.subCostList)
                        refreshMoreItem(item)
                    }
                }
            }

            // Hides the view when every bill had an empty name and nothing was added.
            if (this.childCount <= 0) {
                this.visibility = GONE
            }
        }
    }

    /**
     * Unlike refreshCost, a null bill hides the view without clearing it, and a non-null bill is
     * shown even if its name is empty. No spacer, struck-through total or see-more row is added
     * here.
     */
    fun refreshOtherCost(data : R_Bill?){
        if(data != null){
            if (this.childCount > 0) {
                this.removeAllViews()
            }
            this.visibility = VISIBLE

            ItemAddCostPayTitleBinding.inflate(getInflater()).run {
                tvDisCostItemName.text = data.name
                tvDisSubItemName.text = data.subName
                tvDisCostItemValue.text = data.value
                tvDisCostItemValue.setTextColor(if (data.isDisCount) ColorUtils.getColor(R.color.red_FF524C) else ColorUtils.getColor(R.color.black_2))
                ivTipsMore.visibility = if (data.hasUrl()) VISIBLE else GONE
                ivTipsMore.setOnClickListener { view ->
                    WebUtil.openWebDefault(data.itemUrl)
                }
                root.layoutParams = itemParams
                // The binding has no addView, so inside run this call adds the title row's root to
                // this BillListView.
                addView(root)
                refreshSubItem(data.subCostList)
            }
        }else{
            this.visibility = GONE
        }
    }
}
