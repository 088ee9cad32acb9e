/*
 * Shows a bottom-sheet tip after a vehicle control command fails. The caller sets errorData before
 * the dialog starts, and onStart picks an icon by its code and shows its message. With no
 * errorData, an offline icon and a fixed message are shown instead. The OK button only dismisses.
 */
package com.velnovan.nf.x.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.FragmentControlTips1Binding
import com.velnovan.nf.x.http.response.bean.R_ErrorCode

class ControlTips1Fragment: BaseBottomDialogFragment() {

    private lateinit var binding: FragmentControlTips1Binding
    /**
     * Read only in onStart, so it must be assigned before the dialog starts; a later assignment
     * shows only on the next start.
     */
    var errorData: R_ErrorCode? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentControlTips1Binding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Inherited call made on every start, including re-shows after returning to the
        // foreground, before the tip content is chosen.
        resetCallServiceCount()
        errorData?.let {
            // Codes 1 to 5 each pick their own icon. Any other code, for example 0 or 6, falls
            // through to the offline icon but still shows the server's message rather than the
            // fixed fallback text.
            when (it.code) {

                // 车灯打开
                1 -> {
                    binding.tipsPic.setImageResource(R.mipmap.icon_tips_light_on)
                    binding.tipsMessage.text = it.msg
                }

                2 -> {
                    binding.tipsPic.setImageResource(R.mipmap.icon_tips_door_3_open)
                    binding.tipsMessage.text = it.msg
                }

                // 不满足
                3 -> {
                    binding.tipsPic.setImageResource(R.mipmap.icon_tips_car_ready)
                    binding.tipsMessage.text = it.msg
                }

                // 主车门打开
                4 -> {
                    binding.tipsPic.setImageResource(R.mipmap.icon_tips_door_1_open)
                    binding.tipsMessage.text = it.msg
                }

                // 副车门打开
                5 -> {
                    binding.tipsPic.setImageResource(R.mipmap.icon_tips_door_2_open)
                    binding.tipsMessage.text = it.msg
                }

                else -> {
                    binding.tipsPic.setImageResource(R.mipmap.icon_tips_car_offline)
                    binding.tipsMessage.text = it.msg
                }
            }
        } ?: run {
            binding.tipsPic.setImageResource(R.mipmap.icon_tips_car_offline)
            binding.tipsMessage.text = "网络无响应，请重试"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.okButton.setOnClickListener {
            // dismissAllowingStateLoss closes the dialog even if the host has already saved its
            // state, instead of throwing.
            dismissAllowingStateLoss()
        }
    }
}
