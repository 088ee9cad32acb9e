package com.velnovan.nf.x

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build hands Robolectric the app's manifest and resources: the launcher resolves to LoadingActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildTest {
    @Test
    fun launcherAndResourcesComeFromTheApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertEquals("com.velnovan.nf.x.ui.activity.main.LoadingActivity", launch?.component?.className)
        assertEquals("Velnovan", app.getString(R.string.app_name))
    }
}
