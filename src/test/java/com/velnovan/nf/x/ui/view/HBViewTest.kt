/*
 * Checks that an HBView built from a bare Context adds android.R.attr.state_checked to its
 * drawable state when isChecked is set, and removes it after toggle().
 */
package com.velnovan.nf.x.ui.view

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HBViewTest {

    @Test
    fun theCheckedStateReachesTheDrawableState() {
        val view = HBView(ApplicationProvider.getApplicationContext())
        // A lambda, so drawableState is read again after each change.
        val checked = { view.drawableState.contains(android.R.attr.state_checked) }
        view.isChecked = true
        assertEquals(true, checked())
        view.toggle()
        assertEquals(false, checked())
    }
}
