/*
 * Shows a dialog-style screen where the user picks cancellation reasons for the current order and
 * submits them. The reasons arrive through ARouter injection into `reasons`, so inject must run
 * before initView reads that field. initView adds an "other" entry with code "99" if it is
 * missing, binds the reasons to a list, and shows a free-text footer while "99" is checked. The
 * cancel button joins the checked codes, reads the footer text and calls orderVM.cancelOrder. Its
 * success observer clears the stored order and points and calls checkOrderStatus, whose result
 * returns home once no order id remains.
 */
package com.velnovan.nf.x.ui.activity.order

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.databinding.ActivityCancelOrderReasonBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout3Binding
import com.velnovan.nf.x.databinding.ItemCancelReasonBinding
import com.velnovan.nf.x.http.response.bean.R_Reason
import com.velnovan.nf.x.http.response.bean.R_ReasonList
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

/**
 * Description: 取消订单
 */
@Route(extras = 1, path = "/dialog/cancelOrder")
class CancelOrderActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityCancelOrderReasonBinding
    private lateinit var bindingTitle: DefaultHeadLayout3Binding
    private lateinit var orderVM: OrderVM

    /**
     * Empty marker model; adding one as a footer row shows the free-text input layout.
     */
    class Footer

    @Autowired
    @JvmField
    var reasons: R_ReasonList? = null

    /**
     * Reused by checkReason to build the comma-joined reason codes; it is reset before each build.
     */
    private val checkType = StringBuffer()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancelOrderReasonBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        // Must come before initView, which reads the injected reasons.
        ARouter.getInstance().inject(this)
        initView()
        initVM()
    }

    private fun initVM() {
        orderVM = getActivityViewModelProvider(this).get(OrderVM::class.java)
        lifecycle.addObserver(orderVM)
        initErrorHandler(orderVM)
        // Any emission runs this, whatever its value: it clears the local order and point data,
        // then asks the view model to recheck the order status.
        orderVM.getSubmitSuccess()?.observe(this,
                { aBoolean ->
                    OrderUtil.getInstance()?.clearCurrentOrder()
                    DataUtil.clearServicePoint()
                    DataUtil.clearReturnPoint()
                    orderVM.checkOrderStatus()
                })

        orderVM.getCheckResult()?.observe(this,
                { aBoolean ->
                    dismissLoading()
                    // The cancelled tip and the return home happen only when clearing left no
                    // order id; otherwise only the loading indicator is dismissed.
                    if (!OrderUtil.hasOrderId()) {
                        showMessageTips("订单已取消", true) { backToHome(false) }
                    }
                })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
    }

    private fun initView() {
        bindingTitle.titleText.text = "选择取消用车原因"
        if (!reasons?.text.isNullOrEmpty()) {
            binding.lineLayout.visibility = View.VISIBLE
            binding.disCancelTips.text = reasons?.text
        } else {
            binding.lineLayout.visibility = View.GONE
        }

        // When reasons supplies a list, contents is that same list object, so appending "99" below
        // also changes reasons.contents.
        val contents: ArrayList<R_Reason> = reasons?.contents ?: ArrayList()
        // Prevents a second "other" entry when the server list already carries code "99".
        val any: Boolean = contents.any {
            !StringUtils.isEmptyString(it.code) && it.code == "99"
        }
        if (!any) {
            val reason = R_Reason()
            reason.code = "99"
            reason.content = "其他"
            contents.add(reason)
        }

        binding.rvReasonList.linear().setup {
            addType<R_Reason> { R.layout.item_cancel_reason }
            addType<Footer> { R.layout.item_footer_edittext }
            onBind {
                // Footer rows lie beyond models, so only reason rows reach this step. With 3
                // reasons and no footer, itemCount is 3 and position 2 hides its divider. With the
                // footer shown, itemCount becomes 4, so every reason row keeps its divider.
                if (adapterPosition < (models?.size ?: 0)) {
                    val line: View = findView(R.id.line)
                    line.visibility =
                            if (adapterPosition == itemCount - 1) View.INVISIBLE else View.VISIBLE
                }
            }
        }.models = contents

        // The model and its checkbox are updated directly, with no rebind. Checking "99" adds the
        // input footer and unchecking it removes a footer.
        binding.rvReasonList.bindingAdapter.onClick(R.id.layout_reason) {
            val data = getModel<R_Reason>()
            data.toggle()
            val itemCancelReasonBinding: ItemCancelReasonBinding = getBinding()
            itemCancelReasonBinding.reasonCheck.isChecked = data.isChecked
            if (!StringUtils.isEmptyString(data.code)) {
                if ("99" == data.code) {
                    if (data.isChecked) {
                        binding.rvReasonList.bindingAdapter.addFooter(Footer(), animation = true)
                    } else {
                        binding.rvReasonList.bindingAdapter.removeFooterAt(animation = true)
                    }
                }
            }
        }
        checkType.setLength(0)
        bindingTitle.backIcon.setOnClickListener(this)
        binding.goOnBtn.setOnClickListener(this)
        binding.goCancelBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back, R.id.btn_go_on -> finish()
            R.id.btn_go_cancel -> {
                val code: String = checkReason()
                val markerStr: String? = getMarkerStr()
                cancelOrder(code, markerStr)
            }
        }
    }

    private fun checkReason(): String {
        checkType.setLength(0)
        // The cast holds because footers are kept apart from models, so only R_Reason items are
        // listed.
        val datas: List<R_Reason> = binding.rvReasonList.bindingAdapter.models as List<R_Reason>
        if (datas.isNotEmpty()) {
            for (reason in datas) {
                if (reason.isChecked) {
                    checkType.append(reason.code).append(",")
                }
            }
        }
        if (checkType.isNotEmpty()) {
            // Drops the trailing comma: checking "1" and "99" builds "1,99," and returns "1,99".
            checkType.setLength(checkType.length - 1)
        }
        return checkType.toString()
    }

    /**
     * Returns "" when the input footer is absent or hidden, null when it is shown but empty, and
     * otherwise the typed text.
     */
    private fun getMarkerStr(): String? {
        val etInputTxt: EditText? = findViewById(R.id.et_input_txt)
        return when {
            etInputTxt != null && etInputTxt.isShown -> {
                val text: String = etInputTxt.text.toString()
                if (text.isEmpty()) {
                    null
                } else text
            }
            else -> ""
        }
    }

    private fun cancelOrder(reason: String, marker: String?) {
        // An empty code string means no reason was checked; a null marker means "other" is checked
        // with no text.
        if (reason.isEmpty()) {
            showMessageTips("请选择您的取消原因", false)
            return
        }
        if (marker == null) {
            showMessageTips("请输入您的取消原因", false)
            return
        }
        showLoading("")
        orderVM.cancelOrder(reason, marker)
    }
}
