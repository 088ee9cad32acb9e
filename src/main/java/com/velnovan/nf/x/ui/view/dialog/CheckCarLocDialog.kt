/*
 * Shows a confirm/cancel dialog with a message, an optional title and an optional labelled
 * location line, and reports the user's choice through OnCloseListener. Callers supply text
 * through the constructors, the chaining setters or the public properties. onCreate then inflates
 * the layout, and initView copies those values into the views once, so this code does not apply
 * values set after the first show. Cancel reports false and dismisses; submit reports true and
 * leaves the dialog open.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogCheckCarLocBinding

class CheckCarLocDialog : Dialog, View.OnClickListener {
    /**
     * Assigned in onCreate, so touching the views before the dialog is first created throws
     * because the property is lateinit.
     */
    private lateinit var binding: DialogCheckCarLocBinding

    var title: String? = null
    var contentPoint: String? = null
    private val mContext: Context
    private var content: String? = null
    /**
     * Only the four-argument constructor sets this; with any other constructor, cancel just
     * dismisses and submit does nothing.
     */
    private var listener: OnCloseListener? = null
    var positiveName: String? = null
    var negativeName: String? = null
    var posId = 0

    constructor(context: Context) : super(context) {
        mContext = context
    }

    /**
     * Uses the app's R.style.dialog theme, while the one-argument constructor keeps the platform
     * default theme and sets no content.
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

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        mContext = context
    }


    fun setPositiveButton (name: String?) : CheckCarLocDialog {
        this.positiveName = name
        return this
    }

    fun setNegativeButton (name: String?) : CheckCarLocDialog {
        this.negativeName = name
        return this
    }

    fun withTitle(title: String?): CheckCarLocDialog {
        this.title = title
        return this
    }

    private fun initView() {
        binding.submitButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        // Assigned unconditionally, so a null content clears any text the layout gave this view.
        binding.contentText.text = content
        // TextUtils.isEmpty is true for both null and "", so an unset name leaves the button text
        // from the layout.
        if (!TextUtils.isEmpty(positiveName)) {
            binding.submitButton.text = positiveName
        }
        if (!TextUtils.isEmpty(negativeName)) {
            binding.cancelButton.text = negativeName
        }
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.text = title
        }
        // For example, contentPoint = "A1" shows the fixed label followed by A1, while null or ""
        // keeps the layout's text.
        if (!contentPoint.isNullOrEmpty()) {
            binding.contentPointText.text = "网点：$contentPoint"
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
            // Submit does not dismiss; the listener receives the dialog and must call dismiss
            // itself if the dialog should close.
            R.id.submit -> {
                if (listener != null) {
                    listener!!.onClick(this, true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCheckCarLocBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Outside taps cannot close the dialog, and a back press closes it without calling the
        // listener.
        setCanceledOnTouchOutside(false)
        initView()
    }

    fun interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)
    }
}
