/*
 * Shows a bottom-anchored panel for one return point: name, address, distance from the current
 * location, parking and charger counts, opening time, and any extra fees or reward tip. onCreate
 * inflates the binding and then calls initView, which fills the views from servicePoint and
 * pointInfo and wires the clicks to the listener. initView calls showAddCost only when the point
 * can be chosen and has extra fees. The fee text built into addCost is later handed to
 * confirmChosePoint, so it stays empty whenever showAddCost did not run.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.velnovan.nf.datautil.bean.XPoint
import com.velnovan.nf.datautil.util.DistanceUtils
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogReturnPointInfoBinding
import com.velnovan.nf.x.http.response.bean.R_ReturnPointInfo
import com.velnovan.nf.x.http.response.bean.R_ServicePoint
import com.velnovan.nf.x.http.response.bean.R_URL
import com.velnovan.nf.x.service.LocService

class ReturnPointInfoDialog : Dialog {
    private lateinit var binding: DialogReturnPointInfoBinding
    private var pointInfo: R_ReturnPointInfo? = null
    private var servicePoint: R_ServicePoint? = null
    private var listener: ReturnPointInfoListener? = null
    /**
     * Fee lines collected by showAddCost, one "* " entry per fee; passed as tipsStr when the
     * button is tapped.
     */
    private val addCost = StringBuilder()

    constructor(context: Context) : super(context)
    /**
     * Uses the translucent dialog style; either argument may be null, and a null servicePoint
     * leaves every text at its layout default and wires no clicks.
     */
    constructor(
        context: Context,
        servicePoint: R_ServicePoint?,
        pointInfo: R_ReturnPointInfo?
    ) : super(context, R.style.dialog_all_translucent) {
        this.pointInfo = pointInfo
        this.servicePoint = servicePoint
    }

    constructor(
        context: Context,
        servicePoint: R_ServicePoint?,
        pointInfo: R_ReturnPointInfo?,
        listener: ReturnPointInfoListener?
    ) : this(context, servicePoint, pointInfo) {
        this.listener = listener
    }

    private fun initView() {
        if (servicePoint != null) {
            binding.tvDisPointName.text = servicePoint!!.branchName
            binding.tvDisPointAddress.text = servicePoint!!.branchAddress
            // Distance from the point held by LocService.currentPoint to the GPS value of the
            // service point.
            binding.tvDisDistance.text =
                DistanceUtils.distanceText(XPoint(servicePoint!!.gps), LocService.currentPoint)
            if (servicePoint?.isCanChose == true) {
                // 可以停车
                binding.btnSetReturnPoint.isClickable = true
                binding.btnSetReturnPoint.isEnabled = true
                binding.btnSetReturnPoint.setTextColor(ColorUtils.getColor(R.color.black_2))
                binding.btnSetReturnPoint.setBackgroundResource(R.drawable.btn_bg2)
                binding.btnSetReturnPoint.text = "设为还车点"
                // 判断是否有附加费用
                if (servicePoint!!.hasAddCost()) {
                    showAddCost()
                } else {
                    binding.tvDisAddCost.visibility = View.GONE
                }
            } else {
                // 不可以停车
                binding.btnSetReturnPoint.setBackgroundResource(R.drawable.btn_bg_gray)
                binding.btnSetReturnPoint.setTextColor(ColorUtils.getColor(R.color.black_1))
                // The button stays enabled even when the lot is full, so a tap still reaches
                // confirmChosePoint, now with confirm false and an empty fee string.
                binding.btnSetReturnPoint.isClickable = true
                binding.btnSetReturnPoint.isEnabled = true
                binding.btnSetReturnPoint.text = "车位已满，无法还车"
                binding.tvDisAddCost.visibility = View.GONE
            }
            if (pointInfo != null) {
                binding.tvDisParkNum.text = pointInfo?.parkLotNum.toString()
                binding.tvDisChargerNum.text = pointInfo?.chargeLotNum.toString()
                binding.tvDisOpenTime.text = pointInfo?.openTime
            }

            binding.rlPointPhoto.setOnClickListener {
                if (null != listener) {
                    listener!!.showPhotoView(pointInfo?.pictures)
                }
            }
            binding.rlPointNav.setOnClickListener {
                listener?.showNavTips(servicePoint)
            }

            binding.btnSetReturnPoint.setOnClickListener {
                if (null != listener) {
                    // The dialog itself is passed so the listener can dismiss it; this dialog
                    // never dismisses itself and cannot be cancelled by the user.
                    listener!!.confirmChosePoint(
                        this,
                        servicePoint?.isCanChose == true,
                        addCost.toString()
                    )
                }
            }
        } else {
            binding.tvDisAddCost.visibility = View.GONE
        }
        // Anchors the window to the bottom centre and applies the bottom-sheet animation.
        val window = window
        if (window != null) {
            val attributes = window.attributes
            window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            window.attributes = attributes
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }

    /**
     * Rebuilds addCost from the point's additionalInfo and writes it, plus any reward tip, into
     * tvDisAddCost as spans.
     */
    private fun showAddCost() {
        val ssb = SpanUtils.with(binding.tvDisAddCost)
        // Cleared first so a repeated call does not duplicate lines.
        addCost.setLength(0)

        // 先判断站点是否有附加费用
        val additionalInfo = servicePoint!!.additionalInfo
        if (null != additionalInfo && additionalInfo.size > 0) {
            // 数据中有附加费用，注意判断可以显示的
            for (pair in additionalInfo) {
                // Only entries flagged for list display that have a non-empty name are counted.
                if (pair.isListDisplay) {
                    val name = pair.name
                    val value = pair.value
                    if (!StringUtils.isEmptyString(name)) {
                        addCost.append("* ")
                        // A zero value shows the name alone, giving "* name" and a newline; any
                        // other value is passed through TVUtils.formatHundredths and followed by
                        // 元.
                        if (value == 0) {
                            addCost.append(name).append("\n")
                        } else {
                            addCost.append(name).append(TVUtils.formatHundredths(value))
                                .append("元\n")
                        }
                    }
                }
            }
        }

        // 如果数据中都没有，直接隐藏掉
        binding.tvDisAddCost.visibility = View.GONE
        if (addCost.isNotEmpty()) {
            binding.tvDisAddCost.visibility = View.VISIBLE
            ssb.append(addCost.toString())
        }

        // 判断站点是否有奖励提示
        val point = servicePoint
        if (!StringUtils.isEmptyString(point!!.rewardTips)) {
            binding.tvDisAddCost.visibility = View.VISIBLE
            // setForegroundColor colours only the segment just appended, so the fee lines keep the
            // default colour and only the reward tip turns green.
            ssb.append("* " + point.rewardTips).setForegroundColor(ColorUtils.getColor(R.color.green_9))
        }
        // create() pushes the built spans into the text view; it is skipped when nothing was
        // appended.
        if (binding.tvDisAddCost.visibility == View.VISIBLE) {
            ssb.create()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initView runs, because initView reads it.
        binding = DialogReturnPointInfoBinding.inflate(layoutInflater)

        val window = window
        // Not touch modal: touches outside the dialog reach the window behind it, while the two
        // cancel settings below keep the dialog open until code dismisses it.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    /**
     * Callbacks for the three clickable areas; confirm reports whether the point can be chosen,
     * and tipsStr carries the fee text.
     */
    interface ReturnPointInfoListener {
        fun confirmChosePoint(dialog: Dialog?, confirm: Boolean, tipsStr: String?)
        fun showPhotoView(pictures: List<R_URL>?)
        fun showNavTips(servicePoint: R_ServicePoint?)
    }
}
