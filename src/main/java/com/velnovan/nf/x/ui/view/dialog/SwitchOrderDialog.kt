/*
 * Shows a confirmation dialog with an optional title, optional content text, and cancel and submit
 * buttons. Both buttons only report to the OnCloseListener, with false and true, and neither
 * dismisses, so the listener owns closing. The constructors store the text, and initView applies
 * it once when onCreate calls it after inflating the binding. Outside touches do not cancel the
 * dialog.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogSwitchOrderBinding

class SwitchOrderDialog : Dialog {
    private var listener: OnCloseListener? = null
    private var mContext: Context
    private var titleStr: String? = null
    private var contentStr: String? = null
    var posId = 0
    private var binding: DialogSwitchOrderBinding? = null

    fun interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }

    /**
     * This constructor uses the default dialog theme rather than R.style.dialog and sets no
     * listener or text.
     */
    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, listener: OnCloseListener?) : this(context, "", "", listener)
    constructor(context: Context, contentStr: String?, listener: OnCloseListener?) : this(
        context,
        "",
        contentStr,
        listener
    )

    constructor(
        context: Context,
        titleStr: String?,
        contentStr: String?,
        listener: OnCloseListener?
    ) : super(context, R.style.dialog) {
        mContext = context
        this.listener = listener
        this.contentStr = contentStr
        this.titleStr = titleStr
    }

    constructor(context: Context, content: String?) : super(context, R.style.dialog) {
        mContext = context
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        mContext = context
    }

    private fun initView() {
        // Text is written only when StringUtils.isEmptyString reports false; otherwise the
        // layout's default text stays.
        val isTitleEmpty = StringUtils.isEmptyString(titleStr)
        if (!isTitleEmpty) {
            binding!!.tvTitle.text = titleStr
        }
        val isContentEmpty = StringUtils.isEmptyString(contentStr)
        if (!isContentEmpty) {
            binding!!.tvContent.text = contentStr
        }

        // Neither button calls dismiss, so without a listener both taps leave the dialog open.
        binding!!.cancel.setOnClickListener {
            if (listener != null) {
                listener!!.onClick(this@SwitchOrderDialog, false)
            }
        }

        binding!!.submit.setOnClickListener {
            if (listener != null) {
                listener!!.onClick(this@SwitchOrderDialog, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSwitchOrderBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setCanceledOnTouchOutside(false)
        initView()
    }
}
