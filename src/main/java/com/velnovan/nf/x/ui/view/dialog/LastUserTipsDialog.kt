/*
 * Shows a single-button notice with a fixed title and a message whose two key phrases are
 * coloured, and reports a confirm click to an OnCloseListener. The button label comes from the
 * constructor or from setPositiveButton and is applied once in initView during onCreate.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogCommomOneBinding

class LastUserTipsDialog : Dialog, View.OnClickListener {
    private var listener: OnCloseListener? = null
    private lateinit var binding: DialogCommomOneBinding
    private var positiveName: String? = null
    private var mContext: Context

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, themeResId: Int, positiveName: String?) : super(
        context,
        themeResId
    ) {
        mContext = context
        this.positiveName = positiveName
    }

    constructor(
        context: Context,
        themeResId: Int,
        positiveName: String?,
        listener: OnCloseListener?
    ) : super(context, themeResId) {
        mContext = context
        this.positiveName = positiveName
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCommomOneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        initView()
    }

    private fun initView() {
        binding.submitBtn.setOnClickListener(this)
        binding.titleText.text = "温馨提示"
        val yellowColor = ColorUtils.getColor(R.color.yellow_20)
        // SpanUtils colours each appended segment with the colour set right after it, so the two
        // highlighted phrases get yellow_20 and the joining text keeps the view's default colour.
        SpanUtils.with(binding.contentText)
            .append("您的评价").setForegroundColor(yellowColor).append("将作为与其他用户的")
            .append("车损、卫生确责依据").setForegroundColor(yellowColor).append("，请务必如实评价。")
            .create()
        if (!TextUtils.isEmpty(positiveName)) {
            binding.submitBtn.text = positiveName
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Only R.id.submit reaches the listener, always with confirm true. The dialog is not
        // dismissed here, and the back key can still cancel it because cancelable is left at its
        // default.
        if (v.id == R.id.submit) {
            if (listener != null) {
                listener!!.onClick(this, true)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }

    /**
     * Takes effect only before the dialog is first created; an empty name keeps the layout's own
     * label.
     */
    fun setPositiveButton(name: String?): LastUserTipsDialog {
        positiveName = name
        return this
    }
}
