/*
 * Shows a paged, pull-to-refresh list of orders of one type and opens a detail screen when an
 * order is tapped. The router fills the type, onViewCreated registers with the event bus and wires
 * the OrderVM observers, and then initView looks up the views. The observers use page and rv,
 * which initView assigns; LiveData only delivers once the view lifecycle has started, so this
 * order works. Each onStart refreshes the list, and the refresh handler requests one page.
 * Failures keep the rows already shown or show the error view.
 */
package com.velnovan.nf.x.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.event.E_Scroll2Top
import com.velnovan.nf.x.http.request.bean.S_OrderListData
import com.velnovan.nf.x.http.response.bean.R_OrderListItem
import com.velnovan.nf.x.ui.activity.order.OrderDetailActivity
import com.velnovan.nf.x.utils.unit.OrderUtil
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(extras = 1, path = "/fragment/orderList")
class OrderListFragment : BaseFragment() {

    private lateinit var rv: RecyclerView
    private lateinit var page: PageRefreshLayout
    private lateinit var orderVM: OrderVM
    /**
     * Page size sent with every request and compared with the number of returned rows to decide
     * whether more pages exist.
     */
    private val dataSize = 10

    /**
     * Written by each success or failure result and read by the page layout when it asks whether
     * loading can continue.
     */
    private var hasMore = false

    @Autowired
    @JvmField
    var type: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills type from the router arguments before any refresh builds a request with it.
        ARouter.getInstance().inject(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_refresh,container,false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the guarded register in onViewCreated, so a recreated view never registers
        // twice.
        if (eventBus.isRegistered(this)) eventBus.unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs the onRefresh handler on every start, so the list reloads after returning from
        // another screen.
        page.autoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!eventBus.isRegistered(this)) eventBus.register(this)
        initVM()
        initView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToFirst(scroll2Top: E_Scroll2Top?){
        // Fragments that are not visible ignore the event.
        if (this.isVisible) rv.smoothScrollToPosition(0)
    }

    private fun initVM(){
        orderVM =  getFragmentViewModelProvider(this).get(OrderVM::class.java).also { lifecycle.addObserver(it) }

        orderVM.getOrderList()?.observe(viewLifecycleOwner) {
            // a full page means there may be more to load
            hasMore = (it.rows?.size ?: 0) >= dataSize
            // With dataSize 10, ten rows give hasMore true, while seven rows or null rows (counted
            // as 0) give false.
            page.addData(it.rows) { hasMore }
        }

        orderVM.getOrderListFailed()?.observe(viewLifecycleOwner){
            hasMore = false
            val orderList = rv.bindingAdapter.models

            // If rows are already shown, the request is finished as failed so they stay and a failed
            // page does not replace them with the error view.
            if (orderList == null || orderList.isEmpty()) {
                page.showError()
            } else {
                page.finish(false, hasMore)
            }
        }

        orderVM.errorMessage.observe(viewLifecycleOwner) {
            // Ends the loading dialog that a row tap opened.
            dismissLoading()
            ToastUtils.showShort( it)
        }

        orderVM.getOrderDetail()?.observe(viewLifecycleOwner){
            dismissLoading()
            if (OrderUtil.hasOrderDetail()) {
                // Resets the resume and pay-success state before the detail screen opens.
                RunningConstant.resumePay = null
                shareVM?.paySuccess?.value = false
                startActivity(Intent(activity, OrderDetailActivity::class.java))
            } else {
                ToastUtils.showShort("获取订单详情失败,请稍候重试")
            }
        }
    }


    private fun initView(){
        rv = requireView().findViewById(R.id.rv)
        page = requireView().findViewById(R.id.page)


        page.onEmpty {
            findViewById<ImageView>(R.id.iv_tips_none_list).setImageResource(R.mipmap.icon_none_orders)
            findViewById<TextView>(R.id.tv_tips_message).text = "您还没有订单记录"
        }

        rv.linear().setup {
            addType<R_OrderListItem>(R.layout.item_order_list)
        }

        page.onRefresh {
            postDelayed({
                // Sends the layout's current page index, so each page request goes through this
                // handler after a 200 ms delay.
                orderVM.loadOrderList(S_OrderListData(index,dataSize,type))
            },200L)
        }.showLoading()

        rv.bindingAdapter.onClick(R.id.item_content) {
            val item = getModel<R_OrderListItem>()
            if (item != null){
                // Keeps the tapped item in OrderUtil before requesting its detail.
                OrderUtil.orderListItem = item
                showLoading("")
                orderVM.loadOrderDetail(item.orderId)
            }
        }


    }

}
