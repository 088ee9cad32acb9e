/*
 * Lets the user pick a billing package to extend the current time-rental order and submit the
 * renewal. onCreate builds the view models, the two tab pages and the day picker; onStart reads
 * the car from OrderUtil's current order, requests the price list once, and starts the
 * elapsed-time ticker. The price observer fills page 0 with packagesFormat and page 1 with
 * longRentFormat. The tab callbacks post the selected package on the event bus, where
 * refreshInsuranceDisplay draws the insurance section. The throttled button runs renewalOrder,
 * which posts the request and then opens payment or a tips dialog.
 */
package com.velnovan.nf.x.ui.activity.order

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TimeUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.databinding.ActivityRenewalOrderPackageBinding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2Binding
import com.velnovan.nf.x.disbean.DayBean
import com.velnovan.nf.x.event.E_CleanMainAct
import com.velnovan.nf.x.event.E_Insurance
import com.velnovan.nf.x.event.E_Url
import com.velnovan.nf.x.http.request.bean.S_RenewalTimeRent
import com.velnovan.nf.x.http.response.bean.PricePackage
import com.velnovan.nf.x.http.response.bean.R_CarInfo
import com.velnovan.nf.x.http.response.bean.R_Price
import com.velnovan.nf.x.http.response.bean.R_RenewalTimeRent
import com.velnovan.nf.x.http.response.bean.R_SysParam
import com.velnovan.nf.x.ui.adapter.ChosePriceAdapter
import com.velnovan.nf.x.ui.adapter.ViewPager2ListAdapter
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.TipsInsuranceDialog
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import com.zhengsr.tablib.view.adapter.TabFlowAdapter
import com.zhengsr.tablib.view.flow.TabFlowLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

@Route(path = "/order/timeRentRenewal", extras = 1)
class RenewalTimeRentOrderAct : BaseActivity() {

    /**
     * Inflated in onCreate; touching it before then throws.
     */
    lateinit var binding: ActivityRenewalOrderPackageBinding

    /**
     * Stays true until initData has requested the price list, so prices load once per creation;
     * onCreate sets it back to true.
     */
    private var isCreate: Boolean = true
    /**
     * Indexes priceAdapters by the ViewPager's current page, so adapters must be added in page
     * order (initVP does this). Returns whatever that adapter reports, including null when nothing
     * is selected.
     */
    private fun getSelectedPackage(): PricePackage? {
        return priceAdapters[binding.viewPager.getCurrentItem()].getSelectedPackage()
    }

    private lateinit var paramVM: ParamVM
    private lateinit var orderVM: OrderVM

    private lateinit var bindingTitle: DefaultHeadLayout2Binding
    /**
     * Each entry is a tab: element 0 is the label, and an optional non-empty element 1 is shown as
     * a tag by bindView. Index 0 is the time-rental page and index 1 is the long/short-rental
     * page.
     */
    private val tabList = ArrayList<Array<String>>()
    private val timeRentTab = arrayOf("分时")
    /**
     * Slot 1 starts empty, which hides the tag; refreshTab fills it with the price's
     * longRentalTag.
     */
    private val longRentTab = arrayOf("长短租", "")
    private val priceViews: MutableList<View> = ArrayList()
    /**
     * Kept parallel to priceViews and tabList. Index 1 is hard-coded in several places as the page
     * whose items can open the day picker.
     */
    private val priceAdapters: MutableList<ChosePriceAdapter> = ArrayList()
    private var tabFlowAdapter: TabFlowAdapter<Array<String>>? = null

    /**
     * This one params object is shared by every page RecyclerView.
     */
    private val layoutParams: ViewGroup.LayoutParams =
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

    /**
     * Ticker subscription from refreshTimeTick, disposed there before a new one starts.
     */
    private var mdDisposable: Disposable? = null
    var carInfo: R_CarInfo? = null

    private var price: R_Price? = null

    /**
     * The car is re-read from OrderUtil on every start. If it is null the first time, isCreate
     * stays true, so a later onStart retries the price request.
     */
    private fun initData() {
        carInfo = OrderUtil.currentOrder?.carInfo
        if (carInfo != null && isCreate) {
            isCreate = false
            orderVM.loadPriceList(carInfo!!.carId)
        }
    }

    /**
     * 长短租选择
     */
    private var pvDayOptions: OptionsPickerView<DayBean?>? = null
    /**
     * Filled by showPrice with one entry per day starting at dayRentMin: dayRentMin 3 and
     * dayRentLength 4 give 3, 4, 5 and 6 days.
     */
    private val dayBeans: MutableList<DayBean?> = ArrayList()
    /**
     * Picker row confirmed last; showSexPicker preselects it the next time the picker opens.
     */
    private var defaultIndex = 0
    /**
     * Sort key of the free item last tapped on page 1. Only positive values are stored. It stamps
     * the returned package and tells the adapter which item to deselect on cancel.
     */
    private var freelyItemSort = 0
    /**
     * The listener runs when tvFinish calls returnData; options1 is the row index into dayBeans.
     */
    private fun initDayPicker() {
        defaultIndex = 0
        // 时间选择器
        pvDayOptions = OptionsPickerBuilder(this) { options1, options2, options3, v ->
            val carId: Int = carInfo?.carId ?: 0
            // A missing car yields carId 0, so the day request is sent only for a real car.
            if (carId > 0) {
                defaultIndex = options1
                showLoading("")
                // The answer arrives through the getPricePackage observer, which also dismisses
                // the loading shown just above.
                val day: Int = dayBeans[options1]!!.day
                orderVM.selectRentDay(day, carInfo?.carId ?: 0)
            } else {
                showMessageTips("车辆信息丢失,请返回主界面重新选择车辆", false)
            }
        }
            .setLayoutRes(R.layout.pickerview_day_options) { v ->
                val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                tvFinish.setOnClickListener {
                    pvDayOptions?.returnData()
                    pvDayOptions?.dismiss()
                }
                // Cancelling clears the free item's selection on page 1, so no item stays selected
                // without a day.
                tvCancel.setOnClickListener {
                    pvDayOptions?.dismiss()
                    priceAdapters[1].cancelSelected(freelyItemSort)
                }
            }
            .isDialog(false)
            .setOutSideCancelable(false)
            .build()
    }


    /**
     * Must run before initView, because initVP builds one page per tabList entry and the tabs are
     * added here.
     */
    private fun initVM() {
        paramVM = getActivityViewModelProvider(this).get(
            ParamVM::class.java
        )
        lifecycle.addObserver(paramVM)
        initErrorHandler(paramVM)

        orderVM = getActivityViewModelProvider(this).get(OrderVM::class.java)
        lifecycle.addObserver(orderVM)
        initErrorHandler(orderVM)

        tabList.add(timeRentTab)
        tabList.add(longRentTab)

        // Receives the answer to loadSysParam from the price-rule links and opens its value as a
        // titled web page.
        paramVM.sysParam2?.observe(this, { t: R_SysParam? ->
            WebUtil.openWebWithTitle(t!!.paramValue, t!!.title)
        })

        // Adapters are filled at once, while the tab refresh waits 200 ms.
        orderVM.getPriceInfo()?.observe(this, { price: R_Price? ->
            this.price = price
            x.task().postDelayed({ refreshTab(this.price?.longRentalTag) }, 200)
            showPrice(this.price)
        })

        // Fed by checkOrderStatus from the ticker. The branch rests on OrderUtil.hasOrderId, not
        // on the emitted value: with no order left the screen returns home.
        orderVM.getCheckResult()?.observe(this, { hasOrder: Boolean? ->
            if (OrderUtil.hasOrderId()) {
               refreshView()
            } else {
                backToHome(true)
            }
        })
        // Answer to selectRentDay. A positive freelyItemSort is copied onto the package so page
        // 1's adapter can match it to the tapped item.
        orderVM.getPricePackage()?.observe(this, { pricePackage: PricePackage ->
            dismissLoading()
            if (freelyItemSort > 0) {
                pricePackage.sort = freelyItemSort
            }
            priceAdapters!![1].applyFreelyData(pricePackage)
        })
    }

    /**
     * With two tab entries this creates two RecyclerView pages, each with its own adapter. An
     * adapter's scroll request is carried out after 200 ms.
     */
    private fun initVP() {
        val size = tabList!!.size
        for (i in 0 until size) {
            val view = RecyclerView(this)
            view.layoutManager = LinearLayoutManager(this)
            view.layoutParams = layoutParams
            val priceAdapter = ChosePriceAdapter(this)
            priceAdapter.clearSelection()
            priceAdapter.setOnScrollListener(object : ChosePriceAdapter.OnScrollListener {
                override fun onScroll(index: Int) {
                    x.task().postDelayed({ view.scrollToPosition(index) }, 200)
                }
            })
            view.adapter = priceAdapter
            priceAdapters.add(priceAdapter)
            priceViews.add(view)
        }
        // Views are passed in the same order as priceAdapters, so page index equals adapter index.
        val listAdapter = ViewPager2ListAdapter(priceViews, binding.viewPager)
        binding.viewPager.adapter = listAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })

    }

    /**
     * throttleClicks below wires this to the renew button with a 1500 ms window, limiting how
     * often rapid taps start a submit.
     */
    private val action1: RxView.Action1<View> =
        RxView.Action1<View> { renewalOrder() }

    /**
     * Relies on binding, bindingTitle and tabList being set, so onCreate calls it after initVM.
     */
    private fun initView() {
        tabFlowAdapter = object : TabFlowAdapter<Array<String>>(
            R.layout.item_tab, tabList
        ) {
            public override fun bindView(view: View?, data: Array<String>, position: Int) {

                // After 500 ms the current page's selected package is posted to
                // refreshInsuranceDisplay. bindView runs per tab, so one setData can post it more
                // than once.
                setText(view!!, R.id.item_text, data[0])
                if ((data.size > 1) && !StringUtils.isEmptyString(data[1])) {
                    setVisible(view, R.id.item_tag, View.VISIBLE)
                    setText(view, R.id.item_tag, data[1])
                } else {
                    setVisible(view, R.id.item_tag, View.GONE)
                }
                ThreadUtils.runOnUiThreadDelayed(
                    {
                        if (getSelectedPackage() != null) {
                            EventBus.getDefault().post(getSelectedPackage())
                        }
                    }, 500
                )
            }

            // Switches the page, then re-posts the new page's selection after 500 ms so the
            // insurance section follows the visible page.
            public override fun onItemClick(view: View?, data: Array<String>?, position: Int): Boolean {
                binding.viewPager.setCurrentItem(position)
                ThreadUtils.runOnUiThreadDelayed(
                    {
                        if (getSelectedPackage() != null) {
                            EventBus.getDefault().post(getSelectedPackage())
                        }
                    }, 500
                )
                return super.onItemClick(view, data, position)
            }
        }

        // Pages and the pager adapter must exist before setViewPager links the tabs to the pager.
        initVP()
        (binding.tabFlowLayout as TabFlowLayout<Array<String>>).setViewPager(binding.viewPager)
            .setTextId(R.id.item_text) // 支持切换选中图片和单个textview字体颜色
            .setAdapter(tabFlowAdapter)
        bindingTitle.titleText.text = "续租"
        bindingTitle.backIcon.setOnClickListener { v: View? ->
            onBackPressed()
        }
        // Both the text and its enclosing layout request the same parameter; the result comes back
        // through the sysParam2 observer.
        binding.tvPriceRule.setOnClickListener { v: View? ->
            paramVM.loadSysParam("velnovan.price.config.info", "计费规则")
        }
        binding.layoutPriceRule.setOnClickListener { v: View? ->
            paramVM.loadSysParam("velnovan.price.config.info", "计费规则")
        }
        RxView.throttleClicks(action1, 1500, binding.btnRenewal)

        // Built last; showSexPicker does nothing while pvDayOptions is null.
        initDayPicker()
    }

    /**
     * A forced insurance counts as chosen even when not checked; a package without insurance never
     * counts.
     */
    private fun isChoseInsurance(): Boolean {
        val selectedPackage = getSelectedPackage()
        return (selectedPackage != null
                && selectedPackage.hasInsurance()
                && (selectedPackage.isCheckedInsurance || selectedPackage.isForce))
    }

    /**
     * Writes the tag into longRentTab and redraws the tabs. After 500 ms it marks the current
     * tab's text selected and moves the pager to price.defaultSelectIndex, or to page 0 when there
     * is no price.
     */
    private fun refreshTab(longRentalTag: String?) {
        longRentTab[1] = longRentalTag ?: ""
        if (tabList.size > 1) {
            tabList[1] = longRentTab
        }
        tabFlowAdapter?.setData(tabList)

        x.task().postDelayed({
            val viewItem = binding.tabFlowLayout.getCurrentSelected()
            viewItem?.findViewById<View>(R.id.item_text)?.isSelected = true
            val chosen = binding.viewPager.currentItem
            if (chosen != (price?.defaultSelectIndex ?: 0)) {
                binding.viewPager.currentItem = price?.defaultSelectIndex ?: 0
            }
        }, 500)


    }

    /**
     * Ticks immediately and then every 10 s, showing the time elapsed since pickup. While visible,
     * ticks 3, 6, 9 and so on (30 s, 60 s, …) post checkOrderStatus on the UI thread; tick 0 never
     * does. The subscription ends at ON_STOP, and onStart starts a new one.
     */
    private fun refreshTimeTick() {
        mdDisposable?.dispose()
        if (OrderUtil.takeCarTimeMillis > 0) {
            mdDisposable = Observable
                .interval(0, 10, TimeUnit.SECONDS)
                .map { aLong: Long ->
                    if (isVisibleToUser() && (aLong > 0) && (aLong) % 3 == 0L) {
                        x.task().autoPost { orderVM.checkOrderStatus() }
                    }
                    return@map TimeUtil.formatElapsed(OrderUtil.takeCarTimeMillis, true, false)
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(Consumer { s: String? ->
                    if (isVisibleToUser()) {
                        binding.tvUseTime.text = s
                    }
                })


        } else {
            // Without a pickup time the label shows zero elapsed time.
            binding.tvUseTime.text = TimeUtil.formatElapsed(0, true, false)
        }
    }

    /**
     * When set, onStop finishes the activity.
     */
    var isToFinish = false
    /**
     * Checks run in order: login, then car, then package. A package passes if it has a positive
     * packageId or a positive day.
     */
    private fun renewalOrder() {

        if (!UserUtil.isLoggedIn()) {
            LogUtils.d("-->toLogin()")
            jumpToActivity("/main/login")
        } else {
            if (carInfo == null) {
                ToastUtils.showLong("您没有选择车辆,请返回主界面选择车辆后再约车")
                return
            }
            val selectedPackage = getSelectedPackage()
            if (selectedPackage == null || (selectedPackage!!.packageId <= 0 && selectedPackage!!.day <= 0)) {
                showMessageTips("请选择计费套餐", false)
                return
            }

            showLoading("")

            val data = S_RenewalTimeRent(OrderUtil.orderId)
            // Deductible data is sent only when isChoseInsurance holds; the other insurance id is
            // sent only when that option is checked. Otherwise ids are 0.
            data.switchDisregard = if (isChoseInsurance()) "1" else "0"
            data.disregardId = if (isChoseInsurance()) selectedPackage!!.deductiblesId else 0
            data.insuranceId = if (selectedPackage!!.isCheckedSPInsurance) selectedPackage!!.insuranceId else 0
            // A positive day means a day chosen with the picker, sent as days without a package
            // id; otherwise days is 0 and packagesId is sent.
            if (selectedPackage!!.day > 0) {
                data.days = selectedPackage!!.day
            } else {
                data.days = 0
                data.packagesId = selectedPackage!!.packageId
            }
            reqRenewalOrder(data)
        }
    }

    /**
     * Posts the request as JSON inside a lifecycle-bound network scope. Loading is dismissed on
     * success, failure and exception. A success with no content goes straight to payment; with
     * content, the tips dialog asks first.
     */
    private fun reqRenewalOrder(data: S_RenewalTimeRent) {
        scopeNetLife {

            val reqUrl = getReqUrl("v225/renewal/velnovan_time_rental_order_renewal_submit_service")
            val result = Post<Result>(reqUrl) {
                json(GsonUtils.toJson(data))
            }.await()
            dismissLoading()

            if (result.isSuccess) {

                val renewalTimeRent: R_RenewalTimeRent? =
                    result.getContentResult(R_RenewalTimeRent::class.java)
                if (renewalTimeRent == null) {
                    // The flag is reset before either path opens the payment page.
                    RunningConstant.payOrderFlag = 0
                    jumpToActivity("/order/payOrderRenewalTR")
                } else {
                    showRenewalTips(renewalTimeRent.renewalTips)
                }
            } else {
                showMessageTips(
                    ErrorMsgUtil.formatErrorMessage(result.rspCode, result.rspMsg), false
                )
            }
        }.catch {
            // An exception whose mapped message is null or empty is only logged, with no tip
            // shown.
            dismissLoading()
            LogUtils.w(it)
            val errorMessage = ErrorMsgUtil.getErrorMessage(it)
            if (!errorMessage.isNullOrEmpty()) {
                showMessageTips(errorMessage, false)
            }
        }
    }

    /**
     * Only one dialog at a time: a new one is built only when none is showing.
     */
    private var insuranceDialog: TipsInsuranceDialog? = null
    private fun showInsuranceTips(
        title: String,
        contentStr: String,
        isForce: Boolean,
        isSP: Boolean, listener: TipsInsuranceDialog.OnCloseListener
    ) {
        if (isVisibleToUser()) {
            if (insuranceDialog == null || !insuranceDialog!!.isShowing) {
                // Button labels depend on whether the event concerns the separately checked
                // insurance.
                val cancelStr = if (isSP) "放弃权益" else "暂不选择"
                val confirmStr = if (isSP) "我再想想" else "我要选择"
                insuranceDialog = TipsInsuranceDialog(
                    this@RenewalTimeRentOrderAct,
                    title,
                    contentStr,
                    cancelStr,
                    confirmStr,
                    isForce,
                    listener
                )
                // On every dismiss, a forced insurance is switched back on in the current page's
                // adapter, whichever button closed the dialog.
                insuranceDialog!!.setOnDismissListener {
                    if (isForce) {
                        if (isSP) {
                            priceAdapters[binding.viewPager.currentItem].setSpInsurance(true)
                        } else {
                            priceAdapters[binding.viewPager.currentItem].setInsurance(true)
                        }
                    }
                }
                insuranceDialog!!.show()
            }
        }
    }

    /**
     * A null price leaves both pages untouched. On each page the first item is preselected; page 1
     * gets its free-item listener before setData.
     */
    private fun showPrice(price: R_Price?) {
        if (price != null) {
            dayBeans.clear()
            if (price.dayRentLength > 0) {
                for (i in 0 until price.dayRentLength) {
                    val day = (price.dayRentMin + i)
                    dayBeans.add(DayBean(day, "" + day + "天"))
                }
            }
            val sPackageBeans = price.packagesFormat
            if (sPackageBeans != null && sPackageBeans.size > 0) {
                sPackageBeans[0].isSelected = true
                priceAdapters!![0].setData(sPackageBeans)
            }
            val longRentalBeans = price.longRentFormat
            if (longRentalBeans != null && longRentalBeans.size > 0) {
                longRentalBeans[0].isSelected = true

                priceAdapters!![1].setOnFreelyListener(object : ChosePriceAdapter.OnFreelyListener {
                    // A sort of 0 or less keeps the previous freelyItemSort, but the picker still
                    // opens.
                    public override fun onFreelyItemClicked(sort: Int) {
                        if (sort > 0) {
                            freelyItemSort = sort
                        }
                        showSexPicker()
                    }

                    public override fun onPackageSelected(sort: Int) {}
                    public override fun onPackageDeselected(sort: Int) {}
                })
                priceAdapters!![1].setData(longRentalBeans)

            }
        }
    }

    /**
     * Confirming leads to the same payment page as a success without content, with the flag reset.
     */
    private fun showRenewalTips(msg: String?) {
        showMsgTips("温馨提示", msg, "取消", "去支付", object : CommonDialog.OnCloseListener {
            public override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                if (confirm) {
                    RunningConstant.payOrderFlag = 0
                    jumpToActivity("/order/payOrderRenewalTR")
                }
            }
        })
    }

    /**
     * While loading is shown, Back only closes the loading.
     */
    public override fun onBackPressed() {
        if (isShownLoading()) {
            dismissLoading()
        } else {
            backOrHome()
        }
    }

    /**
     * Receives links posted from the insurance detail text; ignored while the screen is not
     * visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //传递为MAIN会切换到UI线程
    fun onClickUrl(insurance: E_Url) {
        if (isVisibleToUser()) {
            WebUtil.openWebDefault(insurance.url)
        }
    }

    /**
     * E_CleanMainAct is posted right after the content view is set. initVM must precede initView,
     * and isCreate is reset so the next onStart requests prices.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRenewalOrderPackageBinding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        getEventBus()?.post(E_CleanMainAct())
        initVM()
        isCreate = true
        initView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //传递为MAIN会切换到UI线程
    fun onSelectInsuranceChanged(insurance: E_Insurance) {
        if (isVisibleToUser()) {
            val insuranceName = insurance.insuranceName
            val insuranceTips = insurance.insuranceTips
            showInsuranceTips(
                insuranceName, insuranceTips, insurance.isForce(), insurance.isSP(),
                object : TipsInsuranceDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog, confirm: Boolean) {
                        dialog.dismiss()
                        val adapter = priceAdapters[binding.viewPager.currentItem]
                        if (insurance.isSP()) {
                            adapter.setSpInsurance(confirm)
                        } else {
                            adapter.setInsurance(confirm)
                        }
                    }
                }
            )
        }
    }


    /**
     * Car and prices first, then cost and mileage, then a fresh ticker.
     */
    override fun onStart() {
        super.onStart()
        initData()
        refreshView()
        refreshTimeTick()
    }

    /**
     * Open dialogs and the picker are closed here; the ticker stops through its ON_STOP binding.
     */
    override fun onStop() {
        super.onStop()
        if (insuranceDialog != null && insuranceDialog!!.isShowing) {
            insuranceDialog!!.dismiss()
        }
        if (pvDayOptions != null && pvDayOptions!!.isShowing) {
            pvDayOptions!!.dismiss()
        }
        if (isToFinish) {
            finish()
        }
    }

    //监听传递的事件
    @Subscribe(threadMode = ThreadMode.MAIN) //传递为MAIN会切换到UI线程
    fun refreshInsuranceDisplay(pricePackage: PricePackage) {

        // Receives the PricePackage posted by the tab callbacks and redraws the insurance section
        // for it.
        LogUtils.w("-->refreshInsuranceDisplay" + pricePackage)

        if (pricePackage.hasSPInsurance()) {
            binding.tvInsuranceName.visibility = View.VISIBLE
            binding.tvInsuranceName.text = pricePackage.insuranceName

            if (StringUtils.isNotEmpty(pricePackage.insuranceBrief)) {
                binding.tvInsuranceBrief.visibility = View.VISIBLE
                binding.tvInsuranceBrief.text = pricePackage.insuranceBrief
            } else {
                binding.tvInsuranceBrief.visibility = View.GONE
            }

            if (pricePackage.isSPForce) {
                binding.cbSpInsurance.visibility = View.GONE
            } else {
                binding.cbSpInsurance.visibility = View.VISIBLE
                // The listener is removed before isChecked is set, so setting it in code does not
                // fire the old listener.
                binding.cbSpInsurance.setOnCheckedChangeListener(null)
                binding.cbSpInsurance.isChecked = (pricePackage.isCheckedSPInsurance)
                // Unticking a ticked option posts E_Insurance, which opens the confirmation
                // dialog. The package flag takes the new value at once, and the dialog result
                // later goes to the adapter.
                binding.cbSpInsurance.setOnCheckedChangeListener { i: CompoundButton?, b: Boolean ->
                    if (!b && pricePackage.isCheckedSPInsurance) {
                        EventBus.getDefault().post(
                            E_Insurance(
                                pricePackage.insuranceName,
                                pricePackage.insuranceTips,
                                pricePackage.isSPForce,
                                true
                            )
                        )
                    }
                    pricePackage.setCheckedSPInsurance(b)
                }
            }

            val tips: CharSequence = pricePackage.insuranceTips
            if (tips.length > 0) {
                binding.tvInsuranceTips.visibility = (View.VISIBLE)
                binding.tvInsuranceTips.text = (pricePackage.insuranceTips)
            } else {
                binding.tvInsuranceTips.visibility = (View.GONE)
            }

            // The detail link appears only for an http URL; tapping it goes through onClickUrl.
            if (WebUtil.isHttpUrl(pricePackage.insuranceUrl)) {
                binding.tvInsuranceDetail.visibility = (View.VISIBLE)
                binding.tvInsuranceDetail.setOnClickListener {
                    EventBus.getDefault().post(E_Url(pricePackage.insuranceUrl))
                }

            } else {
                binding.tvInsuranceDetail.visibility = (View.GONE)
            }
        } else {
            // A package without this insurance hides the whole section.
            binding.cbSpInsurance.visibility = View.GONE
            binding.tvInsuranceName.visibility = View.GONE
            binding.tvInsuranceBrief.visibility = View.GONE
            binding.tvInsuranceDetail.visibility = View.GONE
            binding.tvInsuranceTips.visibility = View.GONE
        }
    }

    /**
     * With an order, the orderInfo branch overwrites the mileage set just above, so it always ends
     * as "<orderMileage>KM" (12 gives "12KM") or "0KM". Without an order, both fields show "--".
     */
    private fun refreshView() {
        if (OrderUtil.hasOrderId()) {
            val costInfo = OrderUtil.currentOrder?.costInfo
            val orderInfo = OrderUtil.currentOrder?.orderInfo
            if (costInfo != null) {
                binding.tvCostName.text = (costInfo.costName)
                binding.tvMileage.text = ("--")
            } else {
                binding.tvCostName.text = ("--")
                binding.tvMileage.text = ("--")
            }
            if (orderInfo != null) {
                binding.tvMileage.text = (orderInfo.orderMileage.toString() + "KM")
            } else {
                binding.tvMileage.text = ("0KM")
            }
        } else {
            binding.tvCostName.text = ("--")
            binding.tvMileage.text = ("--")
        }
    }

    //显示时间Picker
    fun showSexPicker() {
        // Options are reloaded from dayBeans on each show with defaultIndex preselected. Back
        // cannot close it, so closing goes through the finish or cancel button.
        if (pvDayOptions != null) {
            pvDayOptions!!.setPicker(dayBeans)
            pvDayOptions!!.setSelectOptions(defaultIndex)
            pvDayOptions!!.setKeyBackCancelable(false)
            pvDayOptions!!.show(true)
        }
    }
}
