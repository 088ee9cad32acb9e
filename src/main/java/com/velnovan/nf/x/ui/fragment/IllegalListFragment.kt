/*
 * Shows a paged, pull-to-refresh list of R_IllegalItem rows loaded through IllegalVM, and opens a
 * detail screen when a row is tapped. initView wires PageRefreshLayout so each refresh or
 * load-more asks the view model for a page. The LiveData observers set up in initVM append
 * results, show error states or navigate. Those observers use rv and page, which initView assigns
 * right after them in onViewCreated. The fragment is on the event bus only while its view exists,
 * so it can take scroll-to-top events.
 */
package com.velnovan.nf.x.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import com.velnovan.nf.x.bridge.req.IllegalVM
import com.velnovan.nf.x.event.E_Scroll2Top
import com.velnovan.nf.x.http.request.bean.S_IllegalId
import com.velnovan.nf.x.http.request.bean.S_Page_SizeBean
import com.velnovan.nf.x.http.response.bean.R_IllegalItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IllegalListFragment : BaseFragment() {

    /**
     * Page size sent with each request; a page returning fewer rows than this ends paging.
     */
    private val dataSize = 10
    private var hasMore = false
    private lateinit var rv: RecyclerView
    private lateinit var page: PageRefreshLayout
    private lateinit var illegalVM: IllegalVM

    companion object {
        fun create(): IllegalListFragment {
            return IllegalListFragment()
        }
    }

    private fun initVM() {
        illegalVM = getFragmentViewModelProvider(this)[IllegalVM::class.java]
        lifecycle.addObserver(illegalVM)
        illegalVM.listData.observe(viewLifecycleOwner) {
            val rows = it.rows
            // With 10 rows hasMore is true and load-more stays enabled; with 7 rows, or null rows
            // counted as 0, it turns false.
            hasMore = (rows?.size ?: 0) >= dataSize
            page.addData(rows) { hasMore }
        }

        illegalVM.listFailed.observe(viewLifecycleOwner) {
            hasMore = false
            // The rows already bound to the adapter decide which failure state is shown.
            val data = rv.bindingAdapter.models
            // The error state shows only when nothing is listed yet; otherwise the request is
            // finished as failed and the rows already shown stay.
            if (data.isNullOrEmpty()) {
                page.showError()
            } else {
                page.finish(false, hasMore)
            }
        }

        illegalVM.errorMessage.observe(viewLifecycleOwner) {
            ToastUtils.showShort(it)
        }

        // A loaded detail result is passed as an object under "illegalItem" to the detail route,
        // with the app's navigation callback.
        illegalVM.detailData.observe(viewLifecycleOwner) {
            ARouter.getInstance().build("/main/illegalDetail")
                .withObject(
                    "illegalItem",
                    it
                )
                .navigation(
                    ActivityUtils.getTopActivity(),
                    app.navCallback
                )
        }
    }

    private fun initView() {
        //rv管理
        rv = requireView().findViewById(R.id.rv)
        page = requireView().findViewById(R.id.page)
        // Replaces the icon and message of the shared empty-state view when a load returns no
        // rows.
        page.onEmpty {
            findViewById<ImageView>(R.id.iv_tips_none_list).setImageResource(R.mipmap.icon_none_illegals)
            findViewById<TextView>(R.id.tv_tips_message).text = "恭喜!您没有违章记录"
        }

        rv.linear().setup {
            addType<R_IllegalItem>(R.layout.item_illegal_list)
        }

        // Runs for both pull-to-refresh and load-more, using the layout's current page index.
        // showLoading starts the first load.
        page.onRefresh {
            postDelayed({
                illegalVM.loadIllegalList(S_Page_SizeBean(index, dataSize))
            }, 200)
        }.showLoading()

        // A tap only requests the detail by id; the detailData observer above does the navigation.
        rv.bindingAdapter.onClick(*intArrayOf(R.id.item_content)) {
            val illegalItem: R_IllegalItem = getModel()
            illegalVM.loadIllegalDetail(S_IllegalId(illegalItem.trafficViolationId))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_refresh, container, false)
    }

    /**
     * Paired with the registration in onViewCreated, so a destroyed view gets no scroll events on
     * a stale rv.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }

        initVM()

        initView()
    }

    /**
     * Scrolls the list back to the first row on the main thread whenever an E_Scroll2Top event is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollToFirst(scroll2Top: E_Scroll2Top?) {
        rv.smoothScrollToPosition(0)
    }
}
