/*
 * Shows a pre-pickup prompt with three exits. The close icon posts a cancel event. The get-car
 * button opens a confirmation dialog that either posts a get-car event or falls into the photo
 * flow. The cancel button goes straight to the photo flow. The photo flow runs 100 ms later: it
 * turns off the free-photo flag, then opens the camera route or posts a cancel event, depending on
 * a stored preference.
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
import com.blankj.utilcode.util.SPStaticUtils
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseFragment
import com.velnovan.nf.x.databinding.FragmentGetCarFreePhotoBinding
import com.velnovan.nf.x.event.E_CancelFreePhoto
import com.velnovan.nf.x.event.E_ToGetCar
import com.velnovan.nf.x.ui.view.dialog.CommonDialog

import org.xutils.x

@Route(path = "/fragment/getCarFreePhoto")
class GetCarFreePhotoFragment : BaseFragment() {

    /**
     * Set in onCreateView; any access before then throws.
     */
    private lateinit var binding: FragmentGetCarFreePhotoBinding

    private fun initView() {
        //弹框点击去掉
        binding.ivClose.setOnClickListener {
            eventBus.post(E_CancelFreePhoto(true))
        }

        // Does not post the event directly; the user must confirm in a dialog first.
        binding.btnGetCar.setOnClickListener {
            showGetCarTips()
        }
        // Skips the confirmation dialog and goes straight to the photo flow.
        binding.btnCancel.setOnClickListener {
            takePhoto()
        }
    }

    private fun showGetCarTips() {
        showMsgTips(
            "用车确认",
            "请确认已在车身旁验车，并确认车辆无损伤，如有损伤请拍照作为免责依据。",
            "我要拍照",
            "确定用车",
            object : CommonDialog.OnCloseListener {
                override fun onClick(dialog: Dialog, confirm: Boolean) {
                    // Dismissed before either branch so the dialog never stays over the camera
                    // screen or the next step.
                    dialog.dismiss()
                    if (confirm) {
                        eventBus.post(E_ToGetCar())
                    } else {
                        takePhoto()
                    }
                }
            }
        )
    }

    private fun takePhoto() {
        // Deferred on the xUtils task handler, so the flag reset and navigation happen 100 ms
        // after the tap, not immediately.
        x.task().postDelayed(
            {
                RunningConstant.freePhotoEnabled = false
                // An unset or false preference sends the user to the camera with upDamageData2 as
                // the route to return to; true posts E_CancelFreePhoto(false) instead.
                if (!SPStaticUtils.getBoolean(RunningConstant.takePicKey)) {
                    ARouter.getInstance()
                        .build("/car/checkCarCamera")
                        .withString("backRoute", "/car/upDamageData2")
                        .navigation(
                        ActivityUtils.getTopActivity(),
                        app.navCallback
                    )
                } else {
                    eventBus.post(E_CancelFreePhoto(false))
                }
            },
            100
        )

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGetCarFreePhotoBinding.inflate(layoutInflater ,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView, since initView reads binding.
        initView()
    }
}
