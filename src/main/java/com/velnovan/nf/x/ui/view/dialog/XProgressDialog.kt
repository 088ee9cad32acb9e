/*
 * Shows a centered modal loading dialog with a rotating-circle animation and an optional message.
 * showProgress builds it from a layout and style, hides the message view when the text is null or
 * empty, sets up cancelling, dims the background and shows it before returning. setMessage later
 * reveals and fills that same message view, so it needs the content view to be set first.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.velnovan.nf.x.R
import com.zyao89.view.zloading.ZLoadingView
import com.zyao89.view.zloading.Z_TYPE

class XProgressDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    /**
     * A null or empty message is ignored, leaving the current text and visibility as they were.
     */
    fun setMessage(message: CharSequence?) {
        if (null != message && message.isNotEmpty()) {
            val textView = findViewById<TextView>(R.id.tv_dis_tips_txt)
            textView.visibility = View.VISIBLE
            textView.text = message
            textView.invalidate()
        }
    }

    companion object {
        fun showProgress(
            context: Context,
            message: CharSequence?,
            cancelable: Boolean,
            cancelListener: DialogInterface.OnCancelListener?
        ): XProgressDialog {
            val dialog = XProgressDialog(context, R.style.xProgress)
            dialog.setTitle("")
            dialog.setContentView(R.layout.layout_progress_loadingx)
            if (message == null || message.isEmpty()) {
                dialog.findViewById<View>(R.id.tv_dis_tips_txt).visibility = View.GONE
            } else {
                val txt = dialog.findViewById<TextView>(R.id.tv_dis_tips_txt)
                txt.text = message
            }

            val avDisProgress: ZLoadingView? = dialog.findViewById(R.id.av_dis_progress)
            // The `!!` throws if the layout has no view with this id.
            avDisProgress!!.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE,0.5)
            avDisProgress.isFocusable = false
            dialog.setCancelable(cancelable)
            // Outside touches never cancel; the back key cancels only when cancelable is true.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnCancelListener(cancelListener)
            val lp = dialog.window?.attributes
            lp?.gravity = Gravity.CENTER
            lp?.dimAmount = 0.8f
            // Writing the attributes back applies the gravity and dim changes to the window.
            dialog.window?.attributes = lp
            dialog.show()
            return dialog
        }
    }
}
