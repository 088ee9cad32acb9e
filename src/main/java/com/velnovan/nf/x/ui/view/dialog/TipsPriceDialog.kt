/*
 * Shows a confirmation dialog with a price, optional service and insurance rows, and two buttons
 * whose taps go to a listener. Set the public properties after constructing and before the first
 * show(), because onCreate reads them once through initView, and later changes are not shown. A
 * null or empty string keeps the layout's own text, or hides the row for service and insurance.
 * Neither button dismisses the dialog, so the listener gets the dialog and must close it itself.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogPriceBinding

class TipsPriceDialog(
    context: Context,
    private var titleStr: String?,
    negBtn: String = "返回修改",
    posBtn: String = "确定用车",
    private var listener: TipsPriceDialog.OnCloseListener?
) : Dialog(context, R.style.dialog) {

    private val negStr: String = negBtn
    private val posStr: String = posBtn

    private lateinit var binding: DialogPriceBinding
    private val oneLays = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ConvertUtils.dp2px(44F))

    fun interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }

    var priceStr: String? = null
    var posId: Int = 0
    var serviceStr: String? = null
    var serviceTitle: String? = null
    var insuranceStr: String? = null
    var insuranceTitle: String? = null

    private fun initView() {
        oneLays.setMargins(ConvertUtils.dp2px(25F), 0, ConvertUtils.dp2px(25F), 0)
        if(!titleStr.isNullOrEmpty()){
            binding.titleText.text = titleStr
        }
        // An empty price leaves whatever text the layout declares.
        if(!priceStr.isNullOrEmpty()){
            binding.disPriceText.text = priceStr
        }
        // The service row is hidden unless serviceStr has text, and serviceTitle only replaces the
        // row's label when the row is shown.
        if(!serviceStr.isNullOrEmpty()){
            binding.serviceContentLayout.visibility = View.VISIBLE
            binding.disServiceText.text = serviceStr
            if(!serviceTitle.isNullOrEmpty())binding.tipsServiceText.text = serviceTitle
        }else binding.serviceContentLayout.visibility = View.GONE

        if(!insuranceStr.isNullOrEmpty()){
            binding.insuranceContentLayout.visibility = View.VISIBLE
            binding.disInsuranceText.text = insuranceStr
            if(!insuranceTitle.isNullOrEmpty())binding.tipsInsuranceText.text = insuranceTitle
        }else binding.insuranceContentLayout.visibility = View.GONE
        // The default labels are non-empty, so the layout's own button text only survives if the
        // caller passes an empty string.
        if (negStr.isNotEmpty()){
                binding.cancelButton.text = negStr
            }
        if (posStr.isNotEmpty()){
            binding.submitButton.text = posStr
        }
        // The click does not dismiss. With a null listener, both buttons do nothing, and only the
        // back key can close the dialog.
        binding.cancelButton.setOnClickListener {
            listener?.onClick(this, false)
        }
        binding.submitButton.setOnClickListener {
            listener?.onClick(this, true)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView runs, since initView touches its views at once.
        binding = DialogPriceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Outside taps cannot close the dialog, so the user has to pick a button or press back.
        setCanceledOnTouchOutside(false)
        initView()
    }


}
