/*
 * Lets the user pick a return point for a car on a map and confirm it, optionally by searching for
 * a place first. onCreate injects carId and orderBranchId, wires the ViewModel observers, sets up
 * the views and the map, and starts a debounced stream of search text. onStart rebuilds the
 * cluster and marker managers, checks location access and requests return points, whose result
 * fills the clustered markers. Tapping a point stores it in chosePoint and requests its details,
 * which open an info dialog and draw its fence. Confirming either sends a return-point change for
 * the current order and then checks order status, or finishes directly with result code 9.
 */
package com.velnovan.nf.x.ui.activity.car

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
import com.baidu.mapapi.map.UiSettings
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
import com.uber.autodispose.ObservableSubscribeProxy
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
import com.velnovan.nf.x.http.response.bean.R_Pair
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

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

/**
 * ARouter opens this screen by the route path; the activity itself receives map load and click
 * callbacks, info dialog actions and list refresh and load-more events.
 */
@Route(path = "/activity/chosePoint")
class ChosePointActivity : BaseActivity(), BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapClickListener, ReturnPointInfoDialog.ReturnPointInfoListener, XRecyclerView.LoadingListener {

    /**
     * Filled from the intent extra "carId" by ARouter.inject in onCreate and stays 0 if absent; it
     * is sent with the return point request and forwarded to the city list screen.
     */
    @Autowired
    @JvmField
    var carId: Int = 0
    /**
     * Filled from the intent extra "orderBranchId" the same way as carId and used in the same two
     * places.
     */
    @Autowired
    @JvmField
    var orderBranchId: Int = 0

    /**
     * Both ViewModels are created in initVM, which onCreate calls before anything else uses them.
     */
    private lateinit var returnVM: ReturnVM
    private lateinit var orderVM: OrderVM

    private lateinit var adapter: ReturnPoiAdapter

    /**
     * Target for centring the map once it has loaded; only refreshDisPosition writes it, and only
     * when the return team id is positive.
     */
    private var cityPoint: LatLng? = null

    /**
     * Holds one separate marker collection for the pin of a searched place, so that pin is kept
     * apart from the clustered return point markers.
     */
    private var markerManager: MarkerManager? = null
    private var collection_poi_point: MarkerManager.Collection? = null
    /**
     * Created anew in refreshListener during onStart; regMarkerListener in onResume and
     * removeMarkerListener in onPause depend on it already existing.
     */
    private lateinit var mClusterManager: ClusterManager<ClusterItem>

    private val point_id_poi = "poi_point_id"

    /**
     * The selected return point; it counts as chosen only while its branchId is above 0 (see
     * hasChosePoint).
     */
    private var chosePoint: R_ServicePoint? = null

    /**
     * Set by onMapLoaded and cleared by the first return point result after it, so the map
     * centring choice in that observer runs once per map load.
     */
    private var isMapLoad: Boolean = false

    /**
     * The fence overlay of the selected point; clearFence removes it, and showFence clears it
     * before drawing, so at most one fence is on the map.
     */
    private var fenceOL: Overlay? = null

    private var navDialog: NativeDialog? = null
    private var infoDialog: ReturnPointInfoDialog? = null
    private lateinit var baiduMap: BaiduMap
    private var myLocationConfiguration: MyLocationConfiguration? = null
    /**
     * Emitter captured when the search Observable in init is subscribed; it stays null until then.
     */
    private var mDataChangeObserver: ObservableEmitter<String>? = null
    private var mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

        // Sends each edit into the debounced stream set up in init.
        override fun afterTextChanged(s: Editable) {
            LogUtils.e("afterTextChanged:$s")
            if (mDataChangeObserver == null || mDataChangeObserver?.isDisposed != true) {
                mDataChangeObserver?.onNext(s.toString())
            }
        }
    }

    /**
     * With location permission granted, waits 300 ms, then stops locating and offers the settings
     * screen if location services or GPS are off, and starts locating only when both are on.
     * Without permission it requests the LOCATION group, starting location on grant and on denial
     * showing the settings prompt after 100 ms when the screen is visible, or 1000 ms when it is
     * not.
     */
    private fun checkGPS() {
        if (PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            val delayTime = 300L

            x.task().postDelayed({
                if (!LocationUtils.isLocationEnabled()) {
                    LocService.autoLocate = true

                    val instance = LocService.getInstance()

                    instance.stopLocation()

                    showMsgTips("温馨提示", "我们需要您的位置来提供服务,请在设置中开启位置服务", "残忍拒绝", "去开启", object : CommonDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            dialog.dismiss()
                            if (confirm) {
                                LocationUtils.openLocationSettings()
                            }
                        }
                    })
                    return@postDelayed
                }

                if (!LocationUtils.isGpsEnabled()) {

                    val instance = LocService.getInstance()

                    instance.stopLocation()

                    showMsgTips("温馨提示", "定位精度不足,请打开GPS高精度定位", "残忍拒绝", "去开启", object : CommonDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            dialog.dismiss()
                            if (confirm) {
                                LocationUtils.openLocationSettings()
                            }
                        }
                    })
                    return@postDelayed
                }

                val instance = LocService.getInstance()

                instance.startLocation()
            }, delayTime)
        } else {
            PermissionUtils.permission("LOCATION").callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    val instance = LocService.getInstance()

                    instance.startLocation()
                }

                override fun onDenied() {
                    val delayTime: Long = (if (this@ChosePointActivity.isVisibleToUser()) 100 else 1000).toLong()

                    ThreadUtils.runOnUiThreadDelayed(Runnable {
                        showGpsTips()
                    }, delayTime)
                }
            }).request()
        }

    }

    /**
     * Confirming opens this app's system details page, where location permission can be granted.
     */
    private fun showGpsTips() {
        showMsgTips("授权定位，获取周边车辆信息", RunningConstant.gpsPermissionTip, "取消", "去设置", object : CommonDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                if (confirm) {
                    AppUtils.launchAppDetailsSettings()
                }
            }
        })
    }

    /**
     * Runs on every onStart: the new ClusterManager becomes the map status listener so clusters
     * are recomputed when the map pans or zooms. The POI collection is looked up by key first and
     * created only if missing.
     */
    private fun refreshListener() {
        val mMap = baiduMap

        mClusterManager = ClusterManager(this, mMap)
        mMap.setOnMapStatusChangeListener(this.mClusterManager)
        this.markerManager = MarkerManager(mMap)
        this.collection_poi_point = this.markerManager!!.getCollection(point_id_poi)
        if (this.collection_poi_point == null) {
            this.collection_poi_point = this.markerManager?.newCollection(point_id_poi)
        }
        mMap.setOnMapClickListener(this)
    }

    /**
     * Finds the rendered marker whose extraInfo "point_id" matches the point and gives the first
     * match the checked icon; nothing happens when the point is not drawn as its own marker, for
     * example while it sits inside a cluster.
     */
    private fun choseMarkerIcon(servicePoint: R_ServicePoint?) {
        val collection = mClusterManager.getMarkerCollection().getMarkers()

        if (collection != null) {
            if (!collection.isEmpty()) {
                for (marker in collection) {

                    if (servicePoint?.isThisPoint(marker.extraInfo.getInt("point_id")) == true) {
                        choseMarkerIcon(marker, servicePoint)
                        return
                    }
                }
            }
        }
    }

    private fun choseMarkerIcon(marker: Marker?, servicePoint: R_ServicePoint?) {
        if (marker != null) {
            if (servicePoint != null) {
                marker.setIcon(ViewUtils.returnCheckedIcon())
                marker.setToTop()
            }
        }
    }

    /**
     * Marker taps go to the ClusterManager, which forwards them either to the cluster handler or
     * to the single-item handler.
     */
    private fun regMarkerListener() {
        val baiduMap = this.baiduMap

        baiduMap.setOnMarkerClickListener(this.mClusterManager)
        this.mClusterManager.setOnClusterClickListener {
            // Zoom one level in on the tapped cluster
            if (it != null) {
                // Keeps the current centre level plus one, e.g. a tap at zoom 14 animates to zoom
                // 15 centred on the cluster.
                if (it.getPosition() != null) {
                    if (baiduMap.mapStatus != null) {
                        chosePointLocation(it.getPosition(), baiduMap.mapStatus.zoom + 1)
                    }
                }
            }

            return@setOnClusterClickListener false
        }

        this.mClusterManager.setOnClusterItemClickListener { marker, clusterItem ->
            LogUtils.w("onMarkerClick->" + marker.position)

            if (clusterItem == null) return@setOnClusterItemClickListener false

            // Only service points are selected; any other item still gets the checked icon and the
            // zoom below.
            if (clusterItem is R_ServicePoint) {
                chosePoint(clusterItem)
            }

            marker.setIcon(ViewUtils.returnCheckedIcon())

            chosePointLocation(marker.position, RunningConstant.getMaxShowLevel())

            marker.setToTop()
            return@setOnClusterItemClickListener false
        }
    }

    /**
     * Reverses regMarkerListener; onPause calls it so marker taps are not handled while the screen
     * is paused.
     */
    private fun removeMarkerListener() {
        val baiduMap = this.baiduMap

        baiduMap.removeMarkerClickListener(this.mClusterManager)

        this.mClusterManager.setOnClusterClickListener(null)
        this.mClusterManager.setOnClusterItemClickListener(null)
    }

    private fun chosePointLocation(latLng: LatLng?, zoom: Float) {
        if (latLng != null) {
            val builder = MapStatus.Builder()
            builder.target(latLng).zoom(zoom)
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        }
    }

    /**
     * A returnTeamId of 0 or less leaves cityPoint unchanged; otherwise the position replaces it,
     * even when it is null.
     */
    private fun refreshDisPosition(returnTeamId: Int, position: LatLng?) {
        if (returnTeamId > 0) {
            this.cityPoint = position
        }
    }

    /**
     * Deselects the previous point first, which resets its icon, closes its dialog and removes its
     * fence; the details come back through returnPointInfoLiveData.
     */
    private fun chosePoint(branchId: R_ServicePoint) {
        unChosePoint()

        this.chosePoint = branchId

        showLoading("")

        this.returnVM.reqReturnPointInfo(this.chosePoint)
    }

    private fun unChosePoint() {
        if (hasChosePoint()) {
            val chosePoint = this.chosePoint

            if (chosePoint != null) {
                unChosePoint(chosePoint)
            }

            this.chosePoint = null
        }
    }

    private fun dismissReturnPointInfoDialog() {
        if (this.infoDialog?.isShowing == true) {
            this.infoDialog?.dismiss()
        }
    }

    /**
     * Restores the point's normal icon only when its marker is drawn on its own.
     */
    private fun unChosePoint(returnPoint: R_ServicePoint) {

        dismissReturnPointInfoDialog()

        val marker = findPointMarkerById(returnPoint.branchId)

        if (marker != null) {
            marker.setIcon(ViewUtils.returnPointIcon(returnPoint))
        }

        clearFence()
    }


    /**
     * Scans the rendered cluster markers in order and returns null when none carries this id in
     * "point_id".
     */
    private fun findPointMarkerById(pointId: Int): Marker? {
        val collection = mClusterManager.getMarkerCollection().getMarkers()

        for (marker in collection) {
            if (marker.extraInfo.getInt("point_id") == pointId) {
                return marker
            }
        }

        return null
    }

    private lateinit var binding: ActivityChoseReturnPointBinding

    /**
     * The ARouter injection must come before anything reads carId or orderBranchId.
     * isRefreshLocation is set to true so that onLocChange shows the failed-location toast again,
     * once, for this screen.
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

    /**
     * Turns on the location layer in normal mode, turns off rotation, overlook and zoom buttons,
     * and makes the location layer ignore taps.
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

        val uiSettings: UiSettings? = baiduMap.uiSettings

        uiSettings?.setZoomGesturesEnabled(true)
        uiSettings?.setOverlookingGesturesEnabled(false)
        uiSettings?.setScrollGesturesEnabled(true)
        uiSettings?.setRotateGesturesEnabled(false)

        baiduMap.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false)
    }

    // Search input is debounced before the POI list is refreshed
    private fun init() {
        // The create block runs when the stream is subscribed just below, which is the moment
        // mDataChangeObserver is set.
        val observable = Observable.create<String> { emitter -> mDataChangeObserver = emitter }

        // Only text that rests for 500 ms goes through, e.g. typing "ab" quickly yields one event
        // with "ab". It is delivered on the main thread and disposed at ON_DESTROY.
        observable.debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`<ObservableSubscribeProxy<String>>(this.bindLifecycle<String>(Lifecycle.Event.ON_DESTROY))
                .subscribe(Consumer { s -> onDataChanged(s) })
    }

    /**
     * Non-empty text triggers a list refresh, which reaches onRefresh and requests page 0; empty
     * text shows the saved search history instead.
     */
    private fun onDataChanged(words: String) {
        if (!StringUtils.isEmptyString(words)) {
            binding.returnPointList.refresh()

            return
        }

        refreshPointsList(savedPoi())
    }

    private fun hasChosePoint(): Boolean {
        // Null chosePoint maps to 0 through the elvis, so it reads as not chosen.
        return if (chosePoint?.branchId ?: 0 > 0) true else false
    }

    private fun initVM() {
        returnVM = getActivityViewModelProvider(this).get(ReturnVM::class.java)

        lifecycle.addObserver(returnVM)

        orderVM = getActivityViewModelProvider(this).get(OrderVM::class.java)

        lifecycle.addObserver(orderVM)

        initErrorHandler(orderVM)

        initErrorHandler(returnVM)

        val returnPointsUIChangeLiveData = returnVM.returnPointsLiveData

        // On the first result after the map loads, the centre is chosen in this order: the
        // selected point, the stored return point, then the device location. The team GPS written
        // afterwards replaces it when the team id is positive.
        returnPointsUIChangeLiveData?.observe(this, Observer { returnPoints ->
            dismissLoading()

            if (isMapLoad) {

                if (hasChosePoint()) {
                    refreshDisPosition(DataUtil.returnCity.returnTeamId, GPSUtil.parseLatLng(chosePoint?.gps))
                } else if (DataUtil.hasReturnPoint()) {

                    refreshDisPosition(DataUtil.returnCity.returnTeamId, GPSUtil.parseLatLng(DataUtil.selectedReturnPoint.gps))
                } else {
                    val currentPoint = LocService.currentPoint

                    if (!currentPoint.isEmpty()) {
                        refreshDisPosition(DataUtil.returnCity.returnTeamId, GPSUtil.toLatLng(currentPoint))
                    }
                }

                isMapLoad = false
            }

            refreshDisPosition(DataUtil.returnCity.returnTeamId, GPSUtil.parseLatLng(returnPoints?.teamGps))

            x.task().run {
                onDisPointMarkers(RefreshPointEvent(returnPoints?.branchInfo))
            }
        })

        val returnPointInfoObserve = returnVM.returnPointInfoLiveData

        returnPointInfoObserve?.observe(this, Observer { r_basicInfo ->
            dismissLoading()

            // Pictures of the point are kept on the app object, presumably for the picture viewer;
            // a null result clears the previous ones.
            if (r_basicInfo != null) {
                getApp().IMGS = r_basicInfo.pictures
            } else {
                getApp().IMGS?.clear()
            }

            showReturnPointInfo(chosePoint, r_basicInfo)
        })

        // After a successful return point change, the order status is checked, and that check
        // result then closes the screen.
        returnVM.returnResultLiveData?.observe(this, Observer {
            SPStaticUtils.remove("isShowParkLockTips")

            orderVM.checkOrderStatus()
        })

        orderVM.getCheckResult()?.observe(this, Observer {
            dismissLoading()

            onConfirmSelectedItem()
        })

        // The ViewModel reports pages from 0. For example, page 1 of 3 gives 1 < 2, so more can
        // load, while page 2 ends loading. Page 0 replaces the list and later pages append.
        returnVM.poiResultLiveData?.observe(this, Observer { poiResult ->
            index = poiResult.currentPageNum

            hasMore(poiResult.currentPageNum < poiResult.totalPageNum - 1)

            if (poiResult.currentPageNum > 0) {
                addPointsList(poiResult.allPoi)
            } else {
                refreshPointsList(poiResult.allPoi)
            }
        })
    }

    private fun initView() {
        binding.cancelIcon.setOnClickListener {
            onBackPressed()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Tapping the search field drops the selection, shows the history list, and re-runs the
        // search when the field already has text.
        binding.etInputSearch.setOnClickListener {
            unChosePoint()

            showPointListView()

            if (!StringUtils.isEmptyString(binding.etInputSearch.textTrimmed)) {
                binding.returnPointList.refresh()
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.etInputSearch.addTextChangedListener(mTextWatcher)

        binding.showCityName.setOnClickListener {
            ARouter.getInstance().build("/activity/returnCityList")
                    .withInt("carId", carId)
                    .withInt("orderBranchId", orderBranchId)
                    .navigation(this, getApp().navCallback)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        disMissPointListView()

        binding.locationIcon.setOnClickListener {

            chosePointLocation(GPSUtil.toLatLng(LocService.currentPoint), RunningConstant.getMinShowLevel())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        adapter = ReturnPoiAdapter(this)

        val manager = LinearLayoutManager(this)

        binding.returnPointList.setLayoutManager(manager)

        // Load-more starts as "no more" until the first search result calls hasMore.
        binding.returnPointList.setRefreshProgressStyle(2)
        binding.returnPointList.setPullRefreshEnabled(true)

        binding.returnPointList.setNoMore(true)

        binding.returnPointList.setLoadingMoreEnabled(true)

        binding.returnPointList.setLoadingListener(this)

        binding.returnPointList.setAdapter(adapter)

        adapter.setItemClickListener {
            initViewItemClick(it)
        }
    }

    /**
     * A place with a location is saved to the local history, pinned, and zoomed to after 500 ms.
     * Without one, the map goes to the current city, or to the device location when no current
     * city is known.
     */
    private fun initViewItemClick(bean: PoiInfo) {
        disMissPointListView()

        if (bean.location != null) {
            val data = PoiData()
            data.poiInfo = bean

            DataDB.getInstance().saveOrUpdate(data)

            showPoiPoint(bean)

            x.task().postDelayed({
                chosePointLocation(bean.location, RunningConstant.getMaxShowLevel())
            }, 500.toLong())
            return
        }

        x.task().postDelayed({
            val currentCity = DataUtil.currentCity

            chosePointLocation(if (currentCity.isEmpt()) GPSUtil.toLatLng(LocService.currentPoint) else currentCity.position, RunningConstant.getMaxShowLevel())
        }, 500.toLong())
    }

    private fun isShownPointList(): Boolean {
        return binding.returnPointList.isShown
    }

    /**
     * Current 0-based page of the place search; the poi observer writes back the page actually
     * returned.
     */
    var index: Int=0
    /**
     * Searches in the return team's name when the return city is real, otherwise in the default
     * city's name, and uses a fixed city when that name is null. Results are not limited to that
     * city and come 23 per page.
     */
    private fun getPoiPionts(info: String, index: Int) {
        LogUtils.d("--> to get Poi words:$info index:$index")

        val selectedRegionName: String?

        val returnCity = DataUtil.returnCity

        if (returnCity.isRealCity()) {
            selectedRegionName = returnCity.getReturnTeamShowName()
        } else {
            selectedRegionName = DataUtil.defaultCity.getCityName()
        }

        val option = PoiCitySearchOption()
        option.city((if (selectedRegionName == null) "珠海" else selectedRegionName)).keyword(info).cityLimit(false).pageCapacity(23).pageNum(index)

        returnVM.searchPoiInCity(option)
    }

    private fun addPointsList(poiList: List<PoiInfo>) {
        adapter.addData(poiList)

        loadComplete()
    }

    private fun refreshPointsList(poiList: List<PoiInfo>) {
        adapter.setData(poiList)

        loadComplete()
    }

    /**
     * Pre-increments, so after page 0 the next request asks for page 1.
     */
    private fun loadMore(words: String) {
        getPoiPionts(words, ++index)
    }

    private fun loadRefresh(words: String) {
        index = 0

        getPoiPionts(words, index)
    }

    /**
     * Stops both the refresh and load-more indicators; both add and replace paths call this.
     */
    private fun loadComplete() {
        binding.returnPointList.loadMoreComplete()
        binding.returnPointList.refreshComplete()
    }

    private fun disMissPointListView() {
        binding.returnPointList.visibility = View.GONE

        KeyboardUtils.hideSoftInput(this)

        binding.etInputSearch.isCursorVisible = false
    }

    /**
     * The city label falls back from the return team to the current city and then to a fixed text;
     * listeners are rebuilt before location and points load.
     */
    override fun onStart() {
        super.onStart()

        val city = DataUtil.returnCity

        if (city.isRealCity()) {
            binding.showCityName.text = city.getReturnTeamShowName()
        } else {
            val currentCity = DataUtil.currentCity

            if (currentCity.isRealCity()) {
                binding.showCityName.text = currentCity.getCityName()
            } else {
                binding.showCityName.text = "未知"
            }
        }

        refreshListener()

        checkGPS()

        loadReturnPoints()
    }

    /**
     * The spinner and request start 500 ms later; the result goes to returnPointsLiveData.
     */
    private fun loadReturnPoints() {
        x.task().postDelayed({
            showLoading("")

            returnVM.reqReturnPoints(carId, orderBranchId)
        }, 500)
    }

    override fun onDestroy() {
        super.onDestroy()

        binding.mvMap.onDestroy()
    }

    /**
     * Location stops while paused and resumes in onResume.
     */
    override fun onPause() {
        super.onPause()

        binding.mvMap.onPause()

        val instance = LocService.getInstance()

        instance.stopLocation()

        removeMarkerListener()
    }

    /**
     * Marker taps are registered again here, before super, so that they pair with
     * removeMarkerListener in onPause.
     */
    override fun onResume() {

        regMarkerListener()

        super.onResume()

        binding.mvMap.onResume()

        val instance = LocService.getInstance()

        instance.startLocation()
    }

    override fun onStop() {
        super.onStop()

        dismissReturnPointInfoDialog()

        if (navDialog?.isShowing == true) {
            navDialog?.dismiss()
        }
    }

    private fun clearFence() {
        if (fenceOL != null) {
            fenceOL?.remove()

            fenceOL = null
        }
    }

    /**
     * Type "0" draws a circle with fenceRadius around centerPoint, and type "1" draws a polygon
     * only when it has at least 3 points. Any other type, or a null or empty type, leaves no fence
     * because the old one is cleared first.
     */
    private fun showFence(fence: R_Fence?) {
        clearFence()

        val fenceType = fence?.fenceType

        if (fenceType != null) {
            if (StringUtils.isEmptyString(fence.fenceType)) {
                return
            }

            val mMap = baiduMap

            if ("0" == fenceType) {

                val circleOptions = CircleOptions()

                circleOptions.center(fence.centerPoint)
                        .radius(fence.fenceRadius!!)
                        .stroke(getApp().fenceStroke)
                        .fillColor(getApp().fenceFillColor)

                fenceOL = mMap.addOverlay(circleOptions)
            } else if ("1" == fenceType) {
                if ((fence.fencePoints?.size ?: 0) > 2) {
                    val polygonOptions = PolygonOptions()

                    val dates = ArrayList<LatLng>()

                    for (i in 0 until fence.fencePoints!!.size) {
                        dates.add(LatLng(fence.fencePoints[i].getLatitudeDouble(), fence.fencePoints[i].getLongitudeDouble()))
                    }

                    polygonOptions.points(dates)
                            .stroke(getApp().fenceStroke)
                            .fillColor(getApp().fenceFillColor)

                    fenceOL = mMap.addOverlay(polygonOptions)
                }
            }
        }
    }

    /**
     * Pull-to-refresh with an empty search box just stops the indicator; otherwise it restarts the
     * search at page 0.
     */
    override fun onRefresh() {
        if (StringUtils.isEmptyString(binding.etInputSearch.textTrimmed)) {
            loadComplete()
        } else {
            loadRefresh(binding.etInputSearch.textTrimmed)
        }
    }

    fun hasMore(hasMore: Boolean) {
        binding.returnPointList.setNoMore(!hasMore)
        binding.returnPointList.setLoadingMoreEnabled(hasMore)
    }

    override fun onLoadMore() {
        if (StringUtils.isEmptyString(binding.etInputSearch.textTrimmed)) {
            loadComplete()
        } else {
            loadMore(binding.etInputSearch.textTrimmed)
        }
    }

    /**
     * Back first closes the loading view, then the search list, and only then leaves with result
     * code 9.
     */
    override fun onBackPressed() {
        when {
            isShownLoading() -> dismissLoading()
            isShownPointList() -> disMissPointListView()
            else -> back(9)
        }
    }

    /**
     * Leaving by back and confirming a point both return code 9 with an empty Intent.
     */
    private fun back(resultCode: Int) {
        setResult(resultCode, Intent())

        finish()
    }

    override fun onPointerCaptureChanged(onPointerCaptureInner: Boolean) {

    }

    /**
     * With a known cityPoint it centres there at the minimum show level after 500 ms; otherwise it
     * uses the device location if one exists.
     */
    override fun onMapLoaded() {
        isMapLoad = true

        LogUtils.d(" ->onMapLoaded()")

        val cityPoint = this.cityPoint

        if (cityPoint != null) {

            x.task().postDelayed({
                chosePointLocation(this.cityPoint, RunningConstant.getMinShowLevel())
            }, 500)
        } else {
            val point = LocService.currentPoint

            if (!point.isEmpty()) {
                chosePointLocation(GPSUtil.toLatLng(point), RunningConstant.getMinShowLevel())
            }
        }
    }

    /**
     * Location updates come over EventBus on the main thread. Latitude and longitude both equal to
     * Double.MIN_VALUE mark a failed fix, which shows a toast once per isRefreshLocation and sets
     * nothing on the map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocChange(location: BDLocation?) {
        if (location != null) {
            binding.mvMap ?: return

            LogUtils.d("onLocationChanged :$location")

            if (location.latitude == Double.MIN_VALUE && location.longitude == Double.MIN_VALUE) {

                if (MainApplication.isRefreshLocation) {
                    MainApplication.isRefreshLocation = false

                    ToastUtils.showLong("您对此APP关闭了定位权限,定位失败!")
                }

                return
            }

            // The GPS warning is shown at most once, on the first good fix, because the flag is
            // cleared here.
            if (MainApplication.isFirstLocTips) {

                MainApplication.isFirstLocTips = false

                if (!LocationUtils.isGpsEnabled()) {
                    ToastUtils.showLong("请打开GPS定位开关,否则地图定位可能会偏差很大")
                }
            }

            val marker = MyLocationData.Builder().direction(location.direction)

            // Accuracy is passed as 0 while direction, latitude and longitude come from the fix.
            val locData = marker.latitude(location.latitude).accuracy(0f).longitude(location.longitude).build()

            baiduMap.setMyLocationData(locData)
        }
    }

    /**
     * Stores the selection first; with an order id, the change is sent to the server and the
     * screen closes only after the status check, otherwise it closes at once.
     */
    private fun confirmChosePoint() {
        chosePoint?.let {
            DataUtil.setSelectedReturnPoint(it)

            if (OrderUtil.hasOrderId()) {
                modifyReturnPoint()
            } else {
                onConfirmSelectedItem()
            }
        }
    }

    /**
     * Surcharge types are joined with commas, e.g. types A and B give "A,B", and no additional
     * info gives an empty string.
     */
    private fun modifyReturnPoint() {
        val returnPoint = S_ModifyPoint(OrderUtil.selectedBranchId, chosePoint?.branchId ?: 0)

        val additionalInfo = chosePoint?.additionalInfo

        if (additionalInfo?.size ?: 0 > 0) {
            val sb = StringBuffer()

            for (i in 0 until additionalInfo!!.size) {
                sb.append((additionalInfo[i] as R_Pair).type)

                if (i < additionalInfo.size - 1) {
                    sb.append(",")
                }
            }

            returnPoint.selectSurchargeType = sb.toString()
        } else {
            returnPoint.selectSurchargeType = ""
        }

        showLoading("")

        returnVM.modifyReturnPoint(returnPoint)
    }

    private fun onConfirmSelectedItem() {
        back(9)
    }

    /**
     * Tapping empty map area or a map POI clears the current selection.
     */
    override fun onMapClick(latLng: LatLng) {
        unChosePoint()
    }

    override fun onMapPoiClick(mapPoi: MapPoi) {
        unChosePoint()
    }

    /**
     * Clearing the collection first keeps only one search pin, anchored at its bottom centre so
     * the tip marks the place.
     */
    private fun showPoiPoint(data: PoiInfo?) {
        if (data != null) {

            val dates = collection_poi_point

            dates?.clear()

            val markerOptions = MarkerOptions()

            markerOptions.anchor(0.5f, 0.99f).draggable(false).position(data.location).icon(ViewUtils.poiPointIcon())

            val marker = dates?.addMarker(markerOptions)

            marker?.setToTop()
        }
    }

    override fun showPhotoView(pictures: List<R_URL>?) {
        ARouter.getInstance().build("/activity/disIMGS")
                .withObject("pictures", pictures)
                .navigation(this, getApp().navCallback)
    }

    /**
     * Existing cluster items are replaced only when the event carries points or business items. A
     * selected point is marked again and its details are re-requested after 200 ms, once the new
     * markers exist.
     */
    private fun onDisPointMarkers(result: RefreshPointEvent<*>?) {

        if (result != null && (result.getPoints() != null || result.getBusiness() != null)) {
            if (mClusterManager.hasItems()) {
                mClusterManager.clearItems()
            }

            if (result.getPoints() != null) {
                LogUtils.e("-->onDisPointMarkers:" + result.getPoints().size)

                mClusterManager.addItems(result.getPoints())
            }

            result.getBusiness()?.let {
                mClusterManager.addItems(it)
            }
        }

        if (hasChosePoint()) {
            loadChosePointDelay()
        }
    }

    private fun loadChosePointDelay() {
        if (hasChosePoint()) {

            x.task().postDelayed({
                choseMarkerIcon(chosePoint)

                returnVM.reqReturnPointInfo(chosePoint)
            }, 200)
        }
    }

    private fun showPointListView() {
        binding.etInputSearch.isCursorVisible = true
        binding.returnPointList.visibility = View.VISIBLE

        refreshPointsList(savedPoi())
    }

    /**
     * Returns the saved search history from the local database in stored order, or an empty list
     * when there is none.
     */
    private fun savedPoi(): ArrayList<PoiInfo> {
        val allData = DataDB.getInstance().findAll2(PoiData::class.java)

        val dates = ArrayList<PoiInfo>()
        if (allData != null && !allData.isEmpty()) {
            for (data in allData) {
                dates.add(data.poiInfo)
            }
        }

        return dates
    }

    /**
     * The fence uses the shape data from the details but takes its centre from the branch GPS;
     * null details only show a message.
     */
    private fun showReturnPointInfo(branch: R_ServicePoint?, result: R_ReturnPointInfo?) {
        if (result != null) {
            LogUtils.w("-->showReturnPointInfo())")

            showReturnPointInfoDialog(branch, result)

            val fence = R_Fence()
            fence.fencePoints = result.fencePoints
            fence.fenceType = result.fenceType
            fence.fenceRadius = result.fenceRadius
            fence.centerPoint = GPSUtil.parseLatLng(branch?.gps)

            showFence(fence)
        } else {
            showMessageTips("未查询到网点信息", false)
        }
    }

    /**
     * Any open info dialog is closed first, so a single instance is shown, attached to the top
     * activity.
     */
    private fun showReturnPointInfoDialog(branch: R_ServicePoint?, result: R_ReturnPointInfo?) {
        dismissReturnPointInfoDialog()

        val activity = ActivityUtils.getTopActivity()

        infoDialog = ReturnPointInfoDialog(activity, branch, result, this)

        infoDialog?.show()
    }

    /**
     * A confirm with tip text asks once more before confirming, and a confirm without it confirms
     * directly. A refusal from the dialog shows the "fully booked" notice.
     */
    override fun confirmChosePoint(dialog: Dialog?, confirm: Boolean, tipsStr: String?) {
        if (confirm) {
            if (!StringUtils.isEmptyString(tipsStr)) {

                showMsgTips("温馨提示", tipsStr, "取消", "确定", object : CommonDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog, confirm: Boolean) {
                        dialog.dismiss()
                        if (confirm) {
                            dialog.dismiss()
                            confirmChosePoint()
                        }
                    }
                })

                return
            }

            dialog?.dismiss()
            confirmChosePoint()
            return
        }

        showOneBtnMsgTips("温馨提示", "抱歉，这里的车位已被他人预约满了，您可以选择预约附近的网点还车。", "确定", true, object : CommonOneDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
            }
        })
    }

    /**
     * Builds a navigation dialog from the device location and local address to the branch's GPS
     * and address.
     */
    override fun showNavTips(servicePoint: R_ServicePoint?) {
        if (servicePoint != null) {
            val currentPoint = Location_(LocService.currentPoint)
            currentPoint.setAddress(MainApplication.localAddressStr)

            val returnPoint = Location_(XPoint(servicePoint.gps))
            returnPoint.setAddress(servicePoint.branchAddress)

            navDialog = NativeDialog(ActivityUtils.getTopActivity(), currentPoint, returnPoint)
            navDialog?.show()
        }
    }
}
