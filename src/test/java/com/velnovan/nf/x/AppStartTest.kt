package com.velnovan.nf.x

import android.view.View
import com.velnovan.nf.x.ui.activity.main.Main2Activity
import com.velnovan.nf.x.ui.activity.user.Login2Activity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app starts as the start command runs it: the privacy dialog shows, accepting it loads the start data and opens the login screen (home when logged in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class AppStartTest {
    @Test
    fun privacyThenLogin() {
        Screens.launch()
        assertTrue("privacy dialog", Screens.waitFor(5) { Screens.dialog() != null })
        val agree = Screens.dialog()!!.findViewById<View>(R.id.submit)
        assertNotNull(agree)
        agree.performClick()
        val next = Screens.next(20)
        // login, or home when a session is already kept
        assertTrue("login or home screen, got $next", next is Login2Activity || next is Main2Activity)
    }
}
