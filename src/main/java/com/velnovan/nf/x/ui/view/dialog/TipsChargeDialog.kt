/*
 * Shows a two-step charging tip dialog. The first screen shows a sample image, a title and a
 * button label. The first tap on the submit button switches to a second image, title and label.
 * The next tap reports confirmation to the listener. The binding is created in onCreate, so
 * initView and next only work after the dialog has been created, and the step counter decides
 * which of the two screens a tap belongs to.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogTipsChargeBinding

/**
 * A content of 0 or an empty title or button string keeps the field defaults declared below; the
 * secondary constructors all chain into this one.
 */
class TipsChargeDialog @JvmOverloads constructor(
    private val mContext: Context,
    content: Int = 0,
    title: String = "",
    btnStr: String = ""
) : Dialog(mContext, R.style.dialog), View.OnClickListener {

    private lateinit var binding: DialogTipsChargeBinding

    private var content = R.drawable.icon_car_to_charger_sample
    /**
     * Used in place of content whenever isE100 is set, so any content passed in is then not shown.
     */
    private val contentE100 = R.drawable.icon_car_to_charger_sample_e100

    private val nextContent = R.drawable.icon_chose_plug_sample

    private var positiveName = "下一步"
    private val positiveNameNext = "确定"

    private var title = "请确定充电枪已插稳"
    private val titleNext = "检查二维码对应枪是否正确"
    /**
     * 0 means the first screen is showing; any larger value means the second screen is showing.
     */
    private var step = 0
    private var listener: OnCloseListener? = null

    private var isE100 = false

    init {
        if (content != 0) {
            this.content = content
        }
        if (!StringUtils.isEmptyString(title)) {
            this.title = title
        }
        if (!StringUtils.isEmptyString(btnStr)) {
            this.positiveName = btnStr
        }
        step = 0
    }

    private fun initView() {
        binding.submit.setOnClickListener(this)

        if (isE100) {
            Glide.with(mContext).load(contentE100).into(binding.tvContent)
        } else {
            Glide.with(mContext).load(content).into(binding.tvContent)
        }
        // Checked again because setPositiveButton can store an empty name after construction, and
        // the layout's own text is kept in that case.
        if (!StringUtils.isEmptyString(this.positiveName)) {
            binding.submit.text = this.positiveName
        }
        if (!StringUtils.isEmptyString(this.title)) {
            binding.tvTitle.text = this.title
        }
    }

    /**
     * The name only reaches the button if this is called before onCreate runs initView, and the
     * second step always replaces it.
     */
    fun setPositiveButton(name: String): TipsChargeDialog {
        this.positiveName = name
        return this
    }

    constructor(
        context: Context, content: Int, title: String, btnStr: String,
        listener: OnCloseListener?
    ) : this(context, content, title, btnStr) {
        this.listener = listener
    }

    constructor(
        context: Context, content: Int, title: String, btnStr: String,
        cancelable: Boolean, listener: OnCloseListener?
    ) : this(context, content, title, btnStr, listener) {
        setCancelable(cancelable)
    }

    /**
     * Delegates with all defaults, then sets the flag before onCreate, so initView still picks the
     * E100 image.
     */
    constructor(
        context: Context, isE100: Boolean,
        listener: OnCloseListener?
    ) : this(context) {
        this.listener = listener
        this.isE100 = isE100
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (v.id == R.id.submit) {
            next()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun next() {
        // First tap: for example, step goes from 0 to 1 and the second-step texts and image
        // replace the first ones.
        if (step <= 0) {
            step += 1
            binding.tvTitle.text = titleNext
            Glide.with(mContext).load(nextContent).into(binding.tvContent)
            binding.submit.text = positiveNameNext
        } else {
            // With no listener, taps on the second step do nothing, and the dialog is not
            // dismissed here.
            if (this.listener != null) {
                this.listener!!.onClick(this, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTipsChargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A tap outside cancels the dialog without calling the listener.
        setCanceledOnTouchOutside(true)
        initView()
    }

    fun interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }
}
