/*
 * Reapplies the stored size to the callback whenever a display changes, either through a built
 * value or through the owner's resolution for that size; added and removed displays are ignored.
 */
package app.display

import D.N_2

import R.c_2

import android.hardware.display.DisplayManager
import android.util.Size

class DisplayChangeListener(
    val withBuilder: Boolean,
    val size: Size,
    val callback: N_2.c_2,
    val owner: DisplayController
) : DisplayManager.DisplayListener {

    override fun onDisplayAdded(displayId: Int) {
    }

    /**
     * The displayId is never checked, so a change on any display triggers the same update.
     */
    override fun onDisplayChanged(displayId: Int) {
        // Either rebuild through a size-based selector or set the target size directly
        if (withBuilder) {
            val builder = c_2.a_2()
            builder.f(R.d_2(size, 1))

            callback.l(builder.a()).e()
        } else {
            callback.a(DisplayController.resolutionFor(owner, size))
        }
    }

    override fun onDisplayRemoved(displayId: Int) {
    }
}
