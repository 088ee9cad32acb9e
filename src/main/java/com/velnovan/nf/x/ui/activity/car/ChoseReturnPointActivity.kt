/*
 * Lets the user pick a vehicle return point on a Baidu map, optionally search places by keyword,
 * and hand the choice back to the caller. Each onStart rebuilds the cluster manager, checks
 * location access, and requests the return points for carId and orderBranchId; the points LiveData
 * observer fills the clusters. Tapping a point marker records it in chosePoint and requests its
 * details, which open an info dialog and draw its fence. Confirming in that dialog either sends a
 * modify request for the current order, then checks order status, or finishes at once. Search text
 * goes through a debounced Rx stream into paged city POI searches shown in the list.
 */
package com.velnovan.nf.x.ui.activity.car

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.MapLayer
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.datautil.bean.XPoint
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.ReturnVM
import com.velnovan.nf.x.databinding.ActivityChoseReturnPointBinding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PoiData
import com.velnovan.nf.x.event.RefreshPointEvent
import com.velnovan.nf.x.http.request.bean.S_ModifyPoint
import com.velnovan.nf.x.http.response.bean.R_Fence
import com.velnovan.nf.x.http.response.bean.R_ReturnPointInfo
import com.velnovan.nf.x.http.response.bean.R_ServicePoint
import com.velnovan.nf.x.http.response.bean.R_URL
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.ui.adapter.ReturnPoiAdapter
import com.velnovan.nf.x.ui.view.NativeDialog
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.ui.view.dialog.ReturnPointInfoDialog
import com.velnovan.nf.x.ui.view.mapapi.clusterutil.MarkerManager
import com.velnovan.nf.x.ui.view.mapapi.clusterutil.clustering.ClusterItem
import com.velnovan.nf.x.ui.view.mapapi.clusterutil.clustering.ClusterManager
import com.velnovan.nf.x.utils.GPSUtil
import com.velnovan.nf.x.utils.LocationUtils
import com.velnovan.nf.x.utils.Location_
import com.velnovan.nf.x.utils.ViewUtils
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

@Route(path = "/activity/returnPoints")
class ChoseReturnPointActivity : BaseActivity(), BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapClickListener,
  ReturnPointInfoDialog.ReturnPointInfoListener, XRecyclerView.LoadingListener {

  /**
   * Filled by ARouter.inject in onCreate; stays 0 when the route supplies no value. Used by the
   * points request and passed on to the city list.
   */
  @JvmField
  @Autowired
  var carId = 0
  /**
   * Also injected by ARouter; goes with carId into the points request and the city list route.
   */
  @JvmField
  @Autowired
  var orderBranchId = 0
  private lateinit var returnVM: ReturnVM
  private lateinit var orderVM: OrderVM
  private lateinit var binding: ActivityChoseReturnPointBinding
  private lateinit var baiduMap: BaiduMap
  /**
   * Set true by onMapLoaded and read by the next points result, which picks a camera point once
   * and then clears it.
   */
  private var isMapLoad = false
  private var myLocationConfiguration: MyLocationConfiguration? = null
  /**
   * Id of the marker collection that holds the single marker for a picked search result.
   */
  private val point_id_poi = "poi_point_id"
  private var collection_poi_point: MarkerManager.Collection? = null
  private var markerManager: MarkerManager? = null
  private lateinit var mClusterManager: ClusterManager<ClusterItem>
  /**
   * Captured when init subscribes to Observable.create; mTextWatcher pushes search text through
   * it.
   */
  private var mDataChangeObserver: ObservableEmitter<String>? = null
  /**
   * The fence overlay on the map; clearFence removes it before a new one is drawn, so at most one
   * exists.
   */
  private var fenceOL: Overlay? = null
  /**
   * Selected service point; hasChosePoint treats null or a branchId of 0 or less as no selection.
   */
  private var chosePoint: R_ServicePoint? = null
  private var navDialog: NativeDialog? = null
  /**
   * Camera target that onMapLoaded prefers over the device location; only refreshDisPosition
   * writes it.
   */
  private var cityPoint: LatLng? = null
  private var infoDialog: ReturnPointInfoDialog? = null
  /**
   * ARouter.inject runs before anything that reads carId or orderBranchId. Setting
   * isRefreshLocation re-arms the one-time failed-location toast in onLocChange.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityChoseReturnPointBinding.inflate(layoutInflater)
    setContentView(binding.root)
    ARouter.getInstance().inject(this)
    initVM()
    MainApplication.isRefreshLocation = true
    LogUtils.d(" ->onCreate()")
    initView()
    initMap()
    init()
  }

  override fun onDestroy() {
    super.onDestroy()
    binding.mvMap.onDestroy()
  }

  /**
   * EventBus subscriber on the main thread that moves the blue location dot for each fix.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLocChange(location: BDLocation?) {
    if (location == null) {
      return
    }
    if (binding.mvMap == null) {
      return
    }
    LogUtils.d("onLocationChanged :$location")
    // A fix with both coordinates at Double.MIN_VALUE counts as failed. Clearing the flag stops
    // the toast from repeating until something sets it true again, as onCreate does.
    if (location.latitude == Double.MIN_VALUE && location.longitude == Double.MIN_VALUE) {
      if (MainApplication.isRefreshLocation) {
        MainApplication.isRefreshLocation = false
        ToastUtils.showLong("您对此APP关闭了定位权限,定位失败!")
      }
      return
    }
    // isFirstLocTips limits the GPS-off warning to the first good fix while the flag stays false.
    if (MainApplication.isFirstLocTips) {
      MainApplication.isFirstLocTips = false
      if (!LocationUtils.isGpsEnabled()) {
        ToastUtils.showLong("请打开GPS定位开关,否则地图定位可能会偏差很大")
      }
    }
    // Accuracy is fixed at 0 whatever the fix reports; only position and direction come from the
    // fix.
    val locData = MyLocationData.Builder()
      .direction(location.direction).latitude(location.latitude)
      .accuracy(0f)
      .longitude(location.longitude).build()
    baiduMap.setMyLocationData(locData)
  }

  /**
   * Allows zoom and scroll gestures and turns off rotate and overlook. The loaded callback is what
   * drives the first camera move in onMapLoaded.
   */
  private fun initMap() {
    LogUtils.d(" ->initView()")
    baiduMap = binding.mvMap.map
    baiduMap.mapType = BaiduMap.MAP_TYPE_NORMAL
    binding.mvMap.showZoomControls(false)
    baiduMap.isMyLocationEnabled = true
    baiduMap.changeLocationLayerOrder(true)
    myLocationConfiguration = MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null)
    baiduMap.setMyLocationConfiguration(myLocationConfiguration)
    baiduMap.setOnMapLoadedCallback(this)
    val setting = baiduMap.uiSettings
    setting?.isZoomGesturesEnabled = true
    setting?.isOverlookingGesturesEnabled = false
    setting?.isScrollGesturesEnabled = true
    setting?.isRotateGesturesEnabled = false
    baiduMap.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false)
  }

  /**
   * Forwards every edit of the search box into the debounced stream. Before init captures the
   * emitter, the safe call sends nothing.
   */
  private var mTextWatcher: TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
      LogUtils.e("afterTextChanged:$s")
      if (mDataChangeObserver == null || !mDataChangeObserver!!.isDisposed) {
        mDataChangeObserver?.onNext(s.toString())
      }
    }
  }

  private fun init() {
    // Search input is debounced before the query is run
    val observable = Observable.create<String> { emitter -> mDataChangeObserver = emitter }
    // Only text that stays unchanged for 500 ms reaches onDataChanged. For example, typing three
    // letters within 300 ms yields one call with the full word. The subscription ends at
    // ON_DESTROY.
    observable.debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
      .`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
      .subscribe(Consumer { s -> onDataChanged(s!!) })
  }

  private fun initView() {
    binding.cancelIcon.setOnClickListener { v: View? ->
      onBackPressed()
      SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    // Tapping the search box drops the current selection and opens the list with saved history. If
    // text is already there, refresh() triggers onRefresh, which searches page 0 again.
    binding.etInputSearch.setOnClickListener { v: View? ->
      unChosePoint()
      showPointListView()
      if (!StringUtils.isEmptyString(binding.etInputSearch.textTrimmed))
        binding.returnPointList.refresh()
      SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    binding.etInputSearch.addTextChangedListener(mTextWatcher)

    binding.showCityName.setOnClickListener { v: View? ->
      ARouter.getInstance().build("/activity/returnCityList").withInt("carId", carId)
        .withInt("orderBranchId", orderBranchId)
        .navigation(this, app.navCallback)
      SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    // The result list starts hidden; only a tap on the search box shows it.
    disMissPointListView()
    // Centers on the last device point from LocService at the minimum show level.
    binding.locationIcon.setOnClickListener { v: View? ->
      val latLng = GPSUtil.toLatLng(LocService.currentPoint)
      chosePointLocation(latLng, RunningConstant.getMinShowLevel())
      SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    // adapter is declared lateinit further down and must be assigned here before the list or its
    // click listener use it.
    adapter = ReturnPoiAdapter(this@ChoseReturnPointActivity)
    val layoutManager = LinearLayoutManager(this@ChoseReturnPointActivity)
    binding.returnPointList.layoutManager = layoutManager
    binding.returnPointList.setRefreshProgressStyle(2)
    binding.returnPointList.setPullRefreshEnabled(true)
    // Start with no load-more; hasMore switches it on once a result reports further pages.
    binding.returnPointList.setNoMore(true)
    binding.returnPointList.setLoadingMoreEnabled(true)
    binding.returnPointList.setLoadingListener(this)
    binding.returnPointList.adapter = adapter
    // A result with a location is saved as a PoiData row, which savedPoi later shows as history.
    // It then gets the single POI marker and a zoom-in 500 ms later. A result without a location
    // centers on the current city instead, or on the device point when the city is empty.
    adapter.setItemClickListener { bean: PoiInfo ->
      disMissPointListView()
      if (bean.getLocation() != null) {
        val poiData = PoiData()
        poiData.poiInfo = bean
        DataDB.getInstance().saveOrUpdate(poiData)
        showPoiPoint(bean)
        x.task().postDelayed({ chosePointLocation(bean.getLocation(), RunningConstant.getMaxShowLevel()) }, 500)
      } else {
        x.task().postDelayed({
          val city = DataUtil.currentCity
          val location1 = if (city.isEmpt()) GPSUtil.toLatLng(LocService.currentPoint) else city.position
          chosePointLocation(location1, RunningConstant.getMaxShowLevel())
        }, 500)
      }
    }
  }

  /**
   * Shows the saved history first; search results replace it when they arrive.
   */
  private fun showPointListView() {
    binding.etInputSearch.isCursorVisible = true
    binding.returnPointList.visibility = View.VISIBLE
    refreshPointsList(savedPoi())
  }

  private lateinit var adapter: ReturnPoiAdapter

  /**
   * Hides the list together with the keyboard and cursor, so the next tap on the box reopens it.
   */
  private fun disMissPointListView() {
    binding.returnPointList.visibility = View.GONE
    KeyboardUtils.hideSoftInput(this)
    binding.etInputSearch.isCursorVisible = false
  }

  private fun isShownPointList(): Boolean {
    return binding.returnPointList.isShown()
  }

  /**
   * Updates cityPoint only for a real city id. A cid of 0 leaves the previous value, which may be
   * null.
   */
  private fun refreshDisPosition(cid: Int, disPosition: LatLng?) {
    if (cid > 0)
      cityPoint = disPosition
  }

  /**
   * Zero-based page of the POI search. loadMore pre-increments it, loadRefresh resets it, and each
   * result overwrites it with the page the server returned.
   */
  var index = 0
  /**
   * Uses the return city's team name when it is a real city, otherwise the default city's name,
   * and a fixed name when that is null. cityLimit(false) also allows results outside that city;
   * pages hold up to 23 entries.
   */
  private fun getPoiPionts(info: String, index: Int) {
    LogUtils.d("--> to get Poi words:$info index:$index")
    val city = DataUtil.returnCity
    val cityName = if (city.isRealCity) city.returnTeamShowName else DataUtil.defaultCity.cityName
    val poiCitySearchOption = PoiCitySearchOption()
    poiCitySearchOption.city(cityName ?: "珠海").keyword(info).cityLimit(false).pageCapacity(23).pageNum(index)
    returnVM.searchPoiInCity(poiCitySearchOption)
  }

  /**
   * Non-empty text starts a list refresh, which runs page 0 of the search through onRefresh; empty
   * text restores the history.
   */
  private fun onDataChanged(info: String) {
    if (!StringUtils.isEmptyString(info))
      binding.returnPointList.refresh()
    else
      refreshPointsList(savedPoi())
  }

  private fun loadMore(info: String) {
    getPoiPionts(info, ++index)
  }

  private fun loadRefresh(info: String) {
    index = 0
    getPoiPionts(info, index)
  }

  /**
   * The caller gets an empty Intent. Both the plain back path and a confirmed selection finish
   * with code 9.
   */
  private fun back(resultCode: Int) {
    val intent = Intent()
    setResult(resultCode, intent)
    finish()
  }

  /**
   * Back first closes a loading dialog, then the result list, and only then leaves the screen.
   */
  override fun onBackPressed() {
    if (isShownLoading())
      dismissLoading()
    else
      if (isShownPointList())
        disMissPointListView()
      else
        back(9)
  }

  /**
   * Ends both the pull-refresh and load-more spinners, whichever is running.
   */
  private fun loadComplete() {
    binding.returnPointList.loadMoreComplete()
    binding.returnPointList.refreshComplete()
  }

  /**
   * Called with false on the last page, which shows the no-more footer and stops further load
   * requests.
   */
  fun hasMore(hasMore: Boolean) {
    binding.returnPointList.setNoMore(!hasMore)
    binding.returnPointList.setLoadingMoreEnabled(hasMore)
  }

  /**
   * Appends a further page to the adapter; refreshPointsList below replaces the whole list
   * instead.
   */
  private fun addPointsList(poiResults: List<PoiInfo>?) {
    adapter.addData(poiResults)
    loadComplete()
  }

  private fun refreshPointsList(poiResults: List<PoiInfo>?) {
    adapter.setData(poiResults)
    loadComplete()
  }

  /**
   * Turns every stored PoiData row into its PoiInfo, in the order the database returns them; gives
   * an empty list when nothing is stored.
   */
  private fun savedPoi(): ArrayList<PoiInfo> {
    val findAll = DataDB.getInstance().findAll2(PoiData::class.java)
    val poiInfos = ArrayList<PoiInfo>()
    if (findAll != null && !findAll.isEmpty()) {
      for (poiData in findAll as List<PoiData>) {
        poiInfos.add(poiData.poiInfo)
      }
    }
    return poiInfos
  }

  /**
   * Clearing the collection first keeps one search marker at a time. The 0.5/0.99 anchor sets the
   * icon's bottom center on the location. If refreshListener has not yet created the collection,
   * no marker is added.
   */
  private fun showPoiPoint(bean: PoiInfo) {
    if (collection_poi_point != null)
      collection_poi_point!!.clear()
    val markerOptions = MarkerOptions()
    markerOptions.anchor(0.5f, 0.99f)
    markerOptions.draggable(false)
    markerOptions.position(bean.getLocation())
    markerOptions.icon(ViewUtils.poiPointIcon())
    val marker=collection_poi_point?.addMarker(markerOptions)
    marker?.setToTop()
  }

  /**
   * A null target is ignored, so callers may pass unparsed or missing coordinates.
   */
  private fun chosePointLocation(latLng: LatLng?, zoom: Float) {
    if (latLng != null) {
      val builder = MapStatus.Builder()
      builder.target(latLng).zoom(zoom)
      baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }
  }

  /**
   * After 500 ms, shows loading and requests the points; the reply comes back through
   * returnPointsLiveData in initVM.
   */
  private fun loadReturnPoints() {
    x.task().postDelayed({
      showLoading("")
      returnVM.reqReturnPoints(carId, orderBranchId)
    }, 500)
  }

  private fun refreshListener() {
    // The previous start's markers leave the map with their manager, so each point keeps one marker.
    if (::mClusterManager.isInitialized) mClusterManager.clearItems()
    // Runs on every onStart with a new manager that becomes the map's status listener.
    // regMarkerListener in the following onResume then binds clicks to this new instance.
    mClusterManager = ClusterManager(this, baiduMap)
    baiduMap.setOnMapStatusChangeListener(mClusterManager)
    markerManager = MarkerManager(baiduMap)
    collection_poi_point = markerManager!!.getCollection(point_id_poi)
    // When the new MarkerManager has no collection with this id, one is created.
    if (collection_poi_point == null) collection_poi_point =
      markerManager?.newCollection(point_id_poi)
    baiduMap.setOnMapClickListener(this)
  }

  /**
   * A cluster tap zooms in one level on the cluster. A point tap requests details for an
   * R_ServicePoint, switches the marker to the checked icon, zooms to the maximum level, and
   * raises the marker. Both handlers return false.
   */
  private fun regMarkerListener() {
    baiduMap.setOnMarkerClickListener(mClusterManager)
    mClusterManager.setOnClusterClickListener { cluster ->
      if (cluster != null && cluster.position != null && baiduMap.mapStatus != null) {
        val location1 = cluster.position
        chosePointLocation(location1, baiduMap.mapStatus.zoom + 1)
      }
      false
    }
    mClusterManager.setOnClusterItemClickListener { marker, bean ->
      LogUtils.w("onMarkerClick->" + marker.position)
      if (bean != null) {
        if (bean is R_ServicePoint) chosePoint(bean)
        marker.icon = ViewUtils.returnCheckedIcon()
        chosePointLocation(marker.position, RunningConstant.getMaxShowLevel())
        marker.setToTop()
      }
      false
    }
  }

  /**
   * Detaches the handlers in onPause; mClusterManager is already set because onStart runs first.
   */
  private fun removeMarkerListener() {
    baiduMap.removeMarkerClickListener(mClusterManager)
    mClusterManager.setOnClusterClickListener(null)
    mClusterManager.setOnClusterItemClickListener(null)
  }

  /**
   * Any tap on empty map drops the selection, its dialog and its fence.
   */
  override fun onMapClick(latLng: LatLng) {
    unChosePoint()
  }

  override fun onMapPoiClick(mapPoi: MapPoi) {
    unChosePoint()
  }

  /**
   * Prefers cityPoint, moved to after a 500 ms delay; otherwise uses the device point, if
   * LocService has one.
   */
  override fun onMapLoaded() {
    isMapLoad = true
    LogUtils.d(" ->onMapLoaded()")
    if (cityPoint != null) {
      x.task().postDelayed({ chosePointLocation(cityPoint, RunningConstant.getMinShowLevel()) }, 500)
    } else {
      val curPoint = LocService.currentPoint
      if (!curPoint.isEmpty()) {
        val location1 = GPSUtil.toLatLng(curPoint)
        chosePointLocation(location1, RunningConstant.getMinShowLevel())
      }
    }
  }

  override fun onPause() {
    super.onPause()
    binding.mvMap.onPause()
    LocService.getInstance().stopLocation()
    removeMarkerListener()
  }

  /**
   * The marker handlers are bound before super.onResume and location updates restart after it.
   * onPause undoes both.
   */
  override fun onResume() {
    regMarkerListener()
    super.onResume()
    binding.mvMap.onResume()
    LocService.getInstance().startLocation()
  }

  /**
   * The previous selection is undone first, so its icon and fence do not remain. The reply shows
   * in returnPointInfoLiveData.
   */
  private fun chosePoint(marker: R_ServicePoint) {
    unChosePoint()
    chosePoint = marker
    showLoading("")
    returnVM.reqReturnPointInfo(chosePoint)
  }

  private fun unChosePoint() {
    if (hasChosePoint()) {
      chosePoint?.let { unChosePoint(it) }
      chosePoint = null
    }
  }

  /**
   * Finds the marker by branchId and gives it back the point's normal icon. If no such marker is
   * in the manager's list, only the dialog and fence are cleared.
   */
  private fun unChosePoint(returnPoint: R_ServicePoint) {
    dismissReturnPointInfoDialog()
    val marker = findPointMarkerById(returnPoint.branchId)
    if (marker != null) {
      marker.icon = ViewUtils.returnPointIcon(returnPoint)
    }
    clearFence()
  }

  /**
   * Checks the first marker whose "point_id" extra matches the chosen point according to
   * isThisPoint; nothing changes when there is no match.
   */
  private fun choseMarkerIcon(chosePoint: R_ServicePoint?) {
    val markers = mClusterManager.hashFeature.markers
    if (markers != null && !markers.isEmpty()) {
      for (marker in markers) {
        if (chosePoint != null && chosePoint.isThisPoint(marker.extraInfo.getInt("point_id"))) {
          choseMarkerIcon(marker, chosePoint)
          break
        }
      }
    }
  }

  private fun choseMarkerIcon(marker: Marker?, chosePoint: R_ServicePoint?) {
    if (marker != null && chosePoint != null) {
      marker.icon = ViewUtils.returnCheckedIcon()
      marker.setToTop()
    }
  }

  /**
   * Linear scan of the manager's current markers; returns null when none carries that point_id.
   */
  private fun findPointMarkerById(freeReturnId: Int): Marker? {
    for (marker in mClusterManager.hashFeature.markers) {
      if (marker.extraInfo.getInt("point_id") == freeReturnId) {
        return marker
      }
    }
    return null
  }

  private fun initVM() {
    returnVM = getActivityViewModelProvider(this).get(ReturnVM::class.java)
    lifecycle.addObserver(returnVM)
    orderVM = getActivityViewModelProvider(this).get(OrderVM::class.java)
    lifecycle.addObserver(orderVM)
    initErrorHandler(orderVM)
    initErrorHandler(returnVM)
    val returnPointsData = returnVM.returnPointsLiveData
    // On the first result after the map loads, cityPoint comes from the chosen point's gps, else
    // the stored return point, else the device point, and isMapLoad is then cleared. A non-null
    // result then sets cityPoint from teamGps, which overrides that pick whenever returnTeamId is
    // above 0.
    returnPointsData?.observe(this, Observer {
      dismissLoading()
      if (isMapLoad) {
        if (hasChosePoint()) {
          refreshDisPosition(DataUtil.returnCity.returnTeamId, GPSUtil.parseLatLng(chosePoint?.gps))
        } else
          if (DataUtil.hasReturnPoint())
            refreshDisPosition(
              DataUtil.returnCity.returnTeamId,
              GPSUtil.parseLatLng(DataUtil.selectedReturnPoint.gps)
            )
          else {
            val point = LocService.currentPoint
            if (!point.isEmpty()) {
              refreshDisPosition(
                DataUtil.returnCity.returnTeamId,
                GPSUtil.toLatLng(point)
              )
            }
          }
        isMapLoad = false
      }
      if (it != null) {
        refreshDisPosition(DataUtil.returnCity.returnTeamId, GPSUtil.parseLatLng(it.teamGps))
        x.task().run {
          // The returned branches replace the cluster items.
          onDisPointMarkers(RefreshPointEvent<R_ServicePoint>(it.branchInfo))
        }
      }
    })

    val returnPointInfo = returnVM.returnPointInfoLiveData
    // Keeps the point's pictures on app.IMGS, or empties the old list on a null reply. The dialog
    // or a not-found message follows.
    returnPointInfo?.observe(this, Observer {
      dismissLoading()
      if (it != null) {
        app.IMGS = it.pictures
      } else {
        val imgs = app.IMGS
        imgs?.clear()
      }
      showReturnPointInfo(chosePoint, it)
    })
    val returnResultData = returnVM.returnResultLiveData
    // A successful modify request clears the stored park-lock tip flag and checks the order. The
    // check result in the next observer finishes the screen.
    returnResultData?.observe(this, Observer {
      SPStaticUtils.remove("isShowParkLockTips")
      orderVM.checkOrderStatus()
    })
    val checkResult = orderVM.getCheckResult()
    checkResult?.observe(this, Observer {
      dismissLoading()
      onConfirmSelectedItem()
    })
    val poiResultLiveData = returnVM.poiResultLiveData
    // hasMore is true while currentPageNum < totalPageNum - 1. With 3 pages, page 1 allows more
    // and page 2 stops. Page 0 replaces the list; later pages are appended.
    poiResultLiveData?.observe(this, Observer {
      index = it.currentPageNum
      hasMore(it.currentPageNum < it.totalPageNum - 1)
      if (it.currentPageNum > 0) {
        addPointsList(it.allPoi)
      } else {
        refreshPointsList(it.allPoi)
      }
    })
  }

  /**
   * Replaces all cluster items with the points and business lists; if both are null the old items
   * stay. Whenever a point is still chosen, it is highlighted again after the refresh.
   */
  private fun onDisPointMarkers(result: RefreshPointEvent<*>?) {
    if (result != null && (result.points != null || result.business != null)) {
      if (mClusterManager.hasItems()) mClusterManager.clearItems()
      if (result.points != null) {
        LogUtils.e("-->onDisPointMarkers:" + result.points!!.size)
        mClusterManager.addItems(result.points as Collection<ClusterItem>?)
      }
      if (result.business != null) mClusterManager.addItems(result.business as Collection<ClusterItem>?)
    }
    if (hasChosePoint()) loadChosePointDelay()
  }

  /**
   * After 200 ms, re-checks the chosen marker and asks for its details again, which reopens the
   * dialog and fence.
   */
  private fun loadChosePointDelay() {
    if (hasChosePoint()) {
      x.task().postDelayed({
        choseMarkerIcon(chosePoint)
        returnVM.reqReturnPointInfo(chosePoint)
      }, 200)
    }
  }

  private fun hasChosePoint(): Boolean {
    return (chosePoint?.branchId ?: 0) > 0
  }

  /**
   * Stores the choice in DataUtil. With an existing order id, the change goes to the server and
   * the screen closes only after the order check; otherwise it closes at once.
   */
  private fun confirmChosePoint() {
    val point = chosePoint
    if (point != null) {
      DataUtil.setSelectedReturnPoint(point)
      if (OrderUtil.hasOrderId()) {
        modifyReturnPoint()
      } else {
        onConfirmSelectedItem()
      }
    }
  }

  private fun modifyReturnPoint() {
    // The order's current branch comes from OrderUtil and the new one from the chosen point, or 0.
    val sModifyPoint = S_ModifyPoint(OrderUtil.selectedBranchId, chosePoint?.branchId ?: 0)
    val currentRefundFeeInfos = if (chosePoint != null) chosePoint!!.additionalInfo else null
    // Surcharge types are joined with commas, e.g. types A and B give "A,B"; with none the field
    // is an empty string.
    if (currentRefundFeeInfos != null && currentRefundFeeInfos.isNotEmpty()) {
      val sb = StringBuffer()
      for (i in 0 until currentRefundFeeInfos.size) {
        sb.append(currentRefundFeeInfos[i].type)
        if (i < currentRefundFeeInfos.size - 1) {
          sb.append(",")
        }
      }
      sModifyPoint.selectSurchargeType = sb.toString()
    } else {
      sModifyPoint.selectSurchargeType = ""
    }
    showLoading("")
    returnVM.modifyReturnPoint(sModifyPoint)
  }

  private fun onConfirmSelectedItem() {
    back(9)
  }

  /**
   * Info dialog callback. Confirm with tips text first asks again in a two-button dialog; confirm
   * without tips closes the info dialog and proceeds. A false confirm shows a one-button note that
   * the point's spaces are fully booked.
   */
  override fun confirmChosePoint(dialog: Dialog?, confirm: Boolean, tipsStr: String?) {
    if (confirm) {
      if (!StringUtils.isEmptyString(tipsStr)) {
        showMsgTips(
          "温馨提示", tipsStr, "取消", "确定",
          object : CommonDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
              dialog.dismiss()
              if (confirm) {
                dialog.dismiss()
                confirmChosePoint()
              }
            }
          })
      } else {
        dialog?.dismiss()
        confirmChosePoint()
      }
    } else {
      showOneBtnMsgTips(
        "温馨提示", "抱歉，这里的车位已被他人预约满了，您可以选择预约附近的网点还车。", "确定", true,
        object : CommonOneDialog.OnCloseListener {
          override fun onClick(dialog: Dialog, confirm: Boolean) {
            dialog.dismiss()
          }
        })
    }
  }

  /**
   * With permission, waits 300 ms and then checks services. Location off stops updates, sets
   * autoLocate, and offers the settings screen. GPS off stops updates and offers the same.
   * Otherwise updates start.
   */
  private fun checkGPS() {
    if (PermissionUtils.isGranted(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
      )
    ) {
      x.task().postDelayed({
        if (!LocationUtils.isLocationEnabled()) {
          LocService.autoLocate = true
          LocService.getInstance().stopLocation()
          showMsgTips(
            "温馨提示", "我们需要您的位置来提供服务,请在设置中开启位置服务", "残忍拒绝", "去开启",
            object : CommonDialog.OnCloseListener {
              override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                if (confirm) LocationUtils.openLocationSettings()
              }
            })
        } else if (!LocationUtils.isGpsEnabled()) {
          LocService.getInstance().stopLocation()
          showMsgTips(
            "温馨提示", "定位精度不足,请打开GPS高精度定位", "残忍拒绝", "去开启",
            object : CommonDialog.OnCloseListener {
              override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                if (confirm) LocationUtils.openLocationSettings()
              }
            })
        } else {
          LocService.getInstance().startLocation()
        }
      }, 300)
    } else {
      // The denied prompt waits 100 ms while the screen is visible and 1000 ms otherwise.
      PermissionUtils.permission("LOCATION").callback(
        object : PermissionUtils.SimpleCallback {
          override fun onGranted() {
            LocService.getInstance().startLocation()
          }

          override fun onDenied() {
            val timeSpanMillis = if (isVisibleToUser()) 100L else 1000L
            ThreadUtils.runOnUiThreadDelayed({ showGpsTips() }, timeSpanMillis)
          }
        }).request()
    }
  }

  private fun showGpsTips() {
    showMsgTips("授权定位，获取周边车辆信息", RunningConstant.gpsPermissionTip, "取消", "去设置",
      object : CommonDialog.OnCloseListener {
        override fun onClick(dialog: Dialog, confirm: Boolean) {
          dialog.dismiss()
          if (confirm) AppUtils.launchAppDetailsSettings()
        }
      })
  }

  /**
   * Route from the device point and the app's stored address to the point's gps and address, shown
   * over the top activity.
   */
  override fun showNavTips(servicePoint: R_ServicePoint?) {
    servicePoint?.let {
      val currentPoint = Location_(LocService.currentPoint)
      currentPoint.address = MainApplication.localAddressStr
      val targetPoint = Location_(XPoint(it.gps))
      targetPoint.address = it.branchAddress
      navDialog = NativeDialog(ActivityUtils.getTopActivity(), currentPoint, targetPoint)
      navDialog?.show()
    }
  }

  override fun showPhotoView(pictures: List<R_URL>?) {
    ARouter.getInstance().build("/activity/disIMGS").withObject("pictures", pictures)
      .navigation(this, app.navCallback)
  }

  private fun dismissReturnPointInfoDialog() {
    if (infoDialog != null) {
      if (infoDialog!!.isShowing) infoDialog?.dismiss()
    }
  }

  /**
   * The label shows the return city, else the current city, else a fixed unknown text. The cluster
   * manager is rebuilt before the points request so their markers go into it.
   */
  override fun onStart() {
    super.onStart()
    val city = DataUtil.returnCity
    if (city.isRealCity)
      binding.showCityName.setText(city.returnTeamShowName)
    else {
      val currentCity = DataUtil.currentCity
      if (currentCity.isRealCity) binding.showCityName.setText(currentCity.cityName) else binding.showCityName.setText(
        "未知"
      )
    }
    refreshListener()
    checkGPS()
    loadReturnPoints()
  }

  /**
   * The fence takes type, radius and vertices from the reply and its center from the chosen
   * point's gps.
   */
  private fun showReturnPointInfo(chosePoint: R_ServicePoint?, returnPoint: R_ReturnPointInfo?) {
    if (returnPoint != null) {
      LogUtils.w("-->showReturnPointInfo())")
      showReturnPointInfoDialog(chosePoint, returnPoint)
      val fence = R_Fence()
      fence.fencePoints = returnPoint.fencePoints
      fence.fenceType = returnPoint.fenceType
      fence.fenceRadius = returnPoint.fenceRadius
      fence.centerPoint = GPSUtil.parseLatLng(chosePoint?.gps)
      showFence(fence)
    } else {
      showMessageTips("未查询到网点信息", false)
    }
  }

  private fun showReturnPointInfoDialog(chosePoint: R_ServicePoint?, returnPoint: R_ReturnPointInfo) {
    dismissReturnPointInfoDialog()
    val ac = ActivityUtils.getTopActivity()
    infoDialog = ReturnPointInfoDialog(ac, chosePoint, returnPoint, this)
    infoDialog?.show()
  }

  /**
   * Type "0" draws a circle around centerPoint, and type "1" a polygon with more than 2 vertices.
   * Any other type, or fewer vertices, leaves the map without a fence.
   */
  private fun showFence(fence: R_Fence?) {
    clearFence()
    if (fence != null && !StringUtils.isEmptyString(fence.fenceType)) {
      val isCircle = "0" == fence.fenceType
      if (isCircle) {
        val circleOptions = CircleOptions()
        circleOptions.center(fence.centerPoint)
          .radius(fence.fenceRadius)
        circleOptions.stroke(app.fenceStroke).fillColor(app.fenceFillColor)
        fenceOL = baiduMap.addOverlay(circleOptions)
      } else if ("1" == fence.fenceType) {
        if (fence.fencePoints?.size ?: 0 > 2) {
          val polygonOptions = PolygonOptions()
          val latLons: MutableList<LatLng> = ArrayList()
          for (i in 0 until fence.fencePoints.size) {
            latLons.add(
              LatLng(
                fence.fencePoints[i].getLatitudeDouble(),
                fence.fencePoints[i].getLongitudeDouble()
              )
            )
          }
          polygonOptions.points(latLons)
            .stroke(app.fenceStroke)
            .fillColor(app.fenceFillColor)
          fenceOL = baiduMap.addOverlay(polygonOptions)
        }
      }
    }
  }

  private fun clearFence() {
    if (fenceOL != null) {
      fenceOL!!.remove()
      fenceOL = null
    }
  }

  /**
   * With an empty search box, only the spinner is stopped and no page is requested.
   */
  override fun onLoadMore() {
    if (StringUtils.isEmptyString(binding.etInputSearch.textTrimmed))
      loadComplete()
    else
      loadMore(binding.etInputSearch.textTrimmed)
  }

  /**
   * Same as onLoadMore, but restarts from page 0 through loadRefresh.
   */
  override fun onRefresh() {
    if (StringUtils.isEmptyString(binding.etInputSearch.textTrimmed))
      loadComplete()
    else
      loadRefresh(binding.etInputSearch.textTrimmed)

  }

  /**
   * Closes the info and navigation dialogs when the screen stops.
   */
  override fun onStop() {
    super.onStop()
    dismissReturnPointInfoDialog()
    if (navDialog != null && navDialog!!.isShowing) navDialog!!.dismiss()
  }

}
