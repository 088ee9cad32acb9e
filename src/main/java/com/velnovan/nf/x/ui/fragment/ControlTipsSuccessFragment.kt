/*
 * Shows a success tip that closes itself two seconds after each resume and then notifies
 * tipsListener. closeToken acts as a generation counter. onResume captures a fresh value and
 * onPause bumps it, so a delayed close scheduled before a pause finds a mismatched token and does
 * nothing.
 */
package com.velnovan.nf.x.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ThreadUtils
import com.velnovan.nf.x.databinding.FragmentControlTipsSuccessBinding

class ControlTipsSuccessFragment: BaseBottomDialogFragment() {

    interface ControlTipsListener {
        fun onTipsClosed()
    }

    private lateinit var binding: FragmentControlTipsSuccessBinding
    var tipsListener: ControlTipsListener? = null
    private var closeToken = 0
    var tipsStr = ""
        set(value) {
            field = value

            if (this::binding.isInitialized) {
                // Updates the title at once when the view exists; before that, initView copies the
                // stored value.
                binding.tipsTitle.text = field
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentControlTipsSuccessBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Example: a resume schedules token 1, a pause makes closeToken 2, and the next resume
        // schedules 3. Only the callback holding 3 dismisses the dialog.
        val token = ++closeToken
        ThreadUtils.runOnUiThreadDelayed({
            if (token == closeToken) {
                dismissAllowingStateLoss()
                tipsListener?.onTipsClosed()
            }
        }, 2000L)
    }

    override fun onPause() {
        super.onPause()
        closeToken++
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Inherited call made on every start of this dialog.
        resetCallServiceCount()
    }

    private fun initView() {
        binding.tipsTitle.text = tipsStr;
    }
}
