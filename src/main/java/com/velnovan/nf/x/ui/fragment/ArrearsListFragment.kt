/*
 * Shows the user's arrears as a refreshable list backed by ArrearsVM, and opens a detail screen
 * when an item is tapped. onViewCreated subscribes to the event bus, wires the view model's
 * LiveData into the PageRefreshLayout and sets up a single-type adapter. It also makes every
 * refresh call loadArrears. onStart calls autoRefresh, so the list reloads each time the fragment
 * starts. Loaded data, errors and failures each reach the page through their own observer, and a
 * scroll-to-top event moves the list only while this fragment is visible.
 */
package com.velnovan.nf.x.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.ArrearsVM
import com.velnovan.nf.x.event.E_Scroll2Top
import com.velnovan.nf.x.http.response.bean.R_ArrearsItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArrearsListFragment : BaseFragment() {

    companion object {
        fun newInstance(): ArrearsListFragment = ArrearsListFragment()
    }

    private lateinit var rv: RecyclerView
    private lateinit var page: PageRefreshLayout
    private lateinit var arrearsVM: ArrearsVM

    private fun initVM() {
        arrearsVM = getFragmentViewModelProvider(this)[ArrearsVM::class.java]
        lifecycle.addObserver(arrearsVM)

        arrearsVM.arrearsList.observe(viewLifecycleOwner) {
            // The trailing lambda reports that no more pages exist, so each result is treated as
            // the last page and load-more is never offered.
            page.addData(it) { false }
        }

        arrearsVM.errorMessage.observe(viewLifecycleOwner) {
            ToastUtils.showShort(it)
        }
        // A failed load replaces the list with the page's error state, separate from the toast
        // shown for errorMessage.
        arrearsVM.arrearsFailed.observe(viewLifecycleOwner) {
            page.showError()
        }
    }

    private fun toArrearsDetail(item: R_ArrearsItem) {
        ARouter.getInstance().build("/order/arrearsDetail").withObject("arrearsItem", item)
            .navigation(ActivityUtils.getTopActivity(), getApp().navCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_refresh, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated. The check keeps a view that is recreated
        // from leaving or adding a second subscription, since EventBus rejects registering the
        // same object twice.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        page.autoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }

        initVM()

        rv = requireView().findViewById(R.id.rv)
        page = requireView().findViewById(R.id.page)

        page.onEmpty {
            (it as View).findViewById<TextView>(R.id.tv_tips_message).text = "恭喜!您没有欠费记录"
        }

        rv.linear().setup {

            addType<R_ArrearsItem>(R.layout.item_arrears)
        }

        // showLoading displays the loading state until the first result or failure arrives.
        page.onRefresh {
            arrearsVM.loadArrears()
        }.showLoading()

        // Tapping the content area and tapping the pay button both open the same detail screen.
        rv.bindingAdapter.onClick(R.id.sl_content, R.id.btn_to_pay) {

            toArrearsDetail(getModel<R_ArrearsItem>())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToFirst(scroll2Top: E_Scroll2Top?) {
        // The event is broadcast, so only a fragment currently on screen reacts to it.
        if (isVisible)
            rv.smoothScrollToPosition(0)
    }
}
