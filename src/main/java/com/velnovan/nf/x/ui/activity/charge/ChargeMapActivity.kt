/*
 * Shows charging stations as clustered markers on a Baidu map and lets the user pick one to see
 * its details and start navigation. On each onStart the station list is fetched and loaded into
 * the cluster manager. A marker tap stores the station in DataUtil as the selection, swaps its
 * icon, moves the camera to it and opens ChargePointNavDialog, whose callback can open
 * NativeDialog. Map taps, POI taps and Back clear the selection again. Location fixes arrive
 * through EventBus in onLocChange and draw the user dot; the LocService.autoLocate flag makes the
 * camera jump there once. onStart registers marker listeners and onStop removes them.
 */
package com.velnovan.nf.x.ui.activity.charge

import android.graphics.Point
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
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
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.bean.XPoint
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityChargeMapBinding
import com.velnovan.nf.x.event.E_Back2UseCar
import com.velnovan.nf.x.http.response.bean.R_ChargePoint
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.ui.view.NativeDialog
import com.velnovan.nf.x.ui.view.dialog.ChargePointNavDialog
import com.velnovan.nf.x.ui.view.mapapi.clusterutil.clustering.ClusterManager
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.GPSUtil
import com.velnovan.nf.x.utils.LocationUtils
import com.velnovan.nf.x.utils.Location_
import com.velnovan.nf.x.utils.ViewUtils
import com.velnovan.nf.x.utils.unit.DataUtil
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

@Route(path = "/charge/chargeMap", extras = 3)
class ChargeMapActivity : BaseActivity(), BaiduMap.OnMapLoadedCallback, ChargePointNavDialog.ReturnPointInfoListener {
    private var mdDisposable: Disposable? = null
    private var bottomFragment: Fragment? = null
    /**
     * Built in initMap during onCreate, so onStart and onStop can use it without a null check.
     */
    private lateinit var mClusterManager: ClusterManager<R_ChargePoint>
    private lateinit var binding: ActivityChargeMapBinding
    private lateinit var baiduMap: BaiduMap
    private var infoDialog: ChargePointNavDialog? = null
    private var navDialog: NativeDialog? = null
    /**
     * Reused for every click: chosePointByClick overwrites its GPS value each time rather than
     * making a new point.
     */
    private val gpsPoint: XPoint = XPoint()
    /**
     * Screen pixel that camera moves pin the target coordinate to; it is set once in onCreate.
     */
    private var centerPoint: Point? = null

    fun initView() {
        binding.returnImage.setOnClickListener { v ->
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.callLocationImage.setOnClickListener { v ->
            val latLngCurrent = GPSUtil.toLatLng(LocService.currentPoint)
            chosePointLocation(latLngCurrent, RunningConstant.getMinShowLevel(), centerPoint)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargeMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The map view must get onCreate before initMap reads binding.mvMap.map.
        binding.mvMap.onCreate(this, savedInstanceState)
        // 地图中心点:水平居中,垂直位于屏幕高度的3/7处
        val centerY: Int = ScreenUtils.getScreenHeight() * 3 / 7
        centerPoint = Point(ScreenUtils.getScreenWidth() / 2, centerY)
        initView()
        initMap()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocChange(location: BDLocation?) {
        // Fixes are dropped while the screen is not visible to the user, so the dot and camera
        // update only then.
        if (location != null && isVisibleToUser()) {
            //确定地图定位允许
            if (MainApplication.isFirstLocTips) {
                MainApplication.isFirstLocTips = false
                if (!LocationUtils.isGpsEnabled()) {
                    ToastUtils.showLong("请打开GPS定位开关,否则地图定位可能会偏差很大")
                }
            }
            // Only direction, latitude and longitude come from the fix; accuracy is always passed
            // as 0.
            val builder = MyLocationData.Builder().accuracy(0F).direction(location.direction).latitude(location.latitude).longitude(location.longitude)
            val locData = builder.build()
            baiduMap.setMyLocationData(locData)
            // autoLocate is a one-shot switch: it is cleared before the camera moves, so later
            // fixes only move the dot. A null anchor falls back to centerPoint in
            // chosePointLocation.
            if (LocService.autoLocate) {
                LocService.autoLocate = false
                val latLng = LatLng(location.latitude, location.longitude)
                chosePointLocation(latLng, RunningConstant.getMinShowLevel(), null)
            }
        }
    }

    private fun chosePointByClick(gps: String) {
        // Parses the station's GPS string into the shared gpsPoint and zooms to the maximum show
        // level, closer than the location button's zoom.
        gpsPoint.setGPS(gps)
        val latLng = LatLng(gpsPoint.latitudeDouble, gpsPoint.longitudeDouble)
        chosePointLocation(latLng, RunningConstant.getMaxShowLevel(), centerPoint)
    }

    private fun chosePointByClick(nearMarker: Marker?, nearPoint: R_ChargePoint?) {
        LogUtils.d("-->chosePointByClick")
        if (nearPoint != null) {
            // The selection is stored first because showPointInfo reads it back from DataUtil.
            DataUtil.setSelectedChargePoint(nearPoint)
            chosePointByClick(nearPoint.gps)
            if (nearMarker != null) {
                choseMarkerIcon(nearMarker, nearPoint)
            } else {
                // Without a marker, the station's marker is looked up among the cluster manager's
                // rendered markers.
                choseMarkerIcon(nearPoint)
            }
            showPointInfo()
        }
    }

    private fun choseMarkerIcon(marker: Marker?, servicePoint: R_ChargePoint?) {
        servicePoint ?: return
        marker ?: return
        // The icon is chosen by ViewUtils for this station; if it yields null the marker keeps its
        // current icon. setToTop draws it above overlapping markers.
        val descriptor = ViewUtils.chargePointIcon(servicePoint)
        if (descriptor != null) {
            marker.setIcon(descriptor)
            marker.setToTop()
        }
    }

    private fun choseMarkerIcon(servicePoint: R_ChargePoint) {
        val collection = mClusterManager.getMarkerCollection().getMarkers()
        if (collection == null || collection.isEmpty()) {
            return
        }
        for (marker in collection) {
            // Matches the marker's "point_id" extra against the station and stops at the first
            // hit; if the station has no individual marker on screen nothing changes.
            if (servicePoint.isThisPoint(marker.extraInfo.getInt("point_id"))) {
                choseMarkerIcon(marker, servicePoint)
                break
            }
        }
    }

    private fun chosePointLocation(latLng: LatLng?, zoom: Float, point: Point?) {
        latLng ?: return
        val builder = MapStatus.Builder()
        // With no anchor given, the target lands on centerPoint rather than the screen centre.
        val center = point ?: centerPoint
        builder.target(latLng).zoom(zoom).targetScreen(center)
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    /**
     * 清除选中点状态。
     *
     * @return 是否有点选中状态
     */
    fun unChosePoint(isChangView: Boolean): Boolean {
        LogUtils.w("-> UnChosePoint2V()")
        // Returns true only when a selection existed. The selection is cleared before the marker
        // icon is rebuilt, so ViewUtils sees the station as no longer selected. Passing false
        // leaves the info dialog open, which marker taps use because the new dialog replaces it.
        var isSuccess = false
        if (DataUtil.hasChargePoint()) {
            isSuccess = true
            val chargePoint = DataUtil.getSelectedChargePoint()
            DataUtil.clearChargePoint()
            choseMarkerIcon(chargePoint)
            if (isChangView) {
                dismissChargePointDialog()
            }
        }
        return isSuccess
    }

    private fun dismissChargePointDialog() {
        if (infoDialog != null && infoDialog?.isShowing == true) {
            infoDialog?.dismiss()
        }
    }

    /**
     * Called back from ChargePointNavDialog. Origin is the current LocService point with the app's
     * stored address; destination is the station's GPS and address.
     */
    override fun showNavTips(servicePoint: R_ChargePoint?) {
        servicePoint ?: return
        val localTrail = Location_(LocService.currentPoint)
        localTrail.address = MainApplication.localAddressStr
        val target = Location_(XPoint(servicePoint.gps))
        target.address = servicePoint.address
        navDialog = NativeDialog(ActivityUtils.getTopActivity(), localTrail, target)
        navDialog!!.show()
    }

    private fun initMap() {
        baiduMap = binding.mvMap.map
        //隐藏缩放控件
        binding.mvMap.showZoomControls(false)
        baiduMap.isMyLocationEnabled = true
        baiduMap.mapType = BaiduMap.MAP_TYPE_NORMAL
        val config = MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null)
        baiduMap.setMyLocationConfiguration(config)
        // The map reports its load to onMapLoaded, which picks the first camera position.
        baiduMap.setOnMapLoadedCallback(this)
        baiduMap.changeLocationLayerOrder(true)

        //允许设置地图相关属性
        val uiSettings = baiduMap.uiSettings
        uiSettings.setZoomGesturesEnabled(true)
        uiSettings.isOverlookingGesturesEnabled = false
        uiSettings.isScrollGesturesEnabled = true
        uiSettings.isRotateGesturesEnabled = false
        uiSettings.isCompassEnabled = false
        baiduMap.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false)
        mClusterManager = ClusterManager(this, baiduMap)
        // Map status changes are forwarded to the cluster manager.
        baiduMap.setOnMapStatusChangeListener(mClusterManager)
        // Tapping empty map or a POI clears the selection and closes the info dialog.
        baiduMap.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) {
                LogUtils.d("-->onMapClick")
                //点击地图时,取消原来选中图标状态
                unChosePoint(true)
            }

            override fun onMapPoiClick(mapPoi: MapPoi) {
                LogUtils.d("-->onMapPoiClick")
                //点击地图时,取消原来选中图标状态
                unChosePoint(true)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        binding.mvMap.onResume()
        // Location updates run only while the activity is resumed and are stopped in onPause.
        LocService.getInstance().startLocation()
    }

    override fun onPause() {
        super.onPause()
        binding.mvMap.onPause()
        LocService.getInstance().stopLocation()
    }

    private fun regMarkerListener() {
        // Marker taps go to the cluster manager, which passes station taps to the item listener;
        // removeMarkerListener undoes both in onStop.
        baiduMap.setOnMarkerClickListener(mClusterManager)
        mClusterManager.setOnClusterItemClickListener { marker, item ->
            onMarkerClick(marker, item)
            false
        }
    }

    private fun onMarkerClick(marker: Marker?, item: R_ChargePoint) {
        LogUtils.d("-->onMarkerClick item:" + item)
        // The old selection is cleared with its dialog left open; showChargePointDialog dismisses
        // it when the new one opens.
        unChosePoint(false)
        chosePointByClick(marker, item)
    }

    private fun removeMarkerListener() {
        baiduMap.removeMarkerClickListener(mClusterManager)
        mClusterManager.setOnClusterItemClickListener(null)
    }

    /**
     * 请求充电点
     */
    private fun reqChargePoints() {
        // Runs in Net's lifecycle-bound coroutine scope and is repeated on each onStart. On
        // success the existing items are replaced; a null or empty list leaves the map without
        // stations. Loading is dismissed on both the result and exception paths, and an exception
        // shows a message only when one can be formatted.
        scopeNetLife {
            val params = getReqUrl("v226/chargerStation/velnovan_query_charger_station_service")
            val result = Post<Result>(params) {
                val util = RequestUtil.getInstance()
                body = util?.createRequestBody("")
            }.await()
            dismissLoading()
            if (result.isSuccess) {
                val chargePoints = result.getContentArrayResult(R_ChargePoint::class.java)
                if (mClusterManager.hasItems()) {
                    mClusterManager.clearItems()
                }
                if (chargePoints != null && !chargePoints.isEmpty()) {
                    mClusterManager.addItems(chargePoints)
                }
            } else {
                showMessageTips(ErrorMsgUtil.formatErrorMessage(result.rspCode, result.rspMsg), false)
            }
        }.catch { e ->
            dismissLoading()
            LogUtils.w(e)
            val errorMsg = ErrorMsgUtil.getErrorMessage(e)
            if (errorMsg != null && errorMsg.isNotEmpty()) {
                showMessageTips(errorMsg, false)
            }
        }
    }

    /**
     * 显示选中点信息
     */
    private fun showPointInfo() {
        showChargePointDialog(DataUtil.getSelectedChargePoint())
    }

    private fun showChargePointDialog(branch: R_ChargePoint) {
        // Any open info dialog is closed first, so at most one is showing; this activity is passed
        // as the listener for showNavTips.
        dismissChargePointDialog()
        infoDialog = ChargePointNavDialog(ActivityUtils.getTopActivity(), branch, this)
        infoDialog!!.show()
    }

    override fun onStart() {
        super.onStart()
        // Auto-locate is armed only when the default city equals the current city.
        if (DataUtil.defaultCity.isSameCity(DataUtil.currentCity)) {
            LocService.autoLocate = true
        }
        // The cluster manager starts before the request whose results it will hold; onStop stops
        // it.
        mClusterManager.start()
        //请求充电点
        reqChargePoints()
        regMarkerListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A failure while tearing down the map view is printed rather than crashing onDestroy.
        try {
            LogUtils.e("baiduMap: onDestroy()")
            binding.mvMap.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // With a station selected, Back only clears it and closes the dialog; a second press
        // leaves the screen.
        val hasChargePoint = DataUtil.hasChargePoint()
        if (hasChargePoint) {
            unChosePoint(true)
        } else {
            backOrHome()
        }
    }

    override fun onMapLoaded() {
        val cityPosition = DataUtil.currentCity
        LogUtils.d("--->onMapLoaded() isRealCity:" + cityPosition.isRealCity)
        // With no real or with an empty current city, the camera follows the user's position
        // instead: the last known fix is replayed, and a null fix is ignored by onLocChange.
        if (!cityPosition.isRealCity || cityPosition.isEmpt) {
            LocService.autoLocate = true
            onLocChange(LocService.lastLocation)
        } else {
            LogUtils.d("CityPosition:" + cityPosition.position)
            //延迟移动到城市位置
            x.task().postDelayed(Runnable {
                // The city is read again when the delayed task runs, so a change during the delay
                // is used.
                val currentCity = DataUtil.currentCity
                val position = currentCity.position
                chosePointLocation(position, RunningConstant.getMinShowLevel(), centerPoint)
            }, 500)
        }
    }

    /**
     * 返回选点到运行界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun back2UseCar(event: E_Back2UseCar?) {
        // Another screen asks to return: the selection is cleared, RunningConstant.isBack2UseCar
        // is set, and the activity leaves via backOrHome.
        unChosePoint(false)
        RunningConstant.isBack2UseCar = true
        backOrHome()
    }

    private fun stopTimeTick() {
        mdDisposable?.dispose()
    }

    override fun onStop() {
        super.onStop()
        stopTimeTick()
        // Marker listeners and clustering stop with the activity, and both dialogs are dismissed
        // so none stays up after onStop.
        removeMarkerListener()
        mClusterManager.stop()
        if (navDialog != null && navDialog!!.isShowing) {
            navDialog!!.dismiss()
        }
        dismissChargePointDialog()
    }
}
