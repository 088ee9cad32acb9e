/*
 * Shows the parking spot stored for the selected branch, with its number and photo, and lets the
 * user rate it good or bad. The router injects the stored record as parkSet, and initView fills
 * the two rating views from it, allowing only one to be checked at a time. onPause then compares
 * the current choice with the stored rating to decide whether a new rating must be sent.
 */
package com.velnovan.nf.x.ui.activity.car

import android.os.Bundle
import android.widget.CompoundButton
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityCarParkSetBinding
import com.velnovan.nf.x.http.request.bean.S_EvaluateParkNumData
import com.velnovan.nf.x.http.response.bean.R_ParkSet
import com.velnovan.nf.x.ui.view.ColorSpecView
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import kotlin.jvm.JvmField

@Route(path = "/car/carParkSet", extras = 1)
class CarParkSetActivity : BaseActivity()
{
    @Autowired
    @JvmField
    var parkSet: R_ParkSet? = null

    /**
     * Holds the good and bad rating views once initView runs. They stay null when parkSet is null,
     * which makes both the listener and onPause treat the screen as unrated.
     */
    private val csv = arrayOfNulls<ColorSpecView>(2)
    private lateinit var binding: ActivityCarParkSetBinding

    // 好评与差评只能选中其一
    private val checkChanged = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked)
        {
            // Checking one view unchecks the other; that unchecking calls back with isChecked
            // false, which does nothing, so the two views never keep toggling each other.
            if ( csv[0] != null && buttonView.id == csv[0]!!.id)
                csv[1]?.setChecked(false)
            else
                csv[0]?.setChecked(false)
        }
    }

    private fun initView() {
        if (parkSet != null) {
            csv[0] = binding.csvGood
            csv[1] = binding.csvBad
            // The listeners are attached before the initial setChecked calls below, so restoring a
            // stored rating already runs the one-of-two rule.
            binding.csvGood.setOnCheckedChangeListener(checkChanged)
            binding.csvBad.setOnCheckedChangeListener(checkChanged)

            binding.tvDisParkNum.setText(parkSet?.parkingNum)
            if (!parkSet?.parkingNumPic.isNullOrEmpty())
                Glide.with(binding.ivDisParkImg).load(parkSet?.parkingNumPic).centerCrop().into(binding.ivDisParkImg)
            else
                Glide.with(binding.ivDisParkImg).load(R.mipmap.icon_park_seat_null).centerCrop().into(binding.ivDisParkImg)

            if (parkSet?.isMEvaluate == true) {
                binding.csvGood.setChecked(parkSet?.isEvaluateGood ?: false)
                // A stored rating always restores exactly one checked view: isEvaluateGood true
                // checks good, and anything else checks bad.
                binding.csvBad.setChecked(!binding.csvGood.isChecked)
            }
            else {
                binding.csvGood.setChecked(false)
                binding.csvBad.setChecked(false)
            }
        }

        binding.ivReturn.setOnClickListener {
            this@CarParkSetActivity.finish()
        }
    }

    override fun onBackPressed() {
        // A back press while loading only hides the indicator; the next back press leaves the
        // screen.
        if (isShownLoading()) {
            dismissLoading()
        } else {
            finishWithOrder()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCarParkSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before initView, which reads parkSet.
        ARouter.getInstance().inject(this)
        initView()
    }

    override fun onStop() {
        super.onStop()
        dismissLoading()
    }

    /**
     * This runs on every pause, but sends only when leaving, so one visit sends at most once.
     */
    override fun onPause() {
        super.onPause()
        // 判断是否已对上次泊车位置作评价
        var isEvaluated = false
        // 如果上次已评价
        if (parkSet != null && parkSet!!.isMEvaluate) {
            val isLastEvaluated = parkSet?.isEvaluateGood ?: false
            val isNewEvaluated = binding.csvGood.isChecked
            // 与上次不同，说明作出了改变
            isEvaluated = isNewEvaluated != isLastEvaluated || binding.csvBad.isChecked == isLastEvaluated
        }
        else { // 上次未评价
            // 说明是否有作出评价
            isEvaluated = csv[0]?.isChecked == true || csv[1]?.isChecked == true
        }
        // 如果作出了评价，并退出界面，将其传回
        if (isEvaluated && isFinishing) {
            val branchId = OrderUtil.selectedBranchId
            val isGood = if (binding.csvGood.isChecked) "1" else "0"
            DataUtil.getInstance().evaluateParkInfo(S_EvaluateParkNumData(branchId, isGood), bindLifecycle(Lifecycle.Event.ON_DESTROY))

        }
    }
}
