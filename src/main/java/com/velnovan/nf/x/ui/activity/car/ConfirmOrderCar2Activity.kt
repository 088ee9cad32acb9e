/*
 * Drives the order confirmation screen for a chosen car. It shows the car, the pickup point and
 * the return point, lets the user pick a price package on an hourly page or a daily page, and
 * submits the order. onCreate must run initVM before initView: initVM fills tabList with two tabs,
 * and initView builds one RecyclerView and ChosePriceAdapter per tab, so priceAdapters[0] is the
 * hourly list and priceAdapters[1] the daily list that many methods index directly. onStart reads
 * the car and point from shareVM and requests prices once; LiveData observers then fill the lists,
 * relabel the tabs and, after a submit, chain order creation, a status check and a tip dialog.
 * Package and insurance choices reach the screen as EventBus events, and time spent on each daily
 * package is summed in two SparseArrays and uploaded on back.
 */
package com.velnovan.nf.x.ui.activity.car

import android.app.Dialog
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.drake.channel.receiveEvent
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.OrderState
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.databinding.ActivityConfirmOrderCar2Binding
import com.velnovan.nf.x.databinding.DefaultHeadLayout2Binding
import com.velnovan.nf.x.disbean.DayBean
import com.velnovan.nf.x.event.E_CleanMainAct
import com.velnovan.nf.x.event.E_Insurance
import com.velnovan.nf.x.event.E_Url
import com.velnovan.nf.x.http.request.bean.S_FeedBackAnchor
import com.velnovan.nf.x.http.request.bean.S_OrderCarData
import com.velnovan.nf.x.http.response.bean.PricePackage
import com.velnovan.nf.x.http.response.bean.R_CarInfo
import com.velnovan.nf.x.http.response.bean.R_Pair
import com.velnovan.nf.x.http.response.bean.R_Price
import com.velnovan.nf.x.http.response.bean.R_ServicePoint
import com.velnovan.nf.x.service.IPushService
import com.velnovan.nf.x.ui.adapter.ChosePriceAdapter
import com.velnovan.nf.x.ui.adapter.ViewPager2ListAdapter
import com.velnovan.nf.x.ui.view.RxView
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog
import com.velnovan.nf.x.ui.view.dialog.TipsInsuranceDialog
import com.velnovan.nf.x.ui.view.dialog.TipsPriceDialog
import com.velnovan.nf.x.ui.view.view.ClickSpan
import com.velnovan.nf.x.utils.WebUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import com.zhengsr.tablib.view.adapter.TabFlowAdapter
import com.zhengsr.tablib.view.flow.TabFlowLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.xutils.x

import zhy.com.highlight.HighLight
import zhy.com.highlight.position.BottomPosCallback
import zhy.com.highlight.position.TopPosCallback
import zhy.com.highlight.shape.RectLightShape

/**
 * Reached through this router path; the screen expects the chosen car and pickup point to be in
 * shareVM already, since initData reads them on every onStart.
 */
@Route(extras = 0, path = "/activity/confirmGetCar")
class ConfirmOrderCar2Activity : BaseActivity () {
    lateinit var binding: ActivityConfirmOrderCar2Binding
    private lateinit var bindingTitle: DefaultHeadLayout2Binding
    lateinit var orderVM: OrderVM
    private lateinit var paramVM: ParamVM
    /**
     * Stays true until the first onStart that has a car requests the price list, so later onStart
     * calls do not reload prices.
     */
    private var isCreate = true
    var carInfo : R_CarInfo? = null
    var servicePoint: R_ServicePoint? = null

    /**
     * Tab entries, one per price page: index 0 is the hourly tab and index 1 the daily tab, whose
     * second element is the badge text. Its size decides how many pages initVP builds.
     */
    private val tabList = ArrayList<Array<String>>()

    //time rent
    private val timeRentTab = arrayOf("时租")

    //long rent
    private val longRentTab = arrayOf("日租", "")

    /**
     * Latest price response. refreshTab's delayed task and refreshLimitInfo read it later rather
     * than taking it as an argument.
     */
    private var price: R_Price? = null
    /**
     * priceViews and priceAdapters are parallel lists indexed by pager page. Index 1 is treated as
     * the daily list by the day picker, the page listener, stay-time tracking and the order
     * observers.
     */
    private val priceViews: MutableList<View> = java.util.ArrayList()
    internal val priceAdapters: MutableList<ChosePriceAdapter> = java.util.ArrayList()

    /**
     * Shared fill-parent params given to every page RecyclerView.
     */
    private val layoutParams: ViewGroup.LayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    private var tabFlowAdapter: TabFlowAdapter<Array<String>>? = null

    /**
     * Kept so that a new request is ignored while the same kind of dialog is still showing, and so
     * onStop can dismiss the insurance dialog.
     */
    private var priceDialog: TipsPriceDialog? = null
    private var insuranceDialog: TipsInsuranceDialog? = null

    /**
     * Order button handler, passed to RxView.throttleClicks with a 1500 ms window in initView.
     */
    private val action1: RxView.Action1<View> = RxView.Action1 { orderCar() }

    /**
     * First-run guide overlay. While it shows, onBackPressed does nothing.
     */
    private var mHighLight: HighLight? = null

    /**
     * Rows for the day-count picker, rebuilt from each price response in showPrice.
     */
    private val dayBeans: MutableList<DayBean> = java.util.ArrayList<DayBean>()
    private var pvDayOptions: OptionsPickerView<DayBean>? = null
    /**
     * Sort of the daily item that last opened the day picker; 0 means none yet. It is copied onto
     * the package returned for the chosen day count and passed to cancelSelected when the picker
     * is cancelled.
     */
    private var freelyItemSort =0
    /**
     * isToShowHL keeps showConfirmHL from building the guide twice; isToAddHL makes the layout
     * callback add the two highlights only once, even if it fires repeatedly.
     */
    private var isToAddHL = false
    private var isToShowHL = false
    /**
     * Row last confirmed in the day picker, reused as the preselected row the next time it opens.
     */
    private var defaultIndex = 0

    /**
     * Shared by the return-point row and its icon. In same-point-only mode it only explains the
     * rule; otherwise it makes the pickup point the return point. The icon is refreshed in both
     * cases.
     */
    private val samePointClick: View.OnClickListener = View.OnClickListener {
        if (OrderState.isSamePointOnly()) {
            showMessageTips(
                "温馨提示：该网点车辆只允许同点取还，不能还到其他网点",
                false
            )
        } else {
            //还车点选择
            onSelectedReturnPoint(servicePoint)
        }
        refreshChosePoint()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmOrderCar2Binding.inflate(layoutInflater)
        bindingTitle = binding.layoutHead
        setContentView(binding.root)
        // Sent through the base class's nullable eventBus, so nothing is posted when it is null.
        eventBus?.post(E_CleanMainAct())
        // Must precede initView, because initVP sizes the pages and adapters from the tabList
        // filled here.
        initVM()

        // Reset so the first onStart after creation requests prices.
        isCreate = true

        initView()
    }

    private fun initVM() {
        paramVM = getActivityViewModelProvider(this).get(ParamVM::class.java)
        lifecycle.addObserver(paramVM)
        initErrorHandler(paramVM)

        orderVM = getActivityViewModelProvider(this).get(OrderVM::class.java)
        lifecycle.addObserver(orderVM)
        initErrorHandler(orderVM)

        // The add order fixes the page order: hourly at 0, daily at 1.
        tabList.add(timeRentTab)
        tabList.add(longRentTab)

        paramVM.sysParam2?.observe(this, Observer { param -> WebUtil.openWebWithTitle(param.paramValue, param.title) })
        // showPrice fills both lists at once, while the tab relabel waits 200 ms on x.task(). That
        // delay is on top of refreshTab's own 500 ms delay.
        orderVM.getPriceInfo()?.observe(this, Observer { price ->
            this.price = price
            x.task().postDelayed({ refreshTab(this.price?.longRentalTag) }, 200)
            showPrice(this.price)
        })

        // An order was created. The operation upload force-unwraps servicePoint and carInfo, so
        // both must have been set by initData; then the order status is checked.
        orderVM.getOrderCar()?.observe(this, Observer {
            MainApplication.isOrderIngLoaded = false
            getUpOptVM().uploadOperation("02", servicePoint!!.branchId, this.carInfo!!.carId, it.orderId)
            // 查询订单状态
            orderVM.checkOrderStatus()
        })
        // Only a true result continues: long rent loads the cancel tip, otherwise the auto-start
        // tip. Both arrive through paramVM.tips.
        orderVM.getCheckResult()?.observe(this, Observer{
            if (it) {
                if (OrderUtil.isLongRent()) paramVM.loadCancelTip() else paramVM.loadAutoStartTip()
            }
        })

        // Blank or whitespace-only messages only hide the loading indicator and show no dialog.
        orderVM.getErrorMessage3()?.observe(this, Observer {s ->
            dismissLoading()
            if (s.trim().isNotEmpty()) {
                showMessageTips(s, false)
            }
        })

        // Final step of the order chain: the tip text becomes the success dialog.
        paramVM.tips?.observe(this, Observer {
            dismissLoading()
            showOrderCarTips(it) })

        // Result of selectRentDay. The remembered freely item sort, when positive, overrides the
        // returned sort before the package goes into the daily list.
        orderVM.getPricePackage()?.observe(this, Observer {
            dismissLoading()
            if (freelyItemSort > 0) it.sort = freelyItemSort
            priceAdapters[1].applyFreelyData(it)
        })
    }

    private fun initView() {
        // Hidden until refreshLimitInfo decides from the price data whether the hourly page shows
        // them.
        binding.tvTipsInsuranceDetail.visibility = View.GONE
        binding.ivTipsDetail.visibility = View.GONE

        // Binds each tab from its array: element 0 is the label and an optional element 1 is the
        // badge.
        tabFlowAdapter = object : TabFlowAdapter<Array<String>>(R.layout.item_tab, tabList) {
            override fun bindView(view: View?, data: Array<String>, position: Int) {
                setText(view!!, R.id.item_text, data[0])
                // Example: ["时租"] has one element, so the badge is hidden; the daily tab with an
                // empty tag also hides it; a non-empty tag shows it as text.
                if (data.size > 1) {
                    if (StringUtils.isEmptyString(data[1])) {
                        setVisible(view, R.id.item_tag, View.GONE)
                    } else {
                        setVisible(view, R.id.item_tag, 0)
                        setText(view, R.id.item_tag, data[1])
                    }
                } else {
                    setVisible(view, R.id.item_tag, View.GONE)
                }

                // Every bind posts, 500 ms later, the current page's selected package on the
                // default EventBus, which refreshInsuranceDisplay uses to redraw the insurance
                // section.
                ThreadUtils.runOnUiThreadDelayed({
                    if (getSelectedPackage() != null) {
                        EventBus.getDefault().post(getSelectedPackage())
                    }
                }, 500)
            }

            override fun onItemClick(v: View?, item: Array<String>?, position: Int): Boolean {
                // Switching tabs moves the pager, updates the hourly limit info for the new
                // position, and re-posts the selected package after 500 ms.
                binding.vpPricePack.setCurrentItem(position)
                refreshLimitInfo(position)
                ThreadUtils.runOnUiThreadDelayed({
                    if (getSelectedPackage() != null) {
                        EventBus.getDefault().post(getSelectedPackage())
                    }
                }, 500)
                return super.onItemClick(v, item, position)
            }
        }

        // Builds the pages and the pager adapter before the tab layout is tied to the pager below.
        initVP()

        (binding.tflPricePack as TabFlowLayout<Array<String>>).setViewPager(binding.vpPricePack).setTextId(R.id.item_text).setAdapter(tabFlowAdapter)

        bindingTitle.titleText.text = "确认用车"
        bindingTitle.backIcon.setOnClickListener{
            onBackPressed()
        }

        // Both views share the same listener so they behave the same way.
        binding.llReturnSamePoint.setOnClickListener(samePointClick)
        binding.ivTipsReturnSamePoint.setOnClickListener(samePointClick)

        // Choosing another return point requires login, the absence of the same-point rule, and a
        // known car and pickup point. It opens the return-point list with both ids and the app's
        // navigation callback.
        binding.tvDisCarType.setOnClickListener {
            val isLogin = UserUtil.isLoggedIn()
            if (isLogin) {
                if (OrderState.isSamePointOnly()) {
                    showMessageTips("温馨提示：" + "该网点车辆只允许同点取还，不能还到其他网点", false)
                } else if (carInfo != null && servicePoint != null) {
                    //还车点选择
                    ARouter.getInstance().build("/activity/returnPoints")
                        .withInt("carId", carInfo?.carId?:0)
                        .withInt("orderBranchId", servicePoint?.branchId?:0)
                        .navigation(this, app.navCallback)
                } else {
                    showMessageTips("数据异常,请重新打开APP", false)
                }
            } else {
                showMessageTips("您尚未登录", false) {
                    LogUtils.d("-->toLogin()")
                    jumpToActivity("/main/login")
                }
            }
        }
        // Order submission goes through the throttled action1 rather than a plain click listener.
        RxView.throttleClicks(action1, 1500, binding.btnOrderCar)
        IPushService.getInstance().resumePushIfNeeded()

        initDayPicker()

        // OrderUtil's reason text is shown as the return-point name; a null or empty value hides
        // the whole row.
        val orderUtil = OrderUtil.getInstance()
        val pointName = orderUtil?.reason
        if (pointName.isNullOrEmpty()) {
            binding.rlContentPoint.visibility = View.GONE
        } else {
            binding.rlContentPoint.visibility = View.VISIBLE
            binding.tvDisReturnPointName.text = pointName
        }

        // 收到未支付订单的事件时, 弹出支付提示对话框
        receiveEvent<String>("has_unpaid_order") {
            dismissLoading()
            showMsgTips("温馨提示", it, "取消", "去支付") { _, confirm ->
                if (confirm) {
                    // Confirming leaves through backOrHome; cancelling only closes the dialog.
                    backOrHome()
                }
            }
        }
        // Builds the consent line with two clickable spans; each one loads its system parameter
        // through showAgreement and opens the resulting page.
        SpanUtils.with(binding.tvDisPointName)
            .append("点击“立即用车”，即代表阅读并同意")
            .append("《用户协议》").setClickSpan(object : ClickSpan(0, true) {
                override fun onClick(widget: View) {
                    //跳转到用户协议H5页面
                    showAgreement("velnovan.protocol.url")
                }
            })
            .append("、")
            .append("《隐私协议》").setClickSpan(object : ClickSpan(0, true) {
                override fun onClick(widget: View) {
                    //跳转到隐私协议H5页面
                    showAgreement("velnovan.customer.privacy.url")
                }
            })
            .create()
    }

    private fun onSelectedReturnPoint(returnPoint: R_ServicePoint?) {
        // Stored in DataUtil even when null or without a positive branchId, but the name and extra
        // costs on screen change only for a real branch.
        DataUtil.setSelectedReturnPoint(returnPoint)
        // 显示添加费用
        if (returnPoint != null && returnPoint.branchId > 0) {
            refreshReturnPointStr(returnPoint.branchName)

            showAddCost(returnPoint.additionalInfo, returnPoint.rewardTips)
        }
    }

    private fun initDayPicker() {
        // Selections only act when a car with a positive id is known; otherwise a message asks the
        // user to reselect.
        defaultIndex = 0
        pvDayOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
            if ((carInfo?.carId ?: 0) > 0) {
                defaultIndex = options1
                showLoading("")
                // Example: rows for 3, 4 and 5 days with options1 = 1 request day 4 for the car;
                // the answer comes back through the getPricePackage observer.
                val day = dayBeans[options1].day
                orderVM.selectRentDay(day, carInfo?.carId ?: 0)
            } else {
                showMessageTips("车辆信息丢失,请返回主界面重新选择车辆", false)
            }
        }
            .setLayoutRes(R.layout.pickerview_day_options) { v ->
                val tvFinish =
                    v.findViewById<TextView>(R.id.tv_finish)
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                tvFinish.setOnClickListener {
                    // returnData fires the selection callback above before the picker closes.
                    pvDayOptions?.returnData()
                    pvDayOptions?.dismiss() }
                tvCancel.setOnClickListener {
                    pvDayOptions?.dismiss()
                    // Cancel undoes the daily list's selection for the item that opened the
                    // picker.
                    priceAdapters[1].cancelSelected(freelyItemSort)
                }
            }
            .isDialog(false).setOutSideCancelable(false).build()
    }

    /**
     * Only page 0, the hourly page, can show the limit text; every other page hides it.
     */
    private fun refreshLimitInfo(position: Int) {
        // 时租提示信息显示/隐藏
        if (position > 0) {
            binding.tvTipsInsuranceDetail.visibility = View.GONE
            binding.ivTipsDetail.visibility = View.GONE
        } else {
            val price = this.price
            if (price != null && StringUtils.isNotEmpty(price.limitMnyDesc)) {
                binding.tvTipsInsuranceDetail.visibility = View.VISIBLE
                binding.tvTipsInsuranceDetail.text = price.limitMnyDesc

                // The detail icon appears only when the limit URL passes WebUtil.isHttpUrl;
                // tapping it opens that URL.
                if (WebUtil.isHttpUrl(price.limitMnyUrl)) {
                    binding.ivTipsDetail.visibility = View.VISIBLE
                    binding.ivTipsDetail.setOnClickListener { WebUtil.openWebDefault(price.limitMnyUrl) }
                } else {
                    binding.ivTipsDetail.visibility = View.GONE
                }
            } else {
                binding.tvTipsInsuranceDetail.visibility = View.GONE
                binding.ivTipsDetail.visibility = View.GONE
            }
        }
    }

    private fun showPrice(price: R_Price?) {
        if (price != null) {
            // Day rows start at dayRentMin and count dayRentLength entries. For example, min 3 and
            // length 3 give rows for days 3, 4 and 5, and length 0 leaves the picker empty.
            dayBeans.clear()
            if (price.dayRentLength > 0) {
                for (a in 0 until price.dayRentLength) {
                    dayBeans.add(DayBean(price.dayRentMin + a, (price.dayRentMin + a).toString() + "天"))
                }
            }
            val packagesFormat = price.packagesFormat

            if (packagesFormat != null && packagesFormat.size > 0) {
                // The first package of each list is preselected before the list receives its data.
                packagesFormat[0].setSelected(true)
                priceAdapters[0].setData(packagesFormat)
            }
            val longRentFormat = price.longRentFormat
            if (longRentFormat != null && longRentFormat.size > 0) {
                longRentFormat[0].setSelected(true)
                // Only the daily list gets this listener. A freely item opens the day picker,
                // selecting a package starts its stay timer, and deselecting one adds the time
                // elapsed since then.
                priceAdapters[1].setOnFreelyListener(object : ChosePriceAdapter.OnFreelyListener{
                    override fun onFreelyItemClicked(sort: Int) {
                        if (sort > 0) freelyItemSort = sort
                        showSexPicker()
                    }

                    override fun onPackageSelected(sort: Int) {
                        startCatchStayTime(sort)
                    }

                    override fun onPackageDeselected(sort: Int) {
                        addStayTime(sort)
                    }
                })
                priceAdapters[1].setData(longRentFormat)
            }
        }
    }

    private fun refreshTab(longRentalTag: String?) {
        // A null tag becomes empty, which hides the daily badge in bindView. The mutated array is
        // put back into slot 1 before the adapter is refreshed.
        longRentTab[1] = longRentalTag ?: ""
        if (tabList.size > 1) {
            tabList[1] = longRentTab
        }
        tabFlowAdapter?.setData(tabList)

        // Runs 500 ms later. It marks the current tab's text selected, moves the pager to the
        // server's defaultSelectIndex (0 when there is no price), and refreshes limit info for the
        // page actually shown.
        x.task().postDelayed({
            binding.tflPricePack.getCurrentSelected()?.findViewById<View>(R.id.item_text)
                ?.setSelected(true)

            if (binding.vpPricePack.currentItem != (this.price?.defaultSelectIndex ?: 0)) {
                binding.vpPricePack.currentItem = this.price?.defaultSelectIndex ?: 0
            }

            refreshLimitInfo(binding.vpPricePack.currentItem)
        }, 500)
    }


    private fun refreshView() {
        val carInfo = carInfo
        // Banner text priority: the selected point's rewardTips first, then the car's tag tips,
        // otherwise the banner is hidden.
        if (DataUtil.hasPointInfo() && StringUtils.isNotEmpty(DataUtil.selectedPointInfo.rewardTips)) {
            binding.slDisCoupons.visibility = View.VISIBLE
            binding.tvDisCarEnduranceMileage.text = DataUtil.selectedPointInfo.rewardTips
        } else {
            if (StringUtils.isNotEmpty(carInfo?.carTagNameTips ?: "")) {
                binding.slDisCoupons.visibility = View.VISIBLE
                binding.tvDisCarEnduranceMileage.text = carInfo?.carTagNameTips
            } else {
                binding.slDisCoupons.visibility = View.GONE
            }
        }

        // Fills the car card from carInfo; nothing here changes when carInfo is null.
        carInfo?.let {
            binding.tvDisCarColor.text = it.carLpn
            binding.tvDisCarSeats.text = it.carModelName
            binding.tvDisCarLpn.text = "${it.carSeatNum}座"
            binding.tvFirst.text = it.carColor
            binding.pbDisCarElectricityLevel.setRestBattery(it.restBattery)
            binding.tvSecond.text = "续航${it.enduranceMileage}km"
            // Glide loads the image only for values starting with http; other values leave the
            // view as it is.
            if (it.carImg != null && it.carImg.startsWith("http")) {
                Glide.with(this)
                    .load(it.carImg)
                    .into(binding.ivDisCarPic!!)
            }

            if (StringUtils.isEmptyString(it.carTagName)) {
                binding.tvDisCarTag.visibility = View.GONE
            } else {
                binding.tvDisCarTag.visibility = View.VISIBLE
                binding.tvDisCarTag.text = it.carTagName
            }
        }
        // Falls back to the service point DataUtil holds when shareVM had none.
        if (servicePoint == null) {
            servicePoint = DataUtil.selectedServicePoint
        }

        if (servicePoint != null) {
            binding.tvDisServicePoint.text = servicePoint?.branchName

            // Same-point-only forces the pickup point as the return point; otherwise a return
            // point already stored in DataUtil is shown again.
            if (OrderState.isSamePointOnly()) {
                onSelectedReturnPoint(servicePoint)
            } else if (DataUtil.hasReturnPoint()) {
                //显示已选择的还车点
                onSelectedReturnPoint(DataUtil.selectedReturnPoint)
            }

            refreshChosePoint()
        }
    }

    private fun showAddCost(tags: List<R_Pair>?, rewardTips: String?) {
        LogUtils.d("-->refreshAddCost() tags:" + (tags?.size ?: "null"))
        // The list is cleared and rebuilt on every call, and shown before it is known whether
        // anything will be added.
        binding.llAddMoney.visibility = View.VISIBLE
        if (binding.llAddMoney.childCount > 0) {
            binding.llAddMoney.removeAllViews()
        }
        if (tags != null && tags.isNotEmpty()) {
            for (tag in tags) {
                val name = tag.name
                val value: Int = tag.value
                if (!StringUtils.isEmptyString(name)) {
                    // Each tag with a non-empty name adds a line. A nonzero value appends
                    // TVUtils.formatHundredths(value) and the 元 suffix to the name, a zero value
                    // shows the name alone, and an empty name is skipped.
                    if (value != 0) {
                        binding.llAddMoney.addView(getDisTextView(name + TVUtils.formatHundredths(value) + "元"))
                    } else {
                        binding.llAddMoney.addView(getDisTextView(name))
                    }
                }
            }
            if (!rewardTips.isNullOrEmpty()) {
                binding.llAddMoney.addView(getDisTextView(rewardTips))
            }
            // If every tag was skipped and there was no reward tip, the row is hidden again.
            if (binding.llAddMoney.getChildCount() <= 0) {
                binding.llAddMoney.visibility = View.GONE
            }
        } else if (!rewardTips.isNullOrEmpty()) {
            binding.llAddMoney.addView(getDisTextView(rewardTips))
        } else {
            binding.llAddMoney.visibility = View.GONE
        }
    }

    private fun getDisTextView(disStr: String?): TextView {
        val textView = TextView(this)
        textView.setTextSize(12f)
        textView.setTextColor(ColorUtils.getColor(R.color.green_9))
        textView.setLayoutParams(itemParams)
        // Each line gets the "* " prefix and uses the shared full-width itemParams.
        textView.setText("* $disStr")
        return textView
    }

    private val itemParams
            : LinearLayout.LayoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    )

    /**
     * 初始化ViewPager
     */
    private fun initVP() {
        // One RecyclerView and ChosePriceAdapter per tab, added in tab order so that page index
        // equals adapter index.
        val picLength = tabList.size
        for (i in 0 until picLength) {
            val view = RecyclerView(this)
            view.layoutManager = LinearLayoutManager(this)
            view.layoutParams = layoutParams

            // When the adapter asks to scroll, the list scrolls to that position after 200 ms.
            val adapter = ChosePriceAdapter(this)
            adapter.clearSelection()
            adapter.setOnScrollListener(object : ChosePriceAdapter.OnScrollListener{
                override fun onScroll(currentPos: Int) { x.task().postDelayed({ view.scrollToPosition(currentPos) }, 200) }
            })
            view.adapter = adapter
            priceAdapters.add(adapter)
            priceViews.add(view)
        }

        val adapter = ViewPager2ListAdapter(priceViews, binding.vpPricePack)
        binding.vpPricePack.adapter = adapter
        binding.vpPricePack.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Tracks the daily list's selected package: moving to page 0 closes its stay timer,
            // and moving back to page 1 restarts it.
            override fun onPageSelected(position: Int) {
                val selectedPackage = priceAdapters[1].selectedPackage
                if (selectedPackage != null) {
                    if (position <= 0) {
                        addStayTime(selectedPackage.sort)
                    } else if (position == 1) {
                        startCatchStayTime(selectedPackage.sort)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * 约车
     */
    private fun orderCar() {
        // Logged-out users are sent to login and no order is built.
        val id = UserUtil.isLoggedIn()
        if (!id) {
            LogUtils.d("-->toLogin()")
            jumpToActivity("/main/login")
        } else if (carInfo != null) {
            val selectedPackage = getSelectedPackage()
            // && binds tighter than ||, so the check blocks only a null package or one with
            // neither a package id nor a day count. For example, packageId 0 with day 3 passes,
            // and both 0 fails.
            if (selectedPackage == null || selectedPackage.packageId <= 0 && selectedPackage.day <= 0) {
                showMessageTips("请选择计费套餐", false)
                return
            }
            showLoading("")

            // The return point comes from DataUtil, not from servicePoint; its branchId goes into
            // the order.
            val point = DataUtil.selectedReturnPoint
            val data = S_OrderCarData(carInfo?.carId?:0, point.branchId)
            // The deductible flag and id follow isChoseInsurance; when it is not chosen, the id is
            // 0.
            data.switchDisregard = if (isChoseInsurance()) "1" else "0"
            data.disregardId = if (isChoseInsurance()) selectedPackage.deductiblesId else 0
            // A positive day count orders by days; otherwise days is 0 and the package id is sent.
            if (selectedPackage.day > 0) {
                data.days = selectedPackage.day
            } else {
                data.days = 0
                data.packagesId = selectedPackage.packageId
            }
            // The special insurance id is sent only when the package offers it and the box is
            // checked or the insurance is forced; otherwise it is 0.
            data.insuranceId =
                if (selectedPackage.hasSPInsurance() && (binding.cbSpecialInsurance.isChecked || selectedPackage.isSPForce)) selectedPackage.insuranceId else 0

            // 区域附加费
            if (point.additionalInfo != null && point.additionalInfo.isNotEmpty()) {
                // Surcharge types are joined with commas in list order; for example, types A and B
                // give "A,B". No surcharge gives an empty string.
                val stringBuffer = StringBuffer()
                for (a in point.additionalInfo.indices) {
                    stringBuffer.append(point.additionalInfo.get(a).getType())
                    if (a < point.additionalInfo.size - 1) {
                        stringBuffer.append(",")
                    }
                }
                data.selectSurchargeType = stringBuffer.toString()
            } else {
                data.selectSurchargeType = ""
            }
            // Kept in RunningConstant before either submit path runs.
            RunningConstant.orderCarData = data

            //预约
            if (selectedPackage.needPrepaid()) {
                // Prepaid packages submit at once: a positive day count uses submitOrderCarChange,
                // anything else uses submitOrderCar.
                if (data.days > 0) {
                    orderVM.submitOrderCarChange(data)
                } else {
                    orderVM.submitOrderCar(data)
                }
            } else {
                //非预约
                val priceStr = selectedPackage.title + ": " +
                        selectedPackage.timeMny + selectedPackage.timeMnyText +
                        selectedPackage.mileageMny + selectedPackage.mileageMnyText +
                        selectedPackage.mny + selectedPackage.mnyText
                val supplierInfoTips = selectedPackage.deductiblesBrief
                // The insurance summary appears in the dialog only when an insurance id was
                // actually set above.
                var insuranceInfoTips = if (data.insuranceId > 0) {
                    selectedPackage.insuranceBrief
                } else {
                    ""
                }
                // Confirming submits with the same days-based choice as the prepaid path;
                // declining only hides the loading that was started above.
                showPriceTips("请确认您的计费方式", priceStr, selectedPackage.deductiblesName + ":", supplierInfoTips,selectedPackage.insuranceName +":", insuranceInfoTips, object : TipsPriceDialog.OnCloseListener {
                    override fun onClick(dialog: Dialog, confirm: Boolean) {
                        dialog.dismiss()
                        if (confirm) {
                            if (data.days > 0) {
                                orderVM.submitOrderCarChange(data)
                            } else {
                                orderVM.submitOrderCar(data)
                            }
                        } else {
                            dismissLoading()
                        }
                    }
                })
            }
        } else {
            ToastUtils.showLong("您没有选择车辆,请返回主界面选择车辆后再约车")
        }
    }

    private fun getSelectedPackage(): PricePackage?{
        // The adapter is chosen by the current pager page, so the result switches between the
        // hourly and daily selections; it is null when nothing is selected.
        val adapter = priceAdapters[binding.vpPricePack.currentItem]
        return adapter?.selectedPackage
    }

    private fun isChoseInsurance(): Boolean {
        val insuranceNeed1 = getSelectedPackage()
        // True only when the package offers insurance and the user checked it or it is forced.
        return insuranceNeed1 != null && insuranceNeed1.hasInsurance() && (insuranceNeed1.isCheckedInsurance || insuranceNeed1.isForce)
    }

    /**
     * load the system param and open its url with the title
     * @param param key of the system param
     */
    private fun showAgreement(param: String) {
        // Fetches the parameter on the io scheduler, opens its page on the main thread, and binds
        // the subscription to the ON_STOP lifecycle event.
        DataUtil.getInstance().observeSysParam(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe { sysParam -> WebUtil.openWebWithTitle(sysParam.paramValue, sysParam.title) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectInsuranceChanged(insurance: E_Insurance) {
        // Skipped when the screen is not visible. The dialog's answer is written to the current
        // page's adapter, as special insurance when isSP is set and as regular insurance
        // otherwise.
        if (!isVisibleToUser()) return
        showInsuranceTips(insurance.insuranceName, insurance.insuranceTips, insurance.isForce, insurance.isSP, object : TipsInsuranceDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                if (insurance.isSP) {
                    priceAdapters[binding.vpPricePack.currentItem].setSpInsurance(confirm)
                } else {
                    priceAdapters[binding.vpPricePack.currentItem].setInsurance(confirm)
                }
            }
        })
    }

    private fun showInsuranceTips(title: String, contentStr: String, isForce: Boolean, isSP: Boolean, listener: TipsInsuranceDialog.OnCloseListener) {
        if (!isVisibleToUser()) return
        //insuranceDialog 如果没有显示才可以显示
        if (insuranceDialog?.isShowing() != true) {
            // Button labels swap with isSP.
            val right = if (isSP) "放弃权益" else "暂不选择"
            val left = if (isSP) "我再想想" else "我要选择"
            insuranceDialog = TipsInsuranceDialog(this, title, contentStr, right, left, isForce, listener)

            // For forced insurance, any dismissal selects it again on the current page, whatever
            // was answered.
            insuranceDialog?.setOnDismissListener{
                if (isForce) {
                    if (isSP) {
                        priceAdapters[binding.vpPricePack.currentItem].setSpInsurance(true)
                    } else {
                        priceAdapters[binding.vpPricePack.currentItem].setInsurance(true)
                    }
                }
            }
            insuranceDialog?.show()
        }
    }

    private fun showPriceTips(title: String, priceStr: String, deductiblesName: String, deductiblesBrief: String, insuranceName: String, insuranceStr: String, listener: TipsPriceDialog.OnCloseListener) {
        if (!isVisibleToUser()) return
        // Only one price dialog at a time. The deductible brief goes into serviceStr; the two name
        // arguments are not passed on.
        if (priceDialog?.isShowing() != true) {
            priceDialog = TipsPriceDialog(this, title, listener = listener)
            priceDialog?.priceStr = priceStr
            priceDialog?.serviceStr = deductiblesBrief
            priceDialog?.insuranceStr = insuranceStr
            priceDialog?.show()
        }
    }

    /**
     * 展示提示框
     *
     * @param msg 消息提示
     */
    private fun showOrderCarTips(msg: String) {
        // After confirming, long rent clears the current coupon and opens ConfirmDayOrderAct;
        // other orders leave through backOrHome.
        showOneBtnMsgTips("预约成功", msg, "确定", false, object : CommonOneDialog.OnCloseListener {
            override fun onClick(dialog: Dialog, confirm: Boolean) {
                dialog.dismiss()
                if (OrderUtil.isLongRent()) {
                    MainApplication.curCoupon = null
                    ActivityUtils.startActivity(ConfirmDayOrderAct::class.java)
                } else {
                    backOrHome()
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshInsuranceDisplay(pricePackage: PricePackage) {
        // Receives the PricePackage events posted after tab binds and tab clicks, and redraws the
        // special insurance section from that package.
        LogUtils.w("-->refreshInsuranceDisplay" + pricePackage.toString())
        if (pricePackage.hasSPInsurance()) {
            // 显示具体服务
            binding.tvTipsInsuranceContent.visibility = View.VISIBLE
            binding.tvTipsInsuranceContent.text = pricePackage.insuranceName
            //协议内容
            if (StringUtils.isNotEmpty(pricePackage.insuranceBrief)) {
                binding.tvTipsAgreement.visibility = View.VISIBLE
                binding.tvTipsAgreement.text = pricePackage.insuranceBrief
            } else {
                binding.tvTipsAgreement.visibility = View.GONE
            }

            //设置勾选
            if (pricePackage.isSPForce) {
                binding.cbSpecialInsurance.visibility = View.GONE
            } else {
                binding.cbSpecialInsurance.visibility = View.VISIBLE
                // The old listener is cleared first so that setting isChecked does not fire it and
                // post a false uncheck event.
                binding.cbSpecialInsurance.setOnCheckedChangeListener(null)
                binding.cbSpecialInsurance.isChecked = pricePackage.isCheckedSPInsurance
                // Unchecking a box that was checked posts an E_Insurance with isSP true, which
                // onSelectInsuranceChanged turns into a confirmation dialog. The package flag then
                // follows the box.
                binding.cbSpecialInsurance.setOnCheckedChangeListener{ buttonView, isChecked ->
                    if (!isChecked && pricePackage.isCheckedSPInsurance) EventBus.getDefault().post(
                        E_Insurance(
                            pricePackage.insuranceName,
                            pricePackage.insuranceTips,
                            pricePackage.isSPForce,
                            true
                        )
                    )
                    pricePackage.isCheckedSPInsurance = isChecked
                }
            }

            if (pricePackage.insuranceTips.isNotEmpty()) {
                binding.tvTipsCarInLook.visibility = View.VISIBLE
                binding.tvTipsCarInLook.text = pricePackage.insuranceTips
            } else {
                binding.tvTipsCarInLook.visibility = View.GONE
            }
            // The info icon posts an E_Url, which onClickUrl opens when the screen is visible.
            if (WebUtil.isHttpUrl(pricePackage.insuranceUrl)) {
                binding.ivInsurance.visibility = View.VISIBLE
                binding.ivInsurance.setOnClickListener {
                    EventBus.getDefault().post(E_Url(pricePackage.insuranceUrl))
                }
            } else {
                binding.ivInsurance.visibility = View.GONE
            }
        } else {
            // 隐藏全部
            binding.cbSpecialInsurance.visibility = View.GONE
            binding.tvTipsInsuranceContent.visibility = View.GONE
            binding.tvTipsAgreement.visibility = View.GONE
            binding.ivInsurance.visibility = View.GONE
            binding.tvTipsCarInLook.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickUrl(insurance: E_Url) {
        // Ignored while the screen is not visible to the user.
        if (isVisibleToUser()) {
            WebUtil.openWebDefault(insurance.url)
        }
    }

    override fun onBackPressed() {
        // While the guide overlay shows, back does nothing. Otherwise it closes the daily stay
        // timer, uploads the longest stay, and leaves.
        if (mHighLight?.isShowing != true) {
            getStayTimeOnBack()
            uploadStayTime()
            backOrHome()
        }
    }

    /**
     * Read in onStop, which finishes the screen when it is set.
     */
    var isToFinish = false

    //改变还车点，刷新界面
    private fun refreshReturnPointStr(branchName: String) {
        binding.tvDisCarType.text = branchName
    }

    override fun onStart() {
        super.onStart()
        // Every start reads the car and points again, so returning from the return-point list
        // redraws the screen.
        initData()
        refreshView()
    }

    private fun initData() {
        carInfo = this.shareVM.carInfo.value
        servicePoint = this.shareVM.servicePoint.value
        // Prices are requested only once per creation, and only when a car is present.
        if (carInfo != null && isCreate) {
            isCreate = false
            orderVM.loadPriceList(carInfo?.carId?: 0)
        }
    }

    override fun onStop() {
        super.onStop()

        // Open insurance dialogs and the day picker are closed whenever the screen stops.
        if (insuranceDialog != null && insuranceDialog?.isShowing() == true) {
            insuranceDialog?.dismiss()
        }
        if (pvDayOptions != null && pvDayOptions?.isShowing() == true) {
            pvDayOptions?.dismiss()
        }
        if (isToFinish) {
            finish()
        }
    }

    private fun refreshChosePoint() {
        // The highlighted icon is used only when a return point is stored and it is the same
        // branch as the pickup point; otherwise the plain icon is set.
        if (DataUtil.hasReturnPoint()) {
            if (servicePoint?.isThisPoint(DataUtil.getSelectedReturnBranchId()) == true) {
                binding.ivTipsReturnSamePoint.setImageResource(R.mipmap.icon_same_point_c)
                return
            }
        }
        binding.ivTipsReturnSamePoint.setImageResource(R.mipmap.icon_same_point)
    }


    private fun getStayTimeOnBack() {
        // Nothing is recorded unless the daily page (index 1) is showing.
        if (binding.vpPricePack.currentItem <= 0) {
            return
        }
        val selectedPackage = priceAdapters[1].selectedPackage
        if (selectedPackage != null) {
            addStayTime(selectedPackage.sort)
        }
    }

    /**
     * Total milliseconds spent on each daily package, keyed by package sort.
     */
    private val stayTimes = SparseArray<Long>()

    private fun addStayTime(sort: Int?) {
        if (sort == null) return
        // Adds the time since the package's start stamp. For example, a start of 10000 and a
        // current time of 13500 add 3500 ms to that sort's total; a sort with no stamp adds
        // nothing.
        val startTime = stayTimeStamp.get(sort)
        if (startTime != null) {
            var temp = stayTimes[sort, 0L]
            if (startTime > 0) {
                temp += (System.currentTimeMillis() - startTime)
                stayTimes.put(sort, temp)
            }
        }
    }


    private fun uploadStayTime() {
        if (stayTimes.size() <= 0) {
            return
        }
        // Picks the sort with the largest total. For example, totals {1: 3000, 2: 7500} select
        // sort 2 and upload 7 seconds.
        var temp = Long.MIN_VALUE
        var key = 0
        for (i in 0 until stayTimes.size()) {
            val value = stayTimes.valueAt(i)
            if (value > temp) {
                temp = stayTimes.valueAt(i)
                key = stayTimes.keyAt(i)
            }
        }
        val feedBackAnchor = S_FeedBackAnchor()
        // The package is looked up by sort in the daily list; nothing is sent if it is not found.
        val selectPackage = priceAdapters[1]?.getPackageBySort(key)
        if (selectPackage != null) {
            feedBackAnchor.pointType = "01"
            feedBackAnchor.pointMark = "07"
            feedBackAnchor.workType = "02"
            feedBackAnchor.workParam = ""
            feedBackAnchor.pointObject = ""
            feedBackAnchor.refreshActionTime()
            // The work id is the package's day count, and the stay time is the total converted to
            // whole seconds with the remainder dropped.
            feedBackAnchor.workId = "" + selectPackage.day
            feedBackAnchor.stayTime = (temp / 1000).toInt()
            getUpOptVM().uploadFeedBack(feedBackAnchor)
        }

    }

    /**
     * Start time in milliseconds of the current visit to each daily package, keyed by sort;
     * written by startCatchStayTime and read by addStayTime.
     */
    private val stayTimeStamp = SparseArray<Long>()

    private fun startCatchStayTime(sort: Int?) {
        if (sort == null) return
        stayTimeStamp.put(sort, System.currentTimeMillis())
    }

    override fun onResume() {
        super.onResume()
        // The guide is offered on each resume until its removal callback stores the car_info_tips
        // flag.
        if (!SPStaticUtils.getBoolean("car_info_tips")) {
            showConfirmHL()
        }

    }

    private fun showConfirmHL() {
        // Built at most once per screen instance while not already showing.
        if (mHighLight?.isShowing != true && !isToShowHL) {
            isToShowHL = true
            isToAddHL = false
            mHighLight = HighLight(this)
                .anchor(binding.rootLayout)
                .autoRemove(false)
                .intercept(true)
                .isClickNextBtn(true)
                .setOnLayoutCallback {
                    // Both highlights point at the price card; the first has its tip above and the
                    // second below, with the same rectangle inset.
                    if (!isToAddHL) {
                        isToAddHL = true
                        mHighLight?.addHighLight(
                            binding.clContentPrice,
                            R.layout.layout_know_tips_confirm_get_car1,
                            TopPosCallback(SizeUtils.dp2px(6f).toFloat(), 1, SizeUtils.dp2px(20f).toFloat(), 0f),
                            RectLightShape(
                                SizeUtils.dp2px(-7f).toFloat(),
                                SizeUtils.dp2px(2f).toFloat(),
                                0f,
                                SizeUtils.dp2px(6f).toFloat(),
                                SizeUtils.dp2px(6f).toFloat()
                            )
                        )?.addHighLight(
                            binding.clContentPrice,
                            R.layout.layout_know_tips_confirm_get_car2,
                            BottomPosCallback(SizeUtils.dp2px(6f).toFloat()),
                            RectLightShape(
                                SizeUtils.dp2px(-7f).toFloat(),
                                SizeUtils.dp2px(2f).toFloat(),
                                0f,
                                SizeUtils.dp2px(6f).toFloat(),
                                SizeUtils.dp2px(6f).toFloat()
                            )
                        )
                    }
                    // show() is called on every layout callback, including after the highlights
                    // have been added.
                    mHighLight?.show()

                }
                .setClickCallback { mHighLight?.remove() }
                .setOnRemoveCallback { SPStaticUtils.put("car_info_tips", true) }
        }
    }

    fun showSexPicker() {
        // The picker is refilled with the current day rows each time, preselects the last
        // confirmed row, and cannot be cancelled with the back key.
        pvDayOptions?.let {
            it.setPicker(dayBeans)
            it.setSelectOptions(defaultIndex)
            it.setKeyBackCancelable(false)
            it.show(true)
        }
    }




}
