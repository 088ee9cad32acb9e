/*
 * Robolectric tests that set OrderUtil's static fields (current order, return and error results,
 * order detail, bill, sync clock) and the UploadFiles and RunningConstant state directly, then
 * call one OrderUtil rule and compare its answer. The order helper builds an R_OrderInfo for order
 * 42 with a status code, isValidate "1" or "0" and a prepaid amount. All of this state is static
 * or held by a singleton, so reset puts each piece back after every test. setUp stores a base URL
 * before OrderUtil's instance is first used.
 */
package com.velnovan.nf.x.utils.unit

import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.http.request.bean.S_FileUrl
import com.velnovan.nf.x.http.response.bean.CostInfo
import com.velnovan.nf.x.http.response.bean.OrderInfo
import com.velnovan.nf.x.http.response.bean.R_BillInfo
import com.velnovan.nf.x.http.response.bean.R_ExceptionResult
import com.velnovan.nf.x.http.response.bean.R_OrderDetail
import com.velnovan.nf.x.http.response.bean.R_OrderInfo
import com.velnovan.nf.x.http.response.bean.R_ReturnResult
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The order-state rules the booking, pick-up, return and pay screens rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderUtilRulesTest {

    @Before
    fun setUp() {
        // OrderUtil's instance builds the HTTP client from the stored base URL; nothing is sent.
        Utils.init(ApplicationProvider.getApplicationContext<Application>())
        SPStaticUtils.put("KEY_BASE_URL", "http://localhost/")
    }

    /**
     * The default prepaid amount of 0 stands for nothing left to prepay.
     */
    private fun order(status: String, validated: Boolean, prepaidMoney: Int = 0) = R_OrderInfo(
        orderInfo = OrderInfo(orderId = 42, orderStatus = status, isValidate = if (validated) "1" else "0"),
        costInfo = CostInfo(prepaidMoney = prepaidMoney)
    )

    @After
    fun reset() {
        // Without this reset, the next test would start with this test's order, results, bill and
        // photos.
        OrderUtil.currentOrder = null
        OrderUtil.returnResult = null
        OrderUtil.errorResult = null
        OrderUtil.orderDetail = null
        OrderUtil.getInstance()?.billInfo = null
        UploadFiles.getInstance().clearAll()
        // Turned off again so that later tests do not also require photo "13".
        RunningConstant.needExtraPhoto = false
    }

    @Test
    fun anOrderIsUnconfirmedUntilPickedUpAndPrepaid() {
        // An unconfirmed order is status "01", or status "05" still unvalidated, or status "05"
        // validated with 100 still prepaid. Only a validated "05" order with 0 prepaid is
        // confirmed, and no order at all gives false.
        OrderUtil.currentOrder = order("01", validated = false)
        assertTrue(OrderUtil.isOrderUnconfirmed())
        OrderUtil.currentOrder = order("05", validated = false)
        assertTrue(OrderUtil.isOrderUnconfirmed())
        OrderUtil.currentOrder = order("05", validated = true, prepaidMoney = 100)
        assertTrue(OrderUtil.isOrderUnconfirmed())
        OrderUtil.currentOrder = order("05", validated = true)
        assertFalse(OrderUtil.isOrderUnconfirmed())
        OrderUtil.currentOrder = null
        assertFalse(OrderUtil.isOrderUnconfirmed())
    }

    @Test
    fun confirmingThePickUpPutsTheOrderInUse() {
        OrderUtil.currentOrder = order("01", validated = false)
        // the server's clock ran 500 ms behind this one when they were synced
        OrderUtil.currentTimeStamp = 1_000_000L
        // takeCarTimeMillis holds the given server time on the local clock: 900_000 + (1_000_500 -
        // 1_000_000) = 900_500.
        OrderUtil.syncTimeMillis = 1_000_500L
        OrderUtil.confirmTakeCarTime(900_000L)
        // Confirming both validates the order and puts it in use.
        assertTrue(OrderUtil.isValidated())
        assertTrue(OrderUtil.isOrderInUse())
        assertEquals(900_500L, OrderUtil.takeCarTimeMillis)
    }

    @Test
    fun remainingSecondsCountFromTheServerClock() {
        // cancel 10 minutes after the server time we synced at, and no local time has passed
        OrderUtil.currentTimeStamp = 5_000_000L
        // Remaining seconds are 600_000 ms minus the local time elapsed since the sync, so about
        // 600. The range allows for milliseconds passing and rounding.
        OrderUtil.sysCancelTimeStamp = 5_000_000L + 600_000L
        OrderUtil.syncTimeMillis = System.currentTimeMillis()
        assertTrue(OrderUtil.remainingSeconds in 599..600)
        // a minute after syncing, one minute less is left
        OrderUtil.syncTimeMillis = System.currentTimeMillis() - 60_000L
        // With 60_000 ms elapsed, 540 s remain, or 539 after rounding.
        assertTrue(OrderUtil.remainingSeconds in 539..540)
    }

    @Test
    fun aForcedReturnNeedsPermissionAndTheEngineOff() {
        // "1" means yes: the server permits a forced return and the engine is off.
        val allowed = R_ExceptionResult(coerceReturnEnable = "1", isCarFlameout = "1")
        OrderUtil.returnResult = R_ReturnResult(isReturnSuccess = "0", exceptionMsg = allowed)
        // lights, doors, gear and handbrake unknown: allowed
        assertTrue(OrderUtil.canForceReturn())
        // engine state unknown blocks it
        OrderUtil.returnResult = R_ReturnResult(exceptionMsg = allowed.copy(isCarFlameout = null))
        // Unlike the lights, doors, gear and handbrake, an unknown engine state (null) blocks the
        // forced return.
        assertFalse(OrderUtil.canForceReturn())
        // a door reported open blocks it
        OrderUtil.returnResult = R_ReturnResult(exceptionMsg = allowed.copy(isCarDoorClosed = "0"))
        // isCarDoorClosed "0" means a door is open.
        assertFalse(OrderUtil.canForceReturn())
        // not allowed by the server
        OrderUtil.returnResult = R_ReturnResult(exceptionMsg = allowed.copy(coerceReturnEnable = "0"))
        assertFalse(OrderUtil.canForceReturn())
    }

    @Test
    fun returnPhotosAreReadyOnlyWhenEveryRequiredShotIsUploaded() {
        // A real temporary file with content, because putFile takes a File; deleteOnExit removes
        // it when the JVM ends.
        val shot = File.createTempFile("shot", ".png").apply { writeText("x"); deleteOnExit() }
        val files = UploadFiles.getInstance()
        files.putFile("03", S_FileUrl("http://files/03.png"), shot)
        files.putFile("04", S_FileUrl("http://files/04.png"), shot)
        // Codes "03", "04" and "09" are all required, so with "09" missing the photos are not
        // ready.
        assertFalse(OrderUtil.isReturnPhotosReady())
        files.putFile("09", S_FileUrl(""), shot)
        // An empty URL counts as not uploaded; putting the same code again replaces the earlier
        // entry.
        assertFalse(OrderUtil.isReturnPhotosReady())
        files.putFile("09", S_FileUrl("http://files/09.png"), shot)
        assertTrue(OrderUtil.isReturnPhotosReady())
        // a required parking-space photo ("13") must be there too
        RunningConstant.needExtraPhoto = true
        RunningConstant.extraPhotoTips = "拍摄车位号"
        assertFalse(OrderUtil.isReturnPhotosReady())
        files.putFile("13", S_FileUrl("http://files/13.png"), shot)
        assertTrue(OrderUtil.isReturnPhotosReady())
    }

    @Test
    fun theOrderToPayIsTheCurrentOneWhilePrepaymentIsDue() {
        OrderUtil.currentOrder = order("01", validated = false, prepaidMoney = 100)
        OrderUtil.getInstance()?.billInfo = R_BillInfo(orderId = 7)
        // While order 42 still has 100 to prepay, its id wins over the bill's order 7.
        assertEquals(42, OrderUtil.orderIdForPay())
        OrderUtil.currentOrder = order("05", validated = true)
        // With nothing to prepay, the bill's order id is used; with no bill, the order detail's id
        // is used instead.
        assertEquals(7, OrderUtil.orderIdForPay())
        OrderUtil.getInstance()?.billInfo = null
        OrderUtil.orderDetail = R_OrderDetail(orderId = 9)
        assertEquals(9, OrderUtil.orderIdForPay())
    }

    @Test
    fun orderStatesReadAsTheListShowsThem() {
        assertEquals("预约中", OrderUtil.getOrderStateText("01", false))
        assertEquals("待支付", OrderUtil.getOrderStateText("06", false))
        // The boolean matters only for status "08": true reads as pending handling, false as still
        // being queried.
        assertEquals("违章待处理", OrderUtil.getOrderStateText("08", true))
        assertEquals("违章查询中", OrderUtil.getOrderStateText("08", false))
        assertEquals("异常订单", OrderUtil.getOrderStateText("99", false))
        // Unknown codes and null both read as an abnormal order.
        assertEquals("异常订单", OrderUtil.getOrderStateText(null, false))
    }
}
