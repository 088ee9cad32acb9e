/*
 * Shows a dialog that outside touches do not cancel, with two buttons wired in onCreate. The
 * record-list button reports false to the listener and dismisses the dialog. The back-to-point
 * button reports true and leaves the dialog open for the listener to close.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogShareTourEndBinding

class ShareTourEndDialog(private val mContext: Context) : Dialog(mContext, R.style.dialog) {
    private var listener: OnCloseListener? = null
    private var binding: DialogShareTourEndBinding? = null
    fun interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogShareTourEndBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setCanceledOnTouchOutside(false)
        binding!!.btnToRecordList.setOnClickListener {
            if (listener != null) {
                listener!!.onClick(this@ShareTourEndDialog, false)
            }
            dismiss()
        }
        binding!!.btnBackToPoint.setOnClickListener {
            if (listener != null) {
                listener!!.onClick(this@ShareTourEndDialog, true)
            }
        }
    }

    /**
     * With the one-argument constructor the listener stays null, so the record-list button only
     * dismisses and the back-to-point button does nothing.
     */
    constructor(context: Context, listener: OnCloseListener?) : this(context) {
        this.listener = listener
    }
}
