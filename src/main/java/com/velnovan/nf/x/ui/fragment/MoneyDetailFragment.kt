/*
 * Shows a paged, pull-to-refresh list of money items filtered by a type string passed in the
 * arguments. The refresh callback builds a page request and hands it to UserVM. Results come back
 * through the view model's LiveData observers, which either append rows to the RecyclerView
 * adapter or report failure. Views and observers are wired in onViewCreated, and loading restarts
 * on every onStart. An event-bus subscription scrolls the list to the top while the fragment is
 * visible.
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
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.event.E_Scroll2Top
import com.velnovan.nf.x.http.request.bean.S_GetMoneyItemsData
import com.velnovan.nf.x.http.response.bean.R_MoneyItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MoneyDetailFragment : BaseFragment() {

    companion object {
        private const val REQ_PARAM = "req_param"
        /**
         * Stores the type string in the arguments so it survives fragment recreation; a null value
         * is kept as null and later sent as moneyType.
         */
        fun newInstance(reqParams: String?): MoneyDetailFragment {
            val fragment = MoneyDetailFragment()
            val bundle = Bundle()
            bundle.putString(REQ_PARAM, reqParams)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var userVM: UserVM

    private lateinit var rv: RecyclerView
    private lateinit var page: PageRefreshLayout
    /**
     * Page size; a response with fewer rows than this is treated as the last page.
     */
    private val dataSize = 10
    private var hasMore = false

    private var customParam: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            customParam = it.getString(REQ_PARAM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.layout_refresh, container, false)

    private fun initVM() {
        userVM = getFragmentViewModelProvider(this)[UserVM::class.java].also {
            lifecycle.addObserver(it)
        }
        userVM.moneyItemList?.observe(
            viewLifecycleOwner,
        ) { data ->
            hasMore = data.rows?.size ?: 0 >= dataSize
            page.addData(data.rows) { hasMore }
        }
        userVM.moneyItemsFailed?.observe(viewLifecycleOwner) { _ ->
            hasMore = false
            val list = rv.bindingAdapter.models
            // Show the error state only when nothing has been loaded yet
            if (list.isNullOrEmpty()) {
                page.showError()
            } else {
                // Keeps the rows already loaded and ends the refresh or load-more as failed,
                // offering no further pages.
                page.finish(false, hasMore)
            }
        }
    }

    private fun initViews() {
        rv = requireView().findViewById(R.id.rv)
        page = requireView().findViewById(R.id.page)
        page.onEmpty {
            findViewById<ImageView>(R.id.iv_tips_none_list)
                .setImageResource(R.mipmap.icon_none_money_detail)
            findViewById<TextView>(R.id.tv_tips_message)
                .setText("\u6682\u65e0\u660e\u7ec6")
        }
        rv.linear().setup {
            addType<R_MoneyItem>(R.layout.item_money_detail)
        }
        page.onRefresh {
            val data = S_GetMoneyItemsData().apply {
                // Inside apply this sets the request's page field, not the fragment's layout,
                // using the index the refresh layout is loading.
                page = this@onRefresh.index
                size = dataSize
                moneyType = customParam
            }
            userVM.queryMoneyItemList(data)
        }.showLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!getEventBus().isRegistered(this)) {
            getEventBus().register(this)
        }
        initVM()
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the fragment reloads the list.
        page.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToFirst(scroll2Top: E_Scroll2Top) {
        if (isVisible) {
            rv.smoothScrollToPosition(0)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guarded because registration happens in onViewCreated, and the same instance can go
        // through several views.
        if (getEventBus().isRegistered(this)) {
            getEventBus().unregister(this)
        }
    }


}
