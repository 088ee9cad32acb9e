/*
 * Shows a failure tip whose buttons depend on how many control failures have been stored. Once the
 * count reaches serviceErrorCount, it offers a customer-service path instead of a plain OK.
 * onViewCreated reads the stored count before onStart runs, so canCallService is settled before
 * the layout is switched. The call button dismisses the dialog and then notifies tipsListener,
 * which the host supplies.
 */
package com.velnovan.nf.x.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.SPUtils
import com.velnovan.nf.x.databinding.FragmentControlTips2Binding
import com.velnovan.nf.x.http.response.bean.R_ErrorCode

class ControlTips2Fragment : BaseBottomDialogFragment() {

    interface ControlTipsListener {
        fun onTipsClosed()
    }

    private lateinit var binding: FragmentControlTips2Binding
    var errorData: R_ErrorCode? = null
    /**
     * Set only by loadCallServiceCount; it chooses which of the two button layouts onStart makes
     * visible.
     */
    private var canCallService = false
    var tipsListener: ControlTipsListener? = null
    /**
     * Must be changed before the view is created to take effect, since it is compared only once in
     * loadCallServiceCount.
     */
    var serviceErrorCount = 3

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentControlTips2Binding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (canCallService) {
            binding.bottomLayout.visibility = View.VISIBLE
            binding.okButton.visibility = View.INVISIBLE
            // In this branch errorData is ignored and a fixed message replaces the server text.
            binding.tipsMessage.text = "网络多次无响应，请联系客服"
        } else {
            binding.bottomLayout.visibility = View.INVISIBLE
            binding.okButton.visibility = View.VISIBLE
            errorData?.let {
                binding.tipsMessage.text = it.msg
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Must run here, before onStart reads canCallService; the stored count is read only once
        // per created view.
        loadCallServiceCount()
    }

    private fun initView() {
        binding.okButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.goOnButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.goCallButton.setOnClickListener {
            dismissAllowingStateLoss()
            // Runs after the dismiss call, so the host reacts with the dialog already closing; the
            // OK and go-on buttons close without notifying anyone.
            tipsListener?.onTipsClosed()
        }
    }

    private fun loadCallServiceCount() {
        val spUtils = SPUtils.getInstance()
        // Adds one to count the current failure. With the default threshold of 3, a stored 2 gives
        // count 3 and the service layout, while a stored 1 gives 2 and the plain OK layout. A
        // missing key reads as 0. This method only reads the key and never writes it.
        val count = spUtils.getInt("control_car_error_count", 0) + 1
        canCallService = (count >= serviceErrorCount)
    }
}
