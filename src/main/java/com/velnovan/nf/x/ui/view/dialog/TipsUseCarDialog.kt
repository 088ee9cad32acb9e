/*
 * Shows a step-by-step guide of images taken from a list of R_UseCarIMG, loading each step's
 * picUrl with Glide, with next and back buttons. The step index is the shared state: next and back
 * move it, reload the image, relabel the submit button and show or hide the back button and
 * guideline. Tapping submit on the last image reports true to OnCloseListener, and tapping the
 * failed-start text reports false. The dialog never dismisses itself, so closing it is up to the
 * listener.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogTipsUseCarBinding
import com.velnovan.nf.x.http.response.bean.R_UseCarIMG

class TipsUseCarDialog(private val mContext: Context, content: List<R_UseCarIMG>?) :
    Dialog(mContext, R.style.dialog), View.OnClickListener {
    private lateinit var binding: DialogTipsUseCarBinding
    private var listener: OnCloseListener? = null
    private val positiveNext = "下一步"
    private val positiveSuccess = "启动成功"
    var data: List<R_UseCarIMG>? = content
    /**
     * Zero-based index into data for the image on screen; next and back keep it between 0 and the
     * last index.
     */
    private var step = 0

    fun setListener(listener: OnCloseListener?) {
        this.listener = listener
    }

    /**
     * 退后
     */
    private fun back() {
        if (step > 0) {
            step--
            Glide.with(mContext).load(data!![step].picUrl).into(binding.contentImage)
            binding.submitBtn.text = positiveNext
            // Hides the back button again once stepping back reaches 0; on any later step it stays
            // visible.
            dismissBack()
        }
    }

    /**
     * 隐藏退后的Button
     */
    private fun dismissBack() {
        if (step <= 0) {
            binding.backBtn.visibility = View.GONE
            binding.guideline.setGuidelinePercent(0f)
        }
    }

    interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }

    /**
     * Runs from onCreate after the binding is inflated. Back key and outside taps are both
     * disabled, so only the listener can end the dialog.
     */
    private fun initView() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.submitBtn.setOnClickListener(this)
        binding.backBtn.setOnClickListener(this)
        binding.startFailedText.setOnClickListener(this)
        dismissBack()
        Glide.with(mContext).load(data!![step].picUrl).into(binding.contentImage)
    }

    /**
     * 点击下一步
     */
    private fun next() {
        if (data.isNullOrEmpty()) return
        // With three images, taps move step from 0 to 1 to 2 and switch submit to the last-step
        // label at 2; a fourth tap calls the listener with true.
        if (step < data!!.size - 1) {
            step++
            Glide.with(mContext).load(data!![step].picUrl).into(binding.contentImage)
            if (step == data!!.size - 1) {
                binding.submitBtn.text = positiveSuccess
            } else {
                binding.submitBtn.text = positiveNext
            }
            showBack()
        } else if (step >= data!!.size - 1) {
            listener?.onClick(this, true)
        }
    }

    /**
     * 显示退后的Button
     */
    private fun showBack() {
        // Shows the back button for every step after the first and moves the guideline to 0.4.
        if (step > 0 && step <= data!!.size - 1) {
            binding.backBtn.visibility = View.VISIBLE
            binding.guideline.setGuidelinePercent(0.4f)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submit -> next()
            R.id.back -> back()
            R.id.tv_start_failed -> listener?.onClick(this, false)
        }
        // Reports every click, matched or not, to Sensors Data auto-tracking after the handler has
        // run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTipsUseCarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
}
