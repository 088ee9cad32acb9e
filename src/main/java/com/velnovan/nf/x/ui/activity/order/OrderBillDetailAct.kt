/*
 * Renders a billing detail page using only state read from the OrderUtil singleton. onCreate
 * inflates the binding and attaches the back handler once. refreshViews runs again on each
 * onStart, toggling and filling every section according to whether its value exists. When a limit
 * amount above zero is present, the limit figures appear and the regular total gets a
 * strike-through.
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

@Route(path = "/order/orderBillDetail", extras = 1)
class OrderBillDetailAct : BaseActivity() {
    private lateinit var binding:ActivityOrderBillDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderBillDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * Because this runs on every start, returning from another screen redraws from whatever
     * OrderUtil currently holds.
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
        val title = OrderUtil.getInstance()?.feeTitle
        // Without a non-empty title, the text set in the layout remains.
        if (!title.isNullOrEmpty()) binding.tvDisTitle.text = title

        val feeDetail = OrderUtil.getInstance()?.selectedBill
        if (feeDetail != null){
            binding.llOtherMoney.isVisible = true
            binding.llOtherMoney.refreshOtherCost(feeDetail)
        }else{
            binding.llOtherMoney.isVisible = false
        }

        val feeDetailList = OrderUtil.getInstance()?.rentalBills
        // A null or empty list skips this call and leaves llAddMoney as it was.
        if (feeDetailList != null && feeDetailList.isNotEmpty()) binding.llAddMoney.refreshCost(feeDetailList)

        val refundFeeList = OrderUtil.getInstance()?.payBills
        if (refundFeeList != null && refundFeeList.isNotEmpty()){
            binding.llOtherAddMoney.isVisible = true
            binding.llOtherAddMoney.refreshCost(refundFeeList)
        }else{
            binding.llOtherAddMoney.isVisible = false
        }
        // If either the instance or billIndex is null, 0 is formatted instead, then followed by
        // the yuan character.
        binding.tvDisCostAll.text = TVUtils.formatTwoDecimals(OrderUtil.getInstance()?.billIndex ?: 0) + "元"

        //有限额时显示限额金额，并划掉原总价
        val sub = OrderUtil.getInstance()?.orderLimitInfo
        // Since ?: has higher precedence than >, the test is (limitMny ?: 0) > 0. For example, a
        // null limitMny gives 0 > 0, which is false, so the limit views are hidden.
        if ( sub != null && sub.limitMny ?: 0 > 0){
            binding.tvTipsCostLimitAll.isVisible = true
            binding.tvDisCostLimitAll.isVisible = true
            binding.sAllMnyLimit.isVisible = true
            binding.tvDisCostLimitAll.text = TVUtils.formatTwoDecimals(sub.limitMny?:0) + "元"
            binding.ivTipsDetail.isVisible = !sub.detailUrl.isNullOrEmpty()
            // The lambda captures this refresh's sub, and re-setting the listener discards the old
            // capture.
            binding.ivTipsDetail.setOnClickListener {
                WebUtil.openWebDefault(sub.detailUrl)
            }
            binding.tvDisCostAll.paint.flags = binding.tvDisCostAll.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }else{
            binding.sAllMnyLimit.isVisible = false
            binding.tvTipsCostLimitAll.isVisible = false
            binding.tvDisCostLimitAll.isVisible = false
            binding.ivTipsDetail.isVisible = false
            // Clearing the bit with an inverted mask undoes a strike-through left from a previous
            // refresh while keeping the other paint flags.
            binding.tvDisCostAll.paint.flags = binding.tvDisCostAll.paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }
}
