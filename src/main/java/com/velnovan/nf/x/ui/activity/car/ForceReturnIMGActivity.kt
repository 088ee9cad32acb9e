/*
 * Lets a user with an open order file a forced car return by photographing the parked car,
 * choosing a return branch and accepting an agreement, while a Baidu map shows the branch fence
 * and the user's position. onStart may verify the order first; the branch is then resolved and its
 * info loaded through TimeRentVM, and the result is turned into a fence that is drawn once the map
 * has loaded. Photos picked through the grid are uploaded at once, and isUploading blocks
 * submission meanwhile. The submit button runs forceReturnCar's checks, then forceReturn sends the
 * request, and the ReturnVM result clears stored order data and opens the result page.
 */
package com.velnovan.nf.x.ui.activity.car

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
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
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.velnovan.nf.datautil.bean.XPoint
import com.velnovan.nf.datautil.pictures.FullyGridLayoutManager
import com.velnovan.nf.datautil.util.ImgUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.ReturnVM
import com.velnovan.nf.x.bridge.req.TimeRentVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.databinding.ActivityForceReturnImgBinding
import com.velnovan.nf.x.event.E_CleanAct
import com.velnovan.nf.x.http.request.bean.S_ForceReturnCarBean
import com.velnovan.nf.x.http.response.bean.R_Fence
import com.velnovan.nf.x.http.response.bean.R_PointInfo
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.ui.adapter.GridImageAdapter
import com.velnovan.nf.x.ui.view.dialog.ForceReturnDialog
import com.velnovan.nf.x.ui.view.view.ClickSpanRed
import com.velnovan.nf.x.utils.CommonUtil
import com.velnovan.nf.x.utils.GPSUtil
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import java.io.File
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/car/forceReturn", extras = 1)
class ForceReturnIMGActivity : BasePhotoActivity(), BaiduMap.OnMapLoadedCallback, View.OnClickListener {
	private lateinit var binding: ActivityForceReturnImgBinding
	/**
	 * Set true just before uploadFiles and cleared by either the success or the failure observer;
	 * forceReturnCar refuses to submit while it is true.
	 */
	private var isUploading = false  //判断是否正在上传
	/**
	 * Replaced as a whole by notifyCameraIMGChanged, given to the adapter as its mediaList and
	 * passed to choseIMGCamera, so all three share one list.
	 */
	private var selectList = ArrayList<LocalMedia>() //图片列表
	private var adapter: GridImageAdapter? = null   //图片列表适配器
	private val imgType = "coerce"  //图片类型,强制还车
	private lateinit var returnVM: ReturnVM //还车信息VM
	private lateinit var uploadVM: UploadVM //图片上传VM

	private lateinit var orderVM: OrderVM   //订单VM
	private lateinit var timeRentVM: TimeRentVM //网点信息VM
	private lateinit var baiduMap: BaiduMap //百度地图
	/**
	 * refreshFence draws only when this is true, otherwise onMapLoaded draws the stored fence
	 * later, so the fence appears whichever of the two events comes first.
	 */
	private var isMapLoaded = false  //地图是否加载完成
	/**
	 * Filled from the branch gps in refreshFence; onMapLoaded pans to it only when it is
	 * non-empty.
	 */
	private val gpsPoint = XPoint()  //停车还车网点坐标
	/**
	 * Holds the single drawn fence so that clearFence can remove it before a redraw.
	 */
	private var fenceOL: Overlay? = null  //还车围栏
	private var fence: R_Fence? = null
	private var pointInfo: R_PointInfo? = null    //网点信息
	@Autowired
	@JvmField
	var isShowDialog = false  //是否显示提示对话框
	private var forceReturnDialog: ForceReturnDialog? = null  //提示对话框

	private lateinit var paramVM: ParamVM

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityForceReturnImgBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// Fills the @Autowired isShowDialog field from the route extras.
		ARouter.getInstance().inject(this)
		// The MapView gets onCreate before initMap reads its map, and its lifecycle is forwarded
		// again in onResume, onPause and onDestroy.
		binding.mvMap.onCreate(this, savedInstanceState)
		//初始化VM
		initVM()
		//初始化控件
		initView()
		//初始化百度地图
		initMap()
	}

	/**初始化VM*/
	private fun initVM() {
		//还车信息VM
		returnVM = getActivityViewModelProvider(this)[ReturnVM::class.java]
		lifecycle.addObserver(returnVM)
		//错误信息处理
		initErrorHandler(returnVM)
		//图片上传VM
		uploadVM = getActivityViewModelProvider(this)[UploadVM::class.java]
		lifecycle.addObserver(uploadVM)
		//错误信息处理
		initErrorHandler(uploadVM)

		//订单VM
		orderVM = getActivityViewModelProvider(this)[OrderVM::class.java]
		lifecycle.addObserver(orderVM)
		initErrorHandler(orderVM)

		//网点VM
		timeRentVM = getActivityViewModelProvider(this)[TimeRentVM::class.java]
		lifecycle.addObserver(timeRentVM)
		initErrorHandler(timeRentVM)

		//系统参数VM
		paramVM = getActivityViewModelProvider(this)[ParamVM::class.java]
		lifecycle.addObserver(paramVM)
		initErrorHandler(paramVM)

		/**订单校验结果*/
		orderVM.getCheckResult()?.observe(
            this
        ) { aBoolean ->
			if (aBoolean == true) {
				// A true check result drops the stored branch choice, so refreshViewData falls
				// back to the order's own return branch; false or null keeps the choice.
				DataUtil.clearReturnPoint()
			}
			// Runs for every result, so when a branch is stored the label and branch loading wait
			// for this check.
			refreshViewData()
		}
		/**获取网点信息*/
		timeRentVM.getPointInfo2()?.observe(
            this
        ) { r_pointInfo ->
			//网点参数获取成功
			pointInfo = r_pointInfo
			// A null result leaves the previous fence, gpsPoint and overlay in place.
			if (pointInfo != null) {
				refreshFence(pointInfo!!)
			}
		}
		/**强制还车结果*/
		returnVM.coerceReturnLiveData?.observe(
            this
        ) {
			// Any emitted value counts as success: loading is dismissed, stored branch and order
			// data are cleared, then the result page opens.
			dismissLoading()
			//清除原有信息
			DataUtil.clearPointInfo()
			OrderUtil.clearAll()
			//跳转到强制还车结果页面
			jumpToActivity("/car/forceReturnResult")
		}

		/**上传图片成功列表*/
		uploadVM.successKeysLiveData?.observe(
            this
        ) {   //上传图片成功列表
			// Success and failure only clear the flag; the submit path reads uploaded URLs from
			// the UploadFiles singleton, not from these keys.
			isUploading = false
		}
		/**上传图片失败列表*/
		uploadVM.failedKeysLiveData?.observe(
			this
		) {  //上传图片失败列表
			isUploading = false
		}
		/**系统参数结果*/
		paramVM.sysParam2?.observe(
            this
        ) { param ->
			if (param.getParamKey() == "velnovan.app.selfhelp.retrun.car.agreement" && param.hasValue()) {
				//展示申请自助还车用户协议网页
				WebUtil.openWebWithTitle(param.getParamValue(), "申请自助还车用户协议")
			}
		}
	}

	/**初始化控件*/
	private fun initView() {
		//图片列表
		val manager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
		binding.photoRecyclerView.layoutManager = manager
		adapter = GridImageAdapter(this, onAddPicClickListener1)
		// The grid caps at three photos, while forceReturnCar demands at least three uploaded
		// URLs.
		adapter!!.setMaxCount(3)
		binding.photoRecyclerView.adapter = adapter

		//勾选协议
		binding.returnCarText.setOnClickListener { view ->
			binding.agreementCheckBox.isChecked = true
			SensorsDataAutoTrackHelper.trackViewOnClick(view)
		}

		//显示SpannableString文本
		showTextSpan()
		//强制还车
		binding.returnImage.setOnClickListener(this)
		binding.uploadPhotosBtn.setOnClickListener(this)
		binding.choosePointLayout.setOnClickListener(this)

		binding.carPointInfoImage.setOnClickListener(this)
		binding.pointImgText.setOnClickListener(this)

		//点击图片后的回调点击事件
		adapter?.setOnItemClickListener { position, v ->
			//预览图片
			showPreviewImgList(position, selectList)
		}
	}

	/**
	 * A null or empty pick shows a toast and keeps the previous selection; otherwise the new list
	 * replaces it, the grid redraws and every file is uploaded again.
	 */
	override fun notifyCameraIMGChanged(list: ArrayList<LocalMedia>?) {
		super.notifyCameraIMGChanged(list)
		if (list.isNullOrEmpty()) {
			ToastUtils.showLong("照片获取失败,请重新选择或拍摄照片")
		} else {
			selectList = list
			//选择照片返回的结果
			adapter!!.mediaList = selectList
			adapter!!.notifyDataSetChanged()
			//上传图片
			val fileMap = HashMap<String, File>()
			// Keys follow the position in selectList, so a skipped file leaves a gap, e.g. if the
			// second photo is missing the map holds file0 and file2.
			for (i in selectList.indices) {
				val media = selectList[i]
				val path = ImgUtil.getMediaPath(media)
				val file = File(path)
				// Missing or zero-length files are dropped without notice.
				if (file.exists() && file.length() > 0) {
					fileMap["file$i"]  = file
				}
			}
			// Set even when fileMap ends up empty, and cleared only when one of the upload
			// observers fires.
			isUploading = true
			//上传图片
			uploadVM.uploadFiles(fileMap, imgType, false, false)
		}
	}


	/**
	 * Runs on every return to the foreground, so a branch chosen elsewhere is picked up here.
	 */
	override fun onStart() {
		super.onStart()
		//检测当前订单是否已经结束
		if (DataUtil.hasReturnPoint()) {
			orderVM.checkOrderStatus()
		} else {
			refreshViewData()
		}
	}

	/**更新网点信息*/
	private fun refreshViewData() {
		// Priority is the stored branch choice, then the order's return branch, then a
		// placeholder; only the first two load branch info, whose result feeds refreshFence.
		if (DataUtil.hasReturnPoint()) {   //选择还车网点
			//刷新网点信息，更新界面
			binding.choosePointNameText.text = DataUtil.selectedReturnPoint.branchName
			timeRentVM.loadPointInfo(DataUtil.getSelectedReturnBranchId())
		} else if (OrderUtil.hasOrderId()) {  //还原原有网点
			//刷新网点信息，更新界面
			binding.choosePointNameText.text = OrderUtil.returnBranchName
			timeRentVM.loadPointInfo(OrderUtil.returnBranchId)
		} else {
			binding.choosePointNameText.text = "请选择一个还车网点"
		}
	}

	/**显示用户协议*/
	fun showAgreement() {
		// The result comes back through the sysParam2 observer, which opens the page only when
		// this key matches and has a value.
		paramVM.loadSysParam("velnovan.app.selfhelp.retrun.car.agreement")
	}

	/**显示SpannableString文本*/
	private fun showTextSpan() {
		//勾选协议
		SpanUtils.with(binding.returnCarText)
			.append("我已阅读")
			.append("申请自助还车用户协议")
			.setClickSpan(object : ClickSpanRed() {
				@SensorsDataInstrumented
				override fun onClick(widget: View) {
					this@ForceReturnIMGActivity.showAgreement()
					SensorsDataAutoTrackHelper.trackViewOnClick(widget)
				}
			})
			.append("，确认车\n辆已停在所选网点指定停车位，如若和实\n际情况不一致，造成的一切")
			.append("费用由我承担")
			.setForegroundColor(ColorUtils.getColor(R.color.red_11))
			.create()
	}

	/**
	 * Covers the case where branch info arrived before the map finished loading.
	 */
	override fun onMapLoaded() {
		isMapLoaded = true
		//展示围栏
		if (fence != null) {
			showFence(fence!!)
		}
		//选择网点位置标记
		if (!this.gpsPoint.isEmpty) {
			//选择网点位置标记
			chosePointByClick()
		}
	}


	private val onAddPicClickListener1: GridImageAdapter.onAddPicClickListener = object : GridImageAdapter.onAddPicClickListener {
		override fun onAddPicRequested() {
			// The permission stream is bound to ON_STOP, so the subscription ends when the screen
			// stops.
			val observable = rxPermission.request(Manifest.permission.CAMERA)
				.`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
			observable.subscribe { granted: Boolean ->
				if (granted) {
	                if (CommonUtil.isCameraAvailable()) {
	                    choseIMGCamera(selectList, 2, 3)
	                } else {
	        		   showCameraTips()
	                }
				} else {
				   showCameraTips()
				}
			}
		}

		override fun onPicRemoved(position: Int) {
			// Guards out-of-range positions; only the local list changes, and no upload is redone.
			if (selectList.size > position) {
				selectList.removeAt(position)
			}
		}
	}

	/**强制还车预处理*/
	private fun forceReturnCar() {
		// Checks run in a fixed order (agreement box, upload in progress, URL count, branch), and
		// the first failure shows its message and stops.
		if (OrderUtil.hasOrderId()) {
			if (!binding.agreementCheckBox.isChecked) {
				showMessageTips("请确认车辆已停在指定网点停车位并勾选自助还车免责条款", false)
				return
			}
			if (isUploading) {
				showMessageTips("照片正在上传中,请稍等", false)
				return
			}
			if (UploadFiles.getInstance().fileUrls.size < 3) {
				showMessageTips("请至少拍摄三张车辆停放处照片,以确定是否正确还车", false)
				return
			}
			// A branch is needed only when none is stored and the order's returnBranchId is not
			// positive.
			if (!DataUtil.hasReturnPoint() && OrderUtil.returnBranchId <= 0) {
				showMessageTips("请选择一个还车网点", false)
				return
			}
			forceReturn()
		} else {
			showMessageTips("订单似乎消失了,请重新打开APP恢复数据", false)
		}
	}

	/**
	 * Re-checks the order id, then chooses the branch with the same priority as refreshViewData:
	 * the stored choice first, then the order's branch.
	 */
	private fun forceReturn() {
		if (OrderUtil.hasOrderId()) {
			// The loading view is dismissed by the coerceReturnLiveData observer or by a back
			// press.
			showLoading("")   //强制还车
			//构建请求参数
			val urlList = UploadFiles.getInstance().getFileUrls()
			val bean: S_ForceReturnCarBean = if (DataUtil.hasReturnPoint()) {
				//如果有选择还车网点
				S_ForceReturnCarBean( OrderUtil.orderId, DataUtil.getSelectedReturnBranchId(), urlList)
			} else {
				S_ForceReturnCarBean(OrderUtil.orderId, OrderUtil.returnBranchId, urlList)
			}
			returnVM.forceReturnCar(bean)
		} else {
			showMessageTips("订单似乎消失了,请重新打开APP恢复数据", false)
		}
	}



	@SensorsDataInstrumented
	override fun onClick(v: View?) {
		// A null view falls to the empty branch and is still tracked below.
		when (v?.id) {
			R.id.iv_tips_car_point_info, R.id.tv_tips_point_img, R.id.cl_m_chose_return_point -> {
				// Opening the branch page needs pointInfo, which exists only after a branch-info
				// result arrived.
				if (pointInfo != null) {
					ARouter.getInstance().build("/main/pointInfo")
						.withBoolean("isBackToHome", false)
						.withObject("pointInfo", pointInfo)
						.navigation(this, getApp().navCallback)
				} else {
					showMessageTips("没有选择还车网点", false)
				}
			}
			R.id.iv_return -> {
				finish()
			}
			R.id.btn_upload_photos -> {
				forceReturnCar()
			}
			else -> {}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v)
	}

	override fun onResume() {
		super.onResume()
		binding.mvMap.onResume()
		// Location updates run only while the screen is in the foreground; fixes arrive through
		// onLocChange.
		LocService.getInstance().startLocation()
	}

	override fun onPause() {
		super.onPause()
		LocService.getInstance().stopLocation()
		binding.mvMap.onPause()
	}

	override fun onDestroy() {
		super.onDestroy()
		// An exception from the map teardown is printed and swallowed, so destruction carries on.
		try {
			binding.mvMap.onDestroy()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onLocChange(location: BDLocation?) {
		if (location != null) {
			if (binding.mvMap != null) {
				LogUtils.d("onLocationChanged :$location")
				val locData = MyLocationData.Builder()
					.accuracy(0f)
					.direction(location.direction).latitude(location.latitude)
					.longitude(location.longitude)
					.build()
				// Feeds the location layer enabled in initMap.
				baiduMap.setMyLocationData(locData)
			}
		}
	}

	override fun onBackPressed() {
		// While loading is shown, back only hides it; a second press leaves the screen.
		if (isShownLoading()) {
			dismissLoading()
		} else {
			super.onBackPressed()
		}
	}


	/**收到清理页面事件时关闭页面*/
	@Subscribe(threadMode = ThreadMode.POSTING)
	fun onClearAct(event: E_CleanAct?) {
		this.finish()
	}


	/**
	 * Centres the map on the branch at the zoom from RunningConstant.getMaxShowLevel.
	 */
	private fun chosePointByClick() {
		chosePointLocation(
			LatLng(gpsPoint.latitudeDouble, gpsPoint.longitudeDouble),
			RunningConstant.getMaxShowLevel()
		)
	}

	private fun chosePointLocation(latLng: LatLng?, zoom: Float) {
		// A null position leaves the camera unchanged.
		if (latLng != null) {
			val builder = MapStatus.Builder()
			builder.target(latLng).zoom(zoom)
			baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
		}
	}

	private fun clearFence() {
		LogUtils.d("-->clearFence() ")
		if (fenceOL != null) {
			fenceOL!!.remove()
			fenceOL = null
		}
	}

	private fun initMap() {
		//获取地图控制器
		baiduMap = binding.mvMap.map
		//隐藏缩放控件
		binding.mvMap.showZoomControls(false)
		//允许获取位置图层
		baiduMap.isMyLocationEnabled = true
		//设置地图类型
		baiduMap.mapType = BaiduMap.MAP_TYPE_NORMAL
		//设置定位图层显示方式
		val config = MyLocationConfiguration(
			MyLocationConfiguration.LocationMode.NORMAL, true,
			null
		)
		baiduMap.setMyLocationConfiguration(config)
		//设置地图加载完成回调
		baiduMap.setOnMapLoadedCallback(this)
		//调整定位图层顺序
		baiduMap.changeLocationLayerOrder(true)
		//设置地图控件
		val uiSettings = baiduMap.uiSettings
		//设置是否允许缩放手势
		uiSettings.isZoomGesturesEnabled = true
		//设置是否允许俯仰手势
		uiSettings.isOverlookingGesturesEnabled = false
		//设置是否允许拖拽手势
		uiSettings.isScrollGesturesEnabled = true
		//设置是否允许旋转手势
		uiSettings.isRotateGesturesEnabled = false

		// Taps on the location layer are ignored.
		baiduMap.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false)
	}

	/**根据网点信息刷新围栏并定位到网点*/
	private fun refreshFence(pointInfo: R_PointInfo) {
		// A fresh R_Fence is built on every branch result and kept, so onMapLoaded can draw it if
		// the map was not ready yet.
		val newFence = R_Fence()
		fence = newFence
		newFence.setFencePoints(pointInfo.fencePoints)
		fence?.setFenceType(pointInfo.fenceType)
		fence?.setFenceRadius(pointInfo.fenceRadius)
		fence?.setCenterPoint(GPSUtil.parseLatLng(pointInfo.gps))
		gpsPoint.setGPS(pointInfo.gps)
		if (isMapLoaded) {
			showFence(fence!!)
			chosePointByClick()
		}
	}

	private fun showFence(fence: R_Fence) {
		//围栏
		LogUtils.d("-->showFence() Fence:$fence")
		// The old overlay is removed first, so an empty or unknown fence type leaves the map with
		// no fence at all.
		clearFence()
		if (!StringUtils.isEmptyString(fence.getFenceType())) {
			// Type "0" draws a circle centred on DataUtil.selectedPointInfo's gps with the fence
			// radius, not on the fence's own centre point.
			if ("0" == fence.getFenceType()) {
				val point = XPoint(DataUtil.selectedPointInfo.gps)
				val option = CircleOptions()
				option.center(LatLng(point.latitudeDouble, point.longitudeDouble))
				//设置圆半径
				option.radius(fence.getFenceRadius())
				option.stroke(getApp().fenceStroke).fillColor(getApp().fenceFillColor)
				fenceOL = baiduMap.addOverlay(option)
			} else if ("1" == fence.getFenceType()) {
				// A polygon needs more than two vertices; with two points nothing is drawn and the
				// map stays cleared.
				if ((fence.getFencePoints()?.size ?: 0) > 2) {
					val option = PolygonOptions()
					val list = ArrayList<LatLng>()
					var i = 0
					val len = fence.getFencePoints()!!.size
					while (i < len) {
						list.add(
							LatLng(
								fence.getFencePoints()[i].latitudeDouble,
								fence.getFencePoints()[i].longitudeDouble
							)
						)
						i++
					}
					option.points(list).stroke(getApp().fenceStroke).fillColor(getApp().fenceFillColor)
					fenceOL = baiduMap.addOverlay(option)
				}
			}
		}
	}
}
