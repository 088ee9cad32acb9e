/*
 * Shows a first-launch consent screen that either forwards straight to MainActivity when
 * PrivacyManager already records agreement, or loads a PrivacyInfo from PrivacyRepository and
 * presents it in a dialog that cannot be cancelled. While loading, a progress bar shows; on
 * failure an error group appears, and its retry button restarts the load. The dialog text links to
 * the two URLs from PrivacyInfo, which open in PrivacyWebViewActivity. Accepting stores agreement
 * and opens the main screen, while declining swaps in an exit dialog that can quit the app or go
 * back. All coroutines run on the main dispatcher under one SupervisorJob, which onDestroy cancels
 * after dismissing whichever dialog the dialog field holds.
 */
package com.velnovan.nf.x

import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar

import base.BaseActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.abs

import privacy.IdRes
import privacy.LayoutRes
import privacy.PrivacyInfo
import privacy.PrivacyManager
import privacy.PrivacyRepository
import privacy.StringRes
import privacy.StyleRes

class PrivacyActivity : BaseActivity() {

    private lateinit var progressBar: ProgressBar
    private lateinit var errorGroup: View
    private lateinit var retryButton: Button
    /**
     * Whichever dialog is current, privacy or exit; onDestroy dismisses it, and
     * showPrivacyDialogSafely reads it so a second privacy dialog is not stacked on top.
     */
    private var dialog: Dialog? = null
    /**
     * Set only after a successful load, so it stays null after a failed one; the dialog links and
     * the accept step read it.
     */
    private var privacyInfo: PrivacyInfo? = null

    /**
     * A SupervisorJob keeps one failed child from cancelling the others, and cancelling it in
     * onDestroy stops every coroutine launched in scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returns before setContentView, so the lateinit views are never assigned on this path and
        // nothing below may touch them.
        if (PrivacyManager.isAgreed(this)) {
            openMain()
            return
        }

        setContentView(LayoutRes.activityPrivacy)

        // Opaque white bar with the light-status-bar flag, so the system icons draw dark and stay
        // visible.
        window.statusBarColor = 0xFFFFFFFF.toInt()
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        progressBar = findViewById(IdRes.progressBar)
        errorGroup = findViewById(IdRes.errorGroup)
        retryButton = findViewById(IdRes.retryButton)
        retryButton.setOnClickListener { checkPrivacyInfo() }

        loadImage(findViewById(IdRes.logoImage), "images/launch/logo.png")
        loadImage(findViewById(IdRes.bottomImage), "images/launch/bottom.png")

        checkPrivacyInfo()
    }

    /**
     * Runs on Dispatchers.Main, so views are updated directly after load; any exception from load
     * lands in the catch and shows the error group instead of the dialog.
     */
    private fun checkPrivacyInfo() {
        updateLoadingViews(true)
        scope.launch {
            try {
                val info = PrivacyRepository(this@PrivacyActivity).load()
                privacyInfo = info

                PrivacyManager.saveInfo(this@PrivacyActivity, info.agreementUrl(), info.privacyUrl())

                updateLoadingViews(false)
                showPrivacyDialogSafely()
            } catch (error: Exception) {
                updateLoadingViews(false)
                // Falls back to the localized load error when the exception carries no message.
                showErrorMessage(error.message ?: getString(StringRes.loadError))
            }
        }
    }

    /**
     * Always hides the error group, so a retry clears the previous message; showErrorMessage must
     * run after this call to show it again.
     */
    private fun updateLoadingViews(isLoading: Boolean) {
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        errorGroup.visibility = View.GONE
    }

    private fun showErrorMessage(msg: String) {
        errorGroup.visibility = View.VISIBLE
        errorGroup.findViewById<TextView>(IdRes.errorText).text = msg
    }

    /**
     * Stops a retry from adding a second privacy dialog, and stops a window from being shown on a
     * finishing activity.
     */
    private fun showPrivacyDialogSafely() {
        if (!isFinishing && dialog?.isShowing != true) {
            showPrivacyDialog()
        }
    }

    private fun showPrivacyDialog() {
        // Without loaded info there are no link targets, so a snackbar is shown and no dialog
        // opens.
        val info = privacyInfo ?: return Snackbar.make(findViewById(IdRes.root), StringRes.loadError, Snackbar.LENGTH_SHORT).show()
        val view = LayoutInflater.from(this).inflate(LayoutRes.dialogPrivacy, null, false)
        val messageText = view.findViewById<TextView>(IdRes.messageText)

        val spannable = SpannableStringBuilder().apply {
            append(getString(StringRes.privacyIntro))
            appendLink(getString(StringRes.userAgreement)) { openAgreementLink(info) }
            append(getString(StringRes.conjunction))
            appendLink(getString(StringRes.privacyPolicy)) { openPrivacyLink(info) }
            append(getString(StringRes.privacyOutro))

            append("\n\n")
            append("“DemoRide”（我们）非常重视您的隐私和个人信息保护。您在使用我们的产品或服务时，我们可能会收集和使用您的相关信息。特向您说明如下，包括设备权限调用目的说明和第三方 sdk 收集信息说明。\n\n权限调用目的说明\n设备信息：包括 IMEI、SSID、Android ID、OAID、设备传感器、已安装包名列表，为保障您的账号安全、满足法律法规要求、开展数据分析及优化平台服务。\n位置权限：用于获取您当前位置、推荐周围取车点，方便您用车。\n手机号：您需提供手机号码并获取验证码，我们将为您创建平台账号并提供服务。\n相册、拍照权限：在您使用取还车相关服务或上传身份信息时，我们会向您弹窗申请开启，用于身份认证或上传、拍摄车辆照片、确认车辆状态。\n录音权限：当您与 DemoRide 客服联系时，我们会以通话录音及人工录入的方式记录您的通话信息、意见建议，以便更好地为您解决问题。\n身份信息：您使用租车和出行服务时，为保护平台及出租方财产权利、维护交易秩序、保障公共安全，我们会要求您提供姓名、身份证（或护照、港澳通行证等其他身份证明）、驾驶证、面部识别特征。以上信息仅用于完成租车资质核验及出行安全保障。\n行程信息：包括您的出发地、到达地、行踪轨迹、时长及里程数信息。是基于法律法规要求，保障平台车辆财产权利，同时保护您的人身安全，更好的提供出险救援等服务。\n为提升消息送达率、及时发送提醒，我们会默认为您开启关联启动功能。如您不想开通，可通过 “设置 - 应用 - 应用启动管理 - 选择‘DemoRide’- 关闭关联启动” 手动操作。\n第三方 SDK 收集信息说明\n为提供定位导航、支付等服务，我们的产品集成了第三方 SDK，如百度地图、支付宝。为了您的信息安全，我们已与第三方 SDK 服务商签署数据安全保密协议，严格要求其遵守隐私保护规定。SDK 收集使用个人信息的目的、方式和范围，已在《DemoRide 隐私协议》中逐一列明，仅在您同意隐私政策后，我们才会向其共享相关信息。")
        }

        messageText.text = spannable
        // The ClickableSpans only receive taps with this movement method; without it the links
        // render but do nothing.
        messageText.movementMethod = LinkMovementMethod.getInstance()

        val declineBtn = view.findViewById<Button>(IdRes.declineButton)
        val acceptBtn = view.findViewById<Button>(IdRes.acceptButton)

        val privacyDialog = Dialog(this, StyleRes.privacyDialog).apply {
            setContentView(view)
            // Both flags together leave the two buttons as the only way out of the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))

            declineBtn.setOnClickListener { dismiss(); showExitDialog() }
            acceptBtn.setOnClickListener { dismiss(); acceptPrivacy() }
            // Clears the field only if it still points at this dialog, so an exit dialog stored by
            // the decline button is not forgotten.
            setOnDismissListener { if (dialog == it) dialog = null }
        }
        dialog = privacyDialog
        privacyDialog.show()
    }

    private fun showExitDialog() {
        val exitDialog = Dialog(this, StyleRes.privacyDialog)
        val view = LayoutInflater.from(this).inflate(LayoutRes.dialogExit, null, false)
        view.findViewById<TextView>(IdRes.exitMessage).text = getString(StringRes.exitMessage)
        val quitBtn = view.findViewById<Button>(IdRes.quitButton)
        val backBtn = view.findViewById<Button>(IdRes.backButton)

        exitDialog.setContentView(view)
        exitDialog.setCancelable(false)
        exitDialog.setCanceledOnTouchOutside(false)
        exitDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        exitDialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))

        quitBtn.setOnClickListener { exitDialog.dismiss(); finishAffinity() }
        // Returns to a freshly built privacy dialog from the stored privacyInfo.
        backBtn.setOnClickListener { exitDialog.dismiss(); showPrivacyDialog() }
        dialog = exitDialog
        exitDialog.show()
    }

    private fun acceptPrivacy() {
        val currentInfo = privacyInfo
        // Recording agreement makes the check in onCreate forward straight to MainActivity on
        // later launches.
        PrivacyManager.setAgreed(this, true)
        currentInfo?.let {
            PrivacyManager.saveInfo(this, it.agreementUrl(), it.privacyUrl())
        }
        openMain()
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, so back cannot return
            // to this screen.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        finish()
    }

    private fun openAgreementLink(j: PrivacyInfo) = openWebPage(j.agreementUrl())

    private fun openPrivacyLink(j: PrivacyInfo) = openWebPage(j.privacyUrl())

    /**
     * A null or empty URL shows the load error snackbar instead of opening the web view.
     */
    private fun openWebPage(url: String?) {
        if (url.isNullOrEmpty()) {
            return Snackbar.make(findViewById(IdRes.root), StringRes.loadError, Snackbar.LENGTH_SHORT).show()
        }
        startActivity(Intent(this@PrivacyActivity, PrivacyWebViewActivity::class.java).apply {
            putExtra("extra_url", url)
        })
    }

    /**
     * Decoding runs on Dispatchers.IO and the bitmap is set back on the main dispatcher; if no
     * variant loads, the view keeps whatever it already had.
     */
    private fun loadImage(v: ImageView, path: String) {
        scope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                // Candidates come in density order; the first asset that opens ends the search,
                // and an exception moves on to the next variant.
                for (url in getImageUrls(path)) {
                    try {
                        return@withContext assets.open("flutter_assets/$url").use { BitmapFactory.decodeStream(it) }
                    } catch (e: Exception) {
                        // Asset variant missing or unreadable; try the next one.
                    }
                }
                null
            }
            bitmap?.let { v.setImageBitmap(it) }
        }
    }

    // Flutter asset variants ordered by how close their scale is to the screen density.
    private fun getImageUrls(path: String): List<String> {
        // Example: "/images/launch/logo.png" becomes "images/launch/logo.png", dir
        // "images/launch/", file "logo.png"; a path without a slash gives index -1, an empty dir
        // and the whole path as file.
        val path = path.removePrefix("/")
        val index = path.lastIndexOf('/')
        val dir = if (index >= 0) path.substring(0, index + 1) else ""
        val file = path.substring(index + 1)
        val density = resources.displayMetrics.density

        // Sorted by distance from the screen density. At 2.75 the distances are 0.25, 0.75 and
        // 1.75, giving 3.0x, 2.0x, base; at 1.5 the 2.0x and base variants tie at 0.5 and the
        // stable sort keeps 2.0x first.
        return listOf(
            3f to dir + "3.0x/$file",
            2f to dir + "2.0x/$file",
            1f to path,
        ).sortedWith(DensityComparator(density)).map { it.second }
    }

    /**
     * Orders by the absolute gap between a variant's scale and the density, ignoring the path.
     */
    private class DensityComparator(private val density: Float) : Comparator<Pair<Float, String>> {
        override fun compare(a: Pair<Float, String>, b: Pair<Float, String>): Int {
            return compareValues(abs(a.first - density), abs(b.first - density))
        }
    }

    /**
     * Appends text and makes only that newly added range clickable.
     */
    private inline fun SpannableStringBuilder.appendLink(text: String, crossinline action: () -> Unit) {
        val start = length
        append(text)
        // INCLUSIVE_EXCLUSIVE keeps later appends, which land at the end, outside the link range.
        setSpan(LinkSpan { action() }, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    private class LinkSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) = action()
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Drops the default underline and draws the link in a fixed opaque color instead of
            // the paint's link color.
            ds.isUnderlineText = false
            ds.setColor(0xFFFFCC00.toInt())
        }
    }

    /**
     * Dismissing first avoids leaking the dialog window; cancelling the job keeps pending loads
     * from updating views of a destroyed activity.
     */
    override fun onDestroy() {
        dialog?.dismiss()
        job.cancel()
        super.onDestroy()
    }

    companion object
}
