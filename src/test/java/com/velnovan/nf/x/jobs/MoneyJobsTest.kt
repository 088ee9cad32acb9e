package com.velnovan.nf.x.jobs

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.drake.brv.PageRefreshLayout
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.Screens
import com.velnovan.nf.x.TestApp
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.bridge.req.ArrearsVM
import com.velnovan.nf.x.bridge.req.BaseReqVM
import com.velnovan.nf.x.bridge.req.CouponVM
import com.velnovan.nf.x.bridge.req.DepositVM
import com.velnovan.nf.x.bridge.req.FeedBackVM
import com.velnovan.nf.x.bridge.req.IllegalVM
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.PayVM
import com.velnovan.nf.x.bridge.req.ShareDataVM
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.http.request.bean.S_ArrearsPay
import com.velnovan.nf.x.http.request.bean.S_ChargeMny
import com.velnovan.nf.x.http.request.bean.S_ConfirmPayInfo
import com.velnovan.nf.x.http.request.bean.S_EvaluateData
import com.velnovan.nf.x.http.request.bean.S_GetCouponsData
import com.velnovan.nf.x.http.request.bean.S_HandleIllegalData
import com.velnovan.nf.x.http.request.bean.S_IllegalId
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.request.bean.S_Page_SizeBean
import com.velnovan.nf.x.http.request.bean.S_PayOrderData
import com.velnovan.nf.x.http.request.bean.S_RefundData
import com.velnovan.nf.x.http.response.bean.R_PayInfo
import com.velnovan.nf.x.ui.activity.main.Main2Activity
import com.velnovan.nf.x.ui.activity.order.OrderListActivity
import com.velnovan.nf.x.ui.activity.order.PayOrderActivity
import com.velnovan.nf.x.ui.fragment.OrderListFragment
import com.velnovan.nf.x.ui.activity.order.EvaluateActivity
import com.velnovan.nf.x.ui.activity.order.PreEvaluateActivity
import com.velnovan.nf.x.ui.activity.user.AvailableCardsActivity
import com.velnovan.nf.x.ui.activity.user.AvailableCouponsActivity
import com.velnovan.nf.x.ui.activity.user.RefundDepositReasonActivity
import com.velnovan.nf.x.ui.activity.user.RefundResultActivity
import com.velnovan.nf.x.ui.activity.user.UserAccountActivity
import com.velnovan.nf.x.ui.activity.user.UserActivity
import com.velnovan.nf.x.ui.activity.user.UserMoneyDetailsActivity
import com.velnovan.nf.x.ui.activity.user.UserCardActivity
import com.velnovan.nf.x.ui.fragment.PayFragment
import com.velnovan.nf.x.ui.activity.user.UserGetCouponsActivity
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.velnovan.nf.x.utils.unit.PayUtil
import com.velnovan.nf.x.utils.unit.UserUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * Jobs 31-39 (paying and money; orders, evaluation, violations) against the backend stand-in: on their screens where
 * these run here (bill page and pay sheet, account page, redeem screen), otherwise through the view models the screens
 * use. Each test logs a user in through VCodeVM/UserVM as the login screens do: a fresh one, or one of the seed's users
 * with a balance (Alipay and WeChat pay nothing here: no payment provider's notice comes); what a test needs beforehand
 * (a deposit paid from the balance, a finished order) is set up with plain calls to the backend. The WeChat SDK's classes lack stack map frames,
 * which the JVM's verifier rejects; Robolectric instruments (and so rewrites) them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class MoneyJobsTest {
    private lateinit var owner: ComponentActivity

    @Before
    fun setUp() {
        owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    private fun <T : BaseReqVM> vm(v: T): T = v.also { owner.lifecycle.addObserver(it) }

    private fun <T> await(data: LiveData<T>?, what: String): T {
        assertTrue("no $what", Screens.waitFor(15) { data!!.value != null })
        return data!!.value!!
    }

    /** Logs in as the login screens do: send the code, then log in with the code the SMS stand-in got. */
    private fun login(phone: String = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')): String {
        Screens.login(owner, phone, "440300")
        return phone
    }

    /** A plain call to the backend as the logged-in user (set-up only); returns the envelope. */
    private fun call(path: String, vararg biz: Pair<String, Any?>, ok: Boolean = true): JSONObject {
        val body = JSONObject(mapOf("customerId" to RequestUtil.requestFlag, "session" to RequestUtil.sharedText,
            "timestamp" to System.currentTimeMillis(), "bizContent" to JSONObject(mapOf(*biz))))
        val c = URL(BackendServer.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toJSONString().toByteArray()) }
        val env = JSON.parseObject(c.inputStream.use { String(it.readBytes()) })
        if (ok) assertEquals(path + ": " + env.getString("rspMsg"), 0, env.getIntValue("rspCode"))
        return env
    }

    private fun certifiedWithDeposit() {
        call("v221/customer/velnovan_customer_submit_id_card_info_service", "name" to "李四", "cardNo" to "440300199002021234")
        call("v229/customer/velnovan_customer_submit_driver_card_info_service", "driverArchivesNo" to "440300000002",
            "driverValidEndTime" to System.currentTimeMillis() + 86_400_000L * 365)
        call("v223/customer/velnovan_customer_deposit_unified_order_service", "bankType" to "03")
    }

    /** Books a free car; returns the order. */
    private fun book(): Int {
        val booked = listOf(2001, 1003, 1002, 1001).asSequence().map {
            call("v227/control/velnovan_customer_appointment_car_service", "carId" to it, "packagesId" to 1, ok = false)
        }.first { it.getIntValue("rspCode") == 0 }
        return JSON.parseObject(booked.getString("bizContent")).getIntValue("orderId")
    }

    /** Books a free car, picks it up and returns it past the warm-car window (forced: by the forced-return call); the order waits for payment. */
    private fun finishedOrder(forced: Boolean = false, certify: Boolean = true): Int {
        if (certify) certifiedWithDeposit()
        val orderId = book()
        call("v222/control/velnovan_customer_take_car_service", "orderId" to orderId)
        Screens.pickedUpBeforeWarmWindow(orderId) // a later return shows its bill
        if (forced) call("v206/control/velnovan_customer_coerce_return_car_service", "orderId" to orderId)
        else call("v229/control/velnovan_customer_return_car_service", "orderId" to orderId)
        return orderId
    }

    private fun payResult(pay: R_PayInfo): String {
        var result: String? = null
        PayUtil.getInstance().setResultListener(object : PayUtil.PayResult {
            override fun onPaySuccess() { result = "ok" }
            override fun onPayFailed(msg: String?) { result = msg ?: "" }
        })
        PayUtil.getInstance().startPay(pay)
        assertTrue("pay answer", Screens.waitFor(10) { result != null })
        return result!!
    }

    /** On a choosing screen of the bill (coupons, cards), taps the first row's [row]; the choice is applied and the screen closes. */
    private fun chooseOnScreen(screen: Class<*>, row: Int) {
        val page = Screens.open(Intent(Screens.app, screen))
        val rv = page.findViewById<RecyclerView>(R.id.rv)
        assertTrue(Screens.describe(page), Screens.waitFor(10) { rv.childCount > 0 })
        rv.getChildAt(0).findViewById<View>(row).performClick()
        assertTrue("choice applied", Screens.waitFor(10) { page.isFinishing })
    }

    // ---- jobs ----

    /** Job 31 with a coupon: the bill of a finished order, the welcome coupon applied to it, the rest paid from the balance. */
    @Test
    fun payFinishedOrderWithCouponAndBalance() {
        login("13800000011")
        val orderId = finishedOrder()
        val pay = vm(PayVM())
        pay.confirmPayInfo(S_ConfirmPayInfo(0, orderId))
        assertTrue(await(pay.confirmPayResult, "bill"))
        val due = OrderUtil.getInstance()!!.billInfo!!.orderMny
        assertTrue("due $due", due > 0)
        val coupons = vm(CouponVM())
        coupons.queryOrderCards(S_OrderIdData(orderId))
        await(coupons.getOrderCards(), "cards")
        chooseOnScreen(AvailableCardsActivity::class.java, R.id.cl_item_card)
        assertTrue(OrderUtil.getInstance()!!.billInfo!!.cardDiscountMny > 0)
        coupons.queryOrderCoupons(S_OrderIdData(orderId))
        val coupon = await(coupons.getCoupons(), "coupons").first()
        chooseOnScreen(AvailableCouponsActivity::class.java, R.id.v_item_bg)
        assertTrue(OrderUtil.getInstance()!!.billInfo!!.discountMny > 0)
        pay.payOrder(S_PayOrderData(orderId, couponId = coupon.couponId, bankType = "03"))
        assertEquals("ok", payResult(await(pay.payInfoLiveData, "pay info")))
        pay.queryOrderPayResult(S_OrderIdData(orderId))
        assertTrue(await(pay.payResultLiveData, "paid"))
    }

    /** Job 31 on its screens: the bill page of a finished order, its pay sheet, balance chosen, paid; evaluation opens next. */
    @Test
    fun payFinishedOrderOnBillPage() {
        login("13800000012")
        val orderId = finishedOrder()
        val home = Screens.open(Intent(Screens.app, Main2Activity::class.java))
        var bar: View? = null
        assertTrue(Screens.describe(home), Screens.waitFor(15) { bar = home.findViewById(R.id.rl_tips_for_notice); bar?.isShown == true && "您有一笔订单尚未支付" in Screens.describe(home) })
        while (shadowOf(Screens.app).nextStartedActivity != null) Unit // the permission screen home asks for
        bar!!.performClick() // 去支付
        assertTrue(Screens.next() is OrderListActivity)
        val user = vm(UserVM())
        user.fetchUserInfo(false)
        await(user.userInfo, "user info")
        val bill = vm(PayVM())
        bill.confirmPayInfo(S_ConfirmPayInfo(0, orderId)) // the bill the return hands over
        await(bill.confirmPayResult, "bill")
        val page = Screens.open(Intent(Screens.app, PayOrderActivity::class.java)) as FragmentActivity
        assertTrue(Screens.describe(page), Screens.waitFor(10) { "时长费" in Screens.describe(page) })
        page.findViewById<View>(R.id.btn_pay_order).performClick()
        var sheet: PayFragment? = null
        assertTrue("pay sheet", Screens.waitFor(5) { sheet = page.supportFragmentManager.fragments.filterIsInstance<PayFragment>().firstOrNull(); sheet?.view != null })
        sheet!!.requireView().findViewById<View>(R.id.cb_yu).performClick()
        sheet!!.requireView().findViewById<View>(R.id.btn_pay_money).performClick()
        var next: Intent? = null
        assertTrue("evaluation after paying", Screens.waitFor(10) { next = shadowOf(page).nextStartedActivity; next != null && !next!!.component!!.className.endsWith("UtilsTransActivity") }) // past home's late permission screen
        assertEquals(PreEvaluateActivity::class.java.name, next!!.component!!.className)
        val after = Screens.open(next!!)
        assertTrue(Screens.describe(after), Screens.waitFor(10) { after.findViewById<TextView>(R.id.tv_dis_use_car_money).text.any { it.isDigit() } })
        val orders = vm(OrderVM())
        orders.loadOrderDetail(orderId)
        assertEquals("08", await(orders.getOrderDetail(), "order detail").orderStatus)
    }

    /** Job 32: a top-up is ordered and handed to the WeChat SDK (no WeChat app here: the app reports the failure); nothing is credited. */
    @Test
    fun topUpBalance() {
        login()
        val pay = vm(PayVM())
        pay.chargeBalance(S_ChargeMny("02", money = 10000))
        val info = await(pay.payInfoLiveData, "pay info")
        assertEquals("02", info.bankType)
        assertEquals("调用微信支付失败", payResult(info))
        val user = vm(UserVM())
        user.fetchUserInfo(false)
        assertEquals(0, await(user.userInfo, "user info").balance)
    }

    /**
     * Job 33: the deposit amount; paying it is handed to the Alipay SDK (no Alipay app here: it answers a failure, which
     * the app reports) and stays unpaid, as the app's is-paid check confirms; paid from the balance it is paid; then
     * asking for the deposit back and withdrawing the request.
     */
    @Test
    fun payAndRefundDeposit() {
        login("13800000019")
        val deposit = vm(DepositVM())
        deposit.queryDepositQuota(null)
        assertEquals(50000, await(deposit.getDepositValue(), "deposit quota").mny)
        val pay = vm(PayVM())
        pay.payDeposit(S_ChargeMny("01"))
        val info = await(pay.payInfoLiveData, "pay info")
        assertEquals("01", info.bankType)
        assertEquals("支付失败", payResult(info))
        pay.queryDepositPayResult()
        assertEquals(false, await(pay.payResultLiveData, "deposit unpaid"))
        val balance = vm(PayVM())
        balance.payDeposit(S_ChargeMny("03"))
        assertEquals("ok", payResult(await(balance.payInfoLiveData, "pay info")))
        balance.queryDepositPayResult()
        assertTrue(await(balance.payResultLiveData, "deposit paid"))
        val page = Screens.open(Intent(Screens.app, RefundDepositReasonActivity::class.java))
        val reasons = page.findViewById<RecyclerView>(R.id.rv_reason_list)
        assertTrue(Screens.describe(page), Screens.waitFor(10) { reasons.childCount > 0 })
        val row = reasons.getChildAt(reasons.childCount - 1)
        row.performClick()
        assertTrue("reason chosen by its row", row.findViewById<CheckBox>(R.id.check_box).isChecked)
        page.findViewById<View>(R.id.btn_go_refund).performClick()
        assertTrue("refund tips", Screens.waitFor(10) { Screens.dialog() != null })
        Screens.dialog()!!.findViewById<View>(R.id.cancel).performClick() // "等待退保证金"
        var next: Intent? = null
        assertTrue("refund result", Screens.waitFor(10) { next = shadowOf(page).nextStartedActivity; next != null })
        assertEquals(RefundResultActivity::class.java.name, next!!.component!!.className)
        assertEquals("03", UserUtil.getOrCreateInstance()!!.fetchUserInfo()!!.blockingFirst().moneyStatus)
        deposit.cancelRefund()
        assertTrue(await(deposit.getRefundCancelResult(), "refund withdrawn"))
    }

    /** Job 34: the account page shows the balance after the deposit is paid from it, and its 明细 opens the money history, which lists the payment. */
    @Test
    fun accountAndMoneyHistory() {
        login("13800000013")
        call("v223/customer/velnovan_customer_deposit_unified_order_service", "bankType" to "03")
        val page = Screens.open(Intent(Screens.app, UserAccountActivity::class.java))
        assertTrue(Screens.describe(page), Screens.waitFor(10) { "余额 100" in Screens.describe(page) || "\"100" in Screens.describe(page) })
        page.findViewById<View>(R.id.tv_dis_detail).performClick()
        val details = Screens.next()!!
        assertEquals(UserMoneyDetailsActivity::class.java, details.javaClass)
        assertTrue(Screens.describe(details), Screens.waitFor(10) { "缴纳保证金" in Screens.describe(details) })
    }

    /** Job 35: a code redeemed on the redeem screen adds its coupon to the usable list; a second try is refused; the welcome card is listed. */
    @Test
    fun couponsCardsAndRedeemCode() {
        login()
        val page = Screens.open(Intent(Screens.app, UserGetCouponsActivity::class.java))
        page.findViewById<EditText>(R.id.et_input_coupon_code).setText("VAN2024")
        page.findViewById<View>(R.id.btn_get_coupon).performClick()
        assertTrue(Screens.describe(page), Screens.waitFor(10) { "优惠券兑换成功" in Screens.describe(page) })
        Screens.dialog()?.dismiss()
        page.findViewById<EditText>(R.id.et_input_coupon_code).setText("VAN2024")
        page.findViewById<View>(R.id.btn_get_coupon).performClick()
        assertTrue(Screens.describe(page), Screens.waitFor(10) { "该兑换码已使用" in Screens.describe(page) })
        val coupons = vm(CouponVM())
        coupons.queryCustomerCoupons(S_GetCouponsData(1, 10, "01"))
        val names = await(coupons.getCouponList(), "coupons").rows!!.map { it.couponName }
        assertTrue(names.toString(), "兑换码用车券" in names && "新人用车券" in names)
        val cards = Screens.open(Intent(Screens.app, UserCardActivity::class.java)) as FragmentActivity
        val valid = cards.supportFragmentManager.fragments.first { it.arguments?.getString("req_param") == "01" }.requireView()
        val list = valid.findViewById<RecyclerView>(R.id.rv)
        assertTrue("card list", Screens.waitFor(10) { (list.adapter?.itemCount ?: 0) > 0 })
        Screens.waitFor(2) { false } // the loads of its start answered
        // two first-page loads in flight at once, as the screen's start (showLoading, then autoRefresh) makes on a slow network
        valid.findViewById<PageRefreshLayout>(R.id.page).apply { showLoading(); showLoading() }
        Screens.waitFor(3) { false }
        assertEquals("the welcome card, once", 1, list.adapter!!.itemCount)
    }

    /** Job 36: a forced return leaves a fee owed; it is listed and paid from the balance, and the list empties. */
    @Test
    fun arrearsListedAndPaid() {
        login("13800000014")
        finishedOrder(forced = true)
        val arrears = vm(ArrearsVM())
        arrears.loadArrears()
        val item = await(arrears.arrearsList, "arrears").single()
        assertEquals(5000, item.mny)
        val pay = vm(PayVM())
        pay.payArrears(S_ArrearsPay(item.id, "03"))
        assertEquals("ok", payResult(await(pay.payInfoLiveData, "pay info")))
        val again = vm(ArrearsVM())
        again.loadArrears()
        assertTrue(await(again.arrearsList, "arrears after paying").isEmpty())
    }

    /** Job 37: 我的订单, opened from the user centre, shows the four orders on its tabs at once (the unpaid one ongoing); a paid order's details load and it can be shared. */
    @Test
    fun orderHistoryDetailAndShare() {
        login("13800000015")
        val orderId = finishedOrder()
        call("v229/order/velnovan_time_rental_unified_order_service", "orderId" to orderId, "bankType" to "03")
        repeat(2) { call("v219/control/velnovan_customer_cancel_appointment_car_service", "orderId" to book()) }
        finishedOrder(certify = false)
        Screens.open(Intent(Screens.app, UserActivity::class.java)).findViewById<View>(R.id.cl_m_order).performClick()
        val screen = Screens.next() as FragmentActivity
        val tabs = screen.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().associate { it.type to it.requireView() }
        Screens.waitFor(5) { false } // every first-page load of both tabs answered
        assertEquals(Screens.describe(screen), listOf(1, 3), listOf("01", "02").map { tabs[it]!!.findViewById<RecyclerView>(R.id.rv).adapter?.itemCount })
        val rows = tabs["02"]!!.findViewById<RecyclerView>(R.id.rv)
        val page = tabs["02"]!!.findViewById<PageRefreshLayout>(R.id.page)
        page.showLoading() // a first page in flight while the list's end shows: the layout asks for more
        val loadMore = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (loadMore.get(page) as com.scwang.smart.refresh.layout.listener.OnLoadMoreListener).onLoadMore(page)
        Screens.waitFor(3) { false }
        assertEquals("the history, once", 3, rows.adapter!!.itemCount)
        val orders = vm(OrderVM())
        orders.loadOrderDetail(orderId)
        val detail = await(orders.getOrderDetail(), "order detail")
        assertEquals(orderId, detail.orderId)
        assertEquals("08", detail.orderStatus)
        val share = vm(ShareDataVM())
        share.loadShareData(S_OrderIdData(orderId))
        assertTrue(await(share.shareData, "share data").url!!.contains("orderId=$orderId"))
    }

    /** Job 38: the evaluation labels load and an evaluation is accepted, once. */
    @Test
    fun evaluateTrip() {
        login("13800000016")
        val orderId = finishedOrder()
        (Screens.app as MainApplication).evaluationOrderId = orderId
        val page = Screens.open(Intent(Screens.app, PreEvaluateActivity::class.java))
        val good = page.findViewById<TextView>(R.id.btn_good)
        val bad = page.findViewById<TextView>(R.id.btn_bad)
        assertTrue("levels ${bad.text}", Screens.waitFor(10) { bad.text.toString() == "一般" })
        assertEquals("满意", good.text.toString())
        org.robolectric.RuntimeEnvironment.setQualifiers("w360dp-h640dp") // a phone's screen: the label grid gets the room its page leaves
        bad.performClick() // 一般: the labels page
        val labels = Screens.next() as EvaluateActivity
        Screens.assertLabelsReadWhole(labels.findViewById(R.id.gv_dis_feed_type_chose), R.id.cBtn_label)
        labels.finish()
        good.performClick()
        assertTrue(Screens.describe(page), Screens.waitFor(10) { "感谢您的反馈" in Screens.describe(page) })
        val second = vm(FeedBackVM())
        second.submitReturnCarFaceBack(S_EvaluateData(orderId, "", "车辆干净", "01"))
        assertEquals("该订单已评价", await(second.errorMessage, "second evaluation refused"))
    }

    /** Job 39: the open violation is listed, its detail loads, proof is submitted and it turns to "under review". */
    @Test
    fun violationListDetailAndHandling() {
        login("13800000009")
        val illegal = vm(IllegalVM())
        illegal.loadIllegalList(S_Page_SizeBean(1, 10))
        val item = await(illegal.listData, "violations").rows!!.single()
        illegal.loadIllegalDetail(S_IllegalId(item.trafficViolationId))
        val detail = await(illegal.detailData, "detail")
        assertEquals(listOf(item.illegalMoney(), item.illegalTime()), listOf(detail.illegalMoney(), detail.illegalTime()))
        illegal.handleIllegal(S_HandleIllegalData(detail.trafficViolationId, "https://app.example/img/fine.png")) // as the proof screen sends it
        assertTrue(await(illegal.submitResult, "proof submitted"))
        val after = vm(IllegalVM())
        after.loadIllegalList(S_Page_SizeBean(1, 10))
        assertEquals("02", await(after.listData, "violations after").rows!!.single().trafficVolationStatus)
    }

    // ---- rules and error paths ----

    /** Paying an order from a balance that is too small is refused: no pay info, the server's reason is shown. */
    @Test
    fun payingWithTooLittleBalanceFails() {
        login("13800000017") // its balance pays the deposit and no more
        val orderId = finishedOrder()
        val pay = vm(PayVM())
        pay.payOrder(S_PayOrderData(orderId, bankType = "03"))
        assertEquals("账户余额不足", await(pay.errorMessage, "refusal"))
        assertNull(pay.payInfoLiveData.value)
    }

    /** Pay info without a bank type or without SDK data fails at once, before any SDK is called. */
    @Test
    fun incompletePayInfoFails() {
        assertEquals("支付失败,支付信息不全", payResult(R_PayInfo()))
        val alipay = R_PayInfo().apply { bankType = "01" }
        assertEquals("支付失败", payResult(alipay))
    }

    /** The deposit cannot be refunded while an order is unpaid. */
    @Test
    fun refundBlockedByUnpaidOrder() {
        login("13800000018")
        finishedOrder()
        val deposit = vm(DepositVM())
        deposit.queryRefundCheck()
        val check = await(deposit.getRefundCheck(), "refund check")
        assertEquals("0", check.isRefund)
        deposit.refundDeposit(S_RefundData("其他"))
        assertEquals(check.msg, await(deposit.errorMessage, "refund refused"))
    }
}
