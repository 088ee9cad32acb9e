/*
 * Shows the currently selected tour point and the actions the user can take on it. Each time the
 * fragment starts, refreshViews re-reads the selection from DataUtil into point and fills in the
 * texts, the reward row, the check-in label and the star rating. The click handlers read point to
 * request details through TourVM, start navigation, or open the check-in camera. The detail
 * request calls showLoading, and the tourPointInfo observer calls dismissLoading and then either
 * routes to the detail screen or shows a tip.
 */
package com.velnovan.nf.x.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.bean.XPoint
import com.velnovan.nf.datautil.util.DistanceUtils
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.bridge.req.TourVM
import com.velnovan.nf.x.databinding.FragmentTourPointBinding
import com.velnovan.nf.x.event.E_Back2UseCar
import com.velnovan.nf.x.http.request.bean.S_BranchIdData
import com.velnovan.nf.x.http.response.bean.R_TourPoint
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.utils.Location_
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

/**
 * Registered with ARouter, so other code can open this fragment by this path.
 */
@Route(extras = 0, path = "/fragment/tourInfo")
class TourPointFragment : BaseFragment() {
    private lateinit var tourVM: TourVM
    private lateinit var binding: FragmentTourPointBinding

    /**
     * Stays null until refreshViews finds a selected tour point, so every click handler checks it
     * before use.
     */
    var point: R_TourPoint? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTourPointBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Runs on every start, so returning from the camera or detail screens re-reads the selection
     * and updates the check-in label.
     */
    override fun onStart() {
        super.onStart()
        refreshViews()
    }

    /**
     * initVM must run before initView, since the detail click reaches the lateinit tourVM.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVM()
        initView()
    }

    private fun getPointInfo() {
        showLoading("")
        // Falls back to branch id 0 when point is null, although the only caller checks point
        // first.
        val data = S_BranchIdData(point?.branchId ?: 0)
        tourVM.loadPointInfo(data)
    }

    private fun initVM() {
        // Tied to this fragment's lifecycle and error handler, so request failures are handled by
        // BaseFragment's shared handling.
        tourVM = getFragmentViewModelProvider(this)[TourVM::class.java]
        lifecycle.addObserver(tourVM)
        initErrorHandler(tourVM)
        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed;
        // a null result shows a tip instead of navigating.
        tourVM.tourPointInfo.observe(viewLifecycleOwner) {
            LogUtils.d("-->getTourPointInfo")
            dismissLoading()
            if (it != null) {
                ARouter.getInstance().build("/main/tourPointInfo")
                        .withObject("pointInfo", it)
                        .navigation(ActivityUtils.getTopActivity(), app.navCallback)
            } else {
                showMessageTips("未获取到景点详情", false)
            }
        }
    }

    private fun initView() {
        binding.slDisToUseCar.setOnClickListener {
            eventBus.post(E_Back2UseCar())
        }
        binding.llPointDetail.setOnClickListener {
            if (point != null) {
                getPointInfo()
            } else {
                showMessageTips("请选择景点", false)
            }
        }
        binding.llNearPoint.setOnClickListener {
            jumpToActivity("/main/nearbyPoints")
        }
        binding.llNavPoint.setOnClickListener {
            onNavClick()
        }
        binding.btnSignClock.setOnClickListener {
            if (point != null) {
                // Checks run in order: already signed, then an active order, then distance to the
                // point.
                if (point!!.isSigned) {
                    showOneBtnMsgTips("打卡提示", "该网点已打卡,请勿重复打卡", object : CommonOneDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            dialog.dismiss()
                        }
                    })
                } else {
                    if (OrderUtil.hasOrderId()) {
                        // Check-in is only allowed within the point's fence radius
                        if (point!!.fenceRadius >= DistanceUtils.getDistance(XPoint(point!!.gps), LocService.currentPoint)) {
                            // Reached only when the distance is at most fenceRadius. For example,
                            // a radius of 100 and a distance of 100 still opens the camera,
                            // because the comparison is inclusive.
                            jumpToActivity("/main/signCamera")
                        } else {
                            showMessageTips("超过打卡范围，请进入打卡范围重试", false)
                        }
                    } else {
                        showMessageTips("当前没有用车订单，不能打卡", false)
                    }
                }
            } else {
                showMessageTips("请选择景点", false)
            }
        }
    }

    private fun onNavClick() {
        if (point != null) {
            val startPoint = LocService.currentPoint
            // The start comes from the service's latest position plus the app's cached address
            // string. The end comes from the point's gps value and branch address.
            val startLocation = Location_(startPoint.latitudeDouble, startPoint.longitudeDouble)
            startLocation.address = MainApplication.localAddressStr
            val endLocation = Location_(XPoint(point!!.gps))
            endLocation.address = point!!.branchAddress
            startNav(startLocation, endLocation)
        } else {
            showMessageTips("请选择景点", false)
        }
    }

    private fun refreshViews() {
        // With no selection, the views and point keep whatever they last held.
        if(DataUtil.hasTourPoint()){
            point = DataUtil.selectedTourPoint
            binding.tvDisTourPointName.text = point?.branchName
            binding.tvDisTourPointAddress.text = point?.branchAddress
            binding.tvDisTourPointDetail.text = point?.describe
            binding.tvDisTourPointOpenTime.text = "开放时间:${point?.openTime}"
            if (StringUtils.isEmptyString(point?.rewardTxt)) {
                // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift
                // when reward text is missing.
                binding.llDisReward.visibility = View.INVISIBLE
            } else {
                binding.llDisReward.visibility = View.VISIBLE
                binding.tvDisReward.text = point?.rewardTxt
            }
            if (point?.isSigned == true) {
                binding.btnSignClock.text = "已打卡"
            } else {
                binding.btnSignClock.text = "立即\n打卡"
            }
            binding.rbDisPointLevel.max = 5
            binding.rbDisPointLevel.numStars = 5
            binding.rbDisPointLevel.isClickable = false
            binding.rbDisPointLevel.isFocusable = false
            // The rating bar is display only, with five whole-star steps. A level of 3 fills three
            // stars, and a null level shows zero.
            binding.rbDisPointLevel.rating = point?.level?.toFloat() ?: 0F
            binding.rbDisPointLevel.stepSize = 1F
            binding.rbDisPointLevel.setIsIndicator(true)
        }
    }
}
