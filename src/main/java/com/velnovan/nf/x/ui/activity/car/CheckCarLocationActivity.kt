/*
 * Shows the map for the current order's return branch. The map is centred on the branch, its fence
 * is drawn as a circle or a polygon, and the device location is tracked from EventBus location
 * events. Branch data takes this path: onStart calls timeRentVM.loadPointInfo, the getPointInfo2
 * observer builds the fence and stores the GPS, and drawing waits until onMapLoaded sets
 * isMapLoaded, so the fence gets drawn whichever of the two arrives first. onStart also fills the
 * picture carousel and, after 200 ms, checks whether earlier car photos have expired. Location
 * updates run only between onResume and onPause.
 */
package com.velnovan.nf.x.ui.activity.car

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.MapLayer
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.UiSettings
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.bean.XPoint
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.OrderState
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.TimeRentVM
import com.velnovan.nf.x.databinding.ActivityCheckCarLocationBinding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.db.bean.PicTimeOutData
import com.velnovan.nf.x.http.response.bean.R_Fence
import com.velnovan.nf.x.http.response.bean.R_PointInfo
import com.velnovan.nf.x.http.response.bean.R_URL
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.ui.view.view.CycleViewPager
import com.velnovan.nf.x.ui.view.view.ViewFactory
import com.velnovan.nf.x.utils.GPSUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.image.ImageOptions

@Route(
    path = "/car/checkCarLocation",
    extras = 1,
)
/**
 * The map-loaded callback lets onMapLoaded draw the fence and centre the map if point info arrived
 * before the map was ready.
 */
class CheckCarLocationActivity : BaseActivity(), BaiduMap.OnMapLoadedCallback
{
    private lateinit var binding: ActivityCheckCarLocationBinding
    private lateinit var timeRentVM: TimeRentVM
    // Holds the carousel pages and is cleared and rebuilt on every refreshIMGS call.
    private val views: MutableList<View> = ArrayList()
    private var cycleViewPager: CycleViewPager? = null
    // Keeps the last non-null picture list, so a later call with null still shows the earlier
    // pictures.
    private var pictures: List<R_URL>? = null
    private var baiduMap: BaiduMap? = null
    // GPS of the return branch, set from point info; it stays empty until the first result
    // arrives, which onMapLoaded checks before centring.
    private val gpsPoint = XPoint()
    // Holds the last fence built, so onMapLoaded can draw it if point info came before the map
    // loaded.
    private var fence: R_Fence? = null
    // Holds the overlay now on the map, so clearFence can remove it before a redraw.
    private var fenceOL: Overlay? = null
    // Set only in onMapLoaded; until then refreshFence stores data but draws nothing.
    private var isMapLoaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckCarLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // MapView needs lifecycle forwarding; this call is matched by the onResume, onPause and
        // onDestroy calls below.
        binding.mapView.onCreate(this, savedInstanceState)
        initVM()
        // initView must run before onStart because it binds cycleViewPager, which refreshIMGS
        // dereferences.
        initView()
        initMap()
    }


    private fun checkImgs()
    {
        // 当前拍摄的照片是否有过期了
        val allPhotosTimeOut = DataDB.getInstance().findAll2(PicTimeOutData::class.java)
        // No stored timestamps at all leads to the branch-changed tip instead of the expiry check.
        if (allPhotosTimeOut != null && allPhotosTimeOut.isNotEmpty())
        {
            val currentTime = System.currentTimeMillis()
            for (data in allPhotosTimeOut)
            {
                // Each record holds a capture time in ms. For example, with a timeout of 600000
                // and a photo taken 700000 ms ago, 700000 > 600000, so the photos count as
                // expired; break makes only the first expired record show a dialog.
                if (currentTime - data.getValue() > OrderUtil.timeoutMillis)
                {
                    //拍摄的各角度照片已经无效
                    UploadFiles.getInstance().returnFiles.clear()
                    showTakePhotoTips("您之前拍摄的车辆各角度照片已失效,请重新拍摄")
                    break
                }
            }
        } else
        {
            showTakePhotoTips("还车网点已更改，请重新拍还车照片")
        }
    }


    private fun initVM()
    {
        // Activity-scoped view model, added as a lifecycle observer, with its errors routed
        // through initErrorHandler.
        timeRentVM = getActivityViewModelProvider(this)[TimeRentVM::class.java]
        lifecycle.addObserver(timeRentVM)
        initErrorHandler(timeRentVM)
        // The safe call means nothing is observed if getPointInfo2 returns null, and then no fence
        // or centring happens.
        timeRentVM.getPointInfo2()?.observe(this, object : Observer<R_PointInfo?>
        {
            override fun onChanged(pointInfo: R_PointInfo?)
            {
                if (pointInfo != null)
                {
                    refreshFence(pointInfo)
                }
            }
        })
    }


    private fun initView()
    {
        // The carousel fragment is bound only when an order exists; onStart calls refreshIMGS
        // under the same condition.
        if (OrderUtil.hasOrderId())
        {
            initADStub()
        }

        binding.returnImage.setOnClickListener {
            onBackPressed()
        }
        binding.chooseReturnPointLayout.setOnClickListener {
            // Same-branch orders cannot change the return branch, so a tip is shown instead of
            // opening the picker.
            if (OrderState.isSamePointReturn())
            {
                showMessageTips("温馨提示：本订单车辆只允许同网点取还，不能还到其他网点", false)
            } else
            {
                if (OrderUtil.hasOrderId())
                {
                    // When the user comes back from the picker, onStart runs again and reloads the
                    // branch name, pictures and point info.
                    ARouter.getInstance().build("/activity/returnPoints")
                        .withInt("carId", OrderUtil.carId)
                        .withInt("orderBranchId", OrderUtil.appointmentBranchId)
                        .navigation(this, getApp().navCallback)
                }
            }
        }

    }

    protected override fun onStart()
    {
        super.onStart()
        // onStart runs on every return to the screen, so a newly chosen branch shows here without
        // recreating the activity.
        if (OrderUtil.hasOrderId())
        {
            binding.chosenPointNameText.text = OrderUtil.returnBranchName
            val currentOrder = OrderUtil.currentOrder
            val pictures = currentOrder?.returnBranchInfo?.getPictures()
            refreshIMGS(pictures)
            timeRentVM.loadPointInfo(OrderUtil.returnBranchId)

            // Posted 200 ms later on the name view so the check runs after the screen is shown; it
            // is skipped when RunningConstant.skipCarImg is set.
            binding.chosenPointNameText.postDelayed({
                if (isNeedCarImg())
                {
                    checkImgs()
                }
            }, 200)
        }
    }

    private fun isNeedCarImg(): Boolean
    {
        return RunningConstant.skipCarImg.not()
    }

    private fun showTakePhotoTips(errorMsg: String)
    {
        // Confirming clears uploaded files and the timestamp table, then goes back to
        // ReturnCheckActivity to retake photos; closing without confirming only dismisses the
        // dialog.
        showOneBtnMsgTips("温馨提示", errorMsg, true, object : CommonOneDialog.OnCloseListener
        {
            override fun onClick(dialog: Dialog, confirm: Boolean)
            {
                dialog.dismiss()
                if (confirm)
                {
                    UploadFiles.getInstance().clearAll()
                    DataDB.getInstance()
                        .deleteTable(PicTimeOutData::class.java)
                    // The false argument finishes only the activities above ReturnCheckActivity
                    // and keeps that activity open.
                    ActivityUtils.finishToActivity(ReturnCheckActivity::class.java, false)
                }
            }
        })
    }

    protected override fun onPause()
    {
        super.onPause()
        binding.mapView.onPause()
        // Stopped here and restarted in onResume, so location events arrive only while the screen
        // is in the foreground.
        LocService.getInstance().stopLocation()
    }

    protected override fun onResume()
    {
        super.onResume()
        binding.mapView.onResume()
        LocService.getInstance().startLocation()
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Exceptions from MapView teardown are printed so they do not abort onDestroy.
        try
        {
            binding.mapView.onDestroy()
        } catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    /**
     * 这里采用EventBus通知加载情况
     *
     * @param bdLocation 新的定位结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onLocChange(bdLocation: BDLocation?)
    {
        // Null locations are ignored; only non-null results update the location marker.
        if (bdLocation != null && bdLocation.run { binding.mapView != null })
        {
            LogUtils.d("onLocationChanged :$bdLocation")
            // map view 销毁后不在处理新接收的位置
            //定位数据
            val locData = MyLocationData.Builder()
                .accuracy(0f)
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.direction)
                .latitude(bdLocation.latitude)
                .longitude(bdLocation.longitude)
                .build()
            //设置定位数据
            baiduMap!!.setMyLocationData(locData)
        }
    }

    protected override fun onStop()
    {
        super.onStop()
        // Hides any loading indicator when the screen stops being visible.
        dismissLoading()
    }

    private fun initMap()
    {
        baiduMap = binding.mapView.getMap()
        binding.mapView.showZoomControls(false)
        // 开启定位图层
        baiduMap?.setMyLocationEnabled(true);
        baiduMap?.mapType = BaiduMap.MAP_TYPE_NORMAL
        // NORMAL mode leaves the camera where it is when the location changes, true shows
        // direction, and null keeps the default marker.
        val config = MyLocationConfiguration(
            MyLocationConfiguration.LocationMode.NORMAL,
            true,
            null
        )
        baiduMap?.setMyLocationConfiguration(config)


        // Registers this activity, so onMapLoaded can release any deferred fence drawing and
        // centring.
        baiduMap?.setOnMapLoadedCallback(this)
        baiduMap?.changeLocationLayerOrder(true)
        val mapUiSettings: UiSettings? = baiduMap?.uiSettings
        // Zoom and pan stay enabled while tilt and rotation are off, so the map stays flat and
        // north-up.
        mapUiSettings?.isZoomGesturesEnabled = true
        mapUiSettings?.isOverlookingGesturesEnabled = false
        mapUiSettings?.isScrollGesturesEnabled = true
        mapUiSettings?.isRotateGesturesEnabled = false
        baiduMap?.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false)

    }

    private fun refreshFence(pointInfo: R_PointInfo)
    {
        // A fresh R_Fence is built on each result, so values from an earlier branch are not
        // carried over.
        var fence = R_Fence()
        fence.setFencePoints(pointInfo.fencePoints)
        fence.setFenceType(pointInfo.fenceType)
        fence.setFenceRadius(pointInfo.fenceRadius)
        fence.setCenterPoint(GPSUtil.parseLatLng(pointInfo.gps))
        this.fence = fence
        gpsPoint.setGPS(pointInfo.gps)
        // When the map is not ready, drawing is left to onMapLoaded, which reads this.fence and
        // gpsPoint.
        if (isMapLoaded)
        {
            showFence(fence)
            chosePointByClick()
        }

    }

    private fun configImageLoader(): ImageOptions
    {
        // A new options object is built for each image view that requests one.
        val options = ImageOptions.Builder()
            .setLoadingDrawableId(R.mipmap.icon_load_img)
            .setFailureDrawableId(R.mipmap.icon_load_img)
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .setPlaceholderScaleType(ImageView.ScaleType.CENTER_INSIDE)
            .setIgnoreGif(false)
            .setUseMemCache(true)
            .build()
        return options
    }

    private fun refreshIMGS(imgs: List<R_URL>?)
    {
        // 如果能从服务器请求数据， 用新的
        imgs?.also {
            this.pictures = it
        }

        //设置可以自动轮播,默认是开启
        cycleViewPager!!.setCycle(true)
        //设置是否可以循环滑动
        cycleViewPager!!.setWheel(false)
        //设置指示器的样式
        cycleViewPager!!.setIndicator(R.drawable.white_shadow_circle_bg, R.drawable.white_circle_bg)

        // Example: pictures [A,B,C] give views [C,A,B,C,A], five pages, with copies at both ends
        // so the carousel can wrap.
        if (pictures.isNullOrEmpty().not())
        {
            views.clear()
            // 首位放最后一张图片，末位放第一张图片，用于循环滑动
            views.add(
                ViewFactory.getRoundImageView(
                    this,
                    pictures!![pictures!!.size - 1].getUrl(),
                    configImageLoader()
                )
            )
            var i = 0
            val len = pictures?.size ?: 0
            while (i < len)
            {
                val view = ViewFactory.getRoundImageView(this, pictures!![i].getUrl(), configImageLoader())
                views.add(view)
                i++
            }
            views.add(ViewFactory.getRoundImageView(this, pictures!![0].getUrl(), configImageLoader()))
            cycleViewPager!!.setData(views, pictures, mAdCycleViewListener)
        } else
        {
            views.clear()
            // With no pictures, views is filled with three placeholder images.
            views.add(ViewFactory.getRoundImageView(this, R.mipmap.icon_load_img))
            views.add(ViewFactory.getRoundImageView(this, R.mipmap.icon_load_img))
            views.add(ViewFactory.getRoundImageView(this, R.mipmap.icon_load_img))
        }
    }

    // 点击图片不做处理
    private val mAdCycleViewListener: CycleViewPager.CycleViewListener =
        CycleViewPager.CycleViewListener { _, _, _ -> }


    private fun initADStub()
    {
        // The carousel is configured here once, when the activity is created with an order.
        cycleViewPager = supportFragmentManager.findFragmentById(R.id.fragment_img) as CycleViewPager
        cycleViewPager?.setTime(10000)
        cycleViewPager?.setIndicatorCenter(8, 0)
        cycleViewPager?.setIndicatorSize(8f, 8f)
        cycleViewPager?.setOverlayBg(R.drawable.corners_gradient_bottom_bg)
    }


    private fun showFence(fence: R_Fence)
    {
        LogUtils.d("-->showFence() Fence:$fence")
        // The old overlay is removed first, so switching branches leaves no stale fence, and
        // unknown types end with no fence.
        clearFence()
        if (StringUtils.isEmptyString(fence.getFenceType()).not())
        {
            // Type "0" draws a circle of fence radius around DataUtil.selectedPointInfo.gps, not
            // around the fence's own centre point.
            if ("0" == fence.getFenceType())
            {
                val point = XPoint(DataUtil.selectedPointInfo.gps)
                val circleOptions = CircleOptions()
                circleOptions.center(LatLng(point.getLatitudeDouble(), point.getLongitudeDouble()))
                circleOptions.radius(fence.getFenceRadius())
                circleOptions.stroke(getApp().fenceStroke)
                    .fillColor(getApp().fenceFillColor)
                //在地图上画圆
                fenceOL = baiduMap!!.addOverlay(circleOptions)
            } else if ("1" == fence.getFenceType() && (fence.getFencePoints()?.size ?: 0) > 2)
            {
                val polygonOptions = PolygonOptions()
                val points: MutableList<LatLng> = ArrayList()
                var i = 0
                // Reached only with more than two points, the minimum for a polygon; each point is
                // cast to XPoint.
                var len = fence.getFencePoints().size
                while (i < len)
                {
                    points.add(
                        LatLng(
                            (fence.getFencePoints()[i] as XPoint).getLatitudeDouble(),
                            (fence.getFencePoints()[i] as XPoint).getLongitudeDouble()
                        )
                    )
                    i++
                }
                polygonOptions.points(points).stroke(getApp().fenceStroke)
                    .fillColor(getApp().fenceFillColor)
                //在地图上画多边形
                fenceOL = baiduMap!!.addOverlay(polygonOptions)
            }
        }
    }

    private fun clearFence()
    {
        LogUtils.d("-->clearFence() ")
        if (fenceOL != null)
        {
            // Removing the overlay and nulling the field makes a repeated call do nothing.
            fenceOL!!.remove()
            fenceOL = null
        }
    }

    override fun onMapLoaded()
    {
        // Set first, so later refreshFence calls draw at once instead of deferring.
        isMapLoaded = true
        if (fence != null)
        {
            showFence(fence!!)
        }
        // Centres only when branch GPS is already known; otherwise refreshFence centres the map
        // once the data arrives.
        if (gpsPoint.isEmpty().not())
        {
            chosePointByClick()
        }
    }


    private fun chosePointByClick()
    {
        chosePointLocation(
            LatLng(gpsPoint.getLatitudeDouble(), gpsPoint.getLongitudeDouble()),
            RunningConstant.getMaxShowLevel()
        )
    }

    /**
     * 设置某个网点为地图中心
     */
    private fun chosePointLocation(latLng: LatLng?, zoom: Float)
    {
        // A null target is ignored, leaving the camera unchanged.
        if (latLng != null) run {
            val builder = MapStatus.Builder()
            // Zooms to RunningConstant.getMaxShowLevel() with an animated camera move.
            builder.target(latLng).zoom(zoom)
            baiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
        }
    }

    override fun onBackPressed()
    {
        // While loading is shown, back closes the indicator instead of leaving the screen.
        if (isShownLoading())
        {
            dismissLoading()
        } else
        {
            super.onBackPressed()
        }
    }


}
