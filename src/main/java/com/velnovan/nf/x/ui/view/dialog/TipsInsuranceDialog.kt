/*
 * Asks the user to accept or decline an insurance choice with one or two buttons and reports the
 * answer through OnCloseListener. Constructor values are applied once in initView, called from
 * onCreate. In forced mode the cancel button is hidden and the submit button takes the full width.
 * Neither button closes the dialog, so the listener has to dismiss it.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogInsuranceBinding

class TipsInsuranceDialog(
    context: Context,
    private var titleStr: String?,
    private var contentStr: String?,
    negBtn: String = "暂不选择",
    posBtn: String = "我要选择",
    var isForce: Boolean,
    private var listener: OnCloseListener?
) : Dialog(context, R.style.dialog) {

    private lateinit var binding: DialogInsuranceBinding
    private val oneLays = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ConvertUtils.dp2px(44f))
    private val negStr = negBtn
    private val posStr = posBtn

    /**
     * Not read or written anywhere in the code shown here.
     */
    var posId: Int = 0

    fun interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogInsuranceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView(){
        oneLays.setMargins(ConvertUtils.dp2px(25f),0,ConvertUtils.dp2px(25f),0)
        // A null or empty title or content keeps the text the layout already defines.
        if (!titleStr.isNullOrEmpty()){
            binding.titleText.text = titleStr
        }

        if (!contentStr.isNullOrEmpty()){
            binding.contentText.text = contentStr
        }

        // isForce is read only here, so changing it after the first onCreate has no effect; forced
        // mode gives submit a 44dp-high full-width layout with 25dp side margins and replaces its
        // label, ignoring posBtn.
        if(isForce){
            binding.cancelButton.visibility = View.GONE
            binding.submitButton.layoutParams = oneLays
            binding.submitButton.text = "确定"
        }else{
            binding.cancelButton.visibility = View.VISIBLE
            // Empty custom labels keep the text the layout defines.
            if (negStr.length>0) binding.cancelButton.text = negStr
            if (posStr.length>0) binding.submitButton.text = posStr
        }

        // Passes false for cancel and true for submit, handing over the dialog itself so the
        // listener can dismiss it.
        binding.cancelButton.setOnClickListener{
            listener?.onClick(this,false)
        }

        binding.submitButton.setOnClickListener {
            listener?.onClick(this,true)
        }

    }
}
