/*
 * Shows two order lists, built from one fragment route with type "01" and "02", in a ViewPager
 * driven by a tab strip whose labels come from CHANNELS in the same order. onCreate must run
 * initVM, initViews and then initMagicIndicator. The header's right-hand invoice button is shown
 * or hidden by a system parameter switch that is queried on every onStart. Tapping the button
 * requests a second parameter holding a web page URL. One shared observer routes both parameter
 * results by their key.
 */
package com.velnovan.nf.x.ui.activity.order

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.SysParams
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.databinding.ActivityOrderListBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.event.E_Scroll2Top
import com.velnovan.nf.x.ui.adapter.MainFragmentAdapter
import com.velnovan.nf.x.ui.fragment.OrderListFragment
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.zhengsr.tablib.view.adapter.TabFlowAdapter

/**
 * 订单列表，根据大的类型区分：时租、日租
 */
@Route(path = "/order/orderList", extras = 1)
class OrderListActivity : BaseActivity() {
    // region view
    private lateinit var binding: ActivityOrderListBinding
    /**
     * Points at the header inside binding; it is assigned in onCreate before initVM registers
     * observers that change its views.
     */
    private lateinit var bindingTitle: DefaultHeadLayout3Binding
    // endregion

    // region data
    private var isCanTakeInvoice: Boolean = false
    /**
     * Built once in initMagicIndicator over mDataList, so tab labels follow that list's order.
     */
    private lateinit var tabFlowAdapter: TabFlowAdapter<String>
    private var mAdapter: MainFragmentAdapter? = null
    private var manager: FragmentManager? = null
    private val mFragments: ArrayList<BaseFragment> = ArrayList()
    private val mDataList = ArrayList<String>()
    // endregion

    // region vm
    private lateinit var paramVM: ParamVM


    // endregion

    //region init
    private fun initMagicIndicator() {
        // Appends every channel label to mDataList without clearing it; this runs only once, from
        // onCreate.
        val length = CHANNELS.size
        for (i in 0 until length) {
            mDataList.add(i, CHANNELS[i])
        }
        // Visual count equals the label count (2), so both tabs are on screen at once.
        binding.tflTab.setVisualCount(mDataList.size)
        tabFlowAdapter = object : TabFlowAdapter<String>(R.layout.item_tab_default, mDataList) {
            override fun bindView(view: View?, data: String, position: Int) {
                setText(view!!, R.id.item_text, data)
            }

            override fun onItemClick(view: View?, data: String?, position: Int): Boolean {
                // Tapping a tab selects the page at the same index, so label i always maps to
                // mFragments[i].
                binding.viewPager.currentItem = position
                return false
            }
        }
        binding.tflTab.setViewPager(binding.viewPager)
            .setTextId(R.id.item_text)
            .setAdapter(tabFlowAdapter)
    }

    //初始化viewModel
    private fun initVM() {
        // The ViewModel is scoped to the activity, and the lifecycle observer and error handler
        // are attached to that instance.
        paramVM = getActivityViewModelProvider(this)[ParamVM::class.java]

        lifecycle.addObserver(paramVM)
        initErrorHandler(paramVM)

        // One observer serves both keys: the URL key opens the web page only when a value is
        // present, and the switch key sets the invoice button.
        paramVM.sysParam2?.observe(this) {
            if (it.paramKey == "velnovan.customer.invoice.h5.url" && it.hasValue()) {
                WebUtil.openWebWithTitle(it.paramValue, "发票管理")
            } else if (it.paramKey == "velnovan.customer.invoice.switch") {
                // The cached flag also guards the click handler, so a hidden or stale button
                // cannot request the URL.
                isCanTakeInvoice = DataUtil.isSwitchOn(it.paramValue)
                if (isCanTakeInvoice) {
                    bindingTitle.rightText.text = "开发票"
                    bindingTitle.rightText.visibility = View.VISIBLE
                } else {
                    bindingTitle.rightText.visibility = View.GONE
                }
            }
        }

        // Only a failure on the switch key hides the button; failures on the URL key leave it as
        // it is.
        paramVM.errorKey?.observe(this) {
            if (it == "velnovan.customer.invoice.switch") {
                bindingTitle.rightText.visibility = View.GONE
            }
        }

    }

    //初始化view
    private fun initViews() {
        // Uses the cached name as the title when it is not empty; otherwise uses the fixed
        // default.
        if (!StringUtils.isEmptyString(SysParams.cacheName)) {
            bindingTitle.titleText.text = SysParams.cacheName
        } else {
            bindingTitle.titleText.text = "我的订单"
        }
        manager = this.supportFragmentManager
        // The route result is cast to OrderListFragment, so a route resolving to another type
        // throws ClassCastException here.
        val fragment1 = ARouter.getInstance().build("/fragment/orderList")
            .withString("type", "01")
            .navigation() as OrderListFragment
        val fragment2 = ARouter.getInstance().build("/fragment/orderList")
            .withString("type", "02")
            .navigation() as OrderListFragment

        // Fragment order (type "01", then "02") must match CHANNELS so tabs and pages line up.
        mFragments.clear()
        mFragments.add(fragment1)
        mFragments.add(fragment2)

        //创建ViewPager适配器
        mAdapter = MainFragmentAdapter(manager, mFragments)
        binding.viewPager.adapter = mAdapter

        bindingTitle.backIcon.setOnClickListener {
            onBackPressed()
        }
        bindingTitle.titleText.setOnClickListener {
            // eventBus is nullable, so the scroll-to-top event is skipped when it is absent.
            eventBus?.post(E_Scroll2Top())
        }

        bindingTitle.rightText.setOnClickListener {
            if (isCanTakeInvoice) {
                showInvoiceUrl()
            }
        }

    }

    //查询开发票开关
    private fun isShowInvoiceUrl() {
        paramVM.loadSysParam("velnovan.customer.invoice.switch")
    }

    //获取h5页url
    private fun showInvoiceUrl() {
        paramVM.loadSysParam("velnovan.customer.invoice.h5.url")
    }

    //endregion

    //region LC
    override fun onBackPressed() {
        // Back goes through backOrHome rather than the default finish.
        backOrHome()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOrderListBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(
            binding.root
        )
        // initVM must run before initMagicIndicator uses paramVM and binding.
        initVM()
        initViews()
        initMagicIndicator()
    }

    override fun onStart() {
        super.onStart()
        // Re-queries the switch each time the activity becomes visible, for example after
        // returning from the invoice page, so the button follows the latest value.
        isShowInvoiceUrl()
    }
    //endregion

    companion object {
        private val CHANNELS = arrayOf("时租订单", "日租订单")
    }


}
