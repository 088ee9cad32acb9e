/*
 * Shows a progress bar with a percentage label and one confirm button. Progress can be pushed
 * through setProgress and setProgressMax, but both do nothing until onCreate has inflated the
 * binding. initView then resets the max to 100 and the progress to 0. Title and positive label
 * come from chained setters that must run before the first show. The confirm button reports true
 * to OnCloseListener and does not dismiss the dialog.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.StyleRes
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.ViewUpdateProgressBinding

class UpdateProgressDialog :
    Dialog,
    View.OnClickListener {
    private lateinit var mContext: Context
    private lateinit var binding: ViewUpdateProgressBinding
    /**
     * Set only by the constructor that takes a listener; otherwise the confirm button does nothing
     * beyond analytics tracking.
     */
    private var listener: OnCloseListener? = null
    private var positiveName: String? = null
    private var negativeName: String? = null
    private var title: String? = null
    fun setTitle(title: String?): UpdateProgressDialog {
        this.title = title
        return this
    }

    fun setPositiveButton(name: String?): UpdateProgressDialog {
        positiveName = name
        return this
    }

    fun setNegativeButton(name: String?): UpdateProgressDialog {
        negativeName = name
        return this
    }

    constructor(context: Context) : super(context, R.style.dialog) {
        mContext = context
    }

    constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId) {
        mContext = context
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(
            context,
            cancelable,
            cancelListener
    ) {
        mContext = context
    }

    constructor(context: Context, listener: OnCloseListener?) : super(
            context,
            R.style.dialog
    ) {
        mContext = context
        this.listener = listener
    }

    fun interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }

    private fun initView() {
        binding.tvDisBgOk.setOnClickListener(this)
        // Any earlier setProgressMax call was dropped by its guard, so 100 is the starting scale;
        // call setProgressMax after show to use another range.
        binding.dialogProgressbar.max = 100
        binding.tvDisProgress.text = "0%"
        if (!TextUtils.isEmpty(positiveName)) {
            binding.tvDisBgOk.text = positiveName
        }
        if (!TextUtils.isEmpty(title)) {
            binding.tvDisTitleUpdateProgress.text = title
        }
        // Goes through setProgress so the bar and the label both start at 0 percent.
        setProgress(0)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            // The dialog stays open; closing it is left to the listener.
            R.id.tv_dis_bg_ok -> listener?.onClick(this, true)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewUpdateProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only outside taps are blocked. setCancelable is not called, so the back key can still
        // cancel unless the protected constructor passed false.
        setCanceledOnTouchOutside(false)
        initView()
    }

    fun setProgress(progress: Int) {
        // Calls made before onCreate are dropped, not queued, so callers must send progress again
        // once the dialog is shown.
        if (this::binding.isInitialized) {
            binding.dialogProgressbar.progress = progress
            // The label is progress divided by max, times 100, truncated. Progress 50 of 200 gives
            // "25%", and 1 of 3 gives 33.33, shown as "33%". Progress above max is not clamped in
            // the label.
            if (binding.dialogProgressbar.max > 0) {
                binding.tvDisProgress.text =
                        ((progress.toFloat()) / (binding.dialogProgressbar.max) * 100).toInt()
                        .toString() + "%"
            } else {
                // Skips the division when max is 0 or negative.
                binding.tvDisProgress.text = "0%"
            }
        }
    }

    fun setProgressMax(max: Int) {
        if (this::binding.isInitialized) {
            // Does not refresh the label, so the percentage changes only on the next setProgress
            // call.
            binding.dialogProgressbar.max = max
        }
    }
}
