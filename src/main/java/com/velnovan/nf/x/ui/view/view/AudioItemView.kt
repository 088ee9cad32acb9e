/*
 * Renders a recording item whose clickable bubble grows wider with the recording's length. Setting
 * recorder calls refreshData, which writes the seconds label and resizes the bubble from
 * parentWidth. Because of this, parentWidth should be set before recorder, since changing
 * parentWidth alone does not resize the bubble. Taps on the close icon and on the bubble go to
 * audioListener along with the current recorder.
 */
package com.velnovan.nf.x.ui.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.x.databinding.ViewRecordingItemBinding
import com.velnovan.nf.x.ui.view.audio.Recorder

class AudioItemView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = ViewRecordingItemBinding.inflate(LayoutInflater.from(context), this, true)
    private val layoutParams = binding.shadowLayout.layoutParams as LayoutParams
    private var minWidth = 0
    private val maxRatio = 0.7f
    private val maxSeconds = 60f

    init {
        initView()
    }

    private fun initView() {
        binding.ivClose.setOnClickListener {
            audioListener?.onDelItem(recorder)
        }
        binding.shadowLayout.setOnClickListener {
            audioListener?.onPlayItem(recorder)
        }
    }

    interface AudioListener {
        fun onDelItem(recorder: Recorder?)
        fun onPlayItem(recorder: Recorder?)
    }

    @JvmField
    var audioListener: AudioListener? = null
    var parentWidth = 0
        set(value) {
            field = value
            minWidth = ConvertUtils.dp2px(65f)
            // Too narrow a parent falls back to twice the minimum item width
            field = if (parentWidth < minWidth) minWidth * 2 else value
        }
    var recorder: Recorder? = null
        set(value) {
            field = value
            refreshData()
        }

    private fun refreshData() {
        recorder?.let {
            // toInt truncates the value, so 12.9 seconds is shown as 12.
            val seconds = it.seconds.toInt()
            binding.tvDisAudioLength.text = "$seconds \""
            // The ratio is capped at 1, so recordings of 60 seconds or longer get the full width.
            val ratio = (it.seconds / maxSeconds).let { if (it > 1) 1f else it }
            LogUtils.w("parentWidth:$parentWidth ratio:$ratio")
            // Example: with parentWidth 1000 px, minWidth 200 px and 30 seconds, the ratio is 0.5,
            // so (1000 − 200) × 0.7 × 0.5 = 280 and the final width is 480; at 60 seconds the
            // width is 760.
            val maxWidth = ((parentWidth - minWidth) * maxRatio * ratio).toInt()
            val finalWidth = minWidth + maxWidth
            layoutParams.width = finalWidth
            binding.shadowLayout.layoutParams = layoutParams
        }
    }
}
