/*
 * Each test signs in a user, if it needs one, by saving an R_UserInfo to DataDB and making
 * UserUtil reload it. It then runs one interceptor's process on a Postcard whose extra holds the
 * sum of the flags and records whether the callback continued or interrupted. setUp initialises
 * the utility libraries and registers this class on EventBus, so the E_ToAuth and E_ToDeposit
 * events posted by MainApplication's navigation callback are collected. tearDown clears the stored
 * user, so each test starts logged out.
 */
package com.velnovan.nf.x.utils.interrupt

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.db.DataDB
import com.velnovan.nf.x.event.E_ToAuth
import com.velnovan.nf.x.event.E_ToDeposit
import com.velnovan.nf.x.http.response.bean.R_UserInfo
import com.velnovan.nf.x.utils.unit.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.xutils.x

/**
 * Route extras are flags: 1 login, 4 identity authentication, 8 deposit paid, 16 account ready.
 * The interceptors stop a route whose flag the user does not meet, and MainApplication.navCallback
 * then sends the user where the first unmet flag points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteFlagsTest {

    /**
     * Filled by the two subscriber methods. The last test compares the whole list, so it is
     * cleared between its two checks.
     */
    private val events = mutableListOf<Any>()

    @Subscribe
    fun onAuth(event: E_ToAuth) { events.add(event) }

    @Subscribe
    fun onDeposit(event: E_ToDeposit) { events.add(event) }

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Utils.init(app)
        // The utility libraries get the context before UserUtil, DataDB or SPStaticUtils are
        // touched.
        x.Ext.init(app)
        // UserUtil builds the HTTP client from the stored base URL; nothing is sent.
        SPStaticUtils.put("KEY_BASE_URL", "http://localhost/")
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // The safe call covers a null instance; clearing the user leaves the next test with nobody
        // logged in.
        UserUtil.getOrCreateInstance()?.clearUserInfo()
    }

    /** Logs in a user with the given certification and deposit states. */
    private fun signIn(certification: String, money: String) {
        // The tests show that after signIn flag 1 passes. Certification "05" and "06" pass the
        // later checks, "01" fails flag 4 and "02" fails flag 16. Money "01" fails flag 8 and "02"
        // passes it.
        val user = R_UserInfo()
        user.customerId = 7
        user.session = "session-7"
        user.certificationStatus = certification
        user.moneyStatus = money
        DataDB.getInstance().saveOrUpdate(user)
        // Reloads from what was just saved, so a second signIn in the same test replaces the
        // earlier states.
        UserUtil.getOrCreateInstance()!!.loadUserInfo()
    }

    /**
     * The extra is a sum of flags; for example, 13 = 1 + 4 + 8.
     */
    private fun route(extras: Int) = Postcard("/test/route", "test").apply { extra = extras }

    /** true when the interceptor lets the route through, false when it interrupts it. */
    private fun passes(interceptor: IInterceptor, extras: Int): Boolean {
        // Stays null if the interceptor calls neither callback, and then the !! below fails the
        // test. This also assumes the callback runs before process returns.
        var result: Boolean? = null
        interceptor.process(route(extras), object : InterceptorCallback {
            override fun onContinue(postcard: Postcard) { result = true }
            override fun onInterrupt(exception: Throwable?) { result = false }
        })
        return result!!
    }

    @Test
    fun aRouteMatchesEveryFlagItCarries() {
        // 13 is binary 1101: bits 1, 4 and 8 are set, 2 and 16 are not, and 0 carries none.
        assertTrue(MainApplication.isMatchCondition(route(13), 1))
        assertTrue(MainApplication.isMatchCondition(route(13), 4))
        assertTrue(MainApplication.isMatchCondition(route(13), 8))
        assertFalse(MainApplication.isMatchCondition(route(13), 2))
        assertFalse(MainApplication.isMatchCondition(route(13), 16))
        assertFalse(MainApplication.isMatchCondition(route(0), 1))
    }

    @Test
    fun flagOneNeedsALoggedInUser() {
        assertFalse(passes(LoginInterceptor(), 1))
        // A route without flag 1 passes even with nobody logged in.
        assertTrue(passes(LoginInterceptor(), 0))
        signIn("05", "02")
        assertTrue(passes(LoginInterceptor(), 1))
    }

    @Test
    fun flagFourNeedsTheIdentityChecked() {
        signIn("01", "02")
        assertFalse(passes(AuthInterceptor(), 4))
        // Each interceptor checks only its own flag, so a route carrying only flag 1 passes
        // AuthInterceptor even though identity is unchecked.
        assertTrue(passes(AuthInterceptor(), 1))
        signIn("05", "02")
        assertTrue(passes(AuthInterceptor(), 4))
    }

    @Test
    fun flagEightNeedsTheDepositPaid() {
        signIn("05", "01")
        assertFalse(passes(DepositInterceptor(), 8))
        assertTrue(passes(DepositInterceptor(), 4))
        signIn("05", "02")
        assertTrue(passes(DepositInterceptor(), 8))
    }

    @Test
    fun flagSixteenNeedsTheAccountReady() {
        signIn("02", "02")
        // Status "02" blocks flag 16, while "05" and "06" below both pass.
        assertFalse(passes(WaitAuthInterceptor(), 16))
        assertTrue(passes(WaitAuthInterceptor(), 8))
        signIn("05", "02")
        assertTrue(passes(WaitAuthInterceptor(), 16))
        signIn("06", "02")
        assertTrue(passes(WaitAuthInterceptor(), 16))
    }

    @Test
    fun anInterruptedRouteLeadsToTheFirstUnmetStep() {
        // Building MainApplication directly does not run its onCreate; the object only supplies
        // navCallback.
        val callback = MainApplication().navCallback
        signIn("01", "01")
        // Route 13 needs both identity and deposit. With both unmet, only E_ToAuth is posted: one
        // event for the first unmet step, with 4 checked before 8.
        callback.onInterrupt(route(13))
        assertEquals(listOf(E_ToAuth::class.java), events.map { it.javaClass })
        // identity done: the same route now stops at the deposit
        events.clear()
        signIn("05", "01")
        callback.onInterrupt(route(13))
        assertEquals(listOf(E_ToDeposit::class.java), events.map { it.javaClass })
    }
}
