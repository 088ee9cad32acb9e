/*
 * Shows the details of one traffic violation, taken from an R_IllegalDetail that ARouter injects.
 * From this screen the user can contact service or go on to handle the violation. Injection runs
 * in onCreate before any data is read. The fields are filled in onStart, so they are written again
 * each time the screen becomes visible. The handle button's state follows the item's status code,
 * and tapping it opens the handling route unless the item is being checked.
 */
package com.velnovan.nf.x.ui.activity.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.databinding.ActivityIllegalDetailBinding
import com.velnovan.nf.x.http.response.bean.R_IllegalDetail
import com.velnovan.nf.x.ui.view.view.ClickSpan

@Route(path = "/main/illegalDetail", extras = 1)
class IllegalDetailActivity : BaseActivity() {

    @Autowired
    @JvmField
    var illegalItem: R_IllegalDetail? = null
    private lateinit var binding: ActivityIllegalDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIllegalDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after the binding is set up and before initView; illegalItem stays null if no
        // matching extra was passed.
        ARouter.getInstance().inject(this)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Filling the views here instead of onCreate refreshes them whenever the user returns to
        // this screen.
        initData()
    }

    private fun initView() {
        binding.ivReturn.setOnClickListener { onBackPressed() }
        binding.btnCallService.setOnClickListener { showCallService(true) }
        binding.btnHandleIllegal.setOnClickListener { handleIllegalAction() }
    }

    private fun initData() {
        // With no item, the views keep their layout defaults and the handle button stays enabled;
        // tapping it then shows the not-found toast.
        if (illegalItem == null) return
        binding.tvDisIllegalCode.text = illegalItem?.trafficViolationNo
        binding.tvDisIllegalMoney.text = illegalItem?.illegalMoney()
        binding.tvDisIllegalIntegral.text = illegalItem?.illegalIntegral()
        binding.tvDisIllegalDetail.text = illegalItem?.trafficViolationDesc
        binding.tvDisIllegalTime.text = illegalItem?.illegalTime()
        binding.tvDisIllegalLpn.text = illegalItem?.carLpn
        binding.tvDisIllegalAddress.text = illegalItem?.trafficViolationPlace
        // An empty, null, "01" or "04" status enables the button, "02" disables it, and "03" hides
        // it. Any other code leaves the button as it was.
        when (illegalItem?.trafficVolationStatus) {
            "", "01", "04", null -> {
                binding.btnHandleIllegal.visibility = View.VISIBLE
                binding.btnHandleIllegal.isEnabled = true
                binding.btnHandleIllegal.isClickable = true
                binding.btnHandleIllegal.text = "处理违章"
            }
            "02" -> {
                binding.btnHandleIllegal.visibility = View.VISIBLE
                binding.btnHandleIllegal.isEnabled = false
                binding.btnHandleIllegal.isClickable = false
                binding.btnHandleIllegal.text = "正在核实"
            }
            "03" -> {
                binding.btnHandleIllegal.visibility = View.GONE
            }
        }
        showTextSpan()
    }

    private fun showTextSpan() {
        // A non-empty note from the item replaces the built-in explanation entirely.
        if (!StringUtils.isEmptyString(illegalItem?.trafficViolationNote)) {
            binding.tvTipsIllegal.text = "•违章处理说明\n ${illegalItem?.trafficViolationNote}"
        } else {
            val tipsIllegal: SpanUtils = SpanUtils.with(binding.tvTipsIllegal).append("•违章处理说明\n")
                .append("根据国家相关法律规定，以及Examplego《用车协议》约定，违章应在发生之日起30日内办理，如逾期未处理，我司将会把用户的资料信息提交给交警部门，按法律程序进行处理。处理完违章前您不能用车，详询违章客服，微信号：").append("examplego_cs")
            // setClickSpan applies to the segment appended just before it, here the WeChat ID.
            // Tapping it copies the ID to the clipboard and shows a toast.
            tipsIllegal.setClickSpan(object : ClickSpan(ColorUtils.getColor(R.color.yellow)) {
                override fun onClick(widget: View) {
                    LogUtils.e("examplego_cs")
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, "examplego_cs"))
                    ToastUtils.showShort("复制成功,请打开微信搜索并联系办理")
                }
            }).append("或拨打").append("4000123456").setClickSpan(object : ClickSpan(ColorUtils.getColor(R.color.yellow)) {
                override fun onClick(widget: View) {
                    LogUtils.e("4000123456")
                    callService("4000123456")
                }
            }).create()
        }
    }

    private fun handleIllegalAction() {
        if (illegalItem == null) {
            showToastTips("找不到这条违章信息,请重新打开APP再次尝试")
            return
        }
        // A null isInCheck counts as not in check, so the user can go on to handling.
        val isInCheck = illegalItem?.isInCheck ?: false
        if (isInCheck) {
            showMessageTips("工作人员正在核实您的违章处理情况,请耐心等待", false)
        } else {
            // Clears the shared upload list so the handling screen does not start with files left
            // from an earlier attempt.
            UploadFiles.getInstance().fileUrls.clear()
            ARouter.getInstance().build("/main/handleIllegal").withObject("illegalItem", illegalItem).navigation(this, getApp().navCallback)
        }
    }

    override fun onBackPressed() {
        // While loading is shown, back only dismisses it and the activity stays open.
        if (isShownLoading()) {
            dismissLoading()
        } else {
            super.onBackPressed()
        }
    }
}
