/*
 * Shows city tour points as clustered markers on a Baidu map and lets the user select one, opening
 * an info fragment in a bottom sheet, while a strip shows the car order in use with a ticking
 * elapsed time. TourVM is asked to load tours in onStart, and its LiveData observer refills the
 * ClusterManager. Marker clicks pass through ClusterManager to onMarkerClick, which clears the old
 * selection, stores the new one in DataUtil, moves the camera, swaps the marker icon and opens the
 * sheet. EventBus delivers location fixes and icon downloads on the main thread. The marker
 * listener is registered in onStart and removed in onStop.
 */
package com.velnovan.nf.x.ui.activity.main

import android.graphics.Point
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapLayer
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velnovan.nf.datautil.bean.XPoint
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TimeUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.TourVM
import com.velnovan.nf.x.databinding.ActivityCarTourBinding
import com.velnovan.nf.x.event.E_Back2UseCar
import com.velnovan.nf.x.event.E_Icon
import com.velnovan.nf.x.http.response.bean.R_CityTourData
import com.velnovan.nf.x.http.response.bean.R_TourPoint
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.ui.view.mapapi.clusterutil.clustering.ClusterManager
import com.velnovan.nf.x.utils.BindingUtils
import com.velnovan.nf.x.utils.LocationUtils
import com.velnovan.nf.x.utils.ViewUtils
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

/**
 * Reached through ARouter at this path, for example from other screens navigating to the car tour
 * map.
 */
@Route(path = "/main/carTour", extras = 3)
class CarTourActivity : BaseActivity(), BaiduMap.OnMapLoadedCallback, View.OnClickListener {

    private lateinit var binding: ActivityCarTourBinding
    private lateinit var baiduMap: BaiduMap
    private lateinit var tourVM: TourVM
    /**
     * Created in initMap. The LiveData observer from initVM and the calls in onStart all rely on
     * it being set.
     */
    private lateinit var mClusterManager: ClusterManager<R_TourPoint>

    /**
     * Camera target on screen, shared by chosePointLocation whenever no other point is passed. It
     * is centred horizontally at 3/7 of the screen height, so a 1080x2340 screen gives (540, 1002)
     * after integer division, slightly above the middle.
     */
    private var centerPoint: Point? = null
    /**
     * The elapsed-time interval. stopTimeTick disposes it but leaves the field set.
     */
    private var mdDisposable: Disposable? = null
    private var behavior: BottomSheetBehavior<*>? = null
    private var bottomFragment: Fragment? = null
    /**
     * Reused on each selection to parse a point's gps string into latitude and longitude.
     */
    private val gpsPoint = XPoint()

    /**
     * Filled by the TourVM observer. The web buttons fall back to DataUtil's copy while it is
     * still null.
     */
    private var cityTourData: R_CityTourData? = null

    //图标还未加载到的点, 以图标 url 为键
    private val changeIcon = ConcurrentHashMap<String, R_TourPoint>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCarTourBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mvMap.onCreate(this, savedInstanceState)

        centerPoint = Point(
            ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() * 3 / 7
        )
        // initVM registers an observer whose body uses mClusterManager, which initMap sets just
        // after. LiveData only delivers once the activity is started, so the field is set by then.
        initVM()
        initView()
        initMap()
    }

    override fun onStart() {
        super.onStart()
        // Auto-centring on the user's fix is armed only when the current city is the default city.
        if (DataUtil.defaultCity.isSameCity(DataUtil.currentCity)) {
            LocService.autoLocate = true
        }
        mClusterManager.onStart()
        // Tours are reloaded on every start, and the result arrives through the observer set up in
        // initVM.
        tourVM.loadCityTours()
        refreshOrder()
        UploadFiles.getInstance().returnFiles.remove("tourSign")
        // Paired with removeMarkerListener in onStop, so marker taps are handled only between
        // start and stop.
        regMarkerListener()
    }

    override fun onPause() {
        super.onPause()
        binding.mvMap.onPause()
        // Location updates run only while resumed, and onResume starts them again.
        LocService.getInstance().stopLocation()
    }

    override fun onResume() {
        super.onResume()
        binding.mvMap.onResume()
        LocService.getInstance().startLocation()
    }

    override fun onStop() {
        super.onStop()
        // Stops the order ticker explicitly even though its subscription is also bound to ON_STOP.
        stopTimeTick()
        removeMarkerListener()
        mClusterManager.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from destroying the map view is only printed, so it does not escape
        // onDestroy.
        try {
            LogUtils.e("baiduMap: onDestroy()")
            binding.mvMap.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fixes are ignored when null or when the screen is not visible. The GPS tip appears once,
     * guarded by a flag on MainApplication. When autoLocate is armed, it is cleared before the
     * camera moves, so only the first fix recentres the map. Passing null as the screen point
     * makes chosePointLocation use centerPoint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocChange(location: BDLocation?) {
        if (location != null && isVisibleToUser) {
            if (MainApplication.isFirstLocTips) {
                MainApplication.isFirstLocTips = false
                //在这个时机提示GPS才有意义
                if (!LocationUtils.isGpsEnabled()) ToastUtils.showLong("请打开GPS定位开关,否则地图定位可能会偏差很大")
            }

            val data = MyLocationData.Builder()
                .accuracy(0f) // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(location.direction)
                .latitude(location.latitude)
                .longitude(location.longitude)
                .build()
            baiduMap.setMyLocationData(data)

            if (LocService.autoLocate) {
                LocService.autoLocate = false
                chosePointLocation(
                    LatLng(location.latitude, location.longitude),
                    RunningConstant.getMinShowLevel(),
                    null
                )
            }
        }
    }

    /**
     * If the current city is not a real city or is empty, autoLocate is armed and the last known
     * location is replayed at once. If that location is null, the replay does nothing and the next
     * fix recentres instead. Otherwise the camera moves to the city position 500 ms later through
     * the xUtils task queue.
     */
    override fun onMapLoaded() {
        //地图已完成加载
        LogUtils.d("--->onMapLoaded() isRealCity:" + DataUtil.currentCity.isRealCity())
        if (!DataUtil.currentCity.isRealCity() || DataUtil.currentCity.isEmpt) {
            LocService.autoLocate = true
            onLocChange(LocService.lastLocation)
        } else {

            LogUtils.d("CityPosition:" + DataUtil.currentCity.position)
            x.task().postDelayed( {
                chosePointLocation(
                    DataUtil.currentCity.position, RunningConstant.getMinShowLevel(), centerPoint
                )
            }, 500)
        }
    }

    override fun onBackPressed() {
        // A first back press only clears a selected tour point and hides the sheet. It leaves the
        // screen only when nothing is selected.
        if (DataUtil.hasTourPoint()) unChosePoint(true)
        else backOrHome()
    }

    /**
     * Each web button reads cityTourData, taking it from DataUtil if the observer has not
     * delivered yet. It opens the page only when the URL passes isHttpUrl, and shows a tip
     * otherwise.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_return -> {
                onBackPressed()
            }

            R.id.sl_dis_use_car_view -> {
                jumpToActivity("/activity/useCar")
            }

            // Reuses the EventBus handler with a null event, since that handler ignores its
            // argument.
            R.id.btn_quick_find_car -> {
                back2UseCar(null)
            }

            R.id.btn_tour_detail -> {
                if (cityTourData == null) cityTourData = DataUtil.getInstance().cityTourData
                if (WebUtil.isHttpUrl(cityTourData?.programDetailUrl)) {
                    WebUtil.openWebWithTitle(cityTourData?.programDetailUrl, "活动详情")
                } else {
                    showMessageTips("暂无活动详情", false)
                }
            }
            R.id.btn_tour_record -> {
                if (cityTourData == null) cityTourData = DataUtil.getInstance().cityTourData
                if (WebUtil.isHttpUrl(cityTourData?.signListUrl)) {
                    WebUtil.openWebWithTitle(cityTourData?.signListUrl, "打卡记录")
                } else {
                    showMessageTips("暂无活动详情", false)
                }
            }
            R.id.btn_shop_store -> {
                if (cityTourData == null) cityTourData = DataUtil.getInstance().cityTourData
                if (WebUtil.isHttpUrl(cityTourData?.shopUrl)) {
                    WebUtil.openWebWithTitle(cityTourData?.shopUrl, "套票商城")
                } else {
                    showMessageTips("暂无活动详情", false)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Clears the selection without touching the bottom sheet and sets the global back-to-use-car
     * flag before leaving.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun back2UseCar(event: E_Back2UseCar?) {
        unChosePoint(false)
        RunningConstant.isBack2UseCar = true
        backOrHome()
    }

    /**
     * Applies a downloaded icon only if choseMarkerIcon queued that URL. The entry is then
     * removed, so a repeated event for the same URL does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dl_icon2Map(icon: E_Icon) {
        if (changeIcon.containsKey(icon.url)) {
            choseMarkerIcon(changeIcon[icon.url])
            changeIcon.remove(icon.url)
        }
    }

    /**
     * The view model is activity-scoped and observes the lifecycle, and its errors go to the base
     * class handler.
     */
    private fun initVM() {
        tourVM = getActivityViewModelProvider(this).get(
            TourVM::class.java
        )
        lifecycle.addObserver(tourVM)
        initErrorHandler(tourVM)

        // The title changes only for non-empty text. Clusters are cleared before the new items are
        // added, so repeated loads do not duplicate markers. A null or empty branchData leaves the
        // map without points.
        tourVM.getCityTourData().observe(this) { data ->
            cityTourData = data
            if (StringUtils.isNotEmpty(data?.titleText)) {
                binding.titleText.text = cityTourData?.titleText
            }

            if (mClusterManager.hasClusters()) {
                mClusterManager.clearClusters()
            }
            if (data != null && data.branchData != null && data.branchData.size > 0) {
                mClusterManager.addItems(data.branchData)
            }

        }
    }

    /**
     * show or hide UsingView
     */
    private fun refreshOrder() {
        if (OrderUtil.isOrderInUse()) {
            showUseCarView()
        } else {
            disMissUseCarView()
        }
    }

    /**
     * Any running ticker is disposed first, so at most one interval runs. The interval emits
     * immediately and then every 10 seconds, formatting the time elapsed since currentTimeStamp.
     * Emissions stop at ON_STOP and update the text only while visible. Without a timestamp, the
     * formatted value of 0 is shown once.
     */
    private fun refreshTimeTick() {
        stopTimeTick()
        if (OrderUtil.currentTimeStamp > 0L) {
            mdDisposable = Observable.interval(0L, 10L, TimeUnit.SECONDS)
                .map { `ignore` ->
                    TimeUtil.formatElapsed(OrderUtil.currentTimeStamp, true, false)
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe { use_time_z ->
                    if (isVisibleToUser) {
                        binding.useTimeText.text = use_time_z
                    }
                }
        } else {
            binding.useTimeText.text = TimeUtil.formatElapsed(0L, true, false)
        }
    }

    fun initView() {
        behavior = BottomSheetBehavior.from<View>(binding.bottomFragmentContainer)
        // Dragging down from expanded skips the collapsed state. The code itself only sets the
        // sheet to EXPANDED or HIDDEN.
        behavior?.skipCollapsed = true

        binding.returnImage.setOnClickListener(this)
        binding.useCarLayout.setOnClickListener(this)
        binding.tourDetailButton.setOnClickListener(this)
        binding.tourRecordButton.setOnClickListener(this)
        binding.shopStoreButton.setOnClickListener(this)
        binding.quickFindCarButton.setOnClickListener(this)
    }

    /**
     * The strip needs the order's carInfo; without it the strip is hidden and the ticker stopped.
     * For example, an enduranceMileage of 120 shows "续航120KM".
     */
    private fun showUseCarView() {
        val currentOrder = OrderUtil.currentOrder
        val thisCar = currentOrder?.carInfo
        if (thisCar != null) {
            binding.useCarLayout.visibility = View.VISIBLE
            binding.licensePlateText.text = thisCar.carLpn
            binding.modelNameText.text = thisCar.carModelName

            BindingUtils.bindPbLevel(binding.pbDisCarElectricityLevel, thisCar.restBattery)
            binding.enduranceText.text = "续航" + thisCar.enduranceMileage + "KM"
            refreshTimeTick()
        } else {
            stopTimeTick()
            binding.useCarLayout.visibility = View.GONE
        }
    }

    private fun showPointInfo() {
        showTourPointFragment()
    }

    /**
     * A new fragment instance is built through ARouter on every selection and replaces the
     * previous one. commitAllowingStateLoss lets the commit run even after the state has been
     * saved.
     */
    private fun showTourPointFragment() {
        bottomFragment =
            (ARouter.getInstance().build("/fragment/tourInfo")
                .navigation(this, getApp().navCallback) as Fragment)

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.f_bottom_fragment_container, bottomFragment!!
            )
            .commitAllowingStateLoss()
        showBottomSheet()
    }

    private fun showBottomSheet() {
        LogUtils.e("--->showBottomSheet")
        // When behavior is null, the safe call below does nothing.
        if (behavior == null || behavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun dismissBottomSheet() {
        LogUtils.e("--->dismissBottomSheet")
        if (behavior == null || behavior!!.state != BottomSheetBehavior.STATE_HIDDEN) {
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun disMissUseCarView() {
        stopTimeTick()
        binding.useCarLayout.visibility = View.GONE
    }

    private fun stopTimeTick() {
        if (mdDisposable != null) mdDisposable!!.dispose()
    }

    /**
     * Both the location layer and the direction arrow are on. Zoom and scroll gestures stay
     * enabled, while rotation, overlooking and the compass are off. The location layer does not
     * take taps, so taps reach the map click listener.
     */
    private fun initMap() {
        //      isMyLocationEnabled  建议必须开启
        baiduMap = binding.mvMap.map
        binding.mvMap.showZoomControls(false) //不显示缩放控件, 但余手势是生效的

        baiduMap.isMyLocationEnabled = true
        baiduMap.mapType = BaiduMap.MAP_TYPE_NORMAL //地图模式 普通, 卫星, 空白
        val locationConfiguration =
            MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null)
        baiduMap.setMyLocationConfiguration(locationConfiguration)
        baiduMap.setOnMapLoadedCallback(this)
        baiduMap.changeLocationLayerOrder(true)
        val uiSettings = baiduMap.uiSettings
        uiSettings.isZoomGesturesEnabled = true
        uiSettings.isOverlookingGesturesEnabled = false
        uiSettings.isScrollGesturesEnabled = true
        uiSettings.isRotateGesturesEnabled = false
        uiSettings.isCompassEnabled = false
        baiduMap.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false)

        mClusterManager = ClusterManager(this, baiduMap)
        // The cluster manager hears every camera change.
        baiduMap.setOnMapStatusChangeListener(mClusterManager)
        // Any tap on the map or on one of its POIs clears the selection and hides the sheet.
        baiduMap.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) {
                LogUtils.d("-->onMapClick")
                unChosePoint(true)
            }

            override fun onMapPoiClick(mapPoi: MapPoi) {
                LogUtils.d("-->onMapPoiClick")
                unChosePoint(true)
            }
        })
    }

    /**
     * 取消选择
     */
    fun unChosePoint(isChangView: Boolean): Boolean {
        LogUtils.w("-> UnChosePoint2V()")
        if (DataUtil.hasTourPoint()) {
            val servicePoint: R_TourPoint? = DataUtil.cloneSelectedTourPoint()
            DataUtil.clearTourPoint()
            choseMarkerIcon(servicePoint)
            if (isChangView) dismissBottomSheet()
            return true
        }
        return false
    }

    //找到该点对应的 marker 并更新它的图标
    private fun choseMarkerIcon(servicePoint: R_TourPoint?) {
        val markers = mClusterManager.markerCollection.markers
        if (markers == null || markers.isEmpty()) return
        for (marker in markers) {
            if (servicePoint != null && servicePoint.isThisPoint(
                    marker.extraInfo.getInt(
                        "point_id"
                    )
                )
            ) {
                choseMarkerIcon(marker, servicePoint)
                break
            }
        }
    }

    /**
     * A ready icon is applied and the marker raised above the others. Otherwise the point is
     * queued under its icon URL and a download starts, and dl_icon2Map finishes the update.
     */
    private fun choseMarkerIcon(marker: Marker?, servicePoint: R_TourPoint?) {
        if (marker == null) return
        if (servicePoint != null) {
            val bitmapDescriptor = ViewUtils.tourPointIcon(servicePoint)
            if (bitmapDescriptor != null) {
                marker.icon = bitmapDescriptor
                marker.setToTop()
            } else { //图标未就绪时先下载, 下载完成后由 dl_icon2Map 再更新
                val url = ViewUtils.tourPointIconPath(servicePoint)
                changeIcon[url] = servicePoint
                DataUtil.getInstance().downloadIcon(url)
            }
        }
    }

    /**
     * Moves the camera to the point at the maximum show level, placed at centerPoint.
     */
    private fun chosePointByClick(gps: String) {
        gpsPoint.setGPS(gps)
        chosePointLocation(
            LatLng(gpsPoint.getLatitudeDouble(), gpsPoint.getLongitudeDouble()),
            RunningConstant.getMaxShowLevel(), centerPoint
        )
    }

    /**
     * The point is stored in DataUtil before the camera moves and the icon is chosen. If the click
     * gave no marker, one is searched for. A null point does nothing.
     */
    private fun chosePointByClick(nearMarker: Marker?, nearPoint: R_TourPoint?) {
        LogUtils.d("-->chosePointByClick")
        if (nearPoint != null) {
            DataUtil.setSelectedTourPoint(nearPoint)
            chosePointByClick(nearPoint.getGps())
            if (nearMarker != null) choseMarkerIcon(nearMarker, nearPoint)
            else choseMarkerIcon(nearPoint)

            showPointInfo()
        }
    }

    /**
     * A null position is ignored, and a null screen point falls back to centerPoint.
     */
    private fun chosePointLocation(
        latLng: LatLng?, level: Float, cent: Point?
    ) {
        if (latLng != null) {
            val builder = MapStatus.Builder()
            builder.target(latLng)
                .zoom(level)
                .targetScreen(cent ?: centerPoint)
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        }
    }

    private fun regMarkerListener() {
        baiduMap.setOnMarkerClickListener(mClusterManager)
        // Every cluster item tap goes to onMarkerClick, and the listener then returns false.
        mClusterManager.setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<R_TourPoint> { marker, item ->
            onMarkerClick(marker, item)
            return@OnClusterItemClickListener false
        })
    }

    private fun removeMarkerListener() {
        baiduMap.removeMarkerClickListener(mClusterManager)
        mClusterManager.setOnClusterItemClickListener(null)
    }

    /**
     * The old selection is cleared without hiding the sheet, because the new selection opens it
     * again.
     */
    private fun onMarkerClick(marker: Marker?, item: R_TourPoint) {
        LogUtils.d("-->onMarkerClick item:$item")
        unChosePoint(false)
        chosePointByClick(marker, item)
    }
}
