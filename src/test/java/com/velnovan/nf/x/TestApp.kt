package com.velnovan.nf.x

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.DefaultLogger
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.velnovan.nf.datautil.http.RequestUtil
import com.velnovan.nf.x.app.MainApplication
import android.os.Environment
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.URI

/**
 * The app under Robolectric, with the host's part done first: shared storage is mounted as on a device, the stored
 * base URL points at the backend stand-in on this machine, and ARouter gets the route classes that it would list from the app's dex, which Robolectric
 * has not. Everything else is the app's own start.
 */
class TestApp : MainApplication() {
    override fun onCreate() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // a device's shared storage
        freshPreferences()
        Utils.init(this)
        SPStaticUtils.put("KEY_BASE_URL", server.BackendServer.start())
        registerRoutes()
        super.onCreate()
    }

    /**
     * Each test's app starts as a fresh install in a new process: utilcode caches the last test's preferences
     * statically, and the session lives in static fields.
     */
    private fun freshPreferences() {
        RequestUtil.sharedText = null
        RequestUtil.requestFlag = 0
        SPStaticUtils::class.java.getDeclaredField("sDefaultSPUtils").apply { isAccessible = true }.set(null, null)
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Robolectric ends each test's app here: its screens' windows go with it, so a late answer to a screen left open
     * lays nothing out while the next test's app is being made.
     */
    override fun onTerminate() {
        for (activity in com.blankj.utilcode.util.ActivityUtils.getActivityList()) {
            runCatching { activity.windowManager.removeViewImmediate(activity.window.decorView) } // not shown: nothing to remove
        }
        super.onTerminate()
    }

    private fun registerRoutes() {
        ARouter.logger = DefaultLogger() // register() logs; ARouter.init sets the same logger again
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        val pkg = "com.alibaba.android.arouter.routes"
        for (url in javaClass.classLoader!!.getResources(pkg.replace('.', '/'))) {
            if (url.protocol != "file") continue
            File(URI(url.toString())).list()?.sorted()?.forEach { name ->
                if (name.endsWith(".class") && !name.contains("\$\$Group\$\$") && name.startsWith("ARouter")) {
                    register.invoke(null, pkg + "." + name.removeSuffix(".class"))
                }
            }
        }
    }
}
