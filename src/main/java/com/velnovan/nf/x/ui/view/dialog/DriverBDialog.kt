/*
 * Shows a fixed-content dialog whose layout supplies all the text. onCreate wires only the submit
 * click to this class and turns off closing by outside touch. A click on a view with id
 * R.id.submit calls the listener with confirm true. The dialog never dismisses itself.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogDriverBBinding

class DriverBDialog : Dialog, View.OnClickListener {
    private lateinit var mContext: Context
    private var listener: OnCloseListener? = null
    private lateinit var binding: DialogDriverBBinding


    fun interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }

    protected constructor(
            context: Context, cancelable: Boolean,
            cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        mContext = context
    }


    /**
     * This constructor sets no listener, so clicks have no effect until the dialog is closed
     * another way.
     */
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context
    }


    constructor(context: Context, listener: OnCloseListener?) : super(context, R.style.dialog) {
        mContext = context
        this.listener = listener
    }


    constructor(context: Context, themeResId: Int, listener: OnCloseListener?) : super(context, themeResId) {
        mContext = context
        this.listener = listener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDriverBBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCanceledOnTouchOutside(false)
        initView()

    }

    private fun initView() {
        binding.submitBtn.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Both conditions must hold: with no listener, or for any other view id, the click is
        // ignored.
        if (listener != null&&v.id == R.id.submit) {
            listener!!.onClick(this, true)
        }


    }
}
