/*
 * Shows a blocking tip dialog that neither the back key nor an outside touch can dismiss, and it
 * hands every button decision to an OnCloseListener. The text and the close button's visibility
 * are read from public fields in onStart, so callers set tipsStr and isShowCancel before each
 * show.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogTipsIllegalBinding

class IllegalTipsDialog : Dialog {
    private var listener: OnCloseListener? = null
    private lateinit var binding: DialogTipsIllegalBinding
    private var mContext: Context
    var isShowCancel = false
    var tipsStr = ""

    constructor(context: Context, listener: OnCloseListener?) : super(
        context, R.style.dialog
    ) {
        mContext = context
        this.listener = listener
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context
    }

    constructor(context: Context, themeResId: Int, listener: OnCloseListener?) : super(
        context,
        themeResId
    ) {
        mContext = context
        this.listener = listener
    }

    protected constructor(
        context: Context, cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTipsIllegalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
    }

    override fun onStart() {
        super.onStart()
        binding.disContentText.text = tipsStr
        // With isShowCancel false the close image is removed, which leaves the submit button as
        // the only way to reach the listener.
        if (isShowCancel) {
            binding.closeImage.visibility = View.VISIBLE
        } else {
            binding.closeImage.visibility = View.GONE
        }
    }

    private fun initView() {
        // Neither button dismisses the dialog: the listener receives true for submit and false for
        // close, and it must dismiss the dialog itself. With no listener, as with the theme-only
        // constructor, clicks are only tracked.
        binding.submitBtn.setOnClickListener {
            listener?.onClick(this, true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.closeImage.setOnClickListener {
            listener?.onClick(this, false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }
}
