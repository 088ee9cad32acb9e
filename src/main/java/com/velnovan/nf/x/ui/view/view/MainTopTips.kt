/*
 * A banner view for the home screen with two separate areas: a reminder strip built from R_Remand
 * and a tip area built from R_HomeTips. The tip area shows either scrolling text or an image
 * loaded by Glide, with optional captions. Each setter stores the latest data object and updates
 * visibility. Click handlers read that stored data when tapped and send the user to a web page,
 * pass a route to OnClickTipsListener, or hide the tip. Closing the tip clears isShowTips and
 * hides only the tip area; the reminder strip stays visible.
 */
package com.velnovan.nf.x.ui.view.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.databinding.LayoutMainTopTipsBinding
import com.velnovan.nf.x.http.response.bean.R_HomeTips
import com.velnovan.nf.x.http.response.bean.R_Remand
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.UserUtil

/**
 * 主页顶部的提示条
 */
class MainTopTips @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing attachToRoot as true makes the layout's views children of this view, so the binding
     * is ready before onFinishInflate or any setter runs.
     */
    private var binding: LayoutMainTopTipsBinding = LayoutMainTopTipsBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The click handlers read these fields when a tap happens, so a tap always acts on the data
     * passed in most recently.
     */
    private var topRemind: R_Remand? = null
    private var homeTips: R_HomeTips? = null

    var isShowTips: Boolean = true

    var listener: OnClickTipsListener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // If no data has been set yet, both calls hide their areas: null reminder content hides
        // remandLayout, and a null isPic falls through to the else branch of setHomeTips.
        setRemindData(topRemind)

        setHomeTips(homeTips)

        // This hides the text strip and the image but leaves the reminder strip showing.
        binding.closeButton.setOnClickListener { v: View ->
            onCloseTipsClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // The text strip and the image share one jump handler, which is chosen by
        // homeTips.actionType.
        binding.noticeLayout.setOnClickListener {
            topTipsJump()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.topTipsImage.setOnClickListener {
            topTipsJump()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    //关闭tips
    private fun onCloseTipsClick() {
        isShowTips = false
        dismissTopTips()
    }

    //提示类型: 文字, 图片, 图文
    private val typeText = "0"
    private val typeImage = "1"
    private val typeImageText = "2"

    //设置顶部提示
    fun setHomeTips(tips: R_HomeTips?) {
        this.homeTips = tips
        when (homeTips?.isPic) {
            typeImage, typeImageText -> {//图片 , 图文  隐藏文本提示
                binding.noticeLayout.visibility = GONE
                // The image only becomes visible once Glide delivers the bitmap in showTopTipsIMG,
                // not here.
                if (homeTips?.picUrl.isNullOrEmpty()) {
                    dismissTopTips()
                } else {
                    showTopTipsIMG()
                }
            }

            typeText -> {//文字处理 隐藏图片提示
                binding.topTipsImage.visibility = GONE
                if (homeTips?.tipText.isNullOrEmpty()) {
                    dismissTopTips()
                } else {
                    binding.noticeLayout.visibility = VISIBLE
                    binding.tipsText.text = homeTips?.tipText
                    // Selecting the TextView lets a marquee ellipsize, if the layout sets one,
                    // start scrolling.
                    binding.tipsText.isSelected = true
                }
            }

            else -> {//各种无效的显示方式都不予显示
                dismissTopTips()
            }
        }
    }

    //设置提醒信息
    fun setRemindData(data: R_Remand?) {
        this.topRemind = data
        // Null or empty reminder content hides the strip, so the rest of the data is ignored.
        if (topRemind?.reminderContent.isNullOrEmpty()) {
            binding.remandLayout.visibility = GONE
        } else {
            binding.remandLayout.visibility = VISIBLE
            binding.remandText.text = topRemind?.reminderContent
            binding.remandText.isSelected = true
            if (topRemind?.hasUrl() == true) {
                // Link choice works in this order: a custom flag opens the link as a titled web
                // page whatever its scheme, an http link does the same, and anything else goes to
                // onNavigate, with a null link sent as "".
                binding.remandLayout.setOnClickListener { v ->
                    if (topRemind?.isNeedCustom == true) {//加载自定义字段
                        WebUtil.openWebWithTitle(
                            topRemind?.reminderLink, topRemind?.reminderName
                        )
                    } else if (WebUtil.isHttpUrl(topRemind?.reminderLink)) {
                        WebUtil.openWebWithTitle(topRemind?.reminderLink, topRemind?.reminderName)
                    } else {
                        listener?.onNavigate(topRemind?.reminderLink ?: "")
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            } else {
                // This removes any click handler left over from earlier reminder data.
                binding.remandLayout.setOnClickListener(null)
            }
        }
    }

    //顶部提示条显示图片
    private fun showTopTipsIMG() {
        // The capture holds the request's data object, so a later setHomeTips call makes the
        // reference check below drop this bitmap, even if the new object has equal content.
        val tips = homeTips
        Glide.with(binding.topTipsImage).asBitmap().load(tips?.picUrl).into(object :
            CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                if (homeTips !== tips) return
                val params = binding.topTipsImage.layoutParams as LayoutParams
                LogUtils.w("ratio: " + resource.width + ":" + resource.height)
                // A 750x200 bitmap gives "750:200", so ConstraintLayout keeps the image's
                // proportions at the view's width.
                params.dimensionRatio = "" + resource.width + ":" + resource.height
                binding.topTipsImage.visibility = VISIBLE
                binding.topTipsImage.layoutParams = params
                binding.topTipsImage.setImageBitmap(resource)

                //再设置图文类型
                if (homeTips?.isPhotoTxt() == true) {
                    if (!homeTips?.tipText.isNullOrEmpty()) {
                        binding.imageText1.visibility = VISIBLE
                        binding.imageText1.text = homeTips?.tipText
                    } else {
                        binding.imageText1.visibility = GONE
                    }

                    if (!homeTips?.tipText2.isNullOrEmpty()) {
                        binding.imageText2.visibility = VISIBLE
                        binding.imageText2.text = homeTips?.tipText2
                    } else {
                        binding.imageText2.visibility = GONE
                    }
                } else {
                    binding.imageText1.visibility = GONE
                    binding.imageText2.visibility = GONE
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    //顶部提示条的各种跳转
    private fun topTipsJump() {
        // Several codes check the user's state first and hide the tip when the action no longer
        // applies; for example, "01" hides it if the user is already logged in.
        when (homeTips?.actionType) {
            "01" -> {//到登录页面
                if (UserUtil.isLoggedIn()) dismissTopTips()
                else {
                    LogUtils.d("-->toLogin()")
                    listener?.onNavigate("/main/login")
                }
            }

            "03" -> {//到驾照认证页
                if (UserUtil.hasDrivingLicenseLimit()) {
                    // This empties the shared fileUrls list before the licence screen opens, so
                    // that screen starts with no files listed.
                    UploadFiles.getInstance().fileUrls.clear()
                    listener?.onNavigate("/main/driverAuth")
                } else dismissTopTips()
            }

            "04" -> {
                // "04" calls onTipsAction only while money is unpaid, while "88" calls it every
                // time.
                if (UserUtil.isMoneyUnpaid()) {
                    listener?.onTipsAction()
                }else{
                    dismissTopTips()
                }
            }

            "05" -> {//全匹配链接
                // A null or empty url does nothing and leaves the tip showing.
                if (WebUtil.isHttpUrl(homeTips?.url)) {
                    WebUtil.openWebDefault(homeTips?.url)
                } else if (!homeTips?.url.isNullOrEmpty()) {
                    listener?.onNavigate(homeTips?.url ?: "")
                }
            }

            "86" -> {//到订单列表
                listener?.onNavigate("/order/orderList")
            }

            "87" -> {//到退款结果页
                listener?.onNavigate("/user/refundResult")
            }

            "88" -> {
                listener?.onTipsAction()
            }

            "02", "06" -> {//上传个人资料页面
                // Re-uploading is allowed only while certification is under review; otherwise a
                // toast is shown and the tip is hidden.
                if (UserUtil.isCertificationInReview()) {
                    UploadFiles.getInstance().fileUrls.clear()
                    UserUtil.getOrCreateInstance()?.jumpToAuthentication()
                } else {
                    ToastUtils.showShort("用户状态异常,无法重新上传资料")
                    dismissTopTips()
                }
            }

            else -> dismissTopTips()
        }
    }

    /**
     * This leaves isShowTips and the reminder strip unchanged.
     */
    fun dismissTopTips() {
        binding.noticeLayout.visibility = GONE
        binding.topTipsImage.visibility = GONE
    }

    /**
     * onNavigate receives either fixed route paths such as "/main/login" or raw link strings from
     * the data.
     */
    interface OnClickTipsListener {
        fun onNavigate(uri: String)
        fun onTipsAction()
    }
}
