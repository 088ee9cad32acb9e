/*
 * Shows a two-button dialog with a message naming a branch, an agreement checkbox and a clickable
 * agreement link. Constructors take the branch name, theme and listener. onCreate builds the
 * styled text with SpanUtils and applies the title and button labels; these start from built-in
 * defaults that the chained setters can replace before the first show. Cancel reports confirm
 * false and dismisses. Submit reports confirm true with the checkbox state as isOk and leaves
 * closing to the listener, and tapping the link calls onAgreementClick.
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
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogTipsForceReturnBinding
import com.velnovan.nf.x.ui.view.view.ClickSpan

class ForceReturnDialog : Dialog, View.OnClickListener {
    private lateinit var mContext: Context
    private var listener: OnCloseListener? = null
    /**
     * These defaults are non-empty, so the isEmpty checks in initView skip a label only when a
     * setter passed an empty string.
     */
    private var negativeName: String = "修改还车网点"
    private var positiveName: String = "申请自助还车"
    private var title: String = "网点网络信号不稳定"
    /**
     * Only stored and returned through getPosId for the caller's own use; the view code never
     * reads it.
     */
    private var posId: Int = 0
    private var branchName: String? = null
    private lateinit var binding: DialogTipsForceReturnBinding

    interface OnCloseListener {
        /**
         * isOk defaults to true, which is what cancel passes. Submit passes the checkbox state, so
         * the listener can refuse to proceed when it is false.
         */
        fun onClick(dialog: Dialog, confirm: Boolean, isOk: Boolean = true)
        fun onAgreementClick()

    }

    constructor(context: Context) : super(context) {
        mContext = context
    }

    protected constructor(
        context: Context, cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        mContext = context
    }


    constructor(context: Context, branchName: String?) : super(context, R.style.dialog) {
        mContext = context
        this.branchName = branchName
    }

    constructor(
        context: Context,
        branchName: String?,
        listener: OnCloseListener?
    ) : super(context, R.style.dialog) {
        mContext = context
        this.branchName = branchName
        this.listener = listener
    }


    constructor(
        context: Context,
        themeResId: Int,
        branchName: String?
    ) : super(context, themeResId) {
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


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTipsForceReturnBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        binding.submitBtn.setOnClickListener(this)
        binding.cancelBtn.setOnClickListener(this)

        showTextSpan(branchName)
        showTextSpanAgreement()

        if (!TextUtils.isEmpty(positiveName)) {
            binding.submitBtn.text = positiveName
        }
        if (!TextUtils.isEmpty(negativeName)) {
            binding.cancelBtn.text = negativeName
        }
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.text = title
        }
    }

    private fun showTextSpan(branchName: String?) {
        // SpanUtils applies a style to the most recent append, so only the branch line is colored
        // red_12; create() writes the result into contentText.
        SpanUtils.with(binding.contentText)
            .append("检测到车辆不在网点内，您可申请自助还车。请确定车辆已经停放到以下网点的指定停车位，否则将需支付相应的追责费用。\n")
            .append("网点：${branchName}")
            .setForegroundColor(ColorUtils.getColor(R.color.red_12))
            .create()
    }

    private fun showTextSpanAgreement() {
        SpanUtils.with(binding.disAgreementText)
            .append("我已阅读并同意")
            .append("申请自助还车协议")
            .setClickSpan(object:ClickSpan(ColorUtils.getColor(R.color.yellow)){
                override fun onClick(widget: View) {
                    if (listener != null) {
                        this@ForceReturnDialog.listener!!.onAgreementClick()
                    }
                }

            })
            .setForegroundColor(ColorUtils.getColor(R.color.yellow))
            .create()
    }

    fun getPosId(): Int {
        return posId
    }

    override fun onClick(v: View) {
        //关闭
        when (v.id) {
            // The listener is called first, then the dialog dismisses, even when no listener is
            // set.
            R.id.cancel -> {
                if (listener != null) {
                    if (null != listener) {
                        listener!!.onClick(this, false)
                    }
                }
                dismiss()
            }
            R.id.submit ->
                if (listener != null) {
                    if (null != listener) {
                        // isChecked is read at click time, so it reflects the checkbox exactly as
                        // the user left it.
                        listener!!.onClick(this, true, binding.agreeCheckBox.isChecked)
                    }
                }
        }
    }

    fun setNegativeButton(name: String): ForceReturnDialog {
        negativeName = name
        return this
    }

    fun setPosId(posId: Int) {
        this.posId = posId
    }

    fun setPositiveButton(name: String): ForceReturnDialog {
        positiveName = name
        return this
    }


    /**
     * Overloads the platform setTitle for String arguments; the value reaches the view only
     * through initView, so call it before the first show.
     */
    fun setTitle(title: String): ForceReturnDialog {
        this.title = title
        return this
    }


}
