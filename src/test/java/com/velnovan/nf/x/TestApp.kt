package com.velnovan.nf.x

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.DefaultLogger
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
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
        Utils.init(this)
        SPStaticUtils.put("KEY_BASE_URL", server.BackendServer.start())
        registerRoutes()
        super.onCreate()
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
