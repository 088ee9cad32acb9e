/*
 * Shows a coupon-sharing prompt with a submit button and a close icon, and reports each tap to an
 * OnCloseListener as confirm true or false. Text given through the constructors and
 * setPositiveButton is applied only when onCreate calls initView.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogShareCouponBinding

class ShareCouponDialog : Dialog, View.OnClickListener {
    private var mContext : Context
    private var positiveName: String? = null
    private var content : String? = null
    private lateinit var binding: DialogShareCouponBinding
    private var listener : OnCloseListener? = null
    var posId: Int = 0

    constructor(context: Context) : super(context, R.style.dialog) {
        mContext = context
    }

    constructor(context: Context, content : String?) : super(context, R.style.dialog) {
        mContext = context
        this.content = content
    }

    /**
     * Only this constructor sets a listener; with the others, tapping submit does nothing and the
     * close icon just dismisses.
     */
    constructor(context: Context, listener: OnCloseListener?) : this(context) {
        this.listener = listener
    }


    constructor(context: Context, themeResId: Int, content: String?) : super(
        context,
        themeResId
    ) {
        mContext = context
        this.content = content
    }

    private fun initView() {
        binding.btnSubmit.setOnClickListener(this)
        binding.ivCancelDialog.setOnClickListener(this)

        // Null or empty text leaves the layout's default wording.
        if (!TextUtils.isEmpty(content))
            binding.tvTipsGetCoupon.text = content

        if (!TextUtils.isEmpty(positiveName))
            binding.btnSubmit.text = positiveName
    }

    /**
     * Must be called before the dialog is first shown, since the name is read once in initView;
     * returns this so calls can be chained.
     */
    fun setPositiveButton(name: String?): ShareCouponDialog {
        positiveName = name
        return this
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_submit -> {
                // Submit does not dismiss; the listener receives the dialog and can close it.
                listener?.onClick(this, true)
            }
            R.id.iv_cancel_dialog -> {
                listener?.onClick(this, false)
                this.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogShareCouponBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        initView()
    }

    fun interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }
}
