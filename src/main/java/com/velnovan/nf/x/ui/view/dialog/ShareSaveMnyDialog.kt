/*
 * Shows a dialog with two money amounts, an optional image and a submit label, all read from
 * public properties. They must be set before the first show, because onCreate reads them once
 * through initView. The close icon reports false to the OnCloseListener and dismisses the dialog,
 * while the submit button reports true and leaves dismissing to the listener. Outside touches do
 * not cancel it.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogShareSaveMnyBinding
import com.velnovan.nf.x.utils.WebUtil

class ShareSaveMnyDialog(context: Context) : Dialog(context, R.style.dialog), View.OnClickListener {
    private var listener: OnCloseListener? = null
    private var mContext: Context
    var posId = 0
    private var binding: DialogShareSaveMnyBinding? = null
    var saveMny: String? = null
    var saveMnyTotal: String? = null
    fun interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }

    /**
     * Delegates to the primary constructor, so the R.style.dialog theme applies in both cases.
     */
    constructor(context: Context, listener: OnCloseListener?) : this(context) {
        this.listener = listener
    }

    var positiveName: String? = null
    var contentUrl: String? = null

    private fun initView() {
        binding!!.btnSubmit.setOnClickListener(this)
        binding!!.ivCancelDialog.setOnClickListener(this)
        if (!TextUtils.isEmpty(positiveName)) {
            binding!!.btnSubmit.text = positiveName
        }
        // Glide loads the image only when WebUtil.isHttpUrl accepts contentUrl; otherwise the
        // layout's own image stays.
        if (WebUtil.isHttpUrl(contentUrl)) {
            Glide.with(binding!!.ivContentDesc).load(contentUrl).into(binding!!.ivContentDesc)
        }
        // A null or empty amount leaves the layout's default text in place.
        if (!saveMny.isNullOrEmpty() && saveMny!!.isNotEmpty()){
            binding!!.tvDisSaveMoney.text = saveMny
        }
        if (!saveMnyTotal.isNullOrEmpty() && saveMnyTotal!!.isNotEmpty()){
            binding!!.tvDisSaveMoneyTotal.text = saveMnyTotal
        }
    }

    override fun onClick(v: View) {
        if (R.id.iv_cancel_dialog == v.id) {
            if (listener != null) {
                listener!!.onClick(this@ShareSaveMnyDialog, false)
            }
            // dismiss runs even when no listener is set.
            dismiss()
        } else if (R.id.btn_submit == v.id) {
            if (listener != null) {
                listener!!.onClick(this@ShareSaveMnyDialog, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogShareSaveMnyBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setCanceledOnTouchOutside(false)
        initView()
    }

    init {
        mContext = context
    }
}
