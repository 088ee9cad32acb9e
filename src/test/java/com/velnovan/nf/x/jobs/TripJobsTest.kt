package com.velnovan.nf.x.jobs

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.http.HttpModule
import com.velnovan.nf.x.Screens
import com.velnovan.nf.x.bridge.req.BaseReqVM
import com.velnovan.nf.x.http.request.bean.S_FileUrl
import com.velnovan.nf.x.http.request.bean.S_OrderCarData
import com.velnovan.nf.x.service.LocService
import com.velnovan.nf.x.ui.activity.car.UseCarActivity
import com.velnovan.nf.x.ui.activity.main.CarTourActivity
import com.velnovan.nf.x.utils.unit.CarUtil
import com.velnovan.nf.x.utils.unit.OrderUtil
import com.velnovan.nf.x.TestApp
import androidx.lifecycle.LiveData
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.bridge.req.ChargeVM
import com.velnovan.nf.x.bridge.req.FeedBackVM
import com.velnovan.nf.x.bridge.req.OrderVM
import com.velnovan.nf.x.bridge.req.ParamVM
import com.velnovan.nf.x.bridge.req.ParkLockVM
import com.velnovan.nf.x.bridge.req.ReturnVM
import com.velnovan.nf.x.bridge.req.TourVM
import com.velnovan.nf.x.http.request.bean.S_EvaluateLastUser
import com.velnovan.nf.x.http.request.bean.S_EvaluateWorkerData
import com.velnovan.nf.x.http.request.bean.S_ForceReturnCarBean
import com.velnovan.nf.x.http.request.bean.S_EvaluateData
import com.velnovan.nf.x.http.request.bean.S_ModifyPoint
import com.velnovan.nf.x.http.request.bean.S_ParkingFeesData
import com.velnovan.nf.x.http.request.bean.S_PayOrderData
import com.velnovan.nf.x.http.request.bean.S_RenewalTimeRent
import com.velnovan.nf.x.http.request.bean.S_ReturnCarBean
import com.velnovan.nf.x.ui.activity.car.ReturnFailReasonActivity
import com.velnovan.nf.x.ui.activity.order.EvaluateFreeActivity
import com.velnovan.nf.x.ui.activity.order.OrderReimbursementAct
import com.velnovan.nf.x.ui.activity.lock.ParkLockListActivity
import com.velnovan.nf.x.ui.activity.main.QRScanActivity
import com.velnovan.nf.x.ui.activity.order.PayOrderActivity
import com.velnovan.nf.x.ui.activity.main.SignCameraActivity
import com.velnovan.nf.x.ui.activity.car.ChoseReturnPointActivity
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import org.robolectric.Robolectric
import org.junit.Assert.assertNotEquals
import com.velnovan.nf.x.ui.activity.order.OrderImageActivity
import com.velnovan.nf.x.base.BasePhotoActivity
import com.velnovan.nf.x.app.UploadFiles
import com.luck.picture.lib.entity.LocalMedia
import com.velnovan.nf.x.ui.activity.order.RenewalPayOrderTRAct
import com.velnovan.nf.x.ui.activity.order.RenewalDayRentOrderAct
import com.velnovan.nf.x.ui.activity.car.CarSeatImgActivity
import com.velnovan.nf.x.ui.activity.main.Main2Activity
import com.velnovan.nf.x.ui.activity.order.RenewalResultActivity
import androidx.fragment.app.FragmentActivity
import com.velnovan.nf.x.utils.unit.PayUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.http.response.bean.R_City
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs C and D of JOBS.md: pick up, drive (doors, renewal, reports, parking fees, park lock, charging, tour), return. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class TripJobsTest {

    /** A screen-less owner for the view models, as an activity would be. */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private fun <T : BaseReqVM> vm(v: T): T = v.also { it.onCreate(owner) }

    /** The app's own HTTP stack, for the calls a test makes to set the scene. */
    private fun call(path: String, body: Any = JSONObject()): Result =
        HttpModule.getInstance().setVersion(1936).getDataWithParams(path, body).blockingFirst()

    private fun content(r: Result): JSONObject = JSON.parseObject(r.bizContent ?: "{}") ?: JSONObject()

    @Before
    fun login() {
        owner.registry.currentState = Lifecycle.State.RESUMED
        val phone = "13800000002" // the seed's user for the trips: certified, deposit paid, a balance
        Screens.login(owner, phone)
        endOpenOrders()
    }

    @After
    fun endTrip() = endOpenOrders()

    /** The server keeps state between tests: end what an earlier test left open (return, pay from the balance, pay arrears). */
    private fun endOpenOrders() {
        val cur = call("v229/control/velnovan_query_customer_current_order_service")
        if (cur.isSuccess) {
            val info = content(cur).getJSONObject("orderInfo")
            val id = info.getIntValue("orderId")
            if (info.getString("orderStatus") == "01") call("v219/control/velnovan_customer_cancel_appointment_car_service", mapOf("orderId" to id))
            else call("v229/control/velnovan_customer_return_car_service", mapOf("orderId" to id))
        }
        call("v229/order/velnovan_time_rental_unified_order_service", mapOf("bankType" to "03"))
        val arrears = call("v229/home/velnovan_query_back_mny_list_service")
        if (arrears.isSuccess) for (a in JSON.parseArray(arrears.bizContent ?: "[]").filterIsInstance<JSONObject>())
            if (a.getString("isPay") == "0") call("v229/order/velnovan_order_back_pay_service", mapOf("id" to a.getIntValue("id"), "bankType" to "03"))
    }

    /** Subscribes as the app does and runs the main looper until the answer (or error) arrives. */
    private fun <T : Any> await(o: io.reactivex.Observable<T>): Pair<T?, Throwable?> {
        var v: T? = null
        var err: Throwable? = null
        o.subscribe({ v = it }, { err = it })
        Screens.waitFor(10) { v != null || err != null }
        return v to err
    }

    /** Books the car as the booking screen does (OrderUtil.appointCar) and loads it as the current order. */
    private fun book(carId: Int = 1001): Int {
        val (booked, err) = await(OrderUtil.getInstance()!!.appointCar(S_OrderCarData(carId, packagesId = 1)))
        assertNotNull("booked: $err", booked)
        OrderUtil.getInstance()!!.queryCurrentOrder().blockingFirst()
        return booked!!.orderId
    }

    private fun pickUp(orderId: Int): Boolean? {
        val ok = await(CarUtil.instance!!.takeCar(orderId, listOf(S_FileUrl("https://app.example/f/1.png")), listOf(S_FileUrl("https://app.example/f/2.png")))).first
        OrderUtil.getInstance()!!.queryCurrentOrder().blockingFirst()
        return ok
    }

    private fun status(): String? = OrderUtil.currentOrder?.orderInfo?.orderStatus

    // 20: pick-up photos go with the take-car request, the order starts; a second pick-up is refused.
    @Test
    fun pickUpStartsOrderOnce() {
        val id = book()
        assertEquals("01", status())
        assertEquals(true, pickUp(id))
        assertEquals("05", status())
        assertTrue(OrderUtil.takeCarTimeMillis > 0)
        assertEquals(null, pickUp(id))
    }

    // 21: on the car-use screen of a picked-up car, "open door" goes to the network and the success tip shows.
    @Test
    fun unlockFromUseCarScreen() {
        pickUp(book())
        val screen = Screens.open(Intent(Screens.app, UseCarActivity::class.java))
        screen.findViewById<android.view.View>(com.velnovan.nf.x.R.id.ll_unlock_door).performClick()
        assertTrue(Screens.describe(screen), Screens.waitFor(10) { Screens.describe(screen).contains("开车门成功") })
    }

    // 21, a car offline in the seed: the network command fails and the app falls back on the car's Bluetooth box; no box is found here.
    @Test
    fun unlockOfflineCarFallsBackOnBluetooth() {
        pickUp(book(1002))
        assertTrue(OrderUtil.isBLE())
        shadowOf(Screens.app).grantPermissions(android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN,
            android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT)
        val screen = Screens.open(Intent(Screens.app, UseCarActivity::class.java))
        screen.findViewById<android.view.View>(com.velnovan.nf.x.R.id.ll_unlock_door).performClick()
        assertTrue(Screens.describe(screen), Screens.waitFor(30) { Screens.describe(screen).contains("蓝牙连接车辆失败") })
    }

    private fun <T> LiveData<T>?.await(): T? {
        Screens.waitFor(10) { this?.value != null }
        return this?.value
    }

    private fun balance(): Int = content(call("v229/customer/velnovan_query_customer_info_service")).getIntValue("balance")

    // 22: a 4-hour renewal is submitted as the renewal screen does and paid from the balance on the renewal pay screen's sheet; the result page follows; no second payment.
    @Test
    fun renewalPaidOnceFromBalance() {
        val id = book()
        pickUp(id)
        val before = balance()
        val submit = call("v225/renewal/velnovan_time_rental_order_renewal_submit_service", S_RenewalTimeRent(id, packagesId = 2))
        assertTrue(submit.rspMsg, submit.isSuccess)
        val logId = content(submit).getIntValue("payLogId")
        val page = Screens.open(Intent(Screens.app, RenewalPayOrderTRAct::class.java)) as FragmentActivity
        assertTrue(Screens.describe(page), Screens.waitFor(10) { Screens.describe(page).let { "续租4小时" in it && "69.00元" in it && ("张优惠券可用" in it || "暂无可用优惠券" in it) } })
        page.findViewById<android.view.View>(com.velnovan.nf.x.R.id.prepaid_tips).performClick() // 说明
        assertTrue(Screens.describe(page), Screens.describe(page).contains("续租费用需在续租前预付"))
        Screens.dialog()!!.dismiss()
        payFromBalance(page)
        assertEquals(before - 6900, balance())
        assertNotNull("a paid renewal can't be paid again", await(PayUtil.getInstance().requestRenewPay(S_PayOrderData(id, payLogId = logId, bankType = "03"))).second)
        assertFalse("no package, no renewal", call("v225/renewal/velnovan_time_rental_order_renewal_submit_service", S_RenewalTimeRent(id)).isSuccess)
    }

    /** Taps the renewal pay screen's 立即支付 until its sheet opens, pays from the balance, and expects 支付成功 and the result page. */
    private fun payFromBalance(page: FragmentActivity) {
        Screens.payFromBalance(page, com.velnovan.nf.x.R.id.btn_pay)
        assertTrue(Screens.describe(page), Screens.waitFor(10) { Screens.describe(page).contains("支付成功") })
        Screens.dialog()!!.dismiss()
        assertEquals(RenewalResultActivity::class.java, Screens.next()?.javaClass)
    }

    // 22: a day rental is renewed by a day from the use-car screen's 续租: the day row opens the day wheel, 续租 leads to the pay screen, and its sheet pays the renewal from the balance.
    @Test
    fun dayRenewalPaidFromBalance() {
        assertNull(await(OrderUtil.getInstance()!!.appointLongRentCar(S_OrderCarData(1001, days = 1))).second)
        OrderUtil.getInstance()!!.queryCurrentOrder().blockingFirst()
        val id = OrderUtil.orderId
        assertNull(await(PayUtil.getInstance().requestLongRentPay(S_PayOrderData(id, bankType = "03"))).second)
        pickUp(id)
        val before = balance()
        val useCar = Screens.open(Intent(Screens.app, UseCarActivity::class.java))
        while (shadowOf(Screens.app).nextStartedActivity != null) Unit // the permission screen it asks for
        useCar.findViewById<android.view.View>(com.velnovan.nf.x.R.id.btn_renewal).performClick() // 续租
        val renew = Screens.next() as RenewalDayRentOrderAct
        val row = renew.findViewById<android.view.View>(com.velnovan.nf.x.R.id.layout_day_picker)
        assertTrue("the day row can be tapped", Screens.waitFor(5) { row.height > 0 })
        row.performClick()
        renew.window.decorView.findViewById<android.view.View>(com.velnovan.nf.x.R.id.tv_finish).performClick()
        assertTrue(Screens.describe(renew), Screens.waitFor(10) { Screens.describe(renew).let { "1天" in it && "自选天数" in it } })
        renew.findViewById<android.view.View>(com.velnovan.nf.x.R.id.btn_renewal).performClick()
        val page = Screens.next() as FragmentActivity
        assertTrue(Screens.describe(page), Screens.waitFor(10) { Screens.describe(page).contains("99.00元") })
        payFromBalance(page)
        assertEquals(before - 9900, balance())
        // The renewal's payLogId stays in OrderUtil.selectedBranchId, which the return-point screen sends as the order id.
        reportScratch()
        assertTrue(reports(id).any { (it as JSONObject).getString("kind") == "report" })
        val returns = vm(ReturnVM())
        returns.modifyReturnPoint(S_ModifyPoint(OrderUtil.selectedBranchId, 102)) // as ChoseReturnPointActivity sends it
        assertEquals(true, returns.returnResultLiveData.await())
        OrderUtil.selectedBranchId = 0
    }

    // 23: a problem with a photo is reported on the report screen; the previous-user report and the staff evaluation are accepted during the order.
    @Test
    fun lastUserReportAndStaffEvaluation() {
        val id = book()
        pickUp(id)
        OrderUtil.selectedBranchId = 1 // an id that no order has, left by another screen
        reportScratch() // filed against the order in use
        OrderUtil.selectedBranchId = 0
        assertTrue(reports(id).any { (it as JSONObject).getString("kind") == "report" })
        val feedback = vm(FeedBackVM())
        feedback.submitFormerInfo(S_EvaluateLastUser(id, type = "01", result = "02", remark = "座椅有垃圾", imgs = mutableListOf(S_FileUrl("https://app.example/f/3.png"))))
        assertEquals(true, feedback.getFormerInfoResult().await())
        feedback.submitMaintenanceEvaluate(S_EvaluateWorkerData(id, "车很干净", "整洁"))
        assertEquals(true, feedback.getMaintenanceEvaluateResult().await())
    }

    /** Reports a scratch with a photo on the report screen (OrderImageActivity). */
    private fun reportScratch() {
        val report = Screens.open(Intent(Screens.app, OrderImageActivity::class.java))
        val photo = java.io.File(Screens.app.cacheDir, "report.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        BasePhotoActivity::class.java.getDeclaredMethod("notifyCameraIMGChanged", ArrayList::class.java).apply { isAccessible = true }
            .invoke(report, arrayListOf(LocalMedia().apply { path = photo.path })) // the camera's answer
        assertTrue("uploaded", Screens.waitFor(10) { UploadFiles.getInstance().fileUrls.isNotEmpty() })
        report.findViewById<android.widget.EditText>(com.velnovan.nf.x.R.id.et_input_txt).setText("左后门有划痕")
        report.findViewById<android.view.View>(com.velnovan.nf.x.R.id.btn_post_evaluate).performClick()
        assertTrue(Screens.describe(report), Screens.waitFor(10) { Screens.describe(report).contains("感谢您的反馈") })
    }

    // 24: a parking receipt is submitted and the reimbursement goes under review; a second submission is refused.
    @Test
    fun parkingFeeReimbursement() {
        val id = book() // at a point with parking fees
        pickUp(id)
        assertTrue(OrderUtil.currentOrder!!.hasParkingFees())
        assertTrue(vm(OrderVM()).apply { loadParkingFeesInfo(id) }.getParkingFeesInfo().await()!!.isInputState)
        // removing the skipped voucher leaves the others' uploads, the last one moved down
        val form = Screens.open(Intent(Screens.app, OrderReimbursementAct::class.java).putExtra("orderId", id))
        val vouchers = { form.findViewById<androidx.recyclerview.widget.RecyclerView>(com.velnovan.nf.x.R.id.rcv_input_img) }
        assertTrue(Screens.describe(form), Screens.waitFor(10) { vouchers()?.isShown == true })
        UploadFiles.getInstance().clearAll()
        val shots = listOf(64, 0, 64).mapIndexed { i, n -> LocalMedia().apply { path = java.io.File(Screens.app.cacheDir, "voucher$i.jpg").apply { writeBytes(ByteArray(n)) }.path } }
        BasePhotoActivity::class.java.getDeclaredMethod("notifyGalleryIMGChanged", ArrayList::class.java).apply { isAccessible = true }
            .invoke(form, ArrayList(shots)) // the gallery's answer; the empty one is not uploaded
        assertTrue("uploaded", Screens.waitFor(10) { UploadFiles.getInstance().fileUrls.size == 2 })
        val removeSkipped = { vouchers().findViewHolderForAdapterPosition(1)?.itemView?.findViewById<android.view.View>(com.velnovan.nf.x.R.id.iv_del) }
        assertTrue("three shown", Screens.waitFor(5) { removeSkipped()?.isShown == true })
        val last = UploadFiles.getInstance().fileUrls["file2"]
        removeSkipped()!!.performClick()
        assertEquals(setOf("file0", "file1"), UploadFiles.getInstance().fileUrls.keys.toSet())
        assertSame(last, UploadFiles.getInstance().fileUrls["file1"])
        val orders = vm(OrderVM())
        orders.submitParkingFees(S_ParkingFeesData(id, "停车场收费", listOf(S_FileUrl("https://app.example/f/4.png"))))
        assertEquals(true, orders.getParkingSubmitResult().await())
        orders.loadParkingFeesInfo(id)
        assertEquals("02", orders.getParkingFeesInfo().await()?.parkingFeesStatus)
        OrderUtil.getInstance()!!.queryCurrentOrder().blockingFirst()
        val screen = Screens.open(Intent(Screens.app, UseCarActivity::class.java))
        screen.findViewById<android.view.View>(com.velnovan.nf.x.R.id.ll_dis_more).performClick()
        val grid = Screens.dialog()!!.findViewById<android.view.ViewGroup>(com.velnovan.nf.x.R.id.gl_content_btn)
        assertNotNull("parking fees in 更多", grid.findViewById(com.velnovan.nf.x.R.id.ll_parking_fee))
        assertEquals("no speaker on this car", null, grid.findViewById(com.velnovan.nf.x.R.id.ll_speaker))
        orders.submitParkingFees(S_ParkingFeesData(id, "再来一次", listOf(S_FileUrl("https://app.example/f/5.png"))))
        assertNotNull(orders.errorMessage.await())
    }

    // 25: the park-lock screen unlocks the lock of the nearest lock point over the BLE lock.
    @Test
    fun groundLockUnlocks() {
        val params = vm(ParamVM())
        params.loadLockPoints()
        assertEquals(true, params.lockPointsLoaded.await())
        val locks = vm(ParkLockVM())
        locks.loadLockPoint(101)
        val point = locks.lockPoint.await()
        assertNotNull(point)
        RunningConstant.lockPoint = point
        RunningConstant.lockList = point!!.lockList
        shadowOf(Screens.app).grantPermissions(android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN)
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val screen = Screens.open(Intent(Screens.app, ParkLockListActivity::class.java)) as ParkLockListActivity
        screen.onUnlockBtnClick(point.lockList[0])
        assertTrue(Screens.describe(screen), Screens.waitFor(10) { Screens.describe(screen).contains("开锁成功") })
    }

    // 26: a charger code starts charging, the status shows it, stop ends it; unknown chargers, a second start and stopping twice are refused.
    @Test
    fun chargeDuringOrder() {
        pickUp(book())
        val scan = Screens.open(Intent(Screens.app, QRScanActivity::class.java))
        assertTrue(Screens.describe(scan), Screens.describe(scan).contains("手动输入"))
        val charge = vm(ChargeVM())
        charge.startChargeByQrCode("CS0009")
        Screens.waitFor(10) { charge.errorMessage.value != null }
        assertNotNull("unknown charger", charge.errorMessage.value)
        charge.startChargeByQrCode("CS0001")
        assertEquals(true, charge.getStartChargeLiveData().await()?.isSuccess)
        val twice = vm(ChargeVM())
        twice.startChargeByQrCode("CS0002")
        assertEquals("already charging (1075)", true, twice.getStartChargeLiveData().await()?.isShowDoubleCharge)
        charge.queryChargeStatus()
        assertEquals("1", charge.getChargeStateLiveData().await()!!.isCharging)
        charge.stopCharge()
        assertEquals(true, charge.getStopChargeLiveData().await())
        assertFalse("not charging any more", call("v206/order/velnovan_customer_stop_charge_service").isSuccess)
    }

    // 27: the tour lists the city's scenic points; the check-in photo taken on the sign screen is uploaded and shared, which marks the point as visited.
    @Test
    fun carTourCheckIn() {
        DataUtil.currentCity.setCity(R_City().apply { cityCode = "440300"; cityName = "深圳市" }) // as the city picker does
        val tour = vm(TourVM())
        tour.loadCityTours()
        val points = tour.cityTourData.await()?.branchData
        assertTrue("scenic points", !points.isNullOrEmpty())
        DataUtil.setSelectedTourPoint(points!!.first { it.branchId == 501 }) // the tapped scenic point
        shadowOf(Screens.app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        val camera = Screens.open(Intent(Screens.app, SignCameraActivity::class.java))
        val photo = java.io.File(Screens.app.cacheDir, "sign.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        SignCameraActivity::class.java.getDeclaredField("curSelectedIMGFile").apply { isAccessible = true }.set(camera, photo) // the camera's picture
        camera.findViewById<android.view.View>(com.velnovan.nf.x.R.id.btn_take_pic).performClick() // 打卡: upload
        assertTrue("share offer", Screens.waitFor(10) { Screens.dialog()?.findViewById<android.view.View>(com.velnovan.nf.x.R.id.submit) != null })
        for (id in listOf(com.velnovan.nf.x.R.id.title, com.velnovan.nf.x.R.id.content)) Screens.dialog()!!.findViewById<android.widget.TextView>(id)
            .let { assertTrue("${it.text} whole on its line", it.width >= it.textSize * it.text.length) } // a Chinese character is about one em wide
        Screens.dialog()!!.findViewById<android.view.View>(com.velnovan.nf.x.R.id.submit).performClick()
        var next: Intent? = null
        assertTrue("share screen", Screens.waitFor(10) { next = shadowOf(Screens.app).nextStartedActivity; next?.component != null })
        val share = Screens.open(next!!)
        share.findViewById<android.view.View>(com.velnovan.nf.x.R.id.iv_share_wx).performClick()
        assertTrue(Screens.describe(share), Screens.waitFor(10) { DataUtil.selectedTourPoint.branchState == "1" })
        val again = vm(TourVM())
        again.loadCityTours()
        assertEquals("1", again.cityTourData.await()!!.branchData.first { it.branchId == 501 }.branchState)
        val home = Screens.open(Intent(Screens.app, Main2Activity::class.java))
        val strip = home.findViewById<android.view.ViewGroup>(com.velnovan.nf.x.R.id.tfl_tab).getChildAt(0) as android.view.ViewGroup
        var tab: android.view.View? = null
        assertTrue(Screens.describe(home), Screens.waitFor(10) { tab = (0 until strip.childCount).map(strip::getChildAt)
            .firstOrNull { it.findViewById<android.widget.TextView>(com.velnovan.nf.x.R.id.item_text)?.text == "景点游" }; tab != null })
        while (shadowOf(Screens.app).nextStartedActivity != null) Unit // what the home screen opened by itself
        tab!!.performClick()
        var map: Intent? = null
        assertTrue("the tab opens the tour map", Screens.waitFor(10) { map = shadowOf(Screens.app).nextStartedActivity; map != null })
        assertEquals(CarTourActivity::class.java.name, map!!.component!!.className)
        assertFalse("the tour map opens", Screens.open(map!!).isFinishing)
    }

    // 28: the return point map shows one marker per listed point, also after coming back to it; the return point is changed; an unknown point is refused.
    @Test
    fun changeReturnPoint() {
        val id = book()
        val intent = Intent(Screens.app, ChoseReturnPointActivity::class.java).putExtra("carId", 1001).putExtra("orderBranchId", 101)
        val screen = Robolectric.buildActivity(ChoseReturnPointActivity::class.java, intent).setup()
        Screens.waitFor(3) { false }
        screen.pause().stop().restart().resume() // back from another screen (the return city list)
        val map = screen.get().findViewById<MapView>(com.velnovan.nf.x.R.id.mv_map).map
        val overlays = map.javaClass.getDeclaredField("overlays").apply { isAccessible = true }.get(map) as List<*>
        Screens.waitFor(3) { false } // the points load again
        val markers = overlays.filterIsInstance<Marker>().filter { it.extraInfo != null }.map { it.extraInfo.getInt("point_id") to it.position }
        assertEquals(markers.toString(), listOf(101, 102), markers.map { it.first }.sorted())
        assertNotEquals(markers[0].second.latitude, markers[1].second.latitude, 0.0) // each point at its own place
        val returns = vm(ReturnVM())
        returns.reqReturnPoints(1001, 101)
        assertTrue(returns.returnPointsLiveData.await()!!.branchInfo!!.any { it.branchId == 102 })
        returns.modifyReturnPoint(S_ModifyPoint(id, 102))
        assertEquals(true, returns.returnResultLiveData.await())
        OrderUtil.getInstance()!!.queryCurrentOrder().blockingFirst()
        assertEquals(102, OrderUtil.returnBranchId)
        returns.modifyReturnPoint(S_ModifyPoint(id, 999))
        assertNotNull(returns.errorMessage.await())
    }

    // 29: the return screen returns the car and goes on to pay; a car not yet picked up can't be returned; the next user who books the car finds the parking note.
    @Test
    fun normalReturnThenPay() {
        val id = book()
        assertEquals(1035, call("v229/control/velnovan_customer_return_car_service", S_ReturnCarBean(id, 101)).rspCode)
        pickUp(id)
        RunningConstant.skipCarImg = true
        Screens.pickedUpBeforeWarmWindow(id) // a later return shows its bill
        assertEquals(true, vm(ReturnVM()).apply { modifyReturnPoint(S_ModifyPoint(id, 101)) }.returnResultLiveData.await()) // back to 科技园站, where the phone is
        OrderUtil.getInstance()!!.queryCurrentOrder().blockingFirst()
        RunningConstant.areaCode = "B3-105" // the note typed on the parking screen (ReturnParkSetActivity)
        val photo = java.io.File(Screens.app.cacheDir, "park.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        UploadFiles.getInstance().putFile("13", S_FileUrl("https://app.example/f/park.png"), photo) // and the photo taken there
        val intent = Intent(Screens.app, ReturnFailReasonActivity::class.java).putExtra("isNeedAnim", true)
        Screens.open(intent)
        var next: Intent? = null
        assertTrue(Screens.waitFor(15) { next = shadowOf(Screens.app).nextStartedActivity; next != null })
        assertEquals(PayOrderActivity::class.java.name, next!!.component!!.className)
        assertEquals("06", content(call("v229/order/velnovan_time_rental_order_detail_service", mapOf("orderId" to id))).getString("orderStatus"))
        assertEquals("the note went with the return", "B3-105", content(call("v213/control/velnovan_customer_query_park_info_evaluate_service", mapOf("orderId" to id))).getString("parkingNum"))
        endOpenOrders()
        Screens.login(owner, "13800000001") // the next user books the car; its panel on the home map offers 停车位置照片
        endOpenOrders()
        book()
        val home = Screens.open(Intent(Screens.app, Main2Activity::class.java))
        var pic: android.view.View? = null
        assertTrue(Screens.describe(home), Screens.waitFor(15) { pic = home.findViewById(com.velnovan.nf.x.R.id.ll_find_car_pic); pic?.isShown == true })
        while (shadowOf(Screens.app).nextStartedActivity != null) Unit // what the home screen opened by itself
        pic!!.performClick()
        val park = Screens.next()!!
        assertEquals("B3-105", park.findViewById<android.widget.TextView>(com.velnovan.nf.x.R.id.tv_dis_park_num).text.toString())
    }

    // 29: 还车 first asks for the car's previous user to be rated, showing how that user rated the trip; rated 不满意 on the rating screen with a problem label from the server, words and a photo, the return goes on.
    @Test
    fun previousUserRatedUnsatisfied() {
        Screens.login(owner, "13800000001") // the previous user takes car 1003, returns it and rates the trip
        endOpenOrders()
        val first = book(1003)
        pickUp(first)
        endOpenOrders()
        val rated = vm(FeedBackVM())
        rated.submitReturnCarFaceBack(S_EvaluateData(first, "空调不凉", "车内有异味", "一般")) // as the evaluation screen sends it
        assertEquals(true, rated.getFeedbackResult()?.await())
        Screens.login(owner, "13800000002")
        val id = book(1003)
        pickUp(id)
        OrderUtil.getInstance()!!.clearCurrentOrder()
        OrderUtil.getInstance()!!.queryCurrentOrder().blockingFirst()
        val useCar = Screens.open(Intent(Screens.app, UseCarActivity::class.java))
        while (shadowOf(Screens.app).nextStartedActivity != null) Unit // the permission screen it asks for
        LocService.currentPoint.setGPS("22.5330,114.0550") // the phone stands at the return point, 会展中心站
        useCar.findViewById<android.view.View>(com.velnovan.nf.x.R.id.btn_return_car).performClick() // 还车
        LocService.currentPoint.clear()
        var lines = ""
        assertTrue(Screens.describe(useCar), Screens.waitFor(10) { Screens.dialog()?.findViewById<android.view.ViewGroup>(com.velnovan.nf.x.R.id.ll_dis_tips)
            ?.let { l -> lines = (0 until l.childCount).joinToString(",") { (l.getChildAt(it) as android.widget.TextView).text }; lines.isNotEmpty() } == true })
        assertEquals("一般,车内有异味,空调不凉", lines)
        Screens.dialog()!!.findViewById<android.view.View>(com.velnovan.nf.x.R.id.btn_bad).performClick()
        val page = Screens.next() as CarSeatImgActivity
        page.findViewById<android.view.View>(com.velnovan.nf.x.R.id.btn_bad).performClick()
        val labels = page.findViewById<android.widget.GridView>(com.velnovan.nf.x.R.id.gv_dis_issues_list)
        Screens.assertLabelsReadWhole(labels, com.velnovan.nf.x.R.id.csv_label) // ticks the first
        assertEquals(5, labels.adapter.count)
        labels.performItemClick(labels.getChildAt(4), 4, 4) // 其它 opens the words box
        val words = page.findViewById<android.widget.EditText>(com.velnovan.nf.x.R.id.et_input_txt)
        assertTrue("words box", words.isShown)
        words.setText("座椅有垃圾")
        val photo = java.io.File(Screens.app.cacheDir, "seat.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        BasePhotoActivity::class.java.getDeclaredMethod("notifyCameraIMGChanged", ArrayList::class.java).apply { isAccessible = true }
            .invoke(page, arrayListOf(LocalMedia().apply { path = photo.path })) // the camera's answer
        page.findViewById<android.view.View>(com.velnovan.nf.x.R.id.btn_upload_photos).performClick()
        assertTrue(Screens.describe(page), Screens.waitFor(10) { Screens.describe(page).contains("提交成功") })
        val rating = reports(id).map { it as JSONObject }.single { it.getString("kind") == "former" }
        assertEquals(listOf("座椅有垃圾", "车内脏乱,其它"), listOf(rating.getString("remark"), rating.getJSONObject("data").getString("tagText")))
        Screens.dialog()!!.dismiss()
        assertTrue("the return goes on", Screens.next()!!.javaClass.simpleName.startsWith("Return"))
    }

    /** What the backend stand-in keeps of an order's reports (it answers no request with the former-user ratings). */
    private fun reports(orderId: Int): List<*> = Screens.orderField(orderId, "reports") as List<*>

    // 30: a return from outside the point is refused, and 申请自助还车 leads to the forced-return screen, whose three photos end the order; the forced-return fee is owed. It needs a picked-up car.
    @Test
    fun forcedReturn() {
        val id = book()
        val returns = vm(ReturnVM())
        returns.forceReturnCar(S_ForceReturnCarBean(id, 101, mutableListOf(S_FileUrl("https://app.example/f/7.png"))))
        assertNotNull("not picked up", returns.errorMessage.await())
        pickUp(id)
        returns.modifyReturnPoint(S_ModifyPoint(id, 101)) // the return point: 科技园站
        assertEquals(true, returns.returnResultLiveData.await())
        OrderUtil.getInstance()!!.queryCurrentOrder().blockingFirst()
        RunningConstant.skipCarImg = true
        val useCar = Screens.open(Intent(Screens.app, UseCarActivity::class.java))
        while (shadowOf(Screens.app).nextStartedActivity != null) Unit // the permission screen it asks for
        val at = LocService.currentPoint.gpsLatLon
        LocService.currentPoint.setGPS("22.5558,113.9530") // the phone, by the car, 1.7 km from 科技园站
        useCar.findViewById<android.view.View>(com.velnovan.nf.x.R.id.btn_return_car).performClick() // 还车
        assertTrue(Screens.describe(useCar), Screens.waitFor(10) { Screens.dialog()?.findViewById<android.view.View>(com.velnovan.nf.x.R.id.submit) != null })
        Screens.dialog()!!.findViewById<android.view.View>(com.velnovan.nf.x.R.id.submit).performClick() // 网点正确
        assertTrue("the return goes on", Screens.next()!!.javaClass.simpleName.startsWith("Return"))
        Screens.open(Intent(Screens.app, ReturnFailReasonActivity::class.java).putExtra("isNeedAnim", true)) // as its 确认还车 opens it
        assertTrue("申请自助还车", Screens.waitFor(15) { Screens.dialog() is com.velnovan.nf.x.ui.view.dialog.ForceReturnDialog })
        assertEquals("the order stays in use", "05", Screens.orderField(id, "status"))
        Screens.dialog()!!.findViewById<android.widget.CheckBox>(com.velnovan.nf.x.R.id.cb_ok).isChecked = true
        Screens.dialog()!!.findViewById<android.view.View>(com.velnovan.nf.x.R.id.submit).performClick()
        LocService.currentPoint.clear()
        LocService.currentPoint.setGPS(at)
        val force = Screens.next() as BasePhotoActivity
        val photos = (1..3).map { n -> LocalMedia().apply { path = java.io.File(Screens.app.cacheDir, "force$n.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }.path } }
        BasePhotoActivity::class.java.getDeclaredMethod("notifyCameraIMGChanged", ArrayList::class.java).apply { isAccessible = true }
            .invoke(force, ArrayList(photos)) // the camera's answer
        assertTrue("uploaded", Screens.waitFor(10) { UploadFiles.getInstance().fileUrls.size == 3 })
        force.findViewById<android.widget.CheckBox>(com.velnovan.nf.x.R.id.cb_tips_agreement).isChecked = true
        force.findViewById<android.view.View>(com.velnovan.nf.x.R.id.btn_upload_photos).performClick()
        assertEquals("ForceReturnResultActivity", Screens.next()!!.javaClass.simpleName)
        assertEquals("06", Screens.orderField(id, "status"))
        val owed = JSON.parseArray(call("v229/home/velnovan_query_back_mny_list_service").bizContent).filterIsInstance<JSONObject>()
        assertTrue(owed.toString(), owed.any { it.getIntValue("orderId") == id && it.getString("isPay") == "0" })
    }

    // 29/38: a return right after pick-up is a warm-car return: its feedback screen takes 其他 with words, and the order closes with nothing paid.
    @Test
    fun warmCarReturnIsWaived() {
        val id = book()
        pickUp(id)
        val before = balance()
        RunningConstant.skipCarImg = true
        org.robolectric.RuntimeEnvironment.setQualifiers("w360dp-h640dp") // a phone's screen: the reason grid gets the room its page leaves
        Screens.open(Intent(Screens.app, ReturnFailReasonActivity::class.java).putExtra("isNeedAnim", true)) // as the return check's 确认还车 opens it
        val free = Screens.next() as EvaluateFreeActivity
        assertTrue(Screens.describe(free), Screens.waitFor(10) { "本单费用0.30元" in Screens.describe(free) })
        // a photo taken and removed again is not sent with the feedback
        val photo = java.io.File(Screens.app.cacheDir, "free.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        BasePhotoActivity::class.java.getDeclaredMethod("notifyCameraIMGChanged", ArrayList::class.java).apply { isAccessible = true }
            .invoke(free, arrayListOf(LocalMedia().apply { path = photo.path }))
        assertTrue("uploaded", Screens.waitFor(10) { UploadFiles.getInstance().fileUrls.isNotEmpty() })
        val photos = free.findViewById<androidx.recyclerview.widget.RecyclerView>(com.velnovan.nf.x.R.id.rcv_feed_photo)
        val remove = { photos.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.view.View>(com.velnovan.nf.x.R.id.iv_del) }
        assertTrue("photo shown", Screens.waitFor(5) { remove()?.isShown == true })
        remove()!!.performClick()
        assertTrue("upload dropped", Screens.waitFor(5) { UploadFiles.getInstance().fileUrls.isEmpty() })
        val reasons = free.findViewById<android.widget.GridView>(com.velnovan.nf.x.R.id.gv_dis_feed_type_chose)
        assertTrue(Screens.describe(free), Screens.waitFor(10) { reasons.childCount == 3 })
        reasons.performItemClick(reasons.getChildAt(2), 2, 2) // 其他 opens the words box
        val words = free.findViewById<android.widget.EditText>(com.velnovan.nf.x.R.id.et_input_txt)
        assertTrue("words box", Screens.waitFor(2) { words.isShown })
        words.setText("车内有烟味")
        free.findViewById<android.view.View>(com.velnovan.nf.x.R.id.btn_post_evaluate).performClick()
        assertTrue(Screens.describe(free), Screens.waitFor(10) { "感谢您的反馈" in Screens.describe(free) })
        val sent = reports(id).map { it as JSONObject }.single { it.getString("kind") == "freeReturn" }.getJSONObject("data")
        assertEquals(listOf("其他", "车内有烟味"), listOf(sent.getString("feedbackLabel"), sent.getString("feedbackRemark")))
        assertEquals(0, sent.getJSONArray("imgs")?.size ?: 0)
        Screens.dialog()!!.dismiss()
        val end = Screens.next()!!
        assertTrue(Screens.describe(end), "已为您免去本单费用0.30元" in Screens.describe(end))
        assertEquals(listOf("08", 0), listOf(Screens.orderField(id, "status"), Screens.orderField(id, "paid")))
        assertEquals(before, balance())
    }
}
