/*
 * Shows a one-button dialog asking the user to confirm that the vehicle is parked in a designated
 * space at a named branch, with the branch name highlighted in red. The constructors store the
 * branch name, listener, title and button label. onCreate inflates the layout, stops outside taps
 * from cancelling the dialog and calls initView, which applies these values. Only the submit
 * button reports to the listener, and always with confirm set to true. The chained setters change
 * fields that initView reads, so they must run before the dialog is first created.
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogCommomOneBinding

class ReturnFailDialog : Dialog, View.OnClickListener {

    private var mContext: Context

    private var branchName: String? = null

    private var listener: OnCloseListener? = null

    /**
     * 弹窗标题
     */
    private var title: String? = null

    /**
     * 确认按钮的名称
     */
    private var positiveName: String? = null

    private lateinit var binding: DialogCommomOneBinding

    interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }

    /**
     * Leaves the title and button label null, so initView keeps the layout's text for both.
     */
    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, themeResId: Int, branchName: String?) : super(
        context,
        themeResId
    ) {
        mContext = context
        this.branchName = branchName
    }

    constructor(
        context: Context,
        themeResId: Int,
        branchName: String?,
        listener: OnCloseListener?
    ) : super(context, themeResId) {
        mContext = context
        this.branchName = branchName
        this.listener = listener
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        mContext = context
    }

    /**
     * The only constructor that sets the title and button label up front; it also applies the
     * app's dialog style.
     */
    constructor(
        context: Context,
        title: String?,
        branchName: String?,
        positiveName: String?,
        listener: OnCloseListener?
    ) : super(context, R.style.dialog) {
        mContext = context
        this.branchName = branchName
        this.listener = listener
        this.title = title
        this.positiveName = positiveName
    }

    private fun initView() {
        binding.submitBtn.setOnClickListener(this)
        showTextSpan(branchName)
        // A null or empty label or title is skipped, which keeps the text from the layout.
        if (!TextUtils.isEmpty(positiveName)) {
            binding.submitBtn.text = positiveName
        }
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.text = title
        }
    }

    /**
     * The prompt stays plain and only the appended branch name gets the red colour, because
     * SpanUtils styles the last appended segment; create() then writes the result into
     * contentText.
     */
    private fun showTextSpan(branchName: String?) {
        val utils = SpanUtils.with(binding.contentText)
            .append("请确认车辆是否停放在以下网点指定停车位：")
        utils.append(branchName!!)
            .setForegroundColor(
                ColorUtils.getColor(
                    R.color.red_12
                )
            )
            .create()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // No other view id is matched, so only the submit button reaches the listener, and the
        // dialog does not dismiss itself.
        when (v.id) {
            R.id.submit -> listener?.onClick(this, true)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCommomOneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        initView()
    }

    fun setPositiveButton(name: String?): ReturnFailDialog {
        positiveName = name
        return this
    }

    fun setTitle(title: String?): ReturnFailDialog {
        this.title = title
        return this
    }
}
