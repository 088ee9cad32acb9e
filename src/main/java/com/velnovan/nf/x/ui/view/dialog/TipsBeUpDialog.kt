/*
 * Shows an information dialog with head, title and content texts and a single cancel icon. The
 * constructors store the texts, and onCreate inflates the layout and calls initView, which writes
 * each non-empty text into its view once. Outside touches do not cancel the dialog. The icon only
 * notifies the OnCloseListener and does not dismiss.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogBeUpBinding

class TipsBeUpDialog : Dialog {
    private var listener: OnCloseListener? = null
    private var mContext: Context

    /**
     * This is a plain interface rather than a fun interface, so Kotlin callers implement it with
     * an object expression rather than a lambda.
     */
    interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }

    private var titleStr: String? = null
    private var contentStr: String? = null
    private var headStr: String? = null
    var posId = 0
    private var binding: DialogBeUpBinding? = null

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, listener: OnCloseListener?) : this(context, "", listener)

    /**
     * Arguments pass by position into the five-argument constructor. The string passed as titleStr
     * here becomes headStr and is shown in headContentText, while title and content receive empty
     * strings.
     */
    constructor(context: Context, titleStr: String?, listener: OnCloseListener?) : this(
        context, titleStr, "", "", listener
    )

    constructor(
        context: Context,
        headStr: String?,
        titleStr: String?,
        contentStr: String?,
        listener: OnCloseListener?
    ) : super(context, R.style.dialog) {
        mContext = context
        this.listener = listener
        this.contentStr = contentStr
        this.titleStr = titleStr
        this.headStr = headStr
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
        val isTitleEmpty = StringUtils.isEmptyString(titleStr)
        if (!isTitleEmpty) {
            binding!!.titleText.text = titleStr
        }
        val isContentEmpty = StringUtils.isEmptyString(contentStr)
        if (!isContentEmpty) {
            binding!!.disContentText.text = contentStr
        }
        if (!StringUtils.isEmptyString(headStr)) {
            binding!!.headContentText.text = headStr
        }
        // The icon reports confirm as true and does not dismiss the dialog, so closing is left to
        // the listener.
        binding!!.cancelIcon.setOnClickListener {
            if (listener != null) {
                listener!!.onClick(this@TipsBeUpDialog, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBeUpBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setCanceledOnTouchOutside(false)
        initView()
    }
}
