/*
 * Runs the charging screen. A three-page flipper shows one of three states: page 0 is waiting for
 * the charge to start, with a countdown; page 1 is charging; page 2 is a failed start. The page is
 * set from three places: the ChargeVM start and stop LiveData, which answer the recharge and stop
 * buttons; EventBus R_ChargeResult pushes that arrive while the screen is visible; and onStart,
 * which restores the page from the RunningConstant flags. The countdown subscription is disposed
 * in onStop, so each onStart that finds a pending start runs a new 60-second count.
 */
package com.velnovan.nf.x.ui.activity.charge

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Route
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.ChargeVM
import com.velnovan.nf.x.databinding.ActivityChargingBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2Binding
import com.velnovan.nf.x.push.bean.R_ChargeResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

@Route(path = "/charge/charging", extras = 1)
class ChargingActivity: BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityChargingBinding
    private lateinit var bindingTitle: DefaultHeadLayout2Binding
    private lateinit var chargeVM: ChargeVM

    /**
     * Handle to the running countdown. Each refreshTimeTick call replaces it, and onStop disposes
     * it.
     */
    private var mdDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargingBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)

        chargeVM = getActivityViewModelProvider(this).get(ChargeVM::class.java)
        lifecycle.addObserver(chargeVM!!)
        initErrorHandler(chargeVM)

        initView()
    }

    override fun onStart() {
        super.onStart()
        // Only the returning-car flow restores the page here. In every other flow the page stays
        // where the layout or the LiveData left it.
        if (RunningConstant.isReturningCar) {
            if (RunningConstant.isWaitingChargeStart) {
                startChargeSuccess()
                refreshTimeTick()
            } else {
                onChargeStarted()
            }
        }
    }

    private fun initView() {
        bindingTitle.titleText.text = "充电"

        // Answers postStartCharge from the recharge button. A failed result only dismisses loading
        // and leaves the current page as it is.
        chargeVM.getStartChargeLiveData()?.observe(this) {
            dismissLoading()
            if (it.isSuccess) {
                startChargeSuccess()
                refreshTimeTick()
            }
        }

        // A successful stop closes the screen. A false value does nothing, so the user stays on
        // the charging page.
        chargeVM.getStopChargeLiveData()?.observe(this) {
            if (it) {
                stopChargeSuccess()
            }
        }

        bindingTitle.backIcon.setOnClickListener(this)
        findViewById<View>(R.id.btn_cancel).setOnClickListener(this)
        findViewById<View>(R.id.btn_stop_charge).setOnClickListener(this)
        findViewById<View>(R.id.btn_recharge).setOnClickListener(this)
        findViewById<View>(R.id.btn_upload_photos).setOnClickListener(this)
    }

    private fun onChargeStarted() {
        binding.chargeFlipper.displayedChild = 1
    }

    private fun onChargeStartFailed() {
        binding.chargeFlipper.displayedChild = 2
    }

    private fun onPushChargeResult(result: R_ChargeResult) {
        if (result.isStartCharge) {
            if (result.isSuccess) {
                onChargeStarted()
            } else {
                onChargeStartFailed()
            }
        }
    }

    // Counts down from 60 seconds, once per second
    private fun refreshTimeTick() {
        // The previous timer is disposed first so that two counts never write to the same TextView
        // when both the LiveData and onStart trigger.
        if (mdDisposable != null && !mdDisposable!!.isDisposed) {
            mdDisposable!!.dispose()
        }
        // With an initial delay of 0, take(60) and 60 - n, the label reads 60 at once, then 59
        // after one second, and down to 1 after 59 seconds. doOnComplete then writes 0.
        mdDisposable = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(60)
            .map { aLong -> 60 - aLong }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                x.task().autoPost{
                    findViewById<TextView>(R.id.tv_dis_wait_time).text = "0"
                }
            }
            .`as` (bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe { aLong ->
                findViewById<TextView>(R.id.tv_dis_wait_time).text = aLong.toString()
            }
    }

    private fun startChargeSuccess() {
        binding.chargeFlipper.displayedChild = 0
    }

    private fun stopChargeSuccess() {
        finishWithOrder()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChargeEventPush(result: R_ChargeResult) {
        // Pushes that arrive while the screen is hidden are dropped, not queued, so later only
        // onStart's flag check sets the page.
        if (isVisibleToUser) {
            onPushChargeResult(result)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // When a car is being returned, leaving this screen first opens the return check
            // screen.
            R.id.iv_back, R.id.btn_cancel -> {
                if (RunningConstant.isReturningCar) {
                    jumpToActivity("/car/returnCheck")
                }
                finishWithOrder()
            }
            R.id.btn_stop_charge -> {
                chargeVM.stopCharge()
            }
            R.id.btn_recharge -> {
                chargeVM.postStartCharge()
            }
            R.id.btn_upload_photos -> {
                // Empties the shared upload singleton so the photo screen starts without files or
                // keys from an earlier upload.
                UploadFiles.getInstance().fileUrls.clear()
                UploadFiles.getInstance().uploadedKeys.clear()
                jumpToActivityAndFinish("/charge/chargeIMG")
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Disposes the countdown even if bindLifecycle has already ended it. onStart then counts
        // again from 60.
        if (mdDisposable != null) mdDisposable!!.dispose()
    }
}
