/*
 * Shows a dialog with one submit button whose label can be set through setPositiveButton before
 * the first show. onCreate inflates the layout, and initView applies that label and registers this
 * as the button's click handler. Touching outside cancels the dialog. No constructor here passes
 * R.style.dialog, so the default dialog theme applies.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogTourToShareBinding

class ShareTourDialog : Dialog, View.OnClickListener {
    private var listener: OnCloseListener? = null
    private var mContext: Context
    private var binding: DialogTourToShareBinding? = null

    fun interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }

    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, listener: OnCloseListener?) : super(context) {
        mContext = context
        this.listener = listener
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        mContext = context
    }

    private var positiveName: String? = null
    private fun initView() {
        binding!!.submitBtn.setOnClickListener(this)
        if (!TextUtils.isEmpty(positiveName)) {
            binding!!.submitBtn.text = positiveName
        }
    }

    override fun onClick(v: View) {
        // Only a view whose id is R.id.submit triggers the listener, with confirm set to true, and
        // the dialog is not dismissed here.
        if (R.id.submit == v.id) {
            if (listener != null) {
                listener!!.onClick(this@ShareTourDialog, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTourToShareBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setCanceledOnTouchOutside(true)
        initView()
    }

    /**
     * Returns this so calls can be chained. The name is read only in initView, so changing it
     * after onCreate has no visible effect.
     */
    fun setPositiveButton(name: String?): ShareTourDialog {
        positiveName = name
        return this
    }
}
