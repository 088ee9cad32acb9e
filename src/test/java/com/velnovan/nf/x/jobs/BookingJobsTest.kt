/*
 * Drives the finding-and-booking flows and the home extras under Robolectric. Each test builds
 * request view models or real screens, makes the calls those screens make, and reads the results
 * from LiveData, Rx observables or the view tree. Setup picks the city with code 440300 and logs
 * in before every test. Teardown checks for an open booking, cancels it and logs out, because
 * order and session state sit in statics such as OrderUtil and DataUtil. The helpers share one
 * waiting pattern: await watches a LiveData, outcome collects the first value or error of an
 * Observable, and views flattens a view tree so tests can find widgets by text or type.
 */
package com.velnovan.nf.x.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.SPStaticUtils
import com.drake.net.Post
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.http.RequestUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.velnovan.nf.x.R
import com.velnovan.nf.x.Screens
import com.velnovan.nf.x.TestApp
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.bridge.req.BaseReqVM
import com.velnovan.nf.x.bridge.req.CityVM
import com.velnovan.nf.x.bridge.req.MainVM
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.SearchPointVM
import com.velnovan.nf.x.bridge.req.TimeRentVM
import com.velnovan.nf.x.http.request.bean.S_CarIdData
import com.velnovan.nf.x.http.request.bean.S_CarNotifyData
import com.velnovan.nf.x.http.request.bean.S_NofityIDData
import com.velnovan.nf.x.http.request.bean.S_OrderCarData
import com.velnovan.nf.x.http.request.bean.S_OrderIdData
import com.velnovan.nf.x.http.request.bean.S_PayOrderData
import com.velnovan.nf.x.http.response.bean.R_PrepaidInfo
import com.velnovan.nf.x.http.response.bean.R_ServicePoint
import com.velnovan.nf.x.ui.activity.EasyWebActivity
import com.velnovan.nf.x.ui.activity.car.SetCarNotifyActivity
import com.velnovan.nf.x.ui.activity.car.ConfirmOrderCar2Activity
import com.velnovan.nf.x.ui.activity.car.ConfirmDayOrderAct
import com.velnovan.nf.x.bridge.event.ShareVM
import com.velnovan.nf.x.ui.activity.main.CityListActivity
import com.velnovan.nf.x.ui.activity.main.Main2Activity
import com.velnovan.nf.x.ui.activity.user.UserAuthenticationActivity
import com.velnovan.nf.x.ui.fragment.MainFragment
import com.baidu.mapapi.map.MapView
import androidx.lifecycle.ViewModelProvider
import org.robolectric.android.controller.ActivityController
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.unit.PayUtil
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/** Jobs 12-19 (finding and booking a car) and 40-42 (home tips, web pages, customer service), as the screens run them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class BookingJobsTest {
    /**
     * Account that setup logs in with; job40 switches accounts partway through, and teardown's
     * logout runs whichever account is current.
     */
    private val phone = "13800000001"
    /**
     * Built fresh in setup; every view model made through vm is created against it, and job19
     * navigates the cancel dialog from it.
     */
    private lateinit var owner: FragmentActivity

    /**
     * Gives null when the LiveData is null or its value is still null once the wait ends, so
     * callers either assert on the result or fail at a !! dereference.
     */
    private fun <T> await(data: LiveData<T>?, seconds: Int = 15): T? {
        Screens.waitFor(seconds) { data?.value != null }
        return data?.value
    }

    /**
     * Calls onCreate with the test's owner before any load method is called on the view model.
     */
    private fun <V : BaseReqVM> vm(v: V): V = v.also { it.onCreate(owner) }

    /** Subscribes as a screen does and returns the value or the error. */
    private fun <T : Any> outcome(o: Observable<T>?): Any? {
        // Holds whichever of value or error arrives first; both are non-null, so either one ends
        // the wait. If neither comes, null is returned, and callers' type checks and casts then
        // fail.
        var out: Any? = null
        // A null Observable throws here rather than yielding null.
        o!!.subscribe({ out = it }, { out = it })
        Screens.waitFor(15) { out != null }
        return out
    }

    /** Logs the demo user in as the login screens do: send the SMS code (VCodeVM), then log in with it (UserVM). */
    @Before
    fun login() {
        // Created, started and resumed before any view model is made against it.
        owner = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val cities = vm(CityVM())
        cities.loadCityList()
        // The city list must arrive before a city can be chosen: the !! fails setup if it never
        // loads, and first throws if no entry has code 440300.
        DataUtil.currentCity.setCity(await(cities.getCityListLiveData())!!.first { it.cityCode == "440300" })
        Screens.login(owner, phone, "440300")
    }

    /** Leaves no booking and no session behind for the next test (the session lives in statics that outlast a test). */
    @After
    fun cancelLeftBookingAndLogOut() {
        // The status check is awaited before hasOrderId is read, so a booking the test left behind
        // is seen.
        val orders = vm(OrderVM())
        orders.checkOrderStatus()
        await(orders.getCheckResult())
        if (OrderUtil.hasOrderId()) {
            // Called only when an order id exists, because the rules test shows that cancelOrder
            // without an order only reports an error.
            orders.cancelOrder("test", "")
            await(orders.getSubmitSuccess())
        }
        (Screens.app as MainApplication).logout()
    }

    /**
     * Books carId on package 1 and fails with the error LiveData's text when no order comes back.
     * It then refreshes the order status before returning; job17 reads OrderUtil.currentOrder
     * right after this.
     */
    private fun book(carId: Int): OrderVM {
        val orders = vm(OrderVM())
        orders.submitOrderCar(S_OrderCarData(carId, packagesId = 1))
        assertNotNull("booked: " + orders.getErrorMessage3()?.value, await(orders.getOrderCar()))
        orders.checkOrderStatus()
        await(orders.getCheckResult())
        return orders
    }

    /** Prepays from the balance as PrepaidOrderActivity/PayFragment do (PayUtil.requestLongRentPay): the pay info, or the error. */
    private fun prepay(orderId: Int): Any? = outcome(PayUtil.getInstance().requestLongRentPay(S_PayOrderData(orderId, bankType = "03")))

    /**
     * Car ids from the point info of branchId; job17 and job19 use it to see a booked car leave
     * the list and a cancelled one return. Null info or a null cars list fails at !!.
     */
    private fun freeCars(branchId: Int): List<Int> {
        val points = vm(TimeRentVM())
        points.loadPointInfo(branchId)
        return await(points.getPointInfo2())!!.cars!!.map { it.carId }
    }

    /**
     * Pre-order, depth first, into one shared list: a layout with children A (holding B) and C
     * yields layout, A, B, C.
     */
    private fun views(v: View, out: MutableList<View> = ArrayList()): List<View> {
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
        return out
    }

    /**
     * Needs an exact whole-text match, so a label with extra words is not found; null stands for
     * not yet loaded in the waits below.
     */
    private fun textView(a: Activity, text: String) =
        views(a.window.decorView).firstOrNull { it is TextView && it.text.toString() == text }

    // ---- B. finding and booking a car ----

    @Test
    fun job12_mapShowsTheCityPointsAndTheCarsOfAPoint() {
        val points = vm(TimeRentVM())
        points.loadRefreshPoints(true)
        val event = await(points.getRefreshPoints())
        // Points come back untyped and are cast; any entry that is not an R_ServicePoint throws
        // here.
        val ids = event!!.points.map { (it as R_ServicePoint).branchId }
        // Branches 101 and 102 belong to the setup city; 201 is the point job13 expects once the
        // city is switched to 450200.
        assertTrue("points of the city: $ids", ids.containsAll(listOf(101, 102)) && 201 !in ids)
        assertTrue(freeCars(101).containsAll(listOf(1001, 1002)))
    }

    /** Home as after login, with its map tab (MainFragment) up; the controller lets a test leave and come back. */
    private fun home(): Pair<ActivityController<Main2Activity>, MainFragment> {
        // The lookup repeats inside the wait until a MainFragment with a created view exists,
        // which is why map is assigned inside the lambda.
        val home = Robolectric.buildActivity(Main2Activity::class.java).setup()
        var map: MainFragment? = null
        assertTrue("map tab", Screens.waitFor(15) { map = home.get().supportFragmentManager.fragments.filterIsInstance<MainFragment>().firstOrNull(); map?.view != null })
        return home to map!!
    }

    /**
     * Reads the centre of the first MapView under the fragment; first throws if the tab holds
     * none.
     */
    private fun mapTarget(map: MainFragment) = views(map.requireView()).filterIsInstance<MapView>().first().map.mapStatus.target

    @Test
    fun job13_switchCityOnTheCityList() {
        val (home, map) = home()
        home.get().findViewById<View>(R.id.ll_chose_city).performClick()
        val screen = Screens.next()!!
        // Home is paused and stopped while the city list is in front, so the restart and resume
        // below run its coming-back path.
        home.pause().stop()
        assertTrue("city list loaded", Screens.waitFor(15) { textView(screen, "柳州市") != null })
        var v: View? = textView(screen, "柳州市")
        // The text view itself may have no click listener; the walk climbs parents to the nearest
        // ancestor that has one.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        assertEquals("450200", DataUtil.currentCity.cityCode)
        assertTrue(screen.isFinishing)
        home.restart().resume() // back on home: label, map centre and points follow the city
        // Keyed to the fragment's ViewModelStore, so it returns the map tab's own instance when
        // the tab created one there.
        val points = ViewModelProvider(map)[TimeRentVM::class.java].getRefreshPoints()
        // Requires exactly [201]: the old city's points must be gone, not just the new one added.
        assertTrue("points of the new city", Screens.waitFor(15) { points?.value?.points?.map { (it as R_ServicePoint).branchId } == listOf(201) })
        assertEquals("柳州市", home.get().findViewById<TextView>(R.id.tv_dis_city_name).text.toString())
        assertEquals(DataUtil.currentCity.position.latitude, mapTarget(map).latitude, 1e-6)
        assertEquals(DataUtil.currentCity.position.longitude, mapTarget(map).longitude, 1e-6)
    }

    @Test
    fun job14_searchListsTheCachedCityPoints_andAChosenPlaceMovesTheMap() {
        val search = vm(SearchPointVM())
        search.loadCities()
        // A null branch name throws at the !! inside the check.
        val names = await(search.cityData)!!.branchData.map { it.branchName }
        assertTrue("searchable points: $names", names.any { it!!.contains("科技园") })
        // the address search of the home map: a typed place is found, and choosing it moves the map onto it
        val (home, map) = home()
        home.get().findViewById<View>(R.id.iv_m_search).performClick()
        // The condition never holds, so the call only lets its full time pass before the search
        // fragment is looked up.
        Screens.waitFor(2) { false }
        // Found by simple class name, so renaming that fragment class breaks this lookup without a
        // compile error.
        val fragment = home.get().supportFragmentManager.fragments.first { it.javaClass.simpleName == "SearchPointFragment" }
        fragment.requireView().findViewById<EditText>(R.id.et_input_search).setText("公园")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_search_points)
        assertTrue("places found", Screens.waitFor(5) { (list.adapter?.itemCount ?: 0) > 0 })
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A holder for the first result is created and bound by hand, and its click runs the
        // list's own item handler without the list having to lay out.
        adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }.itemView.performClick()
        Screens.waitFor(2) { false }
        // Expected coordinates are those of the first place found for the typed text, within 1e-6
        // degrees.
        assertEquals(22.5168, mapTarget(map).latitude, 1e-6)
        assertEquals(113.9417, mapTarget(map).longitude, 1e-6)
    }

    @Test
    fun job15_pointDetailsCarryAddressAndPhotos() {
        val points = vm(TimeRentVM())
        points.loadPointInfo(101)
        val info = await(points.getPointInfo2())!!
        assertEquals("南山区科技园南区一路", info.branchAddress)
        assertEquals(1, info.pictures!!.size)
    }

    @Test
    fun job16_setAndCancelCarAvailableNotification() {
        val main = vm(MainVM())
        val start = System.currentTimeMillis()
        // The window runs one hour: start plus 3_600_000 ms.
        main.loadCarNotify(S_CarNotifyData().apply {
            branchId = 102; returnBranchId = 102; notifyStartTimestamp = start; notifyEndTimestamp = start + 3_600_000
        })
        val id = await(main.getCarNotifyData())!!.notifyId
        assertTrue(id > 0)
        val points = vm(TimeRentVM())
        points.loadPointInfo(102)
        // The same id must come back on the point info of branch 102, tying the notification to
        // that point.
        assertEquals(id, await(points.getPointInfo2())!!.notifyId)
        main.cancelCarNotify(S_NofityIDData(id))
        assertEquals(true, await(main.getCancelNotifyResult()))
    }

    @Test
    fun job17_bookACarThenItIsTakenAndCannotBeBookedAgain() {
        val main = vm(MainVM())
        main.checkCar(S_CarIdData(1002))
        // The check must succeed before booking; on failure the message shows errorMessage.
        assertNotNull("pre-booking check: " + main.errorMessage.value, await(main.getCarCheckData()))
        book(1002)
        assertEquals(1002, OrderUtil.currentOrder!!.carInfo!!.carId)
        // The booked car drops out of point 101's free list.
        assertTrue(1002 !in freeCars(101))
        val again = vm(OrderVM())
        again.submitOrderCar(S_OrderCarData(1002, packagesId = 1))
        // A refused second booking sets the error LiveData; if no error comes, await returns null
        // and the assertion fails after the wait.
        assertNotNull("second booking refused", await(again.getErrorMessage3()))
        // Read without waiting, right after the error arrived.
        assertNull(again.getOrderCar()?.value)
    }

    @Test
    fun job18_dayRentalIsPrepaidFromTheBalance() {
        val points = vm(TimeRentVM())
        points.loadPointInfo(101)
        // The shared view model comes from the application-scoped store, so the confirm screen
        // opened next sees the same carInfo.
        ViewModelProvider(Screens.app as MainApplication)[ShareVM::class.java].carInfo.value = await(points.getPointInfo2())!!.cars!!.first { it.carId == 1001 } // the car tapped on the map
        val confirm = Screens.open(Intent(Screens.app, ConfirmOrderCar2Activity::class.java))
        assertTrue("the day row: " + Screens.describe(confirm), Screens.waitFor(10) { views(confirm.window.decorView).any { it.id == R.id.tv_title_customize && (it as TextView).text.toString() == "自选天数" } })
        // Booked straight through OrderUtil, 1 day on car 1001; an error comes back as a
        // Throwable.
        val booked = outcome(OrderUtil.getInstance()!!.appointLongRentCar(S_OrderCarData(1001, days = 1)))
        assertTrue("day rental booked: $booked", booked !is Throwable)
        val orders = vm(OrderVM())
        orders.checkOrderStatus()
        await(orders.getCheckResult())
        val orderId = OrderUtil.orderId
        val cost = Screens.open(Intent(Screens.app, ConfirmDayOrderAct::class.java)) as FragmentActivity // as the booking's 确定 opens it
        // One day costs 99.00 on the cost screen; the rules test books 3 days against the same
        // rate.
        assertTrue(Screens.describe(cost), Screens.waitFor(10) { Screens.describe(cost).contains("99.00元") })
        // Before paying, no other screen has been started from the app.
        assertNull("the unpaid order's screen stays", shadowOf(Screens.app).nextStartedActivity)
        Screens.payFromBalance(cost, R.id.btn_pay_money) // 立即支付
        val home = Screens.next() as Main2Activity // after 支付成功, the order check leaves for home
        assertTrue("home shows the booked order: " + Screens.describe(home), Screens.waitFor(15) { Screens.describe(home).contains("取车") })
        val detail = outcome(OrderUtil.getInstance()!!.queryPrepaidInfo(S_OrderIdData(orderId)))
        assertEquals("已预付", (detail as R_PrepaidInfo).prepaidTips)
        val params = vm(ParamVM()) // the booking confirmation's cancel tip of a day rental
        params.loadCancelTip()
        // orEmpty turns a missing tip into an empty string, so the failure shows errorMessage
        // instead of throwing.
        assertTrue(params.errorMessage.value, await(params.tips).orEmpty().contains("保留15分钟"))
    }

    @Test
    fun job19_hornThenCancelFreesTheCar() {
        val orders = book(1001)
        val horn = runBlocking {
            // as OrderCarFragment.reqFindCar sends it (getReqUrl = stored base URL + path)
            Post<Result>(SPStaticUtils.getString("KEY_BASE_URL") + "v229/control/velnovan_customer_whistle_find_car_service") {
                body = RequestUtil.getInstance()?.createRequestBody(S_OrderIdData(OrderUtil.orderId))
            }.await()
        }
        // rspMsg explains a failed horn request in the assertion message.
        assertTrue("horn: " + horn.rspMsg, horn.isSuccess)
        orders.loadCancelReasons()
        ARouter.getInstance().build("/dialog/cancelOrder").withObject("reasons", await(orders.getReasonList())).navigation(owner) // as the booked-order panel opens it
        val cancel = Screens.next()!!
        val reasons = cancel.findViewById<RecyclerView>(R.id.rv_reason_list)
        // Four reason rows are expected, and the fourth is the one clicked below.
        assertTrue(Screens.describe(cancel), Screens.waitFor(5) { reasons.childCount == 4 })
        // Exactly one 其他, so the fourth row is the only free-text reason.
        assertEquals("one 其他", 1, views(cancel.window.decorView).count { it is TextView && it.text.toString() == "其他" })
        reasons.getChildAt(3).performClick() // 其他 opens its words box
        assertTrue("words box", Screens.waitFor(5) { cancel.findViewById<EditText>(R.id.et_input_txt)?.isShown == true })
        cancel.findViewById<EditText>(R.id.et_input_txt).setText("临时有事")
        val id = OrderUtil.orderId
        cancel.findViewById<View>(R.id.btn_go_cancel).performClick()
        // The cancel is confirmed from the stored order field; an empty string means it has not
        // been recorded yet.
        assertTrue("cancelled", Screens.waitFor(10) { Screens.orderField(id, "cancelReason") != "" })
        // The stored reason is a prefix and the typed words joined by a space.
        assertEquals("99 临时有事", Screens.orderField(id, "cancelReason"))
        assertTrue(1001 in freeCars(101))
    }

    // ---- rules the booking jobs rest on ----

    @Test
    fun rules_prepayBeyondTheBalanceFailsAndLeavesTheOrderUnpaid() {
        // 3 days at the 99.00 per day seen in job18 comes to 297, above the 200 balance named in
        // the assertion below.
        outcome(OrderUtil.getInstance()!!.appointLongRentCar(S_OrderCarData(1001, days = 3)))
        val orders = vm(OrderVM())
        orders.checkOrderStatus()
        await(orders.getCheckResult())
        val paid = prepay(OrderUtil.orderId)
        assertTrue("297 yuan from a 200 yuan balance: $paid", paid is Throwable && ErrorMsgUtil.getErrorMessage(paid).contains("余额不足"))
        val detail = outcome(OrderUtil.getInstance()!!.queryPrepaidInfo(S_OrderIdData(OrderUtil.orderId)))
        // The failed prepay leaves the order unpaid; teardown then cancels it, since it still has
        // an order id.
        assertTrue((detail as R_PrepaidInfo).prepaidTips != "已预付")
    }

    @Test
    fun rules_notificationWindowMustEndAfterItStarts_andCancelNeedsAnOrder() {
        val points = vm(TimeRentVM())
        points.loadRefreshPoints(true)
        // The selected point must be set before the notification screen opens.
        DataUtil.setSelectedServicePoint(await(points.getRefreshPoints())!!.points.map { it as R_ServicePoint }.first { it.branchId == 102 })
        val screen = Screens.open(Intent(Screens.app, SetCarNotifyActivity::class.java))
        screen.findViewById<View>(R.id.btn_set_car_notify).performClick()
        // Only waits for a dialog; the text check below decides the outcome.
        Screens.waitFor(2) { Screens.dialog() != null }
        assertTrue("no end time chosen", Screens.describe(screen).contains("请选择结束时间"))
        val main = vm(MainVM())
        val now = System.currentTimeMillis()
        // Start equals end, a zero-length window that must be refused.
        main.loadCarNotify(S_CarNotifyData().apply { branchId = 102; returnBranchId = 102; notifyStartTimestamp = now; notifyEndTimestamp = now })
        assertNotNull("empty window refused", await(main.errorMessage))
        assertNull(main.getCarNotifyData()?.value)
        val orders = vm(OrderVM())
        orders.checkOrderStatus()
        await(orders.getCheckResult())
        // errorMessage is read with no wait, so this message must be set during the call itself
        // when there is no order.
        orders.cancelOrder("x", "")
        assertEquals("没有找到订单,请重启APP后重试", orders.errorMessage.value)
    }

    // ---- G. home extras, web pages, customer service ----

    @Test
    fun job40_homeTipsAndRedPacket() {
        val home = vm(TimeRentVM())
        home.loadHomeTips()
        assertNotNull("home tips", await(home.getHomeTips()))
        home.loadHbInfo()
        // Either answer ends the wait; afterwards a failure counts only if its value is exactly
        // true.
        Screens.waitFor(15) { home.getHbInfo()?.value != null || home.getHbFailed()?.value != null }
        assertTrue("red packet answered", home.getHbInfo()?.value != null || home.getHbFailed()?.value == true)
        val main = vm(MainVM())
        main.loadAdList()
        assertEquals("新人用车券", await(main.getAdListData())!!.first().adName)
        // Logging in as a different account replaces the session for the rest of the test.
        Screens.login(owner, "13900000040", "440300") // a new user: the home bar asks for the identity check
        val (_, map) = home()
        val bar = map.requireView().findViewById<View>(R.id.rl_tips_for_notice)
        assertTrue(Screens.waitFor(10) { bar.isShown && textView(map.requireActivity(), "完成实名认证即可用车") != null })
        // Drains the queue of started activities, so the only one started after this point is the
        // one the bar click opens.
        while (shadowOf(Screens.app).nextStartedActivity != null) Unit // the permission screen home asks for
        bar.performClick() // 去认证
        assertTrue(Screens.next() is UserAuthenticationActivity)
    }

    @Test
    fun job41_42_serviceCentrePageWithHotline_andForcedCallDials() {
        // Any BaseActivity can host showCallService; the city list screen is used here.
        val screen = Screens.open(Intent(Screens.app, CityListActivity::class.java)) as BaseActivity
        // Cleared so the next started activity is the web page.
        shadowOf(Screens.app).clearNextStartedActivities()
        screen.showCallService(true)
        val web = Screens.next()
        assertTrue("in-app web page: $web", web is EasyWebActivity)
        val url = web!!.intent.getStringExtra("web_url")!!
        assertTrue(url, url.startsWith("https://app.example/h5/service-center?") && url.contains("serviceHotline=0755-00000001"))
        assertNotNull(Screens.describe(web), textView(web, "客服中心"))
        val page = views(web.window.decorView).filterIsInstance<android.webkit.WebView>().single()
        Screens.waitFor(5) { shadowOf(page).lastLoadedUrl != null }
        // The WebView must load exactly the URL passed in the intent.
        assertEquals(url, shadowOf(page).lastLoadedUrl)
        shadowOf(Screens.app).clearNextStartedActivities()
        screen.showCallService(true, forceCall = true)
        var dial: Intent? = null
        // Each poll takes the next started intent and keeps it only if it is a dial, so other
        // intents are consumed and skipped.
        Screens.waitFor(15) { dial = shadowOf(Screens.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL }; dial != null }
        assertEquals("tel:0755-00000001", dial?.data?.toString())
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(web); callActivityOnStop(web); callActivityOnDestroy(web) } // left: its pay listener ends with it
    }
}
