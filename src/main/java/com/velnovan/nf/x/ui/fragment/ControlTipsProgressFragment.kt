/*
 * Shows a progress dialog while a control command runs, animating a circular bar toward
 * targetProgress with a ticking Interval. Its three public properties may be set before or after
 * the view exists. Once the binding is built and the dialog is visible, their setters refresh the
 * text or restart the animation at once; otherwise onResume applies the latest values. onStop
 * cancels the animation so no ticks reach the view while it is hidden.
 */
package com.velnovan.nf.x.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.drake.net.time.Interval
import com.velnovan.nf.x.databinding.FragmentControlTipsProgressBinding

import java.util.concurrent.TimeUnit

class ControlTipsProgressFragment: BaseBottomDialogFragment() {

    private lateinit var binding: FragmentControlTipsProgressBinding
    var tipsStr = ""
        set(value) {
            field = value

            // Skips the refresh until the binding exists and the dialog is shown; onResume picks
            // up the stored value then.
            if (this::binding.isInitialized) {
                if (isVisible) {
                    refreshTipsText()
                }
            }
        }

    /**
     * 1 BT
     */
    var controlType = 0
        set(value) {
            field = value

            if (this::binding.isInitialized) {
                if (isVisible) {
                    refreshTipsText()
                }
            }
        }
    var targetProgress = 0
        set(value) {
            field = value

            // A new target above 50 restarts from 50, so a second, higher target resumes from
            // halfway instead of dropping back to 0.
            if (this::binding.isInitialized) {
                if (isVisible) {
                    cancelProgress()
                    if (value > 50) {
                        startProgress(50)
                    } else {
                        startProgress(0)
                    }
                }
            }
        }
    /**
     * Ticks per progress unit: each unit takes 5 ticks of 20 ms, or 100 ms.
     */
    private val ratio = 5
    private var progressInterVal: Interval? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentControlTipsProgressBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        refreshTipsText()
        // Cancels any running Interval first so that two never drive the bar at once.
        cancelProgress()
        if (targetProgress > 50) {
            startProgress(50)
        } else {
            startProgress(0)
        }
    }

    override fun onStop() {
        super.onStop()
        cancelProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Shows tipsStr without a prefix until refreshTipsText adds one in onResume.
        binding.tipsTitle.text = tipsStr
        binding.circleProgress.progress
    }

    private fun refreshTipsText() {
        // Any controlType other than 0 or 1 leaves both texts unchanged.
        when (controlType) {
            0 -> {
                binding.tipsTitle.text = "正在为您" + tipsStr
                binding.tipsMessage.text = "正在连接车辆控制"
            }

            // BT
            1 -> {
                binding.tipsTitle.text = "正在使用蓝牙" + tipsStr
                binding.tipsMessage.text = "请靠近车辆"
            }
        }
    }

    private fun startProgress(startPoint: Int) {
        // A target of 0 or less starts nothing and leaves the bar where it was.
        if (targetProgress > 0) {
            // The end tick is (target - 1) * ratio, so the bar stops one unit short of the target.
            // With target 80 and start 50, ticks run from 250 to 395 at 20 ms each, about 2.9 s.
            progressInterVal = Interval(
                ((targetProgress - 1) * ratio).toLong(),
                20,
                TimeUnit.MILLISECONDS,
                (startPoint * ratio).toLong()
            )
            progressInterVal!!.subscribe { count ->
                val progress = count.toFloat() / ratio
                binding.circleProgress.progress = progress
            }
            progressInterVal!!.start()
        }
    }

    private fun cancelProgress() {
        // The cancelled instance stays in the field until the next startProgress replaces it.
        if (progressInterVal != null) {
            progressInterVal!!.cancel()
        }
    }
}
