/*
 * Drives the home map. It uses a Baidu MapView inflated from a ViewStub, a ClusterManager holding
 * city, business-area and service-point items, and two view models whose LiveData results become
 * markers, top cards and the bottom order panel. The chosen point is kept in DataUtil rather than
 * in this class; chosePoint and unChosePoint keep it in step with the marker icon, and
 * PreviewPoint events open or close the host's sheet. Each resume registers the marker listeners
 * again and reloads the order state, tips, red packet job, nearest point and home icons; each
 * pause removes the listeners. Location fixes and app events arrive through EventBus from onCreate
 * to onDestroy, so handlers check isAdded or lateinit state before they touch the map.
 */
package com.velnovan.nf.x.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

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
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.drake.net.utils.scopeNetLife
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velnovan.nf.datautil.bean.XPoint
import com.velnovan.nf.datautil.util.DistanceUtils
import com.velnovan.nf.datautil.util.TimeUtil
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.TimeRentVM
import com.velnovan.nf.x.databinding.FragmentMainBinding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.event.DismissSearchFragment
import com.velnovan.nf.x.event.E_BS
import com.velnovan.nf.x.event.E_GetOrderInfo
import com.velnovan.nf.x.event.E_Login
import com.velnovan.nf.x.event.E_NetChanged
import com.velnovan.nf.x.event.E_OrderCanceled
import com.velnovan.nf.x.event.E_RefreshCity
import com.velnovan.nf.x.event.E_UnChosePoint2V
import com.velnovan.nf.x.event.PreviewPoint
import com.velnovan.nf.x.event.RefreshPointEvent
import com.velnovan.nf.x.http.request.bean.S_FirstLocPoint
import com.velnovan.nf.x.http.response.bean.R_Business
import com.velnovan.nf.x.http.response.bean.R_City
import com.velnovan.nf.x.http.response.bean.R_HBInfo
import com.velnovan.nf.x.http.response.bean.R_HomeBtn
import com.velnovan.nf.x.http.response.bean.R_HomeIcon
import com.velnovan.nf.x.http.response.bean.R_Remand
import com.velnovan.nf.x.http.response.bean.R_ServicePoint
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.ui.view.mapapi.clusterutil.clustering.ClusterItem
import com.velnovan.nf.x.ui.view.mapapi.clusterutil.clustering.ClusterManager
import com.velnovan.nf.x.ui.view.view.MainTopTips
import com.velnovan.nf.x.utils.BindingUtils
import com.velnovan.nf.x.utils.GPSUtil
import com.velnovan.nf.x.utils.Location_
import com.velnovan.nf.x.utils.ViewUtils
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.velnovan.nf.x.utils.unit.UserUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

/**
 * The home map tab (分时用车). It shows the current city's cities, business areas and service
 * points on the map, clustered by zoom; tapping a service point marks it chosen and asks for its
 * cars, which Main2Activity shows in its PreviewPointFragment sheet (event PreviewPoint). A booked
 * order shows its panel (OrderCarFragment or OrderPrepaidFragment) at the bottom, an order in use
 * shows the car in use. The top carries the home tips, the nearest point with cars, and the red
 * packet job when one runs.
 */
@Route(path = "/fragment/mainMap")
class MainFragment : BaseFragment(), BaiduMap.OnMapLoadedCallback {
    private lateinit var binding: FragmentMainBinding
    private lateinit var mapView: MapView
    private lateinit var baiduMap: BaiduMap
    private lateinit var clusterManager: ClusterManager<ClusterItem>
    private lateinit var timeRentVM: TimeRentVM
    private lateinit var orderVM: OrderVM

    /**
     * Set and cleared together with orderFragmentPath. The path lets showOrderFragment skip the
     * replace when the same route is asked for again.
     */
    private var orderFragment: Fragment? = null
    private var orderFragmentPath: String? = null
    /**
     * Holds the ticking use-time subscription. stopUseTime disposes it, and is called before any
     * new one starts, so at most one runs.
     */
    private var useTimeDisposable: Disposable? = null
    /**
     * The last value from the nearest-point LiveData. showPointCard and the card and navigation
     * clicks read it.
     */
    private var nearestPoint: R_ServicePoint? = null
    /**
     * Null whenever no job is open, so openHBJob then does nothing.
     */
    private var hbJobUrl: String? = null
    /**
     * Set on the first location fix, so loadNearbyPoints, and with it the start-info upload, is
     * triggered once per fragment instance.
     */
    private var startInfoSent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate, so events can arrive while no view or map exists; the
        // handlers guard with isAdded and isInitialized checks.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per created view; the map lives only as long as this view and is destroyed in
        // onDestroyView.
        mapView = binding.vsMapDefault.viewStub!!.inflate() as MapView
        mapView.onCreate(requireContext(), savedInstanceState)
        // initMap runs first so baiduMap and clusterManager exist before the observers in initVM
        // and the listeners in initView can use them.
        initMap()
        initVM()
        initView()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        // Marker taps are set here on resume and removed in onPause, so they are handled only
        // while the fragment is resumed.
        regMarkerListener()
        // When logged in, the order check answers through the getCheckResult observer, which calls
        // refreshOrder and restarts the use-time ticker that onStop ended.
        checkOrder()
        timeRentVM.loadHomeTips()
        timeRentVM.loadHbInfo()
        timeRentVM.loadNearestPoint()
        reqMainIcons()
        // The remind banner uses the first R_Remand stored in the local DataDB.
        binding.mainTopTips.setRemindData(DataDB.getInstance().findFirst(R_Remand::class.java))
        binding.rbOrgPoints.visibility = if (UserUtil.shouldShowOrganizationIcon()) View.VISIBLE else View.GONE
        // Setting isChecked to the stored flag fires the change listener, which does nothing
        // because the value already matches.
        binding.rbOrgPoints.isChecked = UserUtil.isOrgIconEnabled()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        removeMarkerListener()
    }

    override fun onStop() {
        super.onStop()
        stopUseTime()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ticker is stopped here too, before the map is destroyed. A new view then gets a new
        // MapView in onViewCreated.
        stopUseTime()
        mapView.onDestroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    /** Back first lets go of a chosen point. */
    override fun onBackPressed(): Boolean {
        // Returning true marks the back press as used. With no chosen point, false lets the host
        // handle it.
        if (DataUtil.hasServicePoint()) {
            unChosePoint(true)
            return true
        }
        return false
    }

    private fun initMap() {
        baiduMap = mapView.map
        mapView.showZoomControls(false)
        baiduMap.isMyLocationEnabled = true
        baiduMap.mapType = BaiduMap.MAP_TYPE_NORMAL
        // In NORMAL mode the location dot is drawn but the map does not follow it; only
        // chosePointLocation moves the camera.
        baiduMap.setMyLocationConfiguration(
            MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null)
        )
        baiduMap.setOnMapLoadedCallback(this)
        baiduMap.changeLocationLayerOrder(true)
        val uiSettings = baiduMap.uiSettings
        uiSettings.isZoomGesturesEnabled = true
        uiSettings.isOverlookingGesturesEnabled = false
        uiSettings.isScrollGesturesEnabled = true
        uiSettings.isRotateGesturesEnabled = false
        uiSettings.isCompassEnabled = false
        baiduMap.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false)

        // The cluster manager owns all map items; markers are created and grouped through it
        // rather than added to baiduMap directly.
        clusterManager = ClusterManager(requireContext(), baiduMap)
        // The cluster manager regroups the markers when the zoom changes.
        baiduMap.setOnMapStatusChangeListener(clusterManager)
        // A tap on the bare map or on a base-map POI lets go of the chosen point and closes the
        // preview.
        baiduMap.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) {
                unChosePoint(true)
            }

            override fun onMapPoiClick(mapPoi: MapPoi) {
                unChosePoint(true)
            }
        })
    }

    private fun initVM() {
        // Both view models come from this fragment's provider and observe its lifecycle; only
        // timeRentVM gets the shared error handler.
        timeRentVM = getFragmentViewModelProvider(this)[TimeRentVM::class.java]
        orderVM = getFragmentViewModelProvider(this)[OrderVM::class.java]
        lifecycle.addObserver(timeRentVM)
        lifecycle.addObserver(orderVM)
        initErrorHandler(timeRentVM)

        // The observers use viewLifecycleOwner, so they are dropped with the view and registered
        // again for a new one.
        timeRentVM.getRefreshPoints()?.observe(viewLifecycleOwner) { event ->
            dismissLoading()
            onDisPointMarkers(event)
        }
        timeRentVM.getPointInfo2()?.observe(viewLifecycleOwner) { pointInfo ->
            dismissLoading()
            // A late answer for a point no longer chosen is dropped.
            if (pointInfo != null && DataUtil.hasServicePoint() && pointInfo.branchId == DataUtil.getSelectedBranchId()) {
                // The true flag asks the host to show the sheet with this point's cars.
                eventBus.post(PreviewPoint(pointInfo, true))
            }
        }
        timeRentVM.getNearestPoint()?.observe(viewLifecycleOwner) { point ->
            nearestPoint = point
            showPointCard()
        }
        timeRentVM.getNearbyPoints()?.observe(viewLifecycleOwner) { points ->
            uploadStartInfo(points)
        }
        timeRentVM.getHomeTips()?.observe(viewLifecycleOwner) { tips ->
            if (binding.mainTopTips.isShowTips) binding.mainTopTips.setHomeTips(tips)
        }
        timeRentVM.getTipsFailed()?.observe(viewLifecycleOwner) {
            binding.mainTopTips.dismissTopTips()
        }
        timeRentVM.getHbInfo()?.observe(viewLifecycleOwner) { info ->
            showHBJob(info)
        }
        timeRentVM.getHbFailed()?.observe(viewLifecycleOwner) {
            // A failed red packet load counts as no job: its buttons hide and, if the open state
            // changed, the points are drawn again.
            showHBJob(null)
        }
        orderVM.getCheckResult()?.observe(viewLifecycleOwner) {
            // Whatever the check returns, refreshOrder reads the current state from OrderUtil and
            // UserUtil.
            refreshOrder()
        }
    }

    private fun initView() {
        binding.ivRefreshPoints.setOnClickListener {
            showLoading("")
            // A manual refresh passes true and shows the loading dialog; the refresh-points
            // observer hides it.
            loadPoints(true)
        }
        binding.ivCallService.setOnClickListener { showCallService(true) }
        binding.ivCallLocation.setOnClickListener { locate() }
        binding.btnQuickFindCar.setOnClickListener { jumpToActivity("/activity/useCar") }
        binding.slDisUseCarView.setOnClickListener { jumpToActivity("/activity/useCar") }
        binding.btnJobDetail.setOnClickListener { openHBJob() }
        binding.ivJobIcon.setOnClickListener { openHBJob() }
        // The card has no marker, so chosePoint looks the marker up by the point's id.
        binding.slHeadPointInfo.setOnClickListener { nearestPoint?.let { chosePoint(null, it) } }
        binding.rlPointInfo.setOnClickListener { nearestPoint?.let { chosePoint(null, it) } }
        binding.clMNav.setOnClickListener { nearestPoint?.let { navTo(it) } }
        binding.rbOrgPoints.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != UserUtil.isOrgIconEnabled()) {
                UserUtil.setOrgIconEnabled(isChecked)
                // Which points are visible depends on the switch, so they are shown again.
                loadPoints(false)
            }
        }
        binding.mainTopTips.listener = object : MainTopTips.OnClickTipsListener {
            override fun onNavigate(uri: String) {
                jumpToActivity(uri)
            }

            override fun onTipsAction() {
                jumpToActivity("/order/arrearsList")
            }
        }
        binding.rivTipsCouponAd.visibility = View.GONE
        binding.fBottomFragmentContainer.visibility = View.GONE
        binding.slDisUseCarView.visibility = View.GONE
        binding.btnQuickFindCar.visibility = View.GONE
        binding.ivHomeBtn.visibility = View.GONE
        binding.ivStoreBtn.visibility = View.GONE
        // This also stores the job as closed until loadHbInfo answers on resume. The point reload
        // inside is skipped here, because the cluster manager has no items yet.
        showHBJob(null)
        showPointCard()
    }

    override fun onMapLoaded() {
        LogUtils.d("--->onMapLoaded() isRealCity:" + DataUtil.currentCity.isRealCity())
        // Without a known city the first location fix centres the map; else the city does.
        if (!DataUtil.currentCity.isRealCity() || DataUtil.currentCity.isEmpt) {
            // With a last fix, onLocChange moves the map now and clears the flag. Without one it
            // returns early, and the flag stays set for the next fix.
            LocService.autoLocate = true
            onLocChange(LocService.lastLocation)
        } else {
            // The move to the known city is posted 500 ms later through xUtils' task handler, at
            // the minimum show level.
            x.task().postDelayed({
                chosePointLocation(DataUtil.currentCity.position, RunningConstant.getMinShowLevel().toFloat())
            }, 500)
        }
        // Points load in both cases; a pending location or city move does not wait for them.
        loadPoints(false)
    }

    // ---- points on the map ----

    private fun loadPoints(refresh: Boolean) {
        timeRentVM.loadRefreshPoints(refresh)
    }

    /** The new cities, business areas and points replace the shown ones. */
    private fun onDisPointMarkers(event: RefreshPointEvent<*>?) {
        if (event == null) return
        // Items are cleared before the new ones are added, so each result replaces the map's
        // content rather than merging with it.
        if (clusterManager.hasItems()) clusterManager.clearItems()
        event.getPoints()?.let { clusterManager.addItems(it) }
        event.getBusiness()?.let { clusterManager.addItems(it) }
        event.getCities()?.let { clusterManager.addItems(it) }
        // New markers carry the plain icon, so if the chosen point's marker is found after the
        // re-add, it is marked chosen again.
        if (DataUtil.hasServicePoint()) {
            findPointMarkerById(DataUtil.getSelectedBranchId())?.let { markChosen(it, DataUtil.getSelectedServicePoint()) }
        }
    }

    private fun regMarkerListener() {
        baiduMap.setOnMarkerClickListener(clusterManager)
        clusterManager.setOnClusterClickListener { cluster ->
            // A tapped cluster zooms one level in on it.
            if (cluster?.position != null) {
                // A tap on a cluster zooms one level in, for example from 14 to 15, centred on the
                // cluster.
                chosePointLocation(cluster.position, baiduMap.mapStatus.zoom + 1)
            }
            false
        }
        // Items of any other type are ignored.
        clusterManager.setOnClusterItemClickListener { marker, item ->
            when (item) {
                is R_ServicePoint -> chosePoint(marker, item)
                // A city or business area opens onto the level where its points show.
                is R_City -> chosePointLocation(item.position, RunningConstant.getBusinessShowLevel().toFloat())
                is R_Business -> chosePointLocation(item.position, RunningConstant.getBranchShowLevel().toFloat())
            }
            false
        }
    }

    private fun removeMarkerListener() {
        baiduMap.removeMarkerClickListener(clusterManager)
        clusterManager.setOnClusterClickListener(null)
        clusterManager.setOnClusterItemClickListener(null)
    }

    /**
     * The point becomes the chosen one: its marker shows it, the map moves onto it and its cars
     * are asked for; the answer opens the preview sheet.
     */
    private fun chosePoint(marker: Marker?, point: R_ServicePoint) {
        // The old point's plain icon comes back first without closing the preview; the answer for
        // the new point posts a new PreviewPoint.
        unChosePoint(false)
        // The selection is set before markChosen, because servicePointIcon gives the chosen look
        // only to the selected point.
        DataUtil.setSelectedServicePoint(point)
        (marker ?: findPointMarkerById(point.branchId))?.let { markChosen(it, point) }
        chosePointLocation(point.position, RunningConstant.getMaxShowLevel().toFloat())
        showLoading("")
        // The answer arrives in the getPointInfo2 observer, which drops it if a different point
        // has been chosen in the meantime.
        timeRentVM.loadPointInfo(point.branchId)
    }

    /** The chosen point is let go and its marker shows it as a plain point again. */
    private fun unChosePoint(hidePreview: Boolean) {
        if (DataUtil.hasServicePoint()) {
            // The point is read before the clear, and its icon is drawn after it, so
            // servicePointIcon returns the plain look.
            val point = DataUtil.getSelectedServicePoint()
            DataUtil.clearServicePoint()
            findPointMarkerById(point.branchId)?.icon = ViewUtils.servicePointIcon(point)
        }
        if (hidePreview) eventBus.post(PreviewPoint(false))
    }

    private fun markChosen(marker: Marker, point: R_ServicePoint) {
        // servicePointIcon draws the chosen point's icon while it is the selected one.
        ViewUtils.servicePointIcon(point)?.let { marker.icon = it }
        marker.setToTop()
    }

    /** Null while the point is inside a cluster. */
    private fun findPointMarkerById(pointId: Int): Marker? {
        // Event handlers can reach this through unChosePoint before initMap has run; without a
        // manager there is no marker to find.
        if (!::clusterManager.isInitialized) return null
        for (marker in clusterManager.getMarkerCollection().getMarkers()) {
            // Point markers carry their id as "point_id" in extraInfo. Bundle.getInt reads a
            // missing key as 0.
            if (marker.extraInfo?.getInt("point_id") == pointId) return marker
        }
        return null
    }

    private fun chosePointLocation(latLng: LatLng?, zoom: Float) {
        // A null target does nothing, for example a city with no position.
        if (latLng == null) return
        val status = MapStatus.Builder().target(latLng).zoom(zoom).build()
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status))
    }

    // ---- location ----

    private fun locate() {
        val point = LocService.currentPoint
        // With no current fix, location is started, and autoLocate makes onLocChange move the map
        // on the next fix.
        if (point.isEmpty()) {
            // The next fix moves the map.
            LocService.autoLocate = true
            LocService.getInstance().startLocation()
            ToastUtils.showShort("正在定位,请稍候")
        } else {
            chosePointLocation(GPSUtil.toLatLng(point), RunningConstant.getMinShowLevel().toFloat())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocChange(location: BDLocation?) {
        if (location == null || !::baiduMap.isInitialized) return
        // Fixes with both coordinates equal to Double.MIN_VALUE are skipped before the dot is
        // updated.
        if (location.latitude == Double.MIN_VALUE && location.longitude == Double.MIN_VALUE) return
        val data = MyLocationData.Builder()
            .accuracy(0f)
            .direction(location.direction)
            .latitude(location.latitude)
            .longitude(location.longitude)
            .build()
        baiduMap.setMyLocationData(data)
        // Only the first fix after autoLocate is set moves the map.
        if (LocService.autoLocate) {
            LocService.autoLocate = false
            chosePointLocation(LatLng(location.latitude, location.longitude), RunningConstant.getMinShowLevel().toFloat())
        }
        if (!startInfoSent) {
            startInfoSent = true
            timeRentVM.loadNearbyPoints()
        }
        // Every fix redraws the card, so its distance follows the user.
        showPointCard()
    }

    /**
     * The first fix is reported once with the two nearest points and their free cars.
     */
    private fun uploadStartInfo(points: List<R_ServicePoint>?) {
        val point = LocService.currentPoint
        // With no current point nothing is sent; startInfoSent is already true, so the upload is
        // not tried again.
        if (point.isEmpty()) return
        val data = S_FirstLocPoint(
            SensorsDataAPI.sharedInstance().anonymousId ?: "",
            point.longitude, point.latitude
        )
        // With only one nearby point, only the first pair of fields is filled; the second keeps
        // the defaults of S_FirstLocPoint.
        points?.getOrNull(0)?.let { data.branchId1 = it.branchId; data.branchNum1 = it.leisureCarNum }
        points?.getOrNull(1)?.let { data.branchId2 = it.branchId; data.branchNum2 = it.leisureCarNum }
        // The post runs in scopeNetLife, tied to this fragment's lifecycle. Failures go to
        // UploadStartInfoCatchHandler.
        scopeNetLife {
            postForUploadStartInfo(getReqUrl(START_INFO_PATH), null, UploadStartInfoBodyBuilder(data))
        }.catch(UploadStartInfoCatchHandler)
    }

    // ---- the cards at the top ----

    /** The nearest point with free cars, with its distance; hidden while there is none. */
    private fun showPointCard() {
        val point = nearestPoint
        // A branchId of 0 or below counts as no point, and the card is hidden.
        if (point == null || point.branchId <= 0) {
            binding.slHeadPointInfo.visibility = View.GONE
            return
        }
        binding.slHeadPointInfo.visibility = View.VISIBLE
        binding.tvDisPointName.text = point.branchName
        binding.tvDisPointAddress.text = point.branchAddress
        binding.tvDisTag.text = "离我最近"
        binding.tvTipsPointImg.text = "${point.leisureCarNum}辆可用"
        val here = LocService.currentPoint
        binding.tvTipsPointNavDistance.text =
            if (here.isEmpty()) "" else DistanceUtils.distanceText(here, XPoint(point.gps))
    }

    private fun navTo(point: R_ServicePoint) {
        val start = Location_(LocService.currentPoint.latitudeDouble, LocService.currentPoint.longitudeDouble)
        start.setAddress(MainApplication.localAddressStr)
        val end = Location_(XPoint(point.gps))
        end.setAddress(point.branchAddress)
        startNav(start, end)
    }

    /** The red packet job: remembered for the point icons, and its button shown while it runs. */
    private fun showHBJob(info: R_HBInfo?) {
        val open = info != null && info.hasHBJob()
        // The stored flag is compared before it is overwritten. For example, stored false and a
        // running job give open true and changed true.
        val changed = open != SPStaticUtils.getBoolean(RunningConstant.hbOpenKey)
        SPStaticUtils.put(RunningConstant.hbOpenKey, open)
        hbJobUrl = if (open) info?.url else null
        // A closed job leaves the last stored detail URL in preferences; only the in-memory
        // hbJobUrl is cleared.
        if (open) SPStaticUtils.put(RunningConstant.hbJobDetailUrlKey, info?.url ?: "")
        binding.btnJobDetail.visibility = if (open) View.VISIBLE else View.GONE
        binding.ivJobIcon.visibility = if (open) View.VISIBLE else View.GONE
        // Point icons show the job, so they are drawn again when it starts or ends.
        if (changed && ::clusterManager.isInitialized && clusterManager.hasItems()) loadPoints(false)
    }

    private fun openHBJob() {
        val url = hbJobUrl
        // A null or non-http URL does nothing.
        if (WebUtil.isHttpUrl(url)) WebUtil.openWebWithTitle(WebUtil.buildWebUrl(url), "红包任务")
    }

    /** The two home buttons (icon and link) of the current city. */
    private fun reqMainIcons() {
        scopeNetLife {
            val result = postForReqMainIcons(getReqUrl(MAIN_ICONS_PATH), null, ReqMainIconsBodyBuilder)
            // A failed result gives null icons, which hides both buttons.
            val icons = if (result.isSuccess) result.getContentResult(R_HomeIcon::class.java) else null
            showHomeButton(binding.ivHomeBtn, if (icons?.hasButton1() == true) icons.button1 else null)
            showHomeButton(binding.ivStoreBtn, if (icons?.hasButton2() == true) icons.button2 else null)
        }.catch {
            LogUtils.w(it)
        }
    }

    private fun showHomeButton(view: ImageView, button: R_HomeBtn?) {
        if (button == null) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        Glide.with(view).load(button.picUrl).into(view)
        view.setOnClickListener {
            // http links open in the web page. Any other link is used as a route path.
            if (WebUtil.isHttpUrl(button.link)) WebUtil.openWebDefault(WebUtil.buildWebUrl(button.link))
            else jumpToActivity(button.link)
        }
    }

    // ---- the current order ----

    private fun checkOrder() {
        if (UserUtil.isLoggedIn()) {
            orderVM.checkOrderStatus()
        } else {
            // Logged out, refreshOrder removes the panel and the car view, since every condition
            // in it needs a login.
            refreshOrder()
        }
    }

    /**
     * A booked order shows its panel at the bottom (the prepaid one when it must be paid ahead),
     * an order in use shows the car and how long it has been used.
     */
    private fun refreshOrder() {
        // Observers and events can call this after the fragment is detached; then nothing is
        // touched.
        if (!isAdded) return
        val inUse = UserUtil.isLoggedIn() && OrderUtil.hasOrderId() && OrderUtil.isOrderInUse()
        // Booked, not yet taken over or not yet paid ahead.
        val booked = UserUtil.isLoggedIn() && OrderUtil.hasOrderId() && !inUse && OrderUtil.isOrderUnconfirmed()
        if (booked) {
            showOrderFragment(if (OrderUtil.needPrePaid()) "/fragment/orderPrepaid" else "/fragment/orderCar")
        } else {
            removeOrderFragment()
        }
        if (inUse) showUseCarView() else dismissUseCarView()
    }

    private fun showOrderFragment(path: String) {
        binding.fBottomFragmentContainer.visibility = View.VISIBLE
        // For the same path with an existing fragment, only the container is shown again. A new
        // path, such as /fragment/orderPrepaid changing to /fragment/orderCar, replaces the panel.
        if (orderFragment != null && orderFragmentPath == path) return
        // A route that yields no Fragment leaves the previous panel and path as they were.
        val fragment = ARouter.getInstance().build(path).navigation() as? Fragment ?: return
        orderFragment = fragment
        orderFragmentPath = path
        childFragmentManager.beginTransaction()
            .replace(binding.fBottomFragmentContainer.id, fragment)
            .commitAllowingStateLoss()
    }

    private fun removeOrderFragment() {
        orderFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        orderFragment = null
        orderFragmentPath = null
        binding.fBottomFragmentContainer.visibility = View.GONE
    }

    private fun showUseCarView() {
        val car = OrderUtil.currentOrder?.carInfo
        // An in-use order without car info is shown as no car in use.
        if (car == null) {
            dismissUseCarView()
            return
        }
        binding.slDisUseCarView.visibility = View.VISIBLE
        binding.btnQuickFindCar.visibility = View.VISIBLE
        binding.tvDisCarLpn.text = car.carLpn
        binding.tvDisCarModelName.text = car.carModelName
        BindingUtils.bindPbLevel(binding.pbDisCarElectricityLevel, car.restBattery)
        binding.tvDisCarEndurance.text = "续航" + car.enduranceMileage + "KM"
        // The previous ticker is stopped first, so repeated refreshes do not stack subscriptions.
        stopUseTime()
        if (OrderUtil.currentTimeStamp > 0L) {
            // The ticker fires at once, then every 10 s. Each tick reads currentTimeStamp again,
            // and bindLifecycle also ends the ticker at ON_STOP.
            useTimeDisposable = Observable.interval(0L, 10L, TimeUnit.SECONDS)
                .map { TimeUtil.formatElapsed(OrderUtil.currentTimeStamp, true, false) }
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe { binding.tvDisCarUseTime.text = it }
        } else {
            // With no start time, the text shows the elapsed format of 0.
            binding.tvDisCarUseTime.text = TimeUtil.formatElapsed(0L, true, false)
        }
    }

    private fun dismissUseCarView() {
        stopUseTime()
        binding.slDisUseCarView.visibility = View.GONE
        binding.btnQuickFindCar.visibility = View.GONE
    }

    private fun stopUseTime() {
        useTimeDisposable?.dispose()
        useTimeDisposable = null
    }

    // ---- events ----

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnChosePoint(@Suppress("UNUSED_PARAMETER") event: E_UnChosePoint2V?) {
        // Other screens post this event to drop the chosen point and close the preview.
        unChosePoint(true)
    }

    /** The preview sheet was closed: the point is let go too. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSheetState(event: E_BS) {
        // The sheet is already hidden, so the point is let go without posting another close.
        if (event.state == BottomSheetBehavior.STATE_HIDDEN) unChosePoint(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetOrderInfo(@Suppress("UNUSED_PARAMETER") event: E_GetOrderInfo?) {
        // Order info, a cancel and a login all re-check the order the same way.
        if (isAdded) checkOrder()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderCanceled(@Suppress("UNUSED_PARAMETER") event: E_OrderCanceled?) {
        if (isAdded) checkOrder()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(@Suppress("UNUSED_PARAMETER") event: E_Login?) {
        if (isAdded) checkOrder()
    }

    /** A new city: the map moves there and shows its points. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCityChanged(@Suppress("UNUSED_PARAMETER") event: E_RefreshCity?) {
        if (!isAdded || !::baiduMap.isInitialized) return
        // The old city's chosen point is dropped before the map moves away.
        unChosePoint(true)
        if (DataUtil.currentCity.isRealCity()) {
            chosePointLocation(DataUtil.currentCity.position, RunningConstant.getMinShowLevel().toFloat())
        }
        // The new city's points are loaded with the refresh flag set.
        loadPoints(true)
    }

    /** A place chosen in the search: the map moves onto it, at the level where the points near it show. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchChosen(event: DismissSearchFragment) {
        // A search closed without a choice is ignored.
        if (!event.isChosed || !::baiduMap.isInitialized) return
        unChosePoint(true)
        chosePointLocation(event.chosePoint.location, RunningConstant.getBranchShowLevel().toFloat())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetChanged(@Suppress("UNUSED_PARAMETER") event: E_NetChanged?) {
        // After a network change, points load only if the map has none, which retries an earlier
        // failed load without redrawing a full map.
        if (isAdded && ::clusterManager.isInitialized && !clusterManager.hasItems()) loadPoints(false)
    }

    companion object {
        /** The paths of these two posts are not named anywhere else in the app. */
        private const val MAIN_ICONS_PATH = "v218/home/velnovan_query_home_icon_service"
        private const val START_INFO_PATH = "v206/home/velnovan_upload_start_info_service"
    }
}
