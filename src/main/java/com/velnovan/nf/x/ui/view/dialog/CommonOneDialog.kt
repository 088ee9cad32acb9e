/*
 * Shows a one-button message dialog. The constructors store the message, theme and an optional
 * close listener, and the chained setters store the button and title text. onCreate inflates the
 * layout, and initView copies these fields into the views once, so setters must run before the
 * dialog is first shown. A click on a view whose id is R.id.submit goes to the listener with
 * confirm true. The dialog never dismisses itself, so the listener has to close it.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.velnovan.nf.x.R
import com.velnovan.nf.x.databinding.DialogCommomOneBinding

class CommonOneDialog : Dialog, View.OnClickListener {
    private lateinit var mContext: Context
    private var listener: OnCloseListener? = null
    private var positiveName: String? = null
    private var title: String? = null
    private var content: String? = null
    private lateinit var binding: DialogCommomOneBinding

    /**
     * The listener gets the dialog so it can dismiss it; this class only ever passes confirm as
     * true.
     */
    fun interface OnCloseListener {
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
        binding = DialogCommomOneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Touching outside never closes the dialog, but the back key still follows the cancelable
        // setting.
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        binding.submitBtn.setOnClickListener(this)
        // Content is not checked, so a null message leaves the text view empty, while the button
        // and title keep their layout text when unset.
        binding.contentText.text = content
        if (!TextUtils.isEmpty(positiveName)) {
            binding.submitBtn.text = positiveName
        }
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.text = title
        }
    }

    fun setPositiveButton(name: String?): CommonOneDialog {
        positiveName = name
        return this
    }

    /**
     * Overloads the platform setTitle for String arguments: it stores the text for initView
     * instead of setting the window title, and returns this for chaining.
     */
    fun setTitle(title: String?): CommonOneDialog {
        this.title = title
        return this
    }

    override fun onClick(v: View) {
        if (listener != null) {
            if (v.id == R.id.submit) {
                listener!!.onClick(this, true)

            }
        }

    }
}
