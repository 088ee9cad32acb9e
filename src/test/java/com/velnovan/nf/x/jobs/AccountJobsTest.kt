package com.velnovan.nf.x.jobs

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SPStaticUtils
import com.drake.channel.sendTag
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.x.R
import com.velnovan.nf.x.Screens
import com.velnovan.nf.x.TestApp
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.UploadFiles
import com.velnovan.nf.x.bridge.req.BaseReqVM
import com.velnovan.nf.x.bridge.req.UploadVM
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.bridge.req.VCodeVM
import com.velnovan.nf.x.http.request.bean.S_CheckID
import com.velnovan.nf.x.http.request.bean.S_CityCode
import com.velnovan.nf.x.http.request.bean.S_DriverVerifyData
import com.velnovan.nf.x.http.request.bean.S_GroupAuthData
import com.velnovan.nf.x.http.request.bean.S_IdInfo
import com.velnovan.nf.x.http.request.bean.S_LoginData
import com.velnovan.nf.x.http.request.bean.S_SmsData
import com.velnovan.nf.x.push.PushManagerImp
import com.velnovan.nf.x.push.pushdata.GeneralPush
import com.velnovan.nf.x.ui.activity.user.Login2Activity
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.ui.view.dialog.UpdateDialog
import com.velnovan.nf.x.bridge.req.UpgradeVM
import com.velnovan.nf.x.disbean.UpAppData
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.velnovan.nf.x.ui.fragment.auth.Login2Fragment
import com.velnovan.nf.x.utils.unit.UserUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer
import java.io.File

/** Jobs of section A (account, identity, settings) against the backend stand-in, each as its screen or view model runs it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApp::class)
class AccountJobsTest {

    /**
     * An existing account that several jobs log in with, and that the recovery job needs as an
     * already registered number.
     */
    private val demo = "13800000001"

    /** Owner for view models driven without their screen (they bind their requests to an owner's lifecycle). */
    private class Owner : LifecycleOwner {
        /**
         * The owner is set straight to RESUMED. Each observer added later is caught up to that
         * state by LifecycleRegistry, and nothing here moves it on, so view models stay active for
         * the whole test.
         */
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own owner.
     */
    private val owner = Owner()

    /**
     * Binds a view model to the owner and returns the same instance, so it can be created and used
     * in one expression.
     */
    private fun <T : BaseReqVM> vm(vm: T): T = vm.also { owner.lifecycle.addObserver(it) }

    /**
     * Turns a Screens.waitFor timeout into an assertion failure labelled with what, with a default
     * of 15 s.
     */
    private fun wait(what: String, seconds: Int = 15, done: () -> Boolean) = assertTrue(what, Screens.waitFor(seconds, done))

    /**
     * Drops any session left by an earlier test before this one starts.
     */
    @Before
    fun loggedOut() {
        (Screens.app as MainApplication).logout()
    }

    /** The session and the preferences (kept by static holders across tests) go back to a fresh install's. */
    @After
    fun fresh() {
        (Screens.app as MainApplication).logout()
        // Also clears flags written during the test, such as the new-message flag of job 11.
        SPStaticUtils.clear()
    }

    /** Logs in as the login screen's view models do: request a code, read it from the SMS inbox, log in. */
    private fun login(phone: String) {
        // Every login in this class uses city code 440300, the same code the team queries send.
        Screens.login(owner, phone, "440300")
        assertTrue("login of $phone", UserUtil.isLoggedIn())
    }

    /** Opens a route as the app does (ARouter with its interceptors) and the screen it starts. */
    private fun route(path: String, extras: Postcard.() -> Unit = {}): Activity {
        // Navigates with the application context, then Screens.next builds the activity the app
        // started. The one-second wait always runs in full, which lets the screen's first requests
        // get their answers.
        ARouter.getInstance().build(path).apply(extras).navigation(Screens.app)
        // If no activity starts within the default wait, the !! throws here.
        return Screens.next()!!.also { Screens.waitFor(1) { false } }
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /**
     * Collects every TextView's text depth first, including buttons and edit fields since they are
     * TextViews. A view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns null when no dialog is showing or the showing dialog has no tip view.
     */
    private fun tipText(): String? = Screens.dialog()?.findViewById<TextView>(R.id.tv_dis_tips_txt)?.text?.toString()

    /**
     * Waits for either the user info or an error, so it returns after a failed fetch too. Callers
     * then read the result through UserUtil.
     */
    private fun refreshUser(): UserVM = vm(UserVM()).also { u ->
        u.fetchUserInfo(false)
        wait("user info") { u.userInfo?.value != null || u.userInfoError?.value != null }
    }

    /**
     * Writes a three-byte temp file per key, uploads them all as card images and waits for either
     * the success or the failure keys. It then maps each key to its uploaded URL, where the !!
     * throws for any key that did not upload. For example, uploaded("54", "55") returns {54=url,
     * 55=url}.
     */
    private fun uploaded(vararg keys: String): Map<String, String> {
        val up = vm(UploadVM())
        val files = HashMap<String, File>()
        // The "img" prefix keeps the temp file's prefix at the three characters
        // File.createTempFile requires.
        for (k in keys) files[k] = File.createTempFile("img$k", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        up.uploadFiles(files, "cardImg", false, false)
        wait("upload") { up.successKeysLiveData?.value != null || up.failedKeysLiveData?.value != null }
        return keys.associateWith { UploadFiles.getInstance().fileUrls[it]!!.fileURL!! }
    }

    // ---- job 1: start ----

    @Test
    fun job1_privacyAgreedInItsSecondPromptIsKeptForTheNextStart() {
        Screens.launch()
        // Waiting for the cancel button, not just any dialog, makes sure the privacy dialog with
        // both buttons is up.
        wait("privacy dialog") { Screens.dialog()?.findViewById<View>(R.id.cancel) != null }
        Screens.dialog()!!.findViewById<View>(R.id.cancel).performClick() // refuse
        // Refusing brings up a second prompt as a CommonDialog instead of closing the app.
        wait("second prompt") { Screens.dialog() is CommonDialog }
        Screens.dialog()!!.findViewById<View>(R.id.submit).performClick() // agree
        // The @Before logout leaves no session, so accepting leads to login, not home.
        assertTrue(Screens.next(20) is Login2Activity)
        Screens.launch() // the next start asks no more and goes on
        // No dialog is clicked before this wait, so reaching login shows the agreement was stored
        // by the first start.
        assertTrue(Screens.next(20) is Login2Activity)
    }

    // ---- job 2: log in with phone number and SMS code ----

    @Test
    fun job2_logInThroughTheLoginScreens() {
        Screens.launch()
        wait("privacy dialog", 5) { Screens.dialog() != null }
        Screens.dialog()!!.findViewById<View>(R.id.submit).performClick()
        // The cast fails the test if the start leads anywhere but the login screen.
        val login = Screens.next(20) as Login2Activity
        login.view<EditText>(R.id.et_input_phone).setText(demo)
        // Ticks the agreement box as a user does before tapping login.
        login.view<CompoundButton>(R.id.cb_tips_agreement).isChecked = true
        login.view<View>(R.id.btn_login).performClick()
        // The code step is a Login2Fragment added after the first tap is answered, so it is polled
        // until its view exists.
        var step2: Login2Fragment? = null
        wait("code step") {
            step2 = login.supportFragmentManager.fragments.filterIsInstance<Login2Fragment>().firstOrNull { it.view != null }
            step2 != null
        }
        step2!!.requireView().findViewById<EditText>(R.id.et_input_code).setText(BackendServer.lastSmsCode(demo))
        step2!!.requireView().findViewById<View>(R.id.btn_login).performClick()
        wait("login tip") { tipText() == "登录成功" }
        Screens.dialog()!!.cancel() // the user taps the tip away (it would close itself after 2 s)
        var home: String? = null
        // Only the start of home is checked, by class name, so the home screen is never built
        // here.
        wait("home opened") {
            home = shadowOf(Screens.app).nextStartedActivity?.component?.className
            home != null
        }
        assertEquals("com.velnovan.nf.x.ui.activity.main.Main2Activity", home)
        assertTrue(UserUtil.isLoggedIn())
        assertEquals(demo, UserUtil.getPhone())
    }

    @Test
    fun loginRefusesAWrongCodeAndABadNumber() {
        val codes = vm(VCodeVM())
        // A seven-digit number is refused locally with the invalid-number message.
        codes.verifyPhone("1380000")
        assertEquals("手机号码不正确", codes.errorMessage.value)
        codes.sendVCode(S_SmsData(demo))
        wait("code sent") { codes.sendVCodeResult.value != null }
        // Picks a code sure to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        val wrong = if (BackendServer.lastSmsCode(demo) == "000000") "111111" else "000000"
        val user = vm(UserVM())
        user.loadUserInfo(S_LoginData(demo, wrong, "440300"))
        wait("login answered") { user.loginError?.value != null || user.loginUserInfo?.value != null }
        assertTrue(user.loginError?.value.orEmpty(), user.loginError?.value.orEmpty().contains("验证码错误"))
        // A refused login leaves no session.
        assertFalse(UserUtil.isLoggedIn())
    }

    // ---- job 3: identity authentication (ID card, then driving licence) ----

    @Test
    fun job3_identityAndLicenceCertifyANewUser() {
        // A number not used by other tests, so the identity steps start from an uncertified user.
        login("13900000003")
        val user = vm(UserVM())
        user.checkIdentity(S_CheckID("李四", "110101199202023456"))
        wait("identity checked") { user.checkIdResult?.value != null || user.errorMessage.value != null }
        // "0" is the answer for an ID not bound elsewhere. The next test shows "1" for a taken ID
        // or a minor.
        assertEquals("0", user.checkIdResult?.value?.result)
        // Keys 51, 52 and 53 are the three ID photos, passed to submitIdCardInfo in that order.
        val id = uploaded("51", "52", "53")
        user.submitIdCardInfo(S_IdInfo("李四", "110101199202023456", id["51"]!!, id["52"]!!, id["53"]!!))
        wait("ID submitted") { user.idCardSubmitted?.value != null || user.idCardError?.value != null }
        assertEquals(true, user.idCardSubmitted?.value)
        // the licence steps of the authentication screen
        val auth = route("/main/authentication")
        uploaded("54", "55") // the front and back photos, as the two licence steps upload them
        sendTag("driver_back_to_next") // the back step's next button
        // The timeout message carries the whole screen's description, so a stall shows where the
        // licence steps stopped.
        wait("licence submitted: " + Screens.describe(auth)) { tipText() == "资料已提交,请等待审核" }
        refreshUser()
        // Read from the refreshed user info, not from the submit answer.
        assertTrue(UserUtil.isCertificationApproved())
    }

    @Test
    fun identityCheckRefusesAnIdOfAnotherPhoneAndAMinor() {
        login("13900000004")
        val user = vm(UserVM())
        user.checkIdentity(S_CheckID("张三", "440300199001011234"))
        wait("taken ID checked") { user.checkIdResult?.value != null }
        assertEquals("1", user.checkIdResult?.value?.result)
        assertEquals("1", user.checkIdResult?.value?.showChangePhone)
        val minor = vm(UserVM())
        // The birth year is the current year minus 10, written as 20 plus two digits. padStart
        // keeps a single digit two wide, so 5 becomes 05, and the person is about ten years old.
        minor.checkIdentity(S_CheckID("王五", "11010120" + (java.time.Year.now().value - 2000 - 10).toString().padStart(2, '0') + "0101123X"))
        wait("minor checked") { minor.checkIdResult?.value != null }
        // A minor is marked with isLimit "1".
        assertEquals("1", minor.checkIdResult?.value?.isLimit)
    }

    // ---- job 4: driving-licence edit ----

    @Test
    fun job4_licenceEditIsSavedAndAnExpiredOneRefused() {
        login(demo)
        val urls = uploaded("54", "55")
        val user = vm(UserVM())
        // Sends an expiry in the future; the refreshed profile below must show it as the licence
        // end date.
        user.modifyDriverInfo(S_DriverVerifyData("440300000009", 1924992000000, urls["54"], urls["55"]))
        wait("licence modified") { user.driverInfoModified?.value != null || user.errorMessage.value != null }
        // The server error doubles as the assertion message.
        assertEquals(user.errorMessage.value, true, user.driverInfoModified?.value)
        refreshUser()
        assertEquals("2031-01-01", UserUtil.getUserInfo()?.drivingLicenseEndDate)
        val expired = vm(UserVM())
        expired.modifyDriverInfo(S_DriverVerifyData("440300000009", 946684800000, urls["54"], urls["55"]))
        wait("expired answered") { expired.errorMessage.value != null || expired.driverInfoModified?.value != null }
        assertEquals("驾驶证已过期", expired.errorMessage.value)
    }

    // ---- job 5: team certification ----

    @Test
    fun job5_teamCertificationGoesToReviewOnceOnly() {
        // A fresh number, so the first team submission is the account's first.
        login("13900000005")
        val profile = route("/user/userInfo")
        profile.view<View>(R.id.cl_m_company_authentication).performClick()
        var opened: String? = null
        // Only the started activity's class name is checked; the team screen itself is not opened.
        wait("team row opens the team certification") { opened = shadowOf(Screens.app).nextStartedActivity?.component?.className; opened != null }
        assertTrue(opened!!, opened!!.endsWith("GroupCertificationActivity"))
        val user = vm(UserVM())
        user.queryTeamList(S_CityCode("440300"))
        wait("teams") { user.groupNames?.value != null || user.errorMessage.value != null }
        // Takes the first team returned. The !! fails if the query only errored.
        val team = user.groupNames?.value!!.first()
        val photo = uploaded("61")["61"]
        // The same photo URL fills both photo fields.
        user.submitTeamAuth(S_GroupAuthData("01", team.enterpriseName, photo, photo, "", "440300"))
        wait("team auth") { user.teamAuthSuccess?.value != null || user.errorMessage.value != null }
        assertEquals(user.errorMessage.value, true, user.teamAuthSuccess?.value)
        refreshUser()
        // After the refresh, the submission counts as pending review.
        assertTrue(UserUtil.isTeamAuthPending())
        val again = vm(UserVM())
        again.submitTeamAuth(S_GroupAuthData("01", team.enterpriseName, photo, photo, "", "440300"))
        wait("second team auth") { again.teamAuthSuccess?.value != null || again.errorMessage.value != null }
        // A second submission while one is pending is refused with the in-review message.
        assertEquals("您的认证正在审核中", again.errorMessage.value)
        // the organisation: found by its code on the picker, applied for with a photo; the profile shows it under review
        val picker = route("/main/getORG")
        picker.view<EditText>(R.id.et_input_txt).setText("ORG001")
        picker.view<View>(R.id.btn_to_get_org).performClick()
        // The picker closes itself once the code is found, so finishing is the success signal.
        wait("organisation found") { picker.isFinishing }
        val org = route("/main/orgAuth")
        // The photo is uploaded before tapping, so the screen can find a URL for key 71.
        uploaded("71")
        org.view<View>(R.id.btn_upload_data).performClick()
        // Status "1" is what the profile then shows as under review.
        wait("organisation applied") { UserUtil.getOrganizationCertificationStatus() == "1" }
        assertEquals("审核中", route("/user/userInfo").view<TextView>(R.id.tv_user_org_name).text.toString())
    }

    // ---- job 6: profile (nickname) and logout ----

    @Test
    fun job6_nicknameEditAndLogout() {
        login("13900000006")
        val edit = route("/user/editNickName")
        // Spaces alone are refused with an error on the field, and the screen stays open.
        edit.view<EditText>(R.id.et_input_nick_name).setText("   ")
        edit.view<View>(R.id.tv_dis_finish).performClick()
        assertEquals("请输入用户名", edit.view<EditText>(R.id.et_input_nick_name).error?.toString())
        edit.view<EditText>(R.id.et_input_nick_name).setText("  新的昵称 ")
        edit.view<View>(R.id.tv_dis_finish).performClick()
        wait("nickname saved and screen closed") { edit.isFinishing }
        // The padded name is saved trimmed.
        assertEquals("新的昵称", UserUtil.getNickName())
        val info = route("/user/userInfo")
        info.view<View>(R.id.btn_logout).performClick()
        wait("logout dialog") { Screens.dialog() != null }
        // Confirms the logout dialog, after which the profile screen closes.
        Screens.dialog()!!.findViewById<View>(R.id.submit).performClick()
        wait("logged out") { info.isFinishing }
        assertFalse(UserUtil.isLoggedIn())
    }

    // ---- job 7: change phone number ----

    @Test
    fun job7_directPhoneChangeLogsOutAndTheNewNumberLogsIn() {
        val old = "13900000007"
        val new = "13900000017"
        login(old)
        // The new-phone screen needs the old number and its current code as extras, so a code for
        // the old number is requested first.
        val codes = vm(VCodeVM())
        codes.sendVCode(S_SmsData(old))
        wait("old code") { codes.sendVCodeResult.value != null }
        val screen = route("/main/newPhone") { withString("oldPhone", old).withString("oldCode", BackendServer.lastSmsCode(old)) }
        screen.view<EditText>(R.id.et_input_phone).setText(new)
        screen.view<View>(R.id.tv_get_code).performClick()
        wait("new code") { BackendServer.lastSmsCode(new) != null }
        screen.view<EditText>(R.id.et_input_code).setText(BackendServer.lastSmsCode(new))
        screen.view<View>(R.id.btn_login).performClick()
        wait("changed") { tipText()?.startsWith("手机号码修改成功") == true }
        // A successful change ends the session, so the new number must log in again.
        assertFalse(UserUtil.isLoggedIn())
        login(new)
        assertEquals(new, UserUtil.getPhone())
    }

    @Test
    fun phoneChangeToARegisteredNumberOffersRecovery() {
        val old = "13900000008"
        login(old)
        login(demo) // the demo number is registered
        // Logging in with the old number last leaves the session on it.
        login(old)
        val codes = vm(VCodeVM())
        codes.sendVCode(S_SmsData(old))
        wait("old code") { codes.sendVCodeResult.value != null }
        val screen = route("/main/newPhone") { withString("oldPhone", old).withString("oldCode", BackendServer.lastSmsCode(old)) }
        screen.view<EditText>(R.id.et_input_phone).setText(demo)
        screen.view<View>(R.id.tv_get_code).performClick()
        wait("new code") { BackendServer.lastSmsCode(demo) != null }
        screen.view<EditText>(R.id.et_input_code).setText(BackendServer.lastSmsCode(demo))
        screen.view<View>(R.id.btn_login).performClick()
        wait("recovery offered") { Screens.dialog()?.findViewById<View>(R.id.submit) != null }
        // describe covers the screen and its dialog, so the recovery text may come from either.
        assertTrue(Screens.describe(screen), Screens.describe(screen).contains("找回账号"))
        assertTrue(UserUtil.isLoggedIn())
        // The refused change leaves the session and the number as they were.
        assertEquals(old, UserUtil.getPhone())
    }

    // ---- job 8: personalised recommendation switch ----

    @Test
    fun job8_personalizeSwitchIsSavedOnTheServer() {
        login("13900000009")
        val screen = route("/main/personalize")
        val switch = screen.view<CompoundButton>(R.id.sb_recommend_on)
        // The switch reflects a new user's stored setting.
        assertFalse("new users start with recommendations off", switch.isChecked)
        switch.performClick()
        // Turning the switch on is stored as 0 in the user info; the wait ends when that value
        // arrives.
        wait("saved") { UserUtil.getUserInfo()?.isPersonalizeRecommend == 0 }
        screen.finish()
        // A new screen reads the saved setting back and shows it checked.
        val again = route("/main/personalize")
        assertTrue(again.view<CompoundButton>(R.id.sb_recommend_on).isChecked)
    }

    // ---- job 9: about / check for updates ----

    @Test
    fun job9_checkForUpdatesSaysUpToDate_andAnUpgradeDownloadsAndInstalls() {
        // The about screen is opened without logging in.
        val about = route("/main/about")
        about.view<View>(R.id.cl_m_check_upgrade).performClick()
        wait("answer") { tipText() == "已是最新版本" }
        assertEquals("已是最新版本", tipText())
        // An upgrade answer whose apk the backend serves; the phone has little space, the user goes on ("继续升级").
        val apk = uploaded("apk").getValue("apk")
        // Lets the shadow package manager grant install permission, so the upgrade flow goes on to
        // the installer.
        shadowOf(Screens.app.packageManager).setCanRequestPackageInstalls(true)
        // Dismisses the tip so the next dialog waits see the update dialog.
        Screens.dialog()?.dismiss()
        // ViewModelProvider on the activity returns the same UpgradeVM the screen observes, so
        // setting its LiveData acts as an upgrade answer.
        ViewModelProvider(about as ComponentActivity)[UpgradeVM::class.java].upAppLiveData!!.value =
            UpAppData().apply { versionName = "3.8.2"; fileDownloadUrl = apk }
        wait("update dialog") { Screens.dialog() is UpdateDialog }
        Screens.dialog()!!.findViewById<View>(R.id.submit).performClick()
        wait("space warning") { Screens.dialog() is CommonDialog }
        Screens.dialog()!!.findViewById<View>(R.id.cancel).performClick()
        var install: android.content.Intent? = null
        wait("installer opened") { install = shadowOf(Screens.app).nextStartedActivity; install != null }
        // The installer is started with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install!!.type)
    }

    // ---- job 10: feedback ----

    @Test
    fun job10_feedbackIsSubmittedAndEmptyTextRefused() {
        login(demo)
        val screen = route("/main/feedBack")
        // The empty-text check answers at once, without a wait, so it runs before any request.
        screen.view<View>(R.id.btn_submit_feedback).performClick()
        assertEquals("请输入您要反馈的内容", tipText())
        screen.view<EditText>(R.id.et_input_txt).setText("车内很干净")
        screen.view<View>(R.id.btn_submit_feedback).performClick()
        wait("submitted") { tipText()?.startsWith("您的意见反馈已成功提交") == true }
        // The screen closes by itself after the success tip.
        wait("closed") { screen.isFinishing }
    }

    // ---- job 11: messages ----

    @Test
    fun job11_pushedMessageShowsInTheInbox() {
        login(demo)
        // fastjson builds the push with action NOTHING, so it only stores the message.
        val push = JSON.parseObject("""{"action":"NOTHING","msgBean":{"msgId":31,"title":"还车提醒","contentStr":"请按时还车","timestamp":1}}""", GeneralPush::class.java)
        // Hands the push to the push manager as if it had just arrived.
        PushManagerImp(Screens.app).onPushSuccess(push)
        // The flag key carries RequestUtil.requestFlag, so it is read under the same suffix the
        // app wrote.
        val flag = "isHasNewMessage" + RequestUtil.requestFlag
        assertTrue(SPStaticUtils.getBoolean(flag))
        val inbox = route("/main/messages")
        val list = inbox.view<RecyclerView>(R.id.rv_msg_content)
        // The empty-inbox placeholder must not be visible.
        assertNotEquals(View.VISIBLE, inbox.view<View>(R.id.cl_dis_none).visibility)
        val adapter = list.adapter!!
        assertEquals(1, adapter.itemCount)
        // Builds and binds the first row by hand, which reads its texts without relying on the
        // list's layout pass.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0))
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(row, 0)
        assertTrue(texts(row.itemView).toString(), texts(row.itemView).contains("还车提醒"))
        // Opening the inbox clears the new-message flag.
        assertFalse(SPStaticUtils.getBoolean(flag))
    }
}
