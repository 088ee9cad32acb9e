/*
 * Shows one point's details: name, address, lot count, opening time, an optional note, a picture
 * carousel and a Baidu map with the point's fence. onCreate inflates the binding and injects the
 * routed extras, then fills the views from pointInfo and configures the map. onStart fills the
 * carousel, but only after initView has created it. When the map finishes loading, onMapLoaded
 * draws the fence and animates to the point. The MapView's lifecycle is forwarded from the
 * activity's own callbacks, and back presses close a loading indicator first, then either go home
 * or finish.
 */
package com.velnovan.nf.x.ui.activity.main

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.MapLayer
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.bean.XPoint
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityPointInfoBinding
import com.velnovan.nf.x.http.response.bean.R_Fence
import com.velnovan.nf.x.http.response.bean.R_PointInfo
import com.velnovan.nf.x.http.response.bean.R_URL
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.ui.view.view.CycleViewPager
import com.velnovan.nf.x.ui.view.view.ViewFactory
import com.velnovan.nf.x.utils.GPSUtil
import com.velnovan.nf.x.utils.Location_
import com.velnovan.nf.x.utils.unit.DataUtil
import kotlin.jvm.JvmField
import org.xutils.image.ImageOptions

@Route(path = "/main/pointInfo")
class PointInfoActivity : BaseActivity(), BaiduMap.OnMapLoadedCallback {
    /**
     * Assigned only in initADStub, which runs only when pointInfo is non-null, so refreshIMGS
     * checks isInitialized before using it.
     */
    private lateinit var cycleViewPager: CycleViewPager
    private lateinit var binding: ActivityPointInfoBinding
    private val views = ArrayList<View>()
    private var pictures: List<R_URL>? = null

    /**
     * Filled from pointInfo.gps in initView and left empty otherwise, which turns off both
     * navigation and map centring.
     */
    private val gpsPoint: XPoint = XPoint()

    private lateinit var baiduMap: BaiduMap
    /**
     * Holds the fence overlay currently on the map, so clearFence can remove it before a redraw.
     */
    private var fenceOL: Overlay? = null
    private var fence: R_Fence? = null

    @JvmField
    @Autowired
    var pointInfo: R_PointInfo? = null

    /**
     * When true, back goes home instead of simply finishing this screen.
     */
    @JvmField
    @Autowired
    var isBackToHome: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPointInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before initView, which reads pointInfo.
        ARouter.getInstance().inject(this)

        // The MapView needs its lifecycle calls forwarded, starting here with the saved state.
        binding.mvMap.onCreate(this, savedInstanceState)

        initView()
        initMap()
    }

    private fun initView() {
        // With no pointInfo, only the return button is wired, and texts, fence, navigation and
        // carousel stay unset.
        if (null != pointInfo) {
            //解析电子围栏
            fence = R_Fence()
            fence?.fencePoints = pointInfo?.fencePoints
            fence?.fenceType = pointInfo?.fenceType
            // A missing radius becomes 0.
            fence?.fenceRadius = pointInfo?.fenceRadius ?: 0
            fence?.centerPoint = GPSUtil.parseLatLng(pointInfo?.gps)

            //解析目前经纬度
            gpsPoint.setGPS(pointInfo?.gps)

            //解析充电点信息
            binding.tvDisPointName.text = pointInfo?.branchName
            binding.tvDisPointAddress.text = pointInfo?.branchAddress
            binding.tvDisChargeNum.text = pointInfo?.chargeLotNum

            //解析营业时间
            binding.tvDisOpenTime.text = pointInfo?.openTime
            binding.clMNav.setOnClickListener {
                onNavClick()
            }
            // With a mark, the note replaces the divider; INVISIBLE keeps the divider's space,
            // while GONE removes the hidden note's space.
            if (pointInfo?.hasMark() == true) {
                binding.vLine1.visibility = View.INVISIBLE
                binding.tvDisPointTips.visibility = View.VISIBLE
                binding.tvDisPointTips.text = pointInfo?.branchMark
            } else {
                binding.tvDisPointTips.visibility = View.GONE
                binding.vLine1.visibility = View.VISIBLE
            }
            initADStub()
        }
        binding.ivReturn.setOnClickListener{
            onBackPressed()
        }
    }

    private fun onNavClick() {
        // Navigation runs only when the point has coordinates; the start is LocService's last
        // point plus the cached local address.
        if (!gpsPoint.isEmpty) {
            val currentPoint = LocService.currentPoint
            val st = Location_(currentPoint.latitudeDouble, currentPoint.longitudeDouble)
            st.address = MainApplication.localAddressStr
            val de = Location_(gpsPoint)
            de.address = pointInfo?.branchAddress
            startNav(st, de)
        }
    }

    /**
     * Called from every onStart, so views is cleared before each rebuild to keep pages from piling
     * up.
     */
    private fun refreshIMGS() {
        if (!::cycleViewPager.isInitialized) return
        if (null != pointInfo)
            pictures = pointInfo?.pictures
        //设置循环，在调用setData方法前调用
        cycleViewPager.setCycle(true)
        //在加载数据前设置是否循环
        cycleViewPager.setWheel(false)
        //设置指示器（顺序依次）
        cycleViewPager.setIndicator(R.drawable.white_shadow_circle_bg, R.drawable.white_circle_bg)
        //设置ViewPager的数据
        if (!pictures.isNullOrEmpty()) {
            // Pages are padded for looping: the last picture, then every picture, then the first.
            // Example with pictures A, B, C: views becomes C, A, B, C, A, giving five pages for
            // three pictures.
            views.clear()
            views.add(ViewFactory.getRoundImageView(this, pictures!![pictures!!.size - 1].url, configImageLoader()))
            for (i in pictures!!.indices) {
                views.add(ViewFactory.getRoundImageView(this, pictures!![i].url, configImageLoader()))
            }
            views.add(ViewFactory.getRoundImageView(this, pictures!![0].url, configImageLoader()))
            cycleViewPager.setData(views, pictures, mAdCycleViewListener)
        } else {
            // On this path three placeholder page views are built, and setData is not called.
            views.clear()
            views.add(ViewFactory.getRoundImageView(this, R.mipmap.icon_load_img))
            views.add(ViewFactory.getRoundImageView(this, R.mipmap.icon_load_img))
            views.add(ViewFactory.getRoundImageView(this, R.mipmap.icon_load_img))
        }
    }

    /**
     * A new options object is built per image; loading and failure both show the placeholder icon,
     * and loaded images are center-cropped.
     */
    private fun configImageLoader(): ImageOptions  {
        return ImageOptions.Builder()
            .setLoadingDrawableId(R.mipmap.icon_load_img)
            .setFailureDrawableId(R.mipmap.icon_load_img)
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .setPlaceholderScaleType(ImageView.ScaleType.CENTER_INSIDE)
            .setIgnoreGif(false)
            .setUseMemCache(true)
            .build()
    }

    private fun initADStub() {
        // The fragment with id fragment_img must be a CycleViewPager, or the cast throws.
        val fragmentImg = supportFragmentManager.findFragmentById(R.id.fragment_img)
        cycleViewPager = fragmentImg as CycleViewPager
        cycleViewPager.setTime(10000)
        cycleViewPager.setIndicatorCenter(8, 0)
        cycleViewPager.setIndicatorSize(8f, 8f)
        cycleViewPager.setOverlayBg(R.drawable.corners_gradient_bottom_bg)
    }

    /**
     * Adapts the pager's three-argument listener to adCycleViewListener, which does nothing with
     * clicks.
     */
    private val mAdCycleViewListener = CycleViewPager.CycleViewListener { url, imageCycleView, imageView -> adCycleViewListener(url, imageCycleView, imageView) }

    private fun adCycleViewListener(imageURL: R_URL?, position: Int, imageView: View) {
        //不需要做点击事件
    }

    /**
     * Shows the location layer in NORMAL mode with no custom icon, and allows zoom and scroll but
     * not overlook or rotate gestures. Registering this activity as OnMapLoadedCallback defers the
     * fence and centring until the map has loaded.
     */
    private fun initMap() {
        baiduMap = binding.mvMap.map
        binding.mvMap.showZoomControls(false)
        baiduMap.isMyLocationEnabled = true
        baiduMap.mapType = BaiduMap.MAP_TYPE_NORMAL

        val config = MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null)
        baiduMap.setMyLocationConfiguration(config)
        baiduMap.setOnMapLoadedCallback(this)

        baiduMap.changeLocationLayerOrder(true)
        val uiSettings = baiduMap.uiSettings
        uiSettings?.isZoomGesturesEnabled = true
        uiSettings?.isOverlookingGesturesEnabled = false
        uiSettings?.isScrollGesturesEnabled = true
        uiSettings?.isRotateGesturesEnabled = false
        baiduMap.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false)
    }

    /**
     * Centres on the point at RunningConstant.getMaxShowLevel() zoom.
     */
    private fun chosePointByClick() {
        // Centres the map on gpsPoint at the zoom given by RunningConstant.getMaxShowLevel().
        val s = RunningConstant.getMaxShowLevel()

        val point = LatLng(gpsPoint.latitudeDouble, gpsPoint.longitudeDouble)
        chosePointLocation(point, s)
    }

    /**
     * A null latLng is ignored, and a valid one animates to the target and zoom in one status
     * update.
     */
    private fun chosePointLocation(latLng: LatLng?, zoom: Float) {
        //选中地图定位
        if (latLng != null) {
            val builder = MapStatus.Builder()
            builder.target(latLng).zoom(zoom)
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        }
    }


    /**
     * fenceType "0" draws a circle of fenceRadius centred on DataUtil.selectedPointInfo.gps. Type
     * "1" draws a polygon through fencePoints. Any other type, or an empty type, draws nothing.
     */
    private fun showFence(fence: R_Fence) {
        LogUtils.d("-->showFence() Fence:$fence")
        // Clearing first keeps at most one fence overlay on the map.
        clearFence()
        if (!StringUtils.isEmptyString(fence.fenceType)) {
            if ("0" == fence.fenceType) {
                val point = XPoint(DataUtil.selectedPointInfo.gps)
                val circle = CircleOptions()
                circle.center(LatLng(point.latitudeDouble, point.longitudeDouble))
                circle.radius(fence.fenceRadius)
                circle.stroke(app.fenceStroke).fillColor(app.fenceFillColor)
                fenceOL = baiduMap.addOverlay(circle)
            } else if ("1" == fence.fenceType && (fence.fencePoints?.size ?: 0) > 2) {
                val polygon = PolygonOptions()
                val llL = arrayListOf<LatLng>()
                for (xPoint in fence.fencePoints!!) {
                    llL.add(LatLng(xPoint.latitudeDouble, xPoint.longitudeDouble))
                }
                polygon.points(llL).stroke(app.fenceStroke).fillColor(app.fenceFillColor)
                fenceOL = baiduMap.addOverlay(polygon)
            }
        }
    }

    private fun clearFence() {
        LogUtils.d("-->clearFence() ")
        fenceOL?.let {
            it.remove()
            fenceOL = null
        }
    }

    /**
     * An open loading indicator takes precedence, so that back press only dismisses it.
     */
    override fun onBackPressed() {
        if (isShownLoading()) {
            dismissLoading()
        } else if (isBackToHome) {
            backToHome(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        // The carousel is refilled every time the screen starts.
        refreshIMGS()
    }

    override fun onStop() {
        super.onStop()
        dismissLoading()
    }

    override fun onPause() {
        super.onPause()
        binding.mvMap.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mvMap.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // An exception from the MapView's teardown is printed instead of propagating.
        try {
            binding.mvMap.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs once the map has loaded: draws the fence if initView built one, then centres on the
     * point if gpsPoint has coordinates.
     */
    override fun onMapLoaded() {
        fence?.let { showFence(it) }
        if (!gpsPoint.isEmpty) {
            chosePointByClick()
        }
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }
}
