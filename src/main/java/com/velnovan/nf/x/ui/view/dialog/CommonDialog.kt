/*
 * Shows a generic message dialog with an optional title and custom button labels, and reports
 * confirm or cancel through OnCloseListener. Text comes from the constructors, the chaining
 * setters or the public properties, and initView copies it into the views once during onCreate, so
 * it must be set before the first show. Cancel reports false and dismisses; submit reports true
 * and leaves dismissing to the listener.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogCommomBinding

class CommonDialog : Dialog, View.OnClickListener {
    private lateinit var binding: DialogCommomBinding

    var title: String? = null
    private val mContext: Context
    var content: String? = null
    /**
     * Only the four-argument constructor sets this; otherwise submit has no effect and cancel only
     * dismisses.
     */
    private var listener: OnCloseListener? = null
    var positiveName: String? = null
    var negativeName: String? = null
    var posId = 0

    constructor(context: Context) : super(context) {
        mContext = context
    }

    /**
     * Uses R.style.dialog, while the one-argument constructor keeps the default theme and sets no
     * content.
     */
    constructor(context: Context, content: String?) : super(context, R.style.dialog) {
        mContext = context
        this.content = content
    }

    constructor(context: Context, themeResId: Int, content: String?) : super(context, themeResId) {
        mContext = context
        this.content = content
    }

    constructor(
        context: Context,
        themeResId: Int,
        content: String?,
        listener: OnCloseListener?
    ) : super(context, themeResId) {
        mContext = context
        this.content = content
        this.listener = listener
    }

    fun setPositiveButton (name: String?) : CommonDialog {
        this.positiveName = name
        return this
    }

    fun setNegativeButton (name: String?) : CommonDialog {
        this.negativeName = name
        return this
    }

    fun withTitle(title: String?): CommonDialog {
        this.title = title
        return this
    }

    private fun initView() {
        binding.submitBtn.setOnClickListener(this)
        binding.cancelBtn.setOnClickListener(this)
        // Set even when null, which empties the view, whereas button and title text keep their
        // layout values when their fields are null or "".
        binding.contentText.text = content
        if (!TextUtils.isEmpty(positiveName)) {
            binding.submitBtn.text = positiveName
        }
        if (!TextUtils.isEmpty(negativeName)) {
            binding.cancelBtn.text = negativeName
        }
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.text = title
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel -> {
                if (listener != null) {
                    listener!!.onClick(this, false)
                }
                dismiss()
            }
            // The dialog stays open after submit until the listener calls dismiss.
            R.id.submit -> {
                if (listener != null) {
                    listener!!.onClick(this, true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCommomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Outside taps are ignored, and a back press closes the dialog without notifying the
        // listener.
        setCanceledOnTouchOutside(false)
        initView()
    }

    fun interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }
}
