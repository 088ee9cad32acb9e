/*
 * Lets the user pick where to return a rented car, storing the choice in the shared
 * DataUtil.returnCity object and then closing. ARouter injects carId and orderBranchId, and each
 * pull-to-refresh sends them to CityVM.queryReturnCities. The LiveData result fills the header
 * label and the adapter, and both the success and error observers end the refresh animation.
 * onCreate builds the views before initVM, because the observers use binding and cityAdapter.
 * Tapping the cost tip asks ParamVM for a system parameter and opens its value as a web page.
 */
package com.velnovan.nf.x.ui.activity.car

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.CityVM
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.databinding.ActivityReturnCityListBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2XBinding
import com.velnovan.nf.x.http.request.bean.S_GetReturnCity
import com.velnovan.nf.x.http.response.bean.R_ReturnCity
import com.velnovan.nf.x.ui.adapter.ReturnCityListAdapter
import com.velnovan.nf.x.ui.i.ItemClickListener
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil

import kotlin.jvm.JvmField

@Route(path = "/activity/returnCityList")
class ReturnCityListActivity : BaseActivity(),
    XRecyclerView.LoadingListener, View.OnClickListener {

    private lateinit var binding: ActivityReturnCityListBinding
    private lateinit var bindingTitle: DefaultHeadLayout2XBinding

    /**
     * Set by ARouter.inject in onCreate from the route extras; it stays 0 when the caller passes
     * nothing.
     */
    @Autowired
    @JvmField
    var carId: Int = 0

    @Autowired
    @JvmField
    var orderBranchId: Int = 0

    private lateinit var cityAdapter: ReturnCityListAdapter
    /**
     * The choice is passed back only by mutating the shared returnCity object; no activity result
     * is set.
     */
    private val itemClickListener = ItemClickListener<R_ReturnCity> { bean ->
        val returnCity = DataUtil.returnCity
            returnCity.returnTeamShowName = bean.returnTeamShowName
            returnCity.money = bean.money
            returnCity.returnTeamId = bean.returnTeamId
            returnCity.teamGps = bean.teamGps

            finish()
    }

    private fun initVM() {
        paramVM = getActivityViewModelProvider(this).get(ParamVM::class.java)
        lifecycle.addObserver(paramVM)
        this.initErrorHandler(paramVM)

        cityVM = getActivityViewModelProvider(this).get(CityVM::class.java)
        lifecycle.addObserver(cityVM)
        cityVM.getReturnCityLiveData()?.observe(this) { cityList ->
            binding.tvDisLocalCity.text = cityList.appointmentTeamShowName
            cityAdapter.setData(cityList.cityInfo)

            loadComplete()
        }
        cityVM.errorMessage.observe(this) { msg ->
            showMessageTips(msg!!, false)
            loadComplete()
        }
        paramVM.sysParam2?.observe(this) { param ->
            if(param.hasValue()) {
                WebUtil.openWebWithTitle(param.paramValue, "计费规则");
            } else {
                showMessageTips("没有找到计费规则页面", false)
            }
        }

    }

    private fun initView() {
        bindingTitle.titleText.text = "选择还车城市"

        // Fallback order for the header is the chosen return city, then the current city name,
        // then unknown; the query result later overwrites it.
        val returnCity = DataUtil.returnCity
        if(returnCity.isRealCity()) {
            binding.tvDisLocalCity.text = returnCity.returnTeamShowName
        } else {
            val currentCity = DataUtil.currentCity
            if(currentCity.isRealCity()) {
                binding.tvDisLocalCity.text = currentCity.cityName
            } else {
                binding.tvDisLocalCity.text = "未知"
            }
        }

        cityAdapter = ReturnCityListAdapter(this)
        binding.cityList.layoutManager = LinearLayoutManager(this)
        // Only pull-to-refresh is used; load-more is off and marked exhausted, so the empty
        // onLoadMore has nothing to do.
        binding.cityList.setNoMore(true)
        binding.cityList.setRefreshProgressStyle(2)
        binding.cityList.setPullRefreshEnabled(true)
        binding.cityList.setLoadingMoreEnabled(false)
        binding.cityList.setLoadingListener(this)
        binding.cityList.adapter = cityAdapter
        cityAdapter.setItemClickListener(itemClickListener)

        bindingTitle.backIcon.setOnClickListener(this)
        binding.tvTipsAddCostDetail.setOnClickListener(this)
        binding.ivTipsAddCostDetail.setOnClickListener(this)
    }

    private fun loadComplete() {
        binding.cityList.loadMoreComplete()
        binding.cityList.refreshComplete()
    }

    private fun loadData() {
        val s = S_GetReturnCity(carId = carId, appointmentBranchId = orderBranchId)
        cityVM.queryReturnCities(s)
    }

    override fun onRefresh() {
        this.loadData()
    }

    override fun onLoadMore() {
    }

    private lateinit var cityVM: CityVM
    private lateinit var paramVM: ParamVM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReturnCityListBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        // Injection has to happen before loadData reads carId and orderBranchId.
        ARouter.getInstance().inject(this)
        initView()
        initVM()
    }

    override fun onStart() {
        super.onStart()
        // Starting the refresh calls onRefresh, so the list reloads each time the screen becomes
        // visible, including on return from another activity.
        binding.cityList.refresh();
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val viewID = view?.id
        if(viewID == R.id.iv_back) {
            this.finish()
        } else if(viewID == R.id.tv_tips_add_cost_detail || viewID == R.id.iv_tips_add_cost_detail) {
            // The key is fixed, and the answer arrives through the sysParam2 observer set up in
            // initVM.
            paramVM.loadSysParam("velnovan.price.config.info")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
