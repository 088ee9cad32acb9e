/*
 * Shows the order confirmation screen for a car booking and submits the booking. On its first
 * start it posts the shared RunningConstant.orderCarData to fetch a quote, then refreshViews draws
 * the base and overtime cost rows and the optional insurance item. The submit button requires the
 * protocol box to be ticked, writes the insurance choice into that same shared order object and
 * posts the booking request. ParamVM feeds system parameters (the protocol box's default,
 * agreement URLs) through sysParam2, and its tips LiveData ends the flow with a dialog that
 * returns home. The flags isNewer, needShowLoading and isManual coordinate lifecycle callbacks and
 * checkbox events.
 */
package com.velnovan.nf.x.ui.activity.car

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.jakewharton.rxbinding3.view.clicks
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.databinding.ActivityConfirmOrderBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2Binding
import com.velnovan.nf.x.databinding.ItemCostBinding
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.http.request.bean.S_OrderCarData
import com.velnovan.nf.x.http.response.bean.R_ConfrimOrder
import com.velnovan.nf.x.http.response.bean.R_CostItem2
import com.velnovan.nf.x.http.response.bean.R_OrderCar
import com.velnovan.nf.x.http.response.bean.R_SysParam
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.ui.view.view.ClickSpanWithUL
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import java.util.concurrent.TimeUnit

class ConfirmOrderAct : BaseActivity() {
    /**
     * data
     */
    private var insuranceData: R_CostItem2? = null
    /**
     * Set from baseCostUrl in refreshViews; toPricePage opens it only when it starts with "http",
     * so a null or relative value makes the price-detail buttons do nothing.
     */
    private var priceUrl: String? = null
    /**
     * True once the user has touched the insurance row or checkbox. It gates the give-up dialog,
     * and it stops refreshViews from overwriting the user's choice with the server default.
     */
    private var isManual = false
    /**
     * Starts true so the first onResume shows the spinner; reqGetData clears it on success or
     * failure, so returning to this screen later does not show a spinner that nothing would
     * dismiss.
     */
    private var needShowLoading = true
    /**
     * Makes onStart load data only once per instance, not each time the user comes back from a web
     * page opened here.
     */
    private var isNewer = true

    /**
     * vm
     */
    private lateinit var paramVM: ParamVM

    /**
     * 标题
     */
    private lateinit var bTitle: DefaultHeadLayout2Binding

    /**
     * ui
     */
    private lateinit var binding: ActivityConfirmOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmOrderBinding.inflate(layoutInflater)
        bTitle = binding.layoutHead

        setContentView(binding.root)
        initView()
        // paramVM is lateinit and onStart, which runs after onCreate, calls loadSysParam on it, so
        // it must be assigned here.
        initVM()
    }

    override fun onStart() {
        super.onStart()

        if (isNewer) {
            isNewer = false

            //req
            RunningConstant.orderCarData?.let { orderCarData ->
                reqGetData(orderCarData)
            }

            //config
            paramVM.loadSysParam("velnovan.booking.protocol.default.selected")
        }
    }


    override fun onResume() {
        super.onResume()

        // onResume follows onStart, so while the first quote request is pending this keeps the
        // spinner up; after the request finishes the flag is false.
        if(needShowLoading) {
            showLoading("")
        }
    }


    /**
     * Func:初始化view
     */
    private fun initView() {
        bTitle.backIcon.setOnClickListener { onBackPressed() }
        bTitle.titleText.text = getString(R.string.title_confirm_order)
        // throttleFirst lets the first tap through and drops any others within 2 seconds, so a
        // double tap sends one booking request; the subscription is disposed at ON_DESTROY.
        binding.btnOk.clicks()
            .throttleFirst(2L, TimeUnit.SECONDS)
            .`as`(bindLifecycle(Lifecycle.Event.ON_DESTROY))
            .subscribe { orderCarCheck() }
        showTextSpan()

        // Tapping the row only ever checks the box; unchecking requires the checkbox itself.
        binding.llInsurance.setOnClickListener {
            isManual = true
            binding.cbInsurance.isChecked = true
        }

        // CompoundButton.performClick toggles the box before calling this listener, so the change
        // listener below fires before isManual is set here.
        binding.cbInsurance.setOnClickListener {
            isManual = true
        }
        // The 200 ms delay lets the click listener set isManual first. The dialog then opens only
        // for a user uncheck, not for programmatic changes.
        binding.cbInsurance.setOnCheckedChangeListener { _, isChecked ->
            ThreadUtils.runOnUiThreadDelayed({
                if (!isChecked && isManual) {
                    val content: String = insuranceData?.tipContent ?: ""
                    // Whichever button is pressed, the box ends up equal to confirm. An empty tip
                    // is shown if no insurance item was loaded.
                    showMsgTips("温馨提示", content, "放弃权益", "我再想想", object : CommonDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            // isManual is cleared before isChecked is set, so the resulting change
                            // event (checked after 200 ms) does not reopen this dialog. It is
                            // restored after 500 ms, which is later than that 200 ms check.
                            isManual = false
                            binding.cbInsurance.isChecked = confirm
                            dialog.dismiss()

                            //手动操作延迟500ms
                            ThreadUtils.runOnUiThreadDelayed({ isManual = true }, 500);
                        }
                    })
                }
            }, 200)
        }

        binding.tvPriceDetail.setOnClickListener {
            toPricePage()
        }

        binding.btnPriceDetail.setOnClickListener {
            toPricePage()
        }
    }

    /**
     * 协议相关参数初始化
     */
    private fun initVM() {
        // The ViewModel is scoped to the activity and observes its lifecycle; initErrorHandler
        // hooks up its error reporting.
        paramVM = getActivityViewModelProvider(this)[ParamVM::class.java]
        lifecycle.addObserver(paramVM)
        initErrorHandler(paramVM)

        //config
        paramVM.sysParam2?.observe(this) { dataResult: R_SysParam ->
            when (dataResult.paramKey) {
                "velnovan.booking.protocol.default.selected" -> binding.cbProtocol.isChecked =
                    dataResult.paramValue == "1"
                "velnovan.protocol.url" -> WebUtil.openWebWithTitle(
                    if (dataResult.hasValue()) dataResult.paramValue else "file:///android_asset/user_agreement.htm",
                    "汽车分时租赁服务协议"
                )
                "velnovan.customer.privacy.url" -> WebUtil.openWebWithTitle(
                    if (dataResult.hasValue()) dataResult.paramValue else "https://carshare.example/manage/h5/privacyAgreement/privacy-agreement.html",
                    "CarShare隐私协议"
                )
            }
        }

        //req
        paramVM.tips?.observe(this) { errorMsg: String ->
            dismissLoading()
            // A message on tips is treated as booking success. This observer also closes the
            // spinner that reqOrderCar leaves open on success.
            showOrderCarTips(errorMsg)
        }
    }

    /**
     * Func:获取预约数据.重新获取
     * @param req
     */
    private fun reqGetData(req: S_OrderCarData) {
        // Set before the request so an onResume during loading keeps the spinner showing.
        needShowLoading = true
        showLoading("")
        scopeDialog {
            val res = Post<Result>(getReqUrl("v224/control/velnovan_time_package_rental_appointment_info_service")) {
                body = RequestUtil.getInstance()?.createRequestBody(req)
            }.await()
            needShowLoading = false
            dismissLoading()

            // A successful response with no parseable content still shows a message, so the screen
            // never stays silently empty.
            if (res.isSuccess) {
                val rData = res.getContentResult(R_ConfrimOrder::class.java)
                if (rData != null) {
                    refreshViews(rData)
                } else {
                    showMessageTips("未获取到支付记录", false)
                }
            } else {
                showMessageTips(ErrorMsgUtil.formatErrorMessage(res.rspCode, res.rspMsg), false)
            }
        }.catch { e ->
            needShowLoading = false
            dismissLoading()
            LogUtils.w(e)
            val msg = ErrorMsgUtil.getErrorMessage(e)
            // A null or empty error message shows nothing; the exception is still logged above.
            if (msg != null && msg.isNotEmpty()) {
                showMessageTips(msg, false)
            }
        }
    }

    /**
     * Func:刷新界面
     * @param dataResult 数据
     */
    private fun refreshViews(dataResult: R_ConfrimOrder) {
        binding.tvCarLpn.text = dataResult.carLpn

        priceUrl = dataResult.baseCostUrl

        //取还车 网店
        binding.tvBranch.text = "取车：" + dataResult.appointmentBranchName
        // The return branch line appears only when a non-empty return branch name is present.
        if (dataResult.returnCarBranchName!=null && dataResult.returnCarBranchName!!.isNotEmpty()) {
            binding.tvReturnBranch.visibility = View.VISIBLE
            binding.tvReturnBranch.text = "还车：" + dataResult.returnCarBranchName
        } else {
            binding.tvReturnBranch.visibility = View.GONE
        }

        //车图片
        if (dataResult.carImg != null && dataResult.carImg!!.startsWith("http")) {
            Glide.with(this)
                .load(dataResult.carImg)
                .into(binding.ivCarImg)
        }

        //----------- 费用 --------------
        //基础费用
        val baseCosts: List<R_CostItem2>? = dataResult.baseCostList
        // Base costs are passed even when null or empty; showItemCost hides the container in that
        // case.
        showItemCost(baseCosts, binding.llBaseCostItem)

        //超时费用
        val addCosts: List<R_CostItem2>? = dataResult.beyondCostList
        // The overtime title is hidden together with its list when there are no overtime items.
        if(!addCosts.isNullOrEmpty()) {
            binding.tvAddCostTitle.visibility = View.VISIBLE
            showItemCost(addCosts, binding.llAddCostItem)
        } else {
            binding.tvAddCostTitle.visibility = View.GONE
            binding.llAddCostItem.visibility = View.GONE
        }

        //----------- 保险 --------------
        val insuranceItem = dataResult.insuranceItem
        // Stored even when null, so orderCarCheck falls back to insurance id 0 and the give-up
        // dialog gets empty text.
        insuranceData = insuranceItem
        if (insuranceItem!=null) {
            binding.llInsurance.visibility = View.VISIBLE
            binding.tvInsuranceName.text = insuranceItem.itemName
            binding.tvInsuranceContent.text = insuranceItem.itemContent

            // The server default applies only until the user touches the box. For example, checked
            // == 1 ticks it, and any other value unticks it.
            if(!isManual) {
                binding.cbInsurance.isChecked = insuranceItem.checked == 1
            }

            if (insuranceItem.hasUrl()) {
                binding.ivInsuranceInfo.visibility = View.VISIBLE
                // The listener captures this refresh's insuranceItem, so it opens that item's URL.
                binding.ivInsuranceInfo.setOnClickListener {
                    WebUtil.openWebDefault(insuranceItem.itemUrl)
                }
            } else {
                binding.ivInsuranceInfo.visibility = View.GONE
            }

            //设置文本
            binding.tvInsuranceDetail.text = insuranceItem.itemDetail
            binding.tvInsuranceAdd.text = insuranceItem.addContent
        } else {
            binding.llInsurance.visibility = View.GONE
        }
    }

    /**
     * Func:订车
     * @param dataParam 数据
     */
    private fun reqOrderCar(dataParam: S_OrderCarData) {
        showLoading("")
        scopeDialog {
            val res = Post<Result>(getReqUrl("v227/control/velnovan_customer_appointment_car_service")) {
                body = RequestUtil.getInstance()?.createRequestBody(dataParam)
            }.await()
            if (res.isSuccess) {
                val rData = res.getContentResult(R_OrderCar::class.java)
                // On success the loading is not dismissed here; the tips observer dismisses it
                // when the success message arrives.
                paramVM.refreshOrderState()

                rData?.let {
                    // Errors while updating local state are only printed, so a booking that
                    // already succeeded is not reported as failed.
                    try {
                        //时间配置
                        OrderUtil.sysCancelTimeStamp = it.sysCancelTimeStamp
                        OrderUtil.currentTimeStamp = it.currentTimeStamp
                        // Records the local clock at the moment the server timestamps were
                        // received, pairing the two readings.
                        OrderUtil.syncTimeMillis = System.currentTimeMillis()

                        //保存订单数据
                        if(DataUtil.hasServicePoint()) {
                            DataDB.getInstance().saveOrUpdate(DataUtil.selectedServicePoint)
                        }

                        //修改用户状态
                        UserUtil.getUserInfo()?.let { user ->
                            user.certificationStatus = "06"
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                dismissLoading();
                showMessageTips(ErrorMsgUtil.formatErrorMessage(res.rspCode, res.rspMsg), false)
            }
        }.catch { e ->
            dismissLoading()
            LogUtils.w(e)
            val msg = ErrorMsgUtil.getErrorMessage(e)
            if (msg != null && msg.isNotEmpty()) {
                showMessageTips(msg, false)
            }
        }
    }

    /**
     * Func:显示 费用条目
     * @param items
     * @param llView
     */
    private fun showItemCost(items: List<R_CostItem2>?, llView: LinearLayout) {
        // Logs the item count, or "null" when no list was given.
        LogUtils.d("-->showItemCost() tags:" + if(items == null) "null" else items?.size)
        llView.visibility = View.VISIBLE
        // Old rows are removed first, so refreshing the quote replaces the rows instead of adding
        // duplicates.
        if (llView.childCount > 0) {
            llView.removeAllViews()
        }
        if (items != null && items.isNotEmpty()) {
            for (item in items) {
                val itemCost = ItemCostBinding.inflate(layoutInflater)
                itemCost.tvItemName.text = item.itemName
                itemCost.tvItemContent.text = item.itemContent

                if (item.hasAdd()) {
                    itemCost.tvAddContent.visibility = View.VISIBLE
                    itemCost.tvAddContent.text = item.addContent
                } else {
                    itemCost.tvAddContent.visibility = View.GONE
                }

                if (item.hasUrl()) {
                    itemCost.ivItemUrl.visibility = View.VISIBLE
                    itemCost.ivItemUrl.setOnClickListener { WebUtil.openWebDefault(item.itemUrl) }
                } else {
                    itemCost.ivItemUrl.visibility = View.GONE
                }

                llView.addView(itemCost.root)
            }

            // The container is made visible first and hidden again whenever no rows ended up in
            // it.
            if (llView.childCount <= 0) {
                llView.visibility = View.GONE
            }
        } else {
            llView.visibility = View.GONE
        }
    }

    /**
     * Func:预约成功提示
     * @param msg
     */
    private fun showOrderCarTips(msg: String) {
        // The dialog is dismissed and the user is sent home, leaving this screen.
        showOneBtnMsgTips("预约成功", msg, "确定", false, object : CommonOneDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                backToHome(false)
            }
        })
    }

    /**
     * 显示协议页面
     */
    fun showAgreement() {
        paramVM.loadSysParam("velnovan.protocol.url")
    }

    private fun showPrivacy() {
        paramVM.loadSysParam("velnovan.customer.privacy.url")
    }

    /**
     * Func:检查是否要订车,之后订车
     */
    private fun orderCarCheck() {
        val isCheckProtocol: Boolean = binding.cbProtocol.isChecked
        if (isCheckProtocol) {
            // When the shared order data is null, tapping submit does nothing.
            RunningConstant.orderCarData?.let { data ->
                if (binding.cbInsurance.isChecked) {
                    // The insurance id is written to the shared order data while the box is
                    // checked; 0 is used when no insurance item was loaded or the box is unchecked.
                    data.insuranceId = insuranceData?.itemId ?: 0
                } else {
                    // The id is reset explicitly because the shared order object may still hold an
                    // id from an earlier submission.
                    data.insuranceId = 0
                }
                reqOrderCar(data)
            }
        } else {
            // With the protocol unticked, no request is sent and only this message is shown.
            showMessageTips("请阅读并勾选服务协议", false);
        }
    }

    /**
     * Func:显示文字拼接
     */
    private fun showTextSpan() {
        // SpanUtils applies each setClickSpan to the text appended just before it. Only the two
        // bracketed titles are clickable, and each loads its URL parameter through paramVM.
        SpanUtils.with(binding.tvProtocol)
            .append("我已阅读并同意签署")
            .append("《用户协议》").setClickSpan(object : ClickSpanWithUL() {
                override fun onClick(widget: View) {
                    showAgreement()
                }
            })
            .append("、")
            .append("《隐私协议》").setClickSpan(object : ClickSpanWithUL() {
                override fun onClick(widget: View) {
                    showPrivacy()
                }
            })
            .create()
    }

    /**
     * Func:去明细价格页面
     */
    private fun toPricePage() {
        // priceUrl is null until the quote has loaded, so an early tap is ignored.
        if (priceUrl != null && priceUrl!!.startsWith("http")) {
            WebUtil.openWebDefault(priceUrl)
        }
    }
}
