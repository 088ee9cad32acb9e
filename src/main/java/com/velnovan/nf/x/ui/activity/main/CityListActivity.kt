/*
 * Shows a pull-to-refresh list of cities and lets the user pick one as the current city. Each
 * onStart calls refresh() on the list, which leads through onRefresh and loadData to
 * cityVM.loadCityList(). The CityVM LiveData observers fill the adapter or show the error, and in
 * both cases stop the refresh indicator. Tapping a row copies that city onto DataUtil.currentCity,
 * raises RunningConstant.cityChanged, registers the city code with the analytics SDK and closes
 * the screen.
 */
package com.velnovan.nf.x.ui.activity.main

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.CityVM
import com.velnovan.nf.x.databinding.ActivityCityListBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2XBinding
import com.velnovan.nf.x.http.response.bean.R_City
import com.velnovan.nf.x.ui.adapter.CityListAdapter
import com.velnovan.nf.x.ui.i.ItemClickListener
import com.velnovan.nf.x.utils.unit.DataUtil
import org.json.JSONException
import org.json.JSONObject

@Route(extras = 0, path = "/main/cityList")
class CityListActivity: BaseActivity(), XRecyclerView.LoadingListener {
  private var cityAdapter: CityListAdapter? = null
  /**
   * Copies each field of the tapped city onto the object returned by DataUtil.currentCity, rather
   * than assigning a new object.
   */
  private val itemClickListener: ItemClickListener<R_City> = object : ItemClickListener<R_City> {
    override fun onItemClick(bean: R_City) {
      val cityDBT = DataUtil.currentCity
      cityDBT.setFirstLetter(bean.firstLetter)
      cityDBT.setLongitude(bean.longitude)
      cityDBT.setLatitude(bean.latitude)
      cityDBT.setCityName(bean.cityName)
      cityDBT.setCityCode(bean.cityCode)
      cityDBT.setTag(bean.isTag)
      cityDBT.setShowLine(bean.isShowLine)
      // Set before the analytics step, so the flag is raised even if building the JSON fails.
      RunningConstant.cityChanged = true
      try {
        val `object` = JSONObject()
        // A super property is attached to every later analytics event. A JSONException is only
        // logged, so finish() still runs.
        `object`.put("city_code", cityDBT.getCityCode())
        SensorsDataAPI.sharedInstance().registerSuperProperties(`object`)
      } catch (e: JSONException) {
        e.printStackTrace()
      }
      finish()
    }
  }
  private lateinit var binding: ActivityCityListBinding
  private lateinit var bindingTitle: DefaultHeadLayout2XBinding
  private lateinit var cityVM: CityVM

  private fun initVM() {
    cityVM = getActivityViewModelProvider(this).get(CityVM::class.java)
    lifecycle.addObserver(cityVM)
    // If getCityListLiveData() returns null, no list observer is attached. Both observers call
    // loadComplete so the spinner stops on success and on error.
    cityVM.getCityListLiveData()?.observe(this) {
      cityAdapter?.setData(it)
      loadComplete()
    }
    cityVM.getErrorMessage().observe(this) {
      showMessageTips(it, false)
      loadComplete()
    }
  }

  private fun initView() {
    bindingTitle.backIcon.setOnClickListener {
      onBackPressed()
    }
    bindingTitle.titleText.text = "选择城市"
    val current: R_City = DataUtil.currentCity
    // When isRealCity is false, a placeholder label is shown instead of the stored name.
    if (current.isRealCity) {
      binding.localCityName.text = current.cityName
    } else {
      binding.localCityName.text = "未知"
    }
    cityAdapter = CityListAdapter(this)
    binding.cityList.layoutManager = LinearLayoutManager(this)
    // Load-more is off and marked as exhausted, so only pull-to-refresh fetches data and
    // onLoadMore stays empty.
    binding.cityList.setNoMore(true)
    binding.cityList.setRefreshProgressStyle(2)
    binding.cityList.setPullRefreshEnabled(true)
    binding.cityList.setLoadingMoreEnabled(false)
    binding.cityList.setLoadingListener(this)
    binding.cityList.adapter = cityAdapter
    cityAdapter?.setItemClickListener(itemClickListener)
  }

  /**
   * 刷新结束
   */
  private fun loadComplete(){
    // Both completion calls are made because the caller does not track which gesture started the
    // load.
    binding.cityList.loadMoreComplete()
    binding.cityList.refreshComplete()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityCityListBinding.inflate(layoutInflater)
    bindingTitle = binding.layoutHead
    setContentView(binding.root)
    // Observers are registered before the adapter exists. LiveData delivers values only once the
    // activity is started, which is after initView has run.
    initVM()
    initView()
  }

  override fun onRefresh() {
    loadData()
  }

  private fun loadData() {
    cityVM.loadCityList()
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, including a return from another screen, so the list is fetched again
    // each time.
    binding.cityList.refresh()
  }

  override fun onLoadMore() {}
}
