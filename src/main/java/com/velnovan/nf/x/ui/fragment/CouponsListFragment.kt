/*
 * Shows one paged list of coupons inside a pull-to-refresh layout, set up by a parameter string
 * and an availability flag passed through newInstance. onViewCreated wires the view model, adapter
 * and refresh callback. onStart triggers a refresh, whose callback asks CouponVM for page `index`
 * of ten items after a 200 ms delay, and each observed result is appended with a has-more flag. A
 * failure shows an error state only when nothing is listed yet. An event bus subscription,
 * registered in onViewCreated and removed in onDestroyView, scrolls the visible list back to the
 * top.
 */
package com.velnovan.nf.x.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.CouponVM
import com.velnovan.nf.x.event.E_Scroll2Top
import com.velnovan.nf.x.http.request.bean.S_GetCouponsData
import com.velnovan.nf.x.http.response.bean.R_Card
import com.velnovan.nf.x.http.response.bean.R_Coupon
import com.velnovan.nf.x.utils.WebUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CouponsListFragment : BaseFragment() {

    companion object {

        private const val REQ_PARAM = "req_param"
        private const val REQ_PARAM_1 = "isAvailable"

        /**
         * Both values travel in the arguments bundle so they come back when the fragment is
         * recreated; onCreate reads them out again.
         */
        fun newInstance(reqParams: String?, isAvailable: Boolean): CouponsListFragment {
            val fragment = CouponsListFragment()
            val bundle = Bundle()
            bundle.putString(REQ_PARAM, reqParams)
            bundle.putBoolean(REQ_PARAM_1, isAvailable)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Whether another page is expected; it is recomputed on each success, cleared on failure and
     * read by the has-more lambda given to addData.
     */
    var hasMore = false
    private lateinit var couponVM: CouponVM
    private lateinit var page: PageRefreshLayout
    private lateinit var rv: RecyclerView
    private var customParam: String? = null
    private var available = false
    /**
     * Page size sent with each request, and also the threshold for hasMore.
     */
    private val dataSize = 10

    private fun initVM() {
        couponVM = getFragmentViewModelProvider(this)[CouponVM::class.java]
        lifecycle.addObserver(couponVM)

        couponVM.getCouponList()?.observe(viewLifecycleOwner) {
            // A full page means more may follow: 10 rows gives true, while 7 rows or null rows
            // gives false.
            hasMore = (it.rows?.size ?: 0) >= dataSize

            // Each row is stamped with this fragment's availability flag before it reaches the
            // adapter.
            it.rows?.forEach { item -> item.isAvailable = available }

            page.addData(it.rows) { hasMore }
        }

        couponVM.getCouponListFailed()?.observe(viewLifecycleOwner) {
            hasMore = false

            val rvAdapter = rv.bindingAdapter

            // The error page replaces the list only when nothing has loaded; otherwise the loaded
            // rows stay, and the load is finished as failed with paging stopped.
            if (rvAdapter.models.isNullOrEmpty()) {
                page.showError()
            } else {
                page.finish(false, hasMore)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment built without newInstance has no arguments, so the fields keep their defaults
        // of null and false.
        if (arguments != null) {
            customParam = requireArguments().getString(REQ_PARAM)
            available = requireArguments().getBoolean(REQ_PARAM_1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_refresh, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so coming back to the fragment reloads the list.
        page.autoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //判断是否已注册
        if (!eventBus.isRegistered(this)) {
            //将此类注册到事件总线进行发布订阅事件处理
            eventBus.register(this)
        }

        // The observers are tied to viewLifecycleOwner, so they are dropped with the view and
        // added again when it is recreated.
        initVM()

        rv = requireView().findViewById(R.id.rv)
        page = requireView().findViewById(R.id.page)

        page.onEmpty { status ->
            findViewById<ImageView>(R.id.iv_tips_none_list)
                .setImageResource(R.mipmap.icon_none_coupons)

            findViewById<TextView>(R.id.tv_tips_message)
                .text = if ("01" == customParam) "没有可用的优惠券" else "没有无效的优惠券"
        }

        rv.linear().setup {
            // Rows of type R_Coupon are drawn with the valid-coupon item layout.
            addType<R_Coupon> { R.layout.item_valid_coupon }
        }

        page.onRefresh {
            postDelayed({
                // index is the page layout's current page number, so one request shape serves both
                // refresh and later pages.
                couponVM.queryCustomerCoupons(
                    S_GetCouponsData(index, dataSize, customParam)
                )
            }, 200L)
        }.showLoading()

        // 点击卡卷
        rv.bindingAdapter.onClick(R.id.v_item_bg) {
            val rCard = getModelOrNull<R_Card>()

            // The page opens only when isHttpUrl accepts the url; a missing model passes a null
            // url.
            if (WebUtil.isHttpUrl(rCard?.url)) {
                WebUtil.openWebWithBackHome(rCard?.url, false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToFirst(scroll2Top: E_Scroll2Top) {
        // 跳到第一条.
        if (isVisible) {
            // Every registered instance receives the event, and only a visible one scrolls.
            rv.smoothScrollToPosition(0)
        }
    }

}
