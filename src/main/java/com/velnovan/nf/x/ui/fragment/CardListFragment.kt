/*
 * Shows a paged list of cards in a pull-to-refresh list, filled from the CouponVM view model.
 * Arguments set the request parameter and whether cards are drawn as available. Each refresh or
 * load-more sends a query with the page index and a fixed page size, and the LiveData observer
 * marks each returned card and adds it to the page. A failure observer shows the error state only
 * when nothing is loaded yet. The fragment also takes scroll-to-top events from the event bus
 * while its view exists.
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
import com.velnovan.nf.x.utils.WebUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description: 享权卡
 */
class CardListFragment : BaseFragment() {
    private lateinit var rv: RecyclerView
    private lateinit var page: PageRefreshLayout
    /**
     * Set from the last result: true only when a full page of dataSize rows came back.
     */
    private var hasMore = false
    private var customParam: String? = null
    private var available = false
    /**
     * Page size sent with every query, and the row count that decides whether more pages exist.
     */
    private val dataSize = 10
    private lateinit var couponVM: CouponVM

    private fun initVM() {
        couponVM = getFragmentViewModelProvider(this).get(CouponVM::class.java)
        lifecycle.addObserver(couponVM)
        couponVM.getCardList()?.observe(viewLifecycleOwner) {
            // Elvis binds tighter than >=, so null rows count as 0; with dataSize 10, 10 rows give
            // true and 7 give false.
            hasMore = it.rows?.size ?: 0 >= dataSize
            it.rows?.forEach { d ->
                d.isAvailable = available
                // Available cards get only the first background and the others only the second;
                // the unused one is 0.
                d.backgroundRes1 = if (available) R.mipmap.icon_card_v_bg else 0
                d.backgroundRes2 = if (available) 0 else R.mipmap.icon_card_f_bg
            }
            page.addData(it.rows) {
                hasMore
            }
        }
        couponVM.getCardListFailed()?.observe(viewLifecycleOwner) {
            hasMore = false
            val d = rv.bindingAdapter.models
            // When cards are already shown, they stay and loading ends with no further pages
            // instead of switching to the error view.
            if (d.isNullOrEmpty()) {
                page.showError()
            } else page.finish(false, hasMore)
        }
    }

    companion object {
        private const val REQ_PARAM = "req_param"

        private const val IS_AVAILABLE_PARAM = "isAvailable"

        fun newInstance(reqParams: String?, isAvailable: Boolean) =
            CardListFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        REQ_PARAM, reqParams
                    )
                    putBoolean(IS_AVAILABLE_PARAM, isAvailable)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            customParam = requireArguments().getString(REQ_PARAM)
            available = requireArguments().getBoolean(IS_AVAILABLE_PARAM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.layout_refresh, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so a recreated view registers once again.
        if (eventBus.isRegistered(this)) eventBus.unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list reloads each time the fragment is started again.
        page.autoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers use viewLifecycleOwner and deliver only once the view is started, by which
        // time rv and page below are assigned.
        initVM()
        if (!eventBus.isRegistered(this)) eventBus.register(this)
        rv = requireView().findViewById(R.id.rv)
        page = requireView().findViewById(R.id.page)
        page.onEmpty { //兼容没有数据的情况
            findViewById<ImageView>(R.id.iv_tips_none_list).setImageResource(R.mipmap.icon_none_coupons)
            findViewById<TextView>(R.id.tv_tips_message).text =
                if ("01" == customParam) "没有可用的特权卡" else "没有无效的特权卡"
        }
        rv.linear().setup {
            addType<R_Card>(R.layout.item_valid_card)
        }
        page.onRefresh {
            // The query goes out 200 ms after the refresh starts, using the layout's current page
            // index.
            postDelayed({
                couponVM.queryCardList(
                    S_GetCouponsData(
                        index, dataSize, customParam
                    )
                )
            }, 200)
        }.showLoading()
        rv.bindingAdapter.onClick(R.id.cl_item_card) {
            val card = getModelOrNull<R_Card>()
            // Tapping a card whose URL is not an http URL does nothing.
            if (WebUtil.isHttpUrl(card?.url)) WebUtil.openWebWithBackHome(card?.url, false)
        }
    }

    /**
     * 滚定到头
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToFirst(scroll2Top: E_Scroll2Top?) {
        // Skipped while the fragment is hidden, so only a visible list scrolls.
        if (isVisible) rv.smoothScrollToPosition(0)
    }
}
