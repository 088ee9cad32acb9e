/*
 * Fills a fee breakdown screen from fields on the OrderUtil singleton. The layout is inflated and
 * the back button wired once in onCreate. refreshViews then reruns on every onStart, so each
 * section is shown, hidden or filled from the current values. A positive limit amount reveals the
 * limit row and strikes through the normal total.
 */
package com.velnovan.nf.x.ui.activity.order

import android.graphics.Paint
import android.os.Bundle
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityOrderBillDetailBinding
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

@Route(path = "/order/orderBillDetail2", extras = 1)
class OrderBillDetail2Act : BaseActivity() {
    private lateinit var binding:ActivityOrderBillDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderBillDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * Refreshing here rather than in onCreate picks up changed shared values each time the screen
     * becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        refreshViews()
    }

    private fun initView(){
        binding.ivReturn.setOnClickListener {
            onBackPressed()
        }
    }

    private fun refreshViews(){
        //处理标题
        val title = OrderUtil.getInstance()?.feeDetailTitle
        // A null or empty title leaves the layout's default text in place.
        if (!title.isNullOrEmpty()) binding.tvDisTitle.text = title

        val feeDetail = OrderUtil.getInstance()?.currentBill
        if (feeDetail != null){
            binding.llOtherMoney.isVisible = true
            binding.llOtherMoney.refreshOtherCost(feeDetail)
        }else{
            binding.llOtherMoney.isVisible = false
        }

        val feeDetailList = OrderUtil.getInstance()?.appointmentBills
        // When this list is null or empty, the container keeps its current visibility and content.
        if (feeDetailList != null && feeDetailList.isNotEmpty()) binding.llAddMoney.refreshCost(feeDetailList)

        val refundFeeList = OrderUtil.getInstance()?.refundBills
        if (refundFeeList != null && refundFeeList.isNotEmpty()){
            binding.llOtherAddMoney.isVisible = true
            binding.llOtherAddMoney.refreshCost(refundFeeList)
        }else{
            binding.llOtherAddMoney.isVisible = false
        }
        // A missing singleton or a null count falls back to 0 before formatting, and the yuan
        // suffix is appended.
        binding.tvDisCostAll.text = TVUtils.formatTwoDecimals(OrderUtil.getInstance()?.pageCount ?: 0) + "元"

        //有限额时显示限额金额，并划掉原总价
        val sub = OrderUtil.getInstance()?.returnLimitInfo
        // Elvis binds tighter than the comparison, so this reads (limitMny ?: 0) > 0. A null limit
        // becomes 0 and, like zero or a negative amount, takes the else branch.
        if ( sub != null && sub.limitMny ?: 0 > 0){
            binding.tvTipsCostLimitAll.isVisible = true
            binding.tvDisCostLimitAll.isVisible = true
            binding.sAllMnyLimit.isVisible = true
            binding.tvDisCostLimitAll.text = TVUtils.formatTwoDecimals(sub.limitMny?:0) + "元"
            binding.ivTipsDetail.isVisible = !sub.detailUrl.isNullOrEmpty()
            // Each refresh replaces this listener, so a click opens the URL of the latest limit
            // info.
            binding.ivTipsDetail.setOnClickListener {
                WebUtil.openWebDefault(sub.detailUrl)
            }
            binding.tvDisCostAll.paint.flags = binding.tvDisCostAll.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }else{
            binding.sAllMnyLimit.isVisible = false
            binding.tvTipsCostLimitAll.isVisible = false
            binding.tvDisCostLimitAll.isVisible = false
            binding.ivTipsDetail.isVisible = false
            // The strike-through is cleared explicitly because an earlier onStart may have set it
            // on this same view.
            binding.tvDisCostAll.paint.flags = binding.tvDisCostAll.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }
}
