/*
 * Shows a privacy-consent dialog whose title, button labels and body text are applied when the
 * dialog is first created, and passes the user's choices to an optional OnCloseListener. onCreate
 * inflates the binding, stops outside taps from cancelling the dialog and calls initView, which
 * wires both buttons to this class and builds the styled body text. The setters only change
 * fields, so they take effect only if called before onCreate runs. Button taps report agree or
 * refuse through onClick, and the two highlighted agreement titles report through their own
 * callbacks; every tap is also passed to the analytics tracker.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogPrivacyBinding
import com.velnovan.nf.x.ui.view.view.ClickSpan

/**
 * 隐私协议弹窗
 */
class PrivacyDialog : Dialog, View.OnClickListener {

    /**
     * 弹窗标题
     */
    private var title: String = "用户隐私协议"

    /**
     * 确认按钮的名称
     */
    private var positiveName: String = "同意"

    /**
     * 否定按钮的名称
     */
    private var negativeName: String = "拒绝"

    /**
     * Optional receiver of every choice; when it is null, taps are still tracked but nothing else
     * happens, because the dialog never dismisses itself.
     */
    private var listener: OnCloseListener? = null

    var posId = 0

    private lateinit var binding: DialogPrivacyBinding

    /**
     * The dialog passes itself to onClick so the receiver decides whether to dismiss it; confirm
     * is true for the agree button and false for the refuse button.
     */
    interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)

        fun onPrivacyPolicyClick()

        fun onUserAgreementClick()
    }

    constructor(context: Context) : super(context, R.style.dialog)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    constructor(context: Context, themeResId: Int, listener: OnCloseListener?) : super(
        context,
        themeResId
    ) {
        this.listener = listener
    }

    constructor(context: Context, listener: OnCloseListener?) : super(context, R.style.dialog) {
        this.listener = listener
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
    }

    /**
     * Each label is applied only when it is not empty, so an empty string keeps the layout's own
     * text; for example, setTitle("") leaves the title from the layout.
     */
    private fun initView() {
        binding.submitButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        showTextSpan()
        if (!TextUtils.isEmpty(positiveName)) {
            binding.submitButton.text = positiveName
        }
        if (!TextUtils.isEmpty(negativeName)) {
            binding.cancelButton.text = negativeName
        }
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.text = title
        }
    }

    private fun showTextSpan() {
        // SpanUtils styles the most recently appended segment, so each click span and yellow
        // colour covers only the bracketed title just before it, while the surrounding sentence
        // stays plain.
        val utils = SpanUtils.with(binding.contentText)
            .append("我们依据相关法律法规对您的信息进行收集、使用、存储，您可以通过阅读")
            .append("《SampleApp隐私协议》")
            .setClickSpan(object : ClickSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    listener?.onPrivacyPolicyClick()
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }
            }).setForegroundColor(ColorUtils.getColor(R.color.yellow))
            .append("和")
            .append("《SampleApp用户协议》")
            .setClickSpan(object : ClickSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    listener?.onUserAgreementClick()
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }
            }).setForegroundColor(ColorUtils.getColor(R.color.yellow))
            .append("，了解详细信息。\n")
            .append(StringUtils.getString(R.string.permission_desc))
        // create() writes the assembled text into contentText.
        utils.create()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Any other view id is ignored, apart from the tracking call below.
        when (v.id) {
            R.id.submit -> listener?.onClick(this, true)
            R.id.cancel -> listener?.onClick(this, false)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        initView()
    }

    fun setNegativeName(negativeName: String) {
        this.negativeName = negativeName
    }

    fun setPositiveButton(name: String): PrivacyDialog {
        positiveName = name
        return this
    }

    fun setTitle(title: String): PrivacyDialog {
        this.title = title
        return this
    }

}
