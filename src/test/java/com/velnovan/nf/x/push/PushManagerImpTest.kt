/*
 * Robolectric tests that drive PushManagerImp.onPushSuccess with GeneralPush objects parsed from
 * JSON and then check what changed. Each test checks some of four things: the static
 * OrderUtil.currentOrder, the EventBus events gathered by this class's own subscriber methods, the
 * notifications recorded by the shadowed NotificationManager, and messages written to DataDB and
 * SharedPreferences. setUp must initialise the utility libraries and store a base URL before it
 * builds the manager and registers on EventBus. tearDown unregisters and clears the static order
 * and request flag, so no test sees another's state.
 */
package com.velnovan.nf.x.push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.event.E_OrderCanceled
import com.velnovan.nf.x.event.E_RefreshOrder
import com.velnovan.nf.x.http.response.bean.OrderInfo
import com.velnovan.nf.x.http.response.bean.R_Msg
import com.velnovan.nf.x.http.response.bean.R_OrderInfo
import com.velnovan.nf.x.push.pushdata.GeneralPush
import com.velnovan.nf.x.utils.unit.OrderUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.xutils.x

/** What each kind of push does to the app's state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushManagerImpTest {

    private lateinit var app: Application
    private lateinit var push: PushManagerImp
    private val events = mutableListOf<Any>()

    @Subscribe
    fun onCanceled(event: E_OrderCanceled) { events.add(event) }

    @Subscribe
    fun onRefresh(event: E_RefreshOrder) { events.add(event) }

    @Subscribe
    fun onMessage(event: R_Msg) { events.add(event) }

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // Both libraries get the application context before any SPStaticUtils call and before
        // PushManagerImp is built.
        Utils.init(app)
        x.Ext.init(app)
        // The base URL is stored before the manager exists; with localhost, a client built from it
        // points at no real host.
        SPStaticUtils.put("KEY_BASE_URL", "http://localhost/")
        push = PushManagerImp(app)
        // Registered only after the manager is built, and unregistered in tearDown; EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // Both fields are static, so without this a value set in one test would carry into the
        // next test in the same JVM.
        OrderUtil.currentOrder = null
        RequestUtil.requestFlag = 0
    }

    /**
     * fastjson fills GeneralPush by field name; the tests pass each payload in "result" as a JSON
     * string escaped inside the outer JSON.
     */
    private fun generalPush(json: String) = JSON.parseObject(json, GeneralPush::class.java)

    /**
     * The shadow keeps every notification posted, so the count is what onPushSuccess posted during
     * this test.
     */
    private fun notifications() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun anAutoCancelForTheCurrentOrderClearsItAndTellsTheScreens() {
        // The push carries orderId 42, which matches this order, so the order is cleared,
        // E_OrderCanceled is posted and exactly one notification is shown.
        OrderUtil.currentOrder = R_OrderInfo(orderInfo = OrderInfo(orderId = 42, orderStatus = "01"))
        push.onPushSuccess(generalPush("""{"action":"TIMERENTAL_ORDER_AUTO_CANCEL_PUSH_ACTION","result":"{\"orderId\":42,\"cancelType\":\"03\"}"}"""))
        assertNull(OrderUtil.currentOrder)
        assertTrue(events.any { it is E_OrderCanceled })
        assertEquals(1, notifications().size)
    }

    @Test
    fun anAutoCancelForAnotherOrderIsIgnored() {
        OrderUtil.currentOrder = R_OrderInfo(orderInfo = OrderInfo(orderId = 42, orderStatus = "01"))
        // The push is for order 7 while the current order is 42, so the current order stays and no
        // cancel event is posted.
        push.onPushSuccess(generalPush("""{"action":"TIMERENTAL_ORDER_AUTO_CANCEL_PUSH_ACTION","result":"{\"orderId\":7,\"cancelType\":\"03\"}"}"""))
        assertNotNull(OrderUtil.currentOrder)
        assertTrue(events.none { it is E_OrderCanceled })
    }

    @Test
    fun aCarChangeRefreshesTheOrder() {
        // The action needs no result payload to make the manager post E_RefreshOrder.
        push.onPushSuccess(generalPush("""{"action":"CHANGE_CAR_MSG_PUSH_ACTION"}"""))
        assertTrue(events.any { it is E_RefreshOrder })
    }

    @Test
    fun newCouponsAreCountedInTheNotification() {
        push.onPushSuccess(generalPush("""{"action":"ADDING_COUPONS_PUSH_ACTION","result":"{\"number\":3}"}"""))
        // single() also fails the test if zero or several notifications were posted.
        val text = shadowOf(notifications().single()).contentText
        assertEquals("您新增了3张优惠券,点击查看", text)
    }

    @Test
    fun anAttachedMessageIsStoredForTheUserAndFlagged() {
        // The request flag acts as the user id here: message 9 is stored under user 77, and the
        // new-message flag key is "isHasNewMessage" followed by 77. The action "NOTHING" shows
        // that the attached msgBean is handled whatever the action.
        RequestUtil.requestFlag = 77
        push.onPushSuccess(generalPush("""{"action":"NOTHING","msgBean":{"msgId":9,"title":"消息","contentStr":"内容","timestamp":1}}"""))
        val stored = DataDB.getInstance().findMsgsByUserId(77)
        assertEquals(listOf(9), stored.map { it.msgId })
        assertTrue(SPStaticUtils.getBoolean("isHasNewMessage77"))
        assertTrue(events.any { it is R_Msg })
    }
}
