/*
 * Shows a short-lived, centered tip dialog whose layout depends on success or error, and closes it
 * by itself two seconds later. showTipsDialog builds, configures and shows the dialog, then posts
 * dismissIfShown through the xUtils task controller. The attach and detach overrides keep isShown
 * in step with the window, so that delayed call only dismisses a dialog that is still attached.
 * setMessage can change the text afterwards, once a content view containing tv_dis_tips_txt is
 * set.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.velnovan.nf.x.R
import org.xutils.x

/**
 * @description 提示窗
 */
class TipsDialog @JvmOverloads constructor(context: Context, themeResId: Int = -1) :
    Dialog(context, themeResId) {
    /**
     * Per-instance flag. Only this dialog's own attach and detach decide whether its
     * delayed dismiss acts.
     */
    private var isShown = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isShown = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isShown = false
    }

    /**
     * Needs the content view to be set already, since it looks up tv_dis_tips_txt; a null or empty
     * message leaves the view unchanged, including a GONE state set by showTipsDialog.
     */
    fun setMessage(message: CharSequence?) {
        if (message != null && message.length > 0) {
            val txt = findViewById<TextView>(R.id.tv_dis_tips_txt)
            txt.visibility = View.VISIBLE
            txt.text = message
            txt.invalidate()
        }
    }

    companion object {
        /**
         * 提示信息窗
         *
         * @param context             context
         * @param message             提示信息
         * @param isOk                是否使用成功样式
         * @param cancelable          是否取消
         * @param dismissListener     取消监听
         * @return 显示中的提示窗
         */
        @JvmStatic
        fun showTipsDialog(
            context: Context,
            message: CharSequence?,
            isOk: Boolean,
            cancelable: Boolean,
            dismissListener: DialogInterface.OnDismissListener?
        ): TipsDialog {
            val tips = TipsDialog(context, R.style.xProgress)
            tips.setTitle("")
            tips.setContentView(
                if (isOk) R.layout.layout_tips_proc  else R.layout.layout_tips_error
            )
            // A null or empty message hides the text view entirely rather than leaving blank text
            // in the layout.
            if (message == null || message.isEmpty()) {
                tips.findViewById<View>(R.id.tv_dis_tips_txt).visibility = View.GONE
            } else {
                tips.findViewById<TextView>(R.id.tv_dis_tips_txt).text = message
            }
            // One flag governs both the back key and touches outside the dialog.
            tips.setCancelable(cancelable)
            tips.setCanceledOnTouchOutside(cancelable)
            tips.setOnDismissListener(dismissListener)
            // Reassigning the attributes below makes the window apply the zero dim amount and the
            // low-profile UI flag.
            val window = tips.window
            if (window != null) {
                val lp = window.attributes
                lp.gravity = Gravity.CENTER
                //消除dim
                val layoutParams = tips.window?.attributes

                layoutParams?.dimAmount = 0f // 去背景遮盖

                layoutParams?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LOW_PROFILE

                //窗口消除dim
                window.attributes = layoutParams
            }
            tips.show()
            // Auto-dismiss after 2000 ms; if the dialog was already closed, dismissIfShown skips
            // the call.
            x.task().postDelayed({ dismissIfShown(tips) }, 2000)
            return tips
        }

        private fun dismissIfShown(tips: TipsDialog) {
            try {
                // Both checks must pass: isShown tracks this instance's window attachment and
                // isShowing tracks the Dialog's own state; exceptions from dismiss are printed
                // rather than thrown.
                if (tips.isShown && tips.isShowing) {
                    tips.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
