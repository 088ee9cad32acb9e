/*
 * Shows a selected service point's name, address and first picture in a bottom panel, with either
 * a list of available cars or a notify notice when there are none. Data comes from the routed
 * pointInfo argument or from refreshData, and initRecyclerView must run before refreshViewData
 * because the latter reads the isNoneCar flag it sets. Tapping a car stores it in clickCarInfo and
 * asks MainVM to check it; the observer then hands the car and point to shareVM and navigates to
 * either the parking-fee screen or the confirm screen. Panel expand and collapse stay in sync
 * through EventBus: E_BS updates toOpen and the handle icon, and tapping the handle posts E_CBS
 * with that flag.
 */
package com.velnovan.nf.x.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.drake.channel.receiveEvent
import com.velnovan.nf.datautil.bean.XPoint
import com.velnovan.nf.datautil.util.FormatUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.MainVM
import com.velnovan.nf.x.databinding.FragmentPreviewPointBinding
import com.velnovan.nf.x.event.E_BS
import com.velnovan.nf.x.event.E_CBS
import com.velnovan.nf.x.http.request.bean.S_CarIdData
import com.velnovan.nf.x.http.request.bean.S_NofityIDData
import com.velnovan.nf.x.http.response.bean.R_CarInfo
import com.velnovan.nf.x.http.response.bean.R_CheckCar
import com.velnovan.nf.x.http.response.bean.R_PointInfo
import com.velnovan.nf.x.http.response.bean.R_URL
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.ui.adapter.PreviewCarsAdapter
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.utils.Location_
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(extras = 0, path = "/fragment/previewPoint")
class PreviewPointFragment : BaseFragment(), PreviewCarsAdapter.OnCarItemsClick {

    /**
     * Filled from route arguments by the ARouter inject call in onCreate; refreshData can replace
     * it later.
     */
    @Autowired
    @JvmField
    var pointInfo: R_PointInfo? = null

    private lateinit var binding: FragmentPreviewPointBinding
    private lateinit var mainVM: MainVM
    private var adapter: PreviewCarsAdapter? = null
    /**
     * Set by initRecyclerView when there are no cars or no context; refreshViewData reads it to
     * pick the handle icon.
     */
    private var isNoneCar = false
    /**
     * Applied to the fragment's root view when the car list is shown, so the panel fills its
     * parent.
     */
    var params1: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    /**
     * Applied to the root instead of params1 when there are no cars, fixing the panel height at
     * 300dp.
     */
    var params2: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ConvertUtils.dp2px(300f)
    )
    /**
     * One instance is reused on every refreshViewData call; its top margin is rewritten each time,
     * and addRule sets the same BELOW rule again.
     */
    private val bottomParams = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ConvertUtils.dp2px(72f)
    )

    /**
     * Starts false and changes only in onRefreshHandler: true after state 4 and false after state
     * 3. The handle click posts its current value.
     */
    private var toOpen = false

    /**
     * Set from outside the fragment; onResume passes it the current pointInfo, and nothing happens
     * while it is null.
     */
    var previewState: PreviewState? = null
    /**
     * Holds the tapped car between onItemClick and the check-car observer, which publishes it to
     * shareVM.
     */
    private var clickCarInfo: R_CarInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated and onStart, so pointInfo is already set when
        // the view is first filled.
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPreviewPointBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the switcher child and the list are rebuilt from the current
        // RunningConstant.carItems each time. It goes first because refreshViewData depends on
        // isNoneCar.
        initRecyclerView()
        refreshViewData()
    }

    override fun onResume() {
        super.onResume()
        previewState?.run { update(pointInfo) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVM()
        initView()
        // The guard keeps a re-created view from registering twice. Unregistering in onDestroyView
        // means onRefreshHandler does not receive events after the view is gone, when binding
        // would be stale.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }
    private fun initAdapterView() {
        LogUtils.w("-->initAdapterView() start")
        // Child 0 of the switcher is the car list; initRecyclerView picks child 1 or 2 for the
        // empty cases.
        binding.vsCarList.setDisplayedChild(0)
        binding.xrvDisCars.setLayoutManager(LinearLayoutManager(context))
        // A new adapter is built on each call over the shared RunningConstant.carItems list.
        adapter = PreviewCarsAdapter(context, this, RunningConstant.carItems)
        binding.xrvDisCars.setAdapter(adapter)
        LogUtils.w("-->initAdapterView() end")
    }

    private fun initRecyclerView() {
        // A missing context is handled the same way as an empty car list.
        if (context == null || RunningConstant.carItems.size <= 0) {
            isNoneCar = true
            requireView().layoutParams = params2
            // Child 2 is shown only when a notification is set (notifyId above 0), with its end
            // timestamp formatted into the tips text. Otherwise child 1 is shown.
            if (pointInfo != null && pointInfo!!.notifyId > 0) {
                binding.vsCarList.setDisplayedChild(2)
                requireView().findViewById<TextView>(R.id.tv_tips_end_time).text =
                    "提醒截止时间:" + FormatUtil.formatDate(Date(pointInfo!!.notifyEndTimestamp))
            } else {
                binding.vsCarList.setDisplayedChild(1)
            }
        } else {
            isNoneCar = false
            requireView().layoutParams = params1
            initAdapterView()
        }
    }

    private fun cancelNotify(notifyId: Int) {
        showLoading("")
        // The result arrives through getCancelNotifyResult, observed in initVM, which also
        // dismisses this loading state.
        mainVM.cancelCarNotify(S_NofityIDData(notifyId))
    }

    override fun onItemClick(carInfo: R_CarInfo) {
        clickCarInfo = carInfo
        showLoading("")
        mainVM.checkCar(S_CarIdData(carInfo.carId))
    }

    private fun initVM() {
        mainVM = getFragmentViewModelProvider(this).get(
            MainVM::class.java
        )
        // The observers below are bound to viewLifecycleOwner, so this method must run after the
        // view exists. That is why onViewCreated calls it.
        lifecycle.addObserver(mainVM)
        initErrorHandler(mainVM)
        mainVM.getCarCheckData()?.observe(
            viewLifecycleOwner
        ) { carCheck: R_CheckCar? ->
            dismissLoading()
            LogUtils.d("isNeedParkingFees:" + pointInfo?.hasParkingFees + "  needParkingfees:" + pointInfo?.needParkingfees)
            RunningConstant.isJumpFun = false
            shareVM?.carInfo?.value = clickCarInfo
            shareVM?.servicePoint?.value = DataUtil.selectedServicePoint
            OrderUtil.getInstance()?.reason = carCheck?.viewsMsg
            // The check result's viewsMsg is already stored on OrderUtil as reason. A point with
            // hasParkingFees routes to the parking-fee tips screen; any other value, including
            // null, goes straight to the confirm screen.
            if (pointInfo?.hasParkingFees == true) {
                jumpToActivity("/order/parkingFeesTips")
            } else {
                jumpToActivity("/activity/confirmGetCar")
            }
        }
        mainVM.getCancelNotifyResult()?.observe(
            viewLifecycleOwner
        ) {
            dismissLoading()
            showMessageTips(
                "已取消提醒",
                true
            )
            // Resetting notifyId to 0 makes the next initRecyclerView show child 1 instead of
            // child 2 when there are no cars.
            pointInfo?.notifyId=0
            initRecyclerView()
        }
    }

    /**
     * 事件回调
     */
    private fun initView() {
        binding.clMNav.setOnClickListener {
            onNavClick()
        }
        binding.rlPointInfo.setOnClickListener {
            if (pointInfo != null) {
                ARouter.getInstance().build("/activity/disIMGS")
                    .withObject("pictures", pointInfo!!.pictures)
                    .navigation(ActivityUtils.getTopActivity(), app.navCallback)
            } else {
                ToastUtils.showShort("网点信息丢失，请重新选择此网点")
            }
        }
        requireView().findViewById<View>(R.id.btn_set_notify).setOnClickListener {
            if (DataUtil.hasServicePoint()) {
                // additionalInfo is given an empty list before the notify screen opens, so that
                // screen never finds it null. The click does nothing when no service point is
                // selected.
                if (DataUtil.selectedServicePoint.additionalInfo == null) {
                    DataUtil.selectedServicePoint.additionalInfo = ArrayList()
                }
                ARouter.getInstance()
                    .build("/main/carNotify")
                    .navigation(ActivityUtils.getTopActivity(), app.navCallback)
            }
        }
        requireView().findViewById<View>(R.id.btn_cancel_notify).setOnClickListener {
            if (pointInfo != null) {
                cancelNotify(pointInfo!!.notifyId)
            } else {
                ToastUtils.showShort("网点信息丢失，请重新选择此网点")
            }
        }
        binding.vBottomTitleBg.setOnClickListener {
            if (pointInfo != null) {
                ARouter.getInstance().build("/main/pointInfo")
                    .withBoolean("isBackToHome", true)
                    .withObject("pointInfo", pointInfo)
                    .navigation(ActivityUtils.getTopActivity(), app.navCallback)
            } else {
                ToastUtils.showShort("网点信息丢失，请重新选择此网点")
            }
        }
        binding.ivTopHandler.setOnClickListener {
            // While collapsed toOpen is true, so the handle requests opening; while expanded it
            // posts false.
            eventBus.post(E_CBS(toOpen))
        }
        val channel = arrayOf("has_unpaid_order")
        // The listener is bound to viewLifecycleOwner, so it stops with the view. The received
        // string becomes the dialog message, and only the confirm button opens the order list and
        // finishes the current screen.
        viewLifecycleOwner.receiveEvent<String>(*channel) {
            dismissLoading()
            showMsgTips(
                "温馨提示", it, "取消", "去支付",
                object : CommonDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog, confirm: Boolean) {
                        dialog.dismiss()
                        if (confirm) {
                            jumpToActivityAndFinish("/order/orderList")
                        }
                    }
                })
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHandler(bs: E_BS) {
        LogUtils.d("onRefreshHandler:" + bs.state)
        // Any state other than 3 or 4 leaves toOpen and the icon unchanged.
        when (bs.state) {
            // expanded
            3 -> {
                toOpen = false
                Glide.with(binding.ivTopHandler).load(R.mipmap.icon_pre_down)
                    .into(binding.ivTopHandler)
            }
            // collapsed
            4 -> {
                toOpen = true
                Glide.with(binding.ivTopHandler).load(R.mipmap.icon_pre_up)
                    .into(binding.ivTopHandler)
            }
            else -> {
            }
        }
    }
    private fun onNavClick() {
        if (pointInfo != null) {
            // The start is the location service's current point with the app's stored address; the
            // end is built from the point's gps value and branch address.
            val start =
                Location_(LocService.currentPoint.latitudeDouble, LocService.currentPoint.longitudeDouble)
            start.setAddress(MainApplication.localAddressStr)
            val end = Location_(XPoint(pointInfo!!.gps))
            end.setAddress(pointInfo!!.branchAddress)
            this@PreviewPointFragment.startNav(start, end)
        }
    }
    /**
     * Returns the item view at adapter position 0 while the list is shown, and null otherwise.
     */
    val adapterView: View?
        get() = if (binding.xrvDisCars.isShown) binding.xrvDisCars.findViewHolderForAdapterPosition(0)!!.itemView else null

    private fun refreshViewData() {
        if (pointInfo != null) {
            binding.tvDisPointName.text = pointInfo!!.branchName
            binding.tvDisPointAddress.text = pointInfo!!.branchAddress
            val pictures: List<R_URL>? = pointInfo?.pictures
            if (pictures != null && !pictures.isEmpty()) {
                Glide.with(binding.ivDisPointImg)
                    .load(pictures[0].url)
                    .thumbnail(0.1f).into(binding.ivDisPointImg)
            }
            // With no cars, the handle shows the down icon, the same icon onRefreshHandler sets
            // for the expanded state.
            if (isNoneCar) {
                Glide.with(binding.ivTopHandler).load(R.mipmap.icon_pre_down)
                    .into(binding.ivTopHandler)
            }
            bottomParams.addRule(RelativeLayout.BELOW, R.id.iv_top_handler);
            // With hasHBJobTips, the tips view shows dispatchRedPacketTips and the bottom title
            // sits 35dp below the handle. Without it, the tips view is gone and the gap is 8dp.
            // Both cases keep 5dp side margins.
            if (pointInfo!!.hasHBJobTips()) {
                bottomParams.setMargins(
                    ConvertUtils.dp2px(5f),
                    ConvertUtils.dp2px(35f),
                    ConvertUtils.dp2px(5f),
                    0
                );
                binding.ivTopTips.visibility = View.VISIBLE
                binding.ivTopTips.text = pointInfo!!.dispatchRedPacketTips
            } else {
                bottomParams.setMargins(
                    ConvertUtils.dp2px(5f),
                    ConvertUtils.dp2px(8f),
                    ConvertUtils.dp2px(5f),
                    0
                );
                binding.ivTopTips.visibility = View.GONE
            }
            binding.vBottomTitleBg.layoutParams = bottomParams
        }
    }

    /**
     * Replaces the point, then redraws the car area and the summary in the same order as onStart.
     * The view must exist, because both steps use requireView or binding.
     */
    fun refreshData(pointInfo: R_PointInfo?) {
        this.pointInfo = pointInfo
        initRecyclerView()
        refreshViewData()
    }

    /**
     * Receives the current pointInfo, possibly null, each time the fragment resumes.
     */
    interface PreviewState {
        fun update(pointInfo: R_PointInfo?)
    }
}
