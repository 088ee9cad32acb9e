/*
 * A bottom-anchored dialog that cannot be cancelled and shows a charging station's name, opening
 * hours, distance from the current location and a photo. A tap on its navigation button is passed
 * to a listener. onCreate inflates the binding, makes the window not touch-modal, and then calls
 * initView, which fills the views from servicePoint and positions the window. The binding is
 * lateinit and is only set in onCreate, so initView and showPointIMG must not run before it. With
 * the one-argument constructor, servicePoint stays null and the default theme is used, so no
 * station content is filled in.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.velnovan.nf.datautil.util.DistanceUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogChargePointNavBinding
import com.velnovan.nf.x.http.response.bean.R_ChargePoint
import com.velnovan.nf.x.service.LocService

class ChargePointNavDialog : Dialog {
    private var servicePoint: R_ChargePoint? = null
    private var listener: ReturnPointInfoListener? = null
    private val addCost: StringBuilder = StringBuilder()
    private lateinit var binding : DialogChargePointNavBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, servicePoint: R_ChargePoint?) : super(context, R.style.dialog_all_translucent) {
        this.servicePoint = servicePoint
    }

    constructor(context: Context, servicePoint: R_ChargePoint?, listener : ReturnPointInfoListener?) : this(context, servicePoint) {
        this.listener = listener
    }

    private fun initView() {
        servicePoint?.let {
            binding.pointNameText.text = it.stationName
            binding.openTimeText.text = "开放时间："+it.openTimeDes
            // The distance is measured from the station coordinates to LocService.currentPoint at
            // the time the view is set up, and it is not updated afterwards.
            binding.distanceText.text = "距您${DistanceUtils.formatDistance(it.longitude,it.latitude,LocService.currentPoint.longitude,LocService.currentPoint.latitude)}"

            showPointIMG(servicePoint)

            binding.navButton.setOnClickListener {v ->
                listener?.showNavTips(servicePoint)
            }
        }

        val window = window
        if (window != null) {
            val attributes = window.attributes
            window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            window.attributes = attributes
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }

    private fun showPointIMG(point : R_ChargePoint?){
        if (point != null) {
            val imgs = point.imgs
            // The first image URL is used when there is at least one. Otherwise the tips text is
            // hidden and the default station icon is shown centered inside.
            if(imgs != null && imgs.size >0){
                binding.tipsText.visibility = View.VISIBLE
                binding.pointImage.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(this.binding.pointImage)
                    .load(imgs[0] as String)
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(this.binding.pointImage)
            }else{
                binding.tipsText.visibility = View.GONE
                binding.pointImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                Glide.with(this.binding.pointImage)
                    .load(R.mipmap.icon_charge_station_default)
                    .centerInside()
                    .thumbnail(0.1f)
                    .into(this.binding.pointImage)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogChargePointNavBinding.inflate(layoutInflater)
        val window = window
        // Touches outside the dialog pass to the window behind it, while the two calls below stop
        // the dialog from closing on an outside tap or the back key.
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)

        setContentView(binding.root)
        //点击窗口外边时是否消失
        setCanceledOnTouchOutside(false)
        //设置窗口是否可以被关闭
        setCancelable(false)
        initView()
    }

    interface ReturnPointInfoListener {
        fun showNavTips(servicePoint: R_ChargePoint?)

    }
}
