/*
 * A dialog asks the user to turn on Bluetooth, showing HTML-formatted content in a layout with a
 * single submit button. The constructors choose the theme, the content text and an optional close
 * listener. setPositiveButton only stores the label; initView applies it once when the dialog is
 * created, so the setter must be called before the dialog is first shown. Submitting either calls
 * the listener or dismisses the dialog.
 */
package com.velnovan.nf.datautil.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.velnovan.nf.datautil.R

class OpenBlueDialog : Dialog, View.OnClickListener {
    private lateinit var mContext: Context
    private var negativeName: String? = null
    private var positiveName: String? = null
    private var listener: OnCloseListener? = null

    /**
     * Kept as HTML so that the font tag colours the distance when it is rendered through
     * Html.fromHtml.
     */
    private var content = "请先打开蓝牙，链接地锁，并确保在地锁<font color='#FFCC00'>10米</font>范围以内"

    constructor(context: Context) : super(context) {
        mContext = context
    }

    /**
     * Uses the R.style.dialog theme, while the one-argument constructor keeps the platform
     * default.
     */
    constructor(context: Context, cont: String) : super(context, R.style.dialog) {
        mContext = context
        content = cont
    }

    constructor(context: Context, themeResId: Int, cont: String) : super(context, themeResId) {
        mContext = context
        content = cont
    }

    constructor(context: Context, themeResId: Int, cont: String, listener: OnCloseListener?) : super(context, themeResId) {
        mContext = context
        content = cont
        this.listener = listener
    }

    constructor(context: Context, listener: OnCloseListener?) : super(context) {
        mContext = context
        this.listener = listener
    }

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        mContext = context
    }

    interface OnCloseListener {
        /**
         * Within this class, confirm is passed only as true.
         */
        fun onClick(dialog: Dialog, confirm: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.dialog_to_open_bluetooth)
        // A touch outside the dialog cancels it without calling the listener.
        this.setCanceledOnTouchOutside(true)

        initView()
    }

    private fun initView() {
        // Throws if the layout lacks the submit or tv_content view.
        val submit = findViewById<Button>(R.id.submit)!!
        submit.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_content)!!.text = Html.fromHtml(content)
        // An empty or null label leaves the layout's own button text.
        if (!TextUtils.isEmpty(positiveName)) {
            submit.text = positiveName
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.submit -> {
                // With a listener set, the dialog does not dismiss itself here, so the listener has to.
                val l = listener
                if (l != null) l.onClick(this, true) else dismiss()
            }
            else -> {}
        }
    }

    fun setNegativeButton(name: String?): OpenBlueDialog {
        negativeName = name
        return this
    }

    fun setPositiveButton(name: String?): OpenBlueDialog {
        positiveName = name
        return this
    }
}
