/*
 * Shows a one-step charging plug dialog with a title, content text and one button. Constructor
 * texts are stored and applied to the inflated layout in onCreate. When no content is given on an
 * E100 model, a fixed content text and button label are used. An explicit button string overrides
 * that label. A button tap reports confirmation to the listener, and only the five-argument
 * constructor stores a listener or texts.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogChargePlugBinding
import com.velnovan.nf.x.utils.unit.OrderUtil

class TipsChargePlugDialog : Dialog {

    private lateinit var binding: DialogChargePlugBinding

    var posId = 0


    private var listener: OnCloseListener? = null
    private var mContext: Context

    private var contentStr: String? = null
    private var titleStr: String? = null
    private var btnStr: String? = null

    /**
     * Uses the platform's default dialog theme and sets no listener, so the button only records
     * the tracking event.
     */
    constructor(context: Context) : super(context) {
        mContext = context
    }

    /**
     * Passes empty strings for title, content and button, so initView decides what the layout
     * shows.
     */
    constructor(context: Context, listener: OnCloseListener?) : this(context, "", "", "", listener)
    constructor(context: Context, titleStr: String?, listener: OnCloseListener?) : this(
        context,
        titleStr,
        "",
        "",
        listener
    )

    /**
     * Applies the dialog style but stores no text or listener.
     */
    constructor(context: Context, content: String?) : super(context, R.style.dialog) {
        mContext = context
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context
    }

    /**
     * The cancel listener is handled by Dialog and is separate from OnCloseListener.
     */
    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        mContext = context
    }


    constructor(
        context: Context,
        titleStr: String?,
        contentStr: String?,
        listener: OnCloseListener?
    ) : this(context, titleStr, contentStr, "", listener)


    /**
     * The only constructor that stores the listener and the three texts.
     */
    constructor(
        context: Context,
        titleStr: String?,
        contentStr: String?,
        btnStr: String?,
        listener: OnCloseListener?
    ) : super(context, R.style.dialog) {
        mContext = context
        this.listener = listener
        this.contentStr = contentStr
        this.titleStr = titleStr
        this.btnStr = btnStr
    }

    private fun initView() {
        if (StringUtils.isNotEmpty(titleStr)) {
            binding.titleText.text = titleStr
        }
        // Given content takes precedence, so the E100 texts appear only when no content was
        // passed.
        if (StringUtils.isNotEmpty(contentStr)) {
            binding.contentText.text = contentStr
        } else if (OrderUtil.isE100Model()) {
            binding.contentText.text = "打开车门后，拔出充电枪"
            binding.chargeButton.text = "我已确定"
        }
        // Runs after the E100 branch, so a given button string replaces its label.
        if (StringUtils.isNotEmpty(btnStr)) {
            binding.chargeButton.text = btnStr
        }
        binding.chargeButton.setOnClickListener { v ->
            if (listener != null) {
                // Always reports true; dismissing the dialog is left to the listener.
                listener!!.onClick(this, true)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogChargePlugBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Unlike TipsChargeDialog, a tap outside does not close this dialog.
        setCanceledOnTouchOutside(false)
        initView()
    }

    /**
     * 自定义点击事件监听接口
     */
    fun interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }
}
