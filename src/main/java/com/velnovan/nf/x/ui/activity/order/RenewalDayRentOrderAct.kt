/*
 * Lets a user extend an active day-rent order: it lists the day counts that can be renewed,
 * fetches a price package for the chosen count, shows that package with its optional insurance
 * choices, and submits the renewal before routing to payment. The order comes from
 * OrderUtil.currentOrder and OrderUtil.orderId rather than from intent extras. Day options arrive
 * through OrderVM's price-info LiveData into dayBeans, which the options picker reloads each time
 * it opens. A picker confirmation calls reqDayPrice, whose PricePackage lands in dataPrice and is
 * drawn by setFreelyData. The renew button then sends dataPrice's day count and insurance choice
 * through reqRenewalOrder, while onStart redraws order details and restarts the elapsed-time
 * ticker.
 */
package com.velnovan.nf.x.ui.activity.order

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TimeUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.databinding.ActivityRenewalDayRentBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2Binding
import com.velnovan.nf.x.disbean.DayBean
import com.velnovan.nf.x.event.E_CleanMainAct
import com.velnovan.nf.x.event.E_Insurance
import com.velnovan.nf.x.event.E_Url
import com.velnovan.nf.x.http.request.bean.S_RenewalDayRent
import com.velnovan.nf.x.http.response.bean.PricePackage
import com.velnovan.nf.x.http.response.bean.R_CarInfo
import com.velnovan.nf.x.http.response.bean.R_Price
import com.velnovan.nf.x.http.response.bean.R_RenewalDayRent
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.ui.view.dialog.TipsInsuranceDialog
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

/**
 * Opened through the ARouter path /order/dayRentRenewal.
 */
@Route(path = "/order/dayRentRenewal", extras = 1)
class RenewalDayRentOrderAct : BaseActivity() {
    private lateinit var bindingTitle :DefaultHeadLayout2Binding
    lateinit var binding: ActivityRenewalDayRentBinding
    private lateinit var orderVM: OrderVM
    /**
     * Package currently on screen. The VM observer and reqDayPrice write it, the insurance
     * checkboxes and tips dialog change its flags, and action1 reads it on submit. It stays null
     * until a package loads, so pressing renew before choosing days only shows a tip.
     */
    var dataPrice: PricePackage? = null
    /**
     * Limits loadPriceList to one call per creation even though initData runs on every onStart.
     * While carInfo is null it stays true, so a later onStart tries again.
     */
    private var isCreate = true
    var carInfo :R_CarInfo? = null
    /**
     * Ticker subscription; refreshTimeTick disposes the old one before starting another, so only
     * one interval is kept here.
     */
    private var mdDisposable: Disposable? = null
    private var pvDayOptions : OptionsPickerView<DayBean>? = null
    /**
     * Row last confirmed in the picker, so reopening the picker preselects it; it is reset to 0
     * only when the picker is built.
     */
    private var defaultIndex = 0
    /**
     * Day options rebuilt from each R_Price; empty until price info arrives, and emptied again if
     * a later R_Price has no length.
     */
    private val dayBeans: MutableList<DayBean> = ArrayList()
    private var insuranceDialog:TipsInsuranceDialog? = null
    /**
     * When true, onStop finishes the activity as soon as it leaves the foreground.
     */
    var isToFinish = false
    public override fun onBackPressed() {
        // While loading is visible, back only hides the indicator and keeps the screen; otherwise
        // backOrHome runs.
        if(isShownLoading()){
            dismissLoading()
        }else{
            backOrHome()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated first because initView and the VM observers write straight into binding's
        // views.
        binding = ActivityRenewalDayRentBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        getEventBus()?.post(E_CleanMainAct())
        initVM()
        // Set before initView so the first onStart's initData requests the price list.
        isCreate = true
        initView()
    }

    private fun initData(){
        // Re-read from the shared current order on every start, so the picker callback checks the
        // latest car id.
        carInfo = OrderUtil.currentOrder?.carInfo
        carInfo?.let {
            if(isCreate){
                isCreate = false
                orderVM.loadPriceList(it.carId)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // initData runs first so carInfo is set before picker callbacks check it; refreshView and
        // the ticker re-read OrderUtil on each return.
        initData()
        refreshView()
        refreshTimeTick()
    }

    override fun onStop() {
        super.onStop()
        // Open dialogs and the picker are closed whenever the screen stops; onStart redraws the
        // data but does not reopen them.
        if(insuranceDialog != null && insuranceDialog?.isShowing == true){
            insuranceDialog?.dismiss()
        }
        if(pvDayOptions != null && pvDayOptions?.isShowing == true){
            pvDayOptions?.dismiss()
        }
        if(isToFinish){
            finish()
        }
    }

    /**
     * Built once from initView; its rows are supplied later by showDaysPicker.
     */
    private fun initDayPicker(){
        defaultIndex = 0
        //天数选择器
        pvDayOptions  = OptionsPickerBuilder(this) { options1, _, _, _ ->
            if ((carInfo?.carId ?: 0) > 0) {
                defaultIndex = options1
                showLoading("")
                val data = S_RenewalDayRent(OrderUtil.orderId, days = dayBeans[options1].day)
                reqDayPrice(data)
            } else {
                showMessageTips("车辆信息丢失,请返回主界面重新选择车辆", false)
            }
        }.setLayoutRes(R.layout.pickerview_day_options) { v ->
            val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
            val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
            tvFinish.setOnClickListener {
                // returnData fires the confirm callback above before the picker closes; cancel
                // closes it without a callback.
                pvDayOptions?.returnData()
                pvDayOptions?.dismiss()
            }
            tvCancel.setOnClickListener {
                pvDayOptions?.dismiss()
            }
        }.isDialog(false).setOutSideCancelable(false).build()
    }

    private fun initVM(){
        orderVM = getActivityViewModelProvider(this)[OrderVM::class.java]
        lifecycle.addObserver(orderVM)
        initErrorHandler(orderVM)
        // Turns the rent range into rows. Example: dayRentMin = 3, dayRentLength = 4 gives days 3,
        // 4, 5 and 6, labelled with a day suffix; a length of 0 leaves the list empty.
        orderVM.getPriceInfo()?.observe(this, { r_price: R_Price? ->
            if (r_price != null) {
                dayBeans.clear()
                //从最小值开始排列
                if (r_price.dayRentLength > 0) {
                    for (i in 0 until r_price.dayRentLength) {
                        dayBeans.add(DayBean(r_price.dayRentMin + i, (r_price.dayRentMin + i).toString() + "天"))
                    }
                }
            }
        })
        orderVM.getCheckResult()?.observe(this, {})
        // Same handling as reqDayPrice's success branch: clear loading, keep the package, draw it.
        orderVM.getPricePackage()?.observe(this,  {rent: PricePackage ->
            dismissLoading()
            dataPrice = rent
            setFreelyData(rent)
        })
    }

    private fun  initView(){
        bindingTitle.titleText.setText("续租")

        bindingTitle.backIcon.setOnClickListener {
            onBackPressed()
        }

        // RxView lets through at most one renew click per 1500 ms.
        RxView.throttleClicks(action1, 1500, binding.btnRenewal)
        initDayPicker()

        // Child 0 is the day chooser; setFreelyData switches to child 1 once a package exists, and
        // both layouts open the same picker.
        binding.vsChoseDay.setDisplayedChild(0)
        binding.layoutChoseDay.layoutDayPicker.setOnClickListener {  showDaysPicker() }
        binding.layoutDisDay.layoutDayPicker.setOnClickListener {  showDaysPicker() }
    }


    /**
     * Submits only when a package names a package id or a day count. Example: day = 5 with
     * insurance checked and deductiblesId = 12 sends days = 5 and disregardId = 12; with it
     * unchecked disregardId is 0.
     */
    private val action1 = RxView.Action1<View?> {
        val dataPrice = dataPrice
        if(dataPrice != null && (dataPrice.packageId > 0 || dataPrice.day > 0)){
            showLoading("")
            val data = S_RenewalDayRent(OrderUtil.orderId)
            data.disregardId =
                if (dataPrice.isCheckedInsurance) dataPrice.deductiblesId else 0
            data.days = dataPrice.day
            reqRenewalOrder(data)
        }else{
            showMessageTips("请选择续租天数", false)
        }
    }

    /**
     * Shows time used since pickup and, while visible, polls the order status; without a pickup
     * time it shows the zero value once.
     */
    private fun refreshTimeTick() {
        if (mdDisposable != null) {
            mdDisposable?.dispose()
        }
        if (OrderUtil.takeCarTimeMillis > 0) {

            mdDisposable = Observable.interval(0, 10, TimeUnit.SECONDS)
                .map {
                    if (isVisibleToUser()) {
                        // it counts 10-second ticks from 0, so ticks 3, 6, 9 and so on fire a
                        // status check every 30 seconds; tick 0 is skipped, so a restart does not
                        // check at once.
                        if (it > 0 && it % 3 == 0L) {
                            x.task().autoPost { orderVM.checkOrderStatus() }
                        }
                    }
                    // The elapsed text is built on every tick, even when the screen is hidden;
                    // only the status check and the text update depend on visibility.
                    TimeUtil.formatElapsed(OrderUtil.takeCarTimeMillis, true, false)
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe {
                    if (isVisibleToUser()) {
                        binding.tvDisCurOrderUsedTime.setText( it)
                    }
                }
        } else {
            binding.tvDisCurOrderUsedTime.setText(
                TimeUtil.formatElapsed(0, true, false)
            )
        }
    }

    /**
     * With an order id, the name comes from costInfo and the mileage from orderInfo, e.g. 128
     * becomes "128KM", or "0KM" with no orderInfo; without an order id both show "--".
     */
    private fun refreshView() {
        val hasOrderId = OrderUtil.hasOrderId()
        if (hasOrderId) {
            val cost = OrderUtil.currentOrder?.costInfo
            val order = OrderUtil.currentOrder?.orderInfo
            if (cost != null) {
                binding.tvDisCurOrderName.setText(cost.costName)
                binding.tvDisCurOrderMileage.setText("--")
            } else {
                binding.tvDisCurOrderName.setText("--")
                binding.tvDisCurOrderMileage.setText("--")
            }
            if (order != null) {
                binding.tvDisCurOrderMileage.setText(order.orderMileage.toString()+"KM")
            }else{
                binding.tvDisCurOrderMileage.setText("0KM")
            }


        } else {
            binding.tvDisCurOrderName.setText("--")
            binding.tvDisCurOrderMileage.setText("--")

        }
    }

    /**
     * Requests the package for one day count inside scopeNetLife. Success with content shows it;
     * success with no content, a failed result or a thrown error each ends in a tip or a log.
     */
    private fun reqDayPrice(data : S_RenewalDayRent) {
        scopeNetLife {
            val url = getReqUrl("v225/renewal/velnovan_select_renewal_rent_day_service")
            val result = Post<Result>(url) {
                body = RequestUtil.getInstance()?.createRequestBody(data)
            }.await()
            // Cleared before the result is read so every path hides the loading that the picker
            // callback showed; the catch block does the same for thrown errors.
            dismissLoading()
            if (result.isSuccess) {
                val rent = result.getContentResult(PricePackage::class.java)
                if (rent != null) {
                    dataPrice = rent
                    setFreelyData(rent)
                } else {
                    showMessageTips("未获取到价格信息", false)
                }
            } else {
                showMessageTips(
                    ErrorMsgUtil.formatErrorMessage(result.rspCode, result.rspMsg), false
                )
            }
        }.catch {
            dismissLoading()
            LogUtils.w(it)
            val errMsg = com.velnovan.nf.x.utils.ErrorMsgUtil.getErrorMessage(it)
            // An empty error text shows nothing; the error is still logged.
            if (!errMsg.isNullOrEmpty()) {
                showMessageTips(errMsg, false)
            }
        }
    }

    /**
     * Submits the renewal built by action1 to its own endpoint, with the same loading, error and
     * tip handling as reqDayPrice.
     */
    private fun reqRenewalOrder(data: S_RenewalDayRent) {
        scopeNetLife {
            val url = getReqUrl("v224/renewal/velnovan_long_renewal_submit_service")
            val result = Post<Result>(url) {
                body = RequestUtil.getInstance()?.createRequestBody(data)
            }.await()
            dismissLoading()
            if (result.isSuccess) {
                val renewalDayRent = result.getContentResult(R_RenewalDayRent::class.java)
                if (renewalDayRent != null) {
                    // The payment-log id is kept in OrderUtil.selectedBranchId before routing to
                    // the renewal payment screen.
                    OrderUtil.selectedBranchId = renewalDayRent.payLogId
                    jumpToActivity("/order/payOrderRenewalLR")
                } else {
                    showMessageTips("未获取到支付记录", false)
                }
            } else {
                showMessageTips(
                    ErrorMsgUtil.formatErrorMessage(result.rspCode, result.rspMsg), false
                )
            }
        }.catch {
            dismissLoading()
            LogUtils.w(it)
            val errMsg =
                com.velnovan.nf.x.utils.ErrorMsgUtil.getErrorMessage(it)
            if (!errMsg.isNullOrEmpty()) {
                showMessageTips(errMsg, false)
            }
        }
    }

    /**
     * Draws a package into the day layout. Zero days or empty strings leave the earlier text in
     * place rather than blanking it; each insurance block and the tag are shown or hidden as a
     * group.
     */
    private fun setFreelyData(dataBean: PricePackage){
        binding.vsChoseDay.displayedChild = 1
        LogUtils.d( "BindView : " + JSON.toJSONString(dataBean))
        if (dataBean.day > 0) {
            binding.layoutDisDay.tvDayCount.text = dataBean.day.toString() + "天"
        }
        binding.layoutDisDay.tvTitleCustomize.text = dataBean.titleCustomize
        if(dataBean.title.isNotEmpty()){
            binding.layoutDisDay.tvTitle.text = dataBean.title
        }
        //支付金额
        if(dataBean.mny.isNotEmpty()){
            binding.layoutDisDay.tvMny.text = dataBean.mny
        }
        //支付金额文字说明
        if(dataBean.mnyText.isNotEmpty()){
            binding.layoutDisDay.tvMnyText.text = dataBean.mnyText
        }
        //付款金额描述
        if(dataBean.describe.isNotEmpty()){
            binding.layoutDisDay.tvDescribe.text = dataBean.describe
        }
        //不计免赔
        if (dataBean.hasInsurance()) {
            binding.layoutDisDay.tvDeductiblesBrief.visibility = View.VISIBLE
            binding.layoutDisDay.tvDeductiblesName.visibility = View.VISIBLE
            //title
            binding.layoutDisDay.tvDeductiblesName.text = dataBean.deductiblesName
            //content
            binding.layoutDisDay.tvDeductiblesBrief.text = dataBean.deductiblesBrief
            // Forced cover has no checkbox; the info icon opens deductiblesUrl instead.
            if (dataBean.isForce) {
                //强制投保
                binding.layoutDisDay.cbDeductibles.visibility = View.GONE
                binding.layoutDisDay.ivDeductibles.visibility = View.VISIBLE
                binding.layoutDisDay.ivDeductibles.setOnClickListener {
                    WebUtil.openWebDefault(
                        dataBean.deductiblesUrl
                    )
                }
            } else {
                //自由选择
                binding.layoutDisDay.cbDeductibles.visibility = View.VISIBLE
                binding.layoutDisDay.ivDeductibles.visibility = View.GONE

                // The listener is removed before isChecked is synced to the package so that this
                // sync does not open the tips dialog; it is attached again afterwards.
                binding.layoutDisDay.cbDeductibles.setOnCheckedChangeListener(null)
                binding.layoutDisDay.cbDeductibles.isChecked = dataBean.isCheckedInsurance
                binding.layoutDisDay.cbDeductibles.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (dataBean.isCheckedInsurance xor isChecked) {
                        showInsuranceTips(
                            dataBean.deductiblesName,
                            dataBean.deductiblesTips,
                            dataBean.isForce,
                            false
                        )
                    }
                    dataBean.isCheckedInsurance = isChecked
                }
            }
        } else {
            binding.layoutDisDay.ivDeductibles.visibility = View.GONE
            binding.layoutDisDay.cbDeductibles.visibility = View.GONE
            binding.layoutDisDay.tvDeductiblesBrief.visibility = View.GONE
            binding.layoutDisDay.tvDeductiblesName.visibility = View.GONE
        }
        //特种兵险
        if (dataBean.hasSPInsurance()) {
            binding.layoutDisDay.tvInsuranceName.visibility = View.VISIBLE
            binding.layoutDisDay.tvInsuranceName.text = dataBean.insuranceName
            if (StringUtils.isNotEmpty(dataBean.insuranceBrief)) {
                binding.layoutDisDay.tvInsuranceBrief.visibility = View.VISIBLE
                binding.layoutDisDay.tvInsuranceBrief.text = dataBean.insuranceBrief
            } else {
                binding.layoutDisDay.tvInsuranceBrief.visibility = View.GONE
            }
            // The info icon appears only for a URL that WebUtil.isHttpUrl accepts.
            if (WebUtil.isHttpUrl(dataBean.insuranceUrl)) {
                binding.layoutDisDay.ivInsurance.visibility = View.VISIBLE
                binding.layoutDisDay.ivInsurance.setOnClickListener {
                    WebUtil.openWebDefault(
                        dataBean.insuranceUrl
                    )
                }
            } else {
                binding.layoutDisDay.ivInsurance.visibility = View.GONE
            }
            // Forced cover hides the checkbox and leaves isCheckedSPInsurance as it came.
            if (dataBean.isSPForce) {

                binding.layoutDisDay.cbInsurance.visibility = View.GONE
            } else {

                binding.layoutDisDay.cbInsurance.visibility = View.VISIBLE
                binding.layoutDisDay.cbInsurance.setOnCheckedChangeListener(null)
                binding.layoutDisDay.cbInsurance.isChecked = dataBean.isCheckedSPInsurance
                binding.layoutDisDay.cbInsurance.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (dataBean.isCheckedSPInsurance xor isChecked) {
                        showInsuranceTips(
                            dataBean.insuranceName,
                            dataBean.insuranceTips,
                            dataBean.isSPForce,
                            true
                        )
                    }
                    dataBean.isCheckedSPInsurance = isChecked
                }
            }
        } else {
            binding.layoutDisDay.cbInsurance.visibility = View.GONE
            binding.layoutDisDay.tvInsuranceName.visibility = View.GONE
            binding.layoutDisDay.tvInsuranceBrief.visibility = View.GONE
            binding.layoutDisDay.ivInsurance.visibility = View.GONE
        }

        //浮标
        if (dataBean.hasTitleTag()) {
            binding.layoutDisDay.tvTitleTag.visibility = View.VISIBLE
            binding.layoutDisDay.tvTitleTag.text = dataBean.titleTag
        } else {
            binding.layoutDisDay.tvTitleTag.visibility = View.GONE
        }
    }

    /**
     * Builds the insurance tips dialog; the SP flag picks the button labels and which package flag
     * and checkbox the answer sets.
     */
    private fun showInsuranceTips(
        title: String,
        contentStr: String,
        isForce: Boolean,
        isSP: Boolean
    ) {
        if(isVisibleToUser()) {
            // Only one dialog at a time: toggles while one is showing, or while the screen is
            // hidden, open nothing.
            if (insuranceDialog == null || insuranceDialog?.isShowing == false) {
                val cancelStr = if (isSP) "放弃权益" else "暂不选择"
                val confirmStr = if (isSP) "我再想想" else "我要选择"
                insuranceDialog =
                    TipsInsuranceDialog(
                        this,
                        title,
                        contentStr,
                        cancelStr,
                        confirmStr,
                        isForce,
                        object : TipsInsuranceDialog.OnCloseListener {
                            override fun onClick(dialog: Dialog, confirm: Boolean) {
                                dialog.dismiss()
                                if (isSP) {
                                    // For optional cover the flag equals confirm; forced cover
                                    // always ends true. Example: isSPForce false and cancel give
                                    // !(true && true) = false.
                                    dataPrice?.isCheckedSPInsurance = !(dataPrice?.isSPForce != true && !confirm)
                                    binding.layoutDisDay.cbInsurance.isChecked =
                                        dataPrice?.isCheckedSPInsurance ?: false
                                } else {
                                    // Same rule for deductible cover, with isForce in place of
                                    // isSPForce.
                                    dataPrice?.isCheckedInsurance = !(dataPrice?.isForce != true && !confirm)
                                    binding.layoutDisDay.cbDeductibles.isChecked =
                                        dataPrice?.isCheckedInsurance ?: false
                                }
                            }
                        })
                insuranceDialog?.show()
            }
        }

    }

    /**
     * EventBus handler on the main thread that draws special insurance into the activity's own
     * views rather than the day layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refreshInsuranceDisplay(pricePackage: PricePackage){
        LogUtils.w("-->refreshInsuranceDisplay" + pricePackage)
        if (pricePackage.hasSPInsurance()) {
            binding.tvTipsInsuranceTitle.visibility = View.VISIBLE
            binding.tvTipsInsuranceTitle.text = pricePackage.insuranceName
            if (StringUtils.isNotEmpty(pricePackage.insuranceBrief)) {
                binding.tvTipsInsuranceContent.visibility = View.VISIBLE
                binding.tvTipsInsuranceContent.text = pricePackage.insuranceBrief
            } else {
                binding.tvTipsInsuranceContent.visibility = View.GONE
            }
            if (pricePackage.isSPForce) {
                binding.cbSpecialInsurance.visibility = View.GONE
            } else {
                binding.cbSpecialInsurance.visibility = View.VISIBLE
                binding.cbSpecialInsurance.setOnCheckedChangeListener(null)
                binding.cbSpecialInsurance.isChecked = pricePackage.isCheckedSPInsurance
                binding.cbSpecialInsurance.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (!isChecked && pricePackage.isCheckedSPInsurance) {
                        EventBus.getDefault().post(
                            E_Insurance(
                                pricePackage.insuranceName,
                                pricePackage.insuranceTips,
                                pricePackage.isSPForce,
                                true
                            )
                        )
                    }
                    pricePackage.isCheckedSPInsurance = isChecked
                }
            }
            // The detail text appears only when insuranceTips is not empty.
            if (pricePackage.insuranceTips.isNotEmpty()) {
                binding.tvTipsInsuranceDetail.visibility = View.VISIBLE
                binding.tvTipsInsuranceDetail.text = pricePackage.insuranceTips
            } else {
                binding.tvTipsInsuranceDetail.visibility = View.GONE
            }
            if (WebUtil.isHttpUrl(pricePackage.insuranceUrl)) {
                binding.ivInsurance.visibility = View.VISIBLE
                binding.ivInsurance.setOnClickListener {
                    // Posts E_Url instead of opening the link here.
                    EventBus.getDefault().post(E_Url(pricePackage.insuranceUrl))
                }
            } else {
                binding.ivInsurance.visibility = View.GONE
            }
        } else {
            binding.cbSpecialInsurance.visibility = View.GONE
            binding.tvTipsInsuranceTitle.visibility = View.GONE
            binding.tvTipsInsuranceContent.visibility = View.GONE
            binding.ivInsurance.visibility = View.GONE
            binding.tvTipsInsuranceDetail.visibility = View.GONE
        }
    }

    /**
     * Reloads dayBeans on every opening so the rows follow the latest price info, preselects
     * defaultIndex and blocks the back key from closing the picker.
     */
    fun showDaysPicker() {
        if(pvDayOptions != null){
            pvDayOptions?.setPicker(dayBeans)
            pvDayOptions?.setSelectOptions(defaultIndex)
            pvDayOptions?.setKeyBackCancelable(false)
            pvDayOptions?.show(true)
        }
    }
}
