/*
 * Shows a two-button failure dialog with a message, an optional title, custom button labels and a
 * reason line. Callers set values through the constructors and setters before showing it. onCreate
 * inflates the layout, and initView copies the fields into the views once, so values set after the
 * first show are not displayed. Cancel reports confirm false and then dismisses; submit reports
 * confirm true and leaves the dialog open for the listener to close.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogFaceFailedBinding

class FaceFailedDialog : Dialog, View.OnClickListener {
    private lateinit var mContext: Context
    private var listener: OnCloseListener? = null
    /**
     * Defaults to 0 and is only stored and returned, never read by the view code.
     */
    private var posId: Int = 0
    private var negativeName: String? = null
    private var positiveName: String? = null
    private var title: String? = null
    private var content: String? = null
    private var contentReason: String? = null
    private lateinit var binding: DialogFaceFailedBinding

    /**
     * Unlike the other dialogs here, this is not a fun interface, so Kotlin callers implement it
     * with an object expression.
     */
    interface OnCloseListener {
        fun onClick(dialog: Dialog, confirm: Boolean)

    }

    constructor(context: Context) : super(context) {
        mContext = context
    }

    protected constructor(
            context: Context, cancelable: Boolean,
            cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        mContext = context
    }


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


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFaceFailedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        binding.submitButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.contentText.text = content
        if (!TextUtils.isEmpty(positiveName)) {
            binding.submitButton.text = positiveName
        }
        if (!TextUtils.isEmpty(negativeName)) {
            binding.cancelButton.text = negativeName
        }
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.text = title
        }
        // Every optional field is empty-checked, so a null or empty value keeps the layout's text;
        // the reason is shown after a fixed prefix.
        if (!contentReason.isNullOrEmpty()) {
            binding.contentReasonText.text = "原因：$contentReason"
        }
    }

    fun getContentReason(): String? {
        return contentReason
    }

    fun getNegativeName(): String? {
        return negativeName
    }

    fun getPosId(): Int {
        return posId
    }

    fun getPositiveName(): String? {
        return positiveName
    }

    fun getTitle(): String? {
        return title
    }

    override fun onClick(v: View) {
        //关闭
        when (v.id) {
            // The listener runs before dismiss, and dismiss still happens when no listener was
            // given.
            R.id.cancel -> {
                if (listener != null) {
                    listener!!.onClick(this, false)
                }
                dismiss()
            }
            // Submit does not dismiss; the listener decides whether to close.
            R.id.submit -> {
                if (listener != null) {
                    listener!!.onClick(this, true)
                }
            }
        }
    }

    fun setContentReason(contentReason: String?) {
        this.contentReason = contentReason
    }

    fun setNegativeButton(name: String?): FaceFailedDialog {
        negativeName = name
        return this
    }

    fun setNegativeName(negativeName: String?) {
        this.negativeName = negativeName
    }

    fun setPosId(posId: Int) {
        this.posId = posId
    }

    fun setPositiveButton(name: String?): FaceFailedDialog {
        positiveName = name
        return this
    }

    fun setPositiveName(positiveName: String?) {
        this.positiveName = positiveName
    }

    /**
     * Stores the title without chaining, while setTitleChained does the same and returns this.
     * Both overload the platform setTitle for String arguments and only show if called before
     * onCreate.
     */
    fun setTitle(title: String?) {
        this.title = title
    }

    fun setTitleChained(title: String?): FaceFailedDialog {
        this.title = title
        return this
    }
}
