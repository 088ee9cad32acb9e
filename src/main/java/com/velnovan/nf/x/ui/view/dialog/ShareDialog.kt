/*
 * Shows a full-width bottom sheet with two share targets and reports the chosen platform as a
 * string key through ChoseShare. The layout is inflated and sized in init, the clicks are wired in
 * onCreate, and show positions the window each time before displaying it.
 */
package com.velnovan.nf.x.ui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velnovan.nf.x.R

class ShareDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.BottomDialog,
    layoutResId: Int = R.layout.dialog_content_normal
) :
    Dialog(context, themeResId), View.OnClickListener {
    var choseShare: ChoseShare? = null

    init {
        // Inflated with no parent, so it has no layout params until setContentView assigns them;
        // reading them any earlier would fail.
        val view: View =
            LayoutInflater.from(context).inflate(layoutResId, null)
        setContentView(view)
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        // The width is set to the screen width in pixels so the sheet spans the whole display.
        layoutParams.width = context.resources.displayMetrics.widthPixels
        view.layoutParams = layoutParams
    }

    constructor(context: Context, choseShare: ChoseShare?) : this(context) {
        this.choseShare = choseShare
    }

    /**
     * Any layoutResId passed in must contain both ids, because the findViewById results are used
     * as non-null.
     */
    private fun initView() {
        findViewById<View>(R.id.rl_wx_moments).setOnClickListener(this)
        findViewById<View>(R.id.rl_wx_friends).setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Dismisses before reporting, so the dialog is already closing whichever item was tapped.
        dismiss()
        when (view.id) {
            R.id.rl_wx_friends ->                 //分享微信好友
                choseShare?.onPlatformChosen("wechat")
            R.id.rl_wx_moments ->                 //分享微信朋友圈
                choseShare?.onPlatformChosen("wechatMoments")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //点击外部取消对话框
        setCanceledOnTouchOutside(true)
        initView()
    }

    override fun show() {
        //弹出显示框
        val window = window
        if (null != window) {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        super.show()
    }

    fun interface ChoseShare {
        fun onPlatformChosen(platform: String?)
    }
}
