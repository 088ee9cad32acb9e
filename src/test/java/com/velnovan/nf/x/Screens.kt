package com.velnovan.nf.x

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.velnovan.nf.x.bridge.req.UserVM
import com.velnovan.nf.x.bridge.req.VCodeVM
import com.velnovan.nf.x.http.request.bean.S_LoginData
import com.velnovan.nf.x.http.request.bean.S_SmsData
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

/** What the start and the tests share: run the main looper until a condition holds, open started activities, log in, and describe what a screen shows. */
object Screens {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Runs the main looper (and lets the app's background work and the backend answer) until [done] or [seconds] pass. */
    fun waitFor(seconds: Int = 15, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The launcher activity, started from the launcher intent. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return open(intent)
    }

    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Waits for the next activity the app starts and opens it. */
    fun next(seconds: Int = 15): Activity? {
        var intent: Intent? = null
        waitFor(seconds) { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent?.let { open(it) }
    }

    /** Logs [phone] in as the login screens' view models do: VCodeVM sends the code, UserVM logs in with the code that the SMS stand-in got. */
    fun login(owner: LifecycleOwner, phone: String, cityCode: String = "") {
        val codes = VCodeVM().also { owner.lifecycle.addObserver(it) }
        codes.sendVCode(S_SmsData(phone))
        assertTrue("code sent to $phone", waitFor(15) { codes.sendVCodeResult.value != null })
        val user = UserVM().also { owner.lifecycle.addObserver(it) }
        user.loadUserInfo(S_LoginData(phone, BackendServer.lastSmsCode(phone), cityCode))
        assertTrue("login of $phone: ${user.loginError?.value}", waitFor(15) { user.loginUserInfo?.value != null })
    }

    fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** On a page with a pay button, taps it until the pay sheet is up, then pays from the balance: the 余额 row (shown), 确认支付. */
    fun payFromBalance(page: androidx.fragment.app.FragmentActivity, payButton: Int) {
        var sheet: com.velnovan.nf.x.ui.fragment.PayFragment? = null
        assertTrue("pay sheet: " + describe(page), waitFor(15) {
            page.findViewById<View>(payButton).performClick() // taps are throttled
            sheet = page.supportFragmentManager.fragments.filterIsInstance<com.velnovan.nf.x.ui.fragment.PayFragment>().firstOrNull(); sheet?.view != null })
        val yu = sheet!!.requireView().findViewById<View>(R.id.cl_m_yu)
        assertTrue("the 余额 row is shown", yu.isShown)
        yu.performClick()
        sheet!!.requireView().findViewById<View>(R.id.btn_pay_money).performClick()
    }

    /** A field of the backend stand-in's record of an order (it answers no request with some of what it keeps). */
    fun orderField(orderId: Int, name: String): Any? = (store().field("orders") as Map<*, *>)[orderId]!!.field(name)

    /** Sets the stand-in's pick-up time of an order back past the seed's warm-car window: a return now bills as a later return does. */
    fun pickedUpBeforeWarmWindow(orderId: Int) {
        val minutes = (store().field("seed") as com.alibaba.fastjson.JSONObject).getIntValue("warmCarMinutes")
        val order = (store().field("orders") as Map<*, *>)[orderId]!!
        order.javaClass.getDeclaredField("takeCarTime").apply { isAccessible = true }.setLong(order, orderField(orderId, "takeCarTime") as Long - (minutes + 1) * 60_000L)
    }

    private fun Any.field(n: String): Any? = javaClass.getDeclaredField(n).apply { isAccessible = true }.get(this)

    private fun store(): Any = BackendServer::class.java.getDeclaredField("api").apply { isAccessible = true }.get(null).field("store")!!

    /** Every label row of a rating grid reads whole, taking one em a character as a phone draws them, beside its box (at least 48 dp high); the first row ticked shows its tick, the others don't. */
    fun assertLabelsReadWhole(grid: android.widget.GridView, label: Int) {
        assertTrue("labels ${grid.height} ${grid.adapter.count}", waitFor(10) { grid.childCount > 0 })
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        waitFor(1) { false }
        for (i in 0 until grid.childCount) {
            val row = grid.getChildAt(i).findViewById<android.widget.CompoundButton>(label)
            val room = row.width - row.compoundPaddingLeft - row.compoundPaddingRight
            assertTrue("${row.text} is cut off", row.textSize * row.text.length <= room.toFloat() * row.maxLines)
            assertTrue("${row.text} row height", row.height >= 48 * row.resources.displayMetrics.density)
            assertTrue("${row.text} tick", (android.R.attr.state_checked in row.buttonDrawable!!.state) == (i == 0))
        }
    }

    /** The visible views of the activity and its showing dialog, one line each: class, id name, text. */
    fun describe(activity: Activity): String {
        val out = StringBuilder("== ${activity.javaClass.simpleName}\n")
        walk(activity.window.decorView, 0, out)
        dialog()?.let { out.append("== dialog\n"); walk(it.window!!.decorView, 0, out) }
        return out.toString()
    }

    private fun walk(v: View, depth: Int, out: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { null } else null
        val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        if (id != null || text != null) {
            out.append("  ".repeat(depth)).append(v.javaClass.simpleName)
            id?.let { out.append(" #").append(it) }
            text?.let { out.append(" \"").append(it.replace('\n', ' ')).append('"') }
            out.append('\n')
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1, out)
    }
}
