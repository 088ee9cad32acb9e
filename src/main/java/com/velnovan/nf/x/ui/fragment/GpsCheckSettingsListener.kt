/*
 * Closes the dialog whatever the choice; only a confirmed close goes on to
 * LocationUtils.openLocationSettings(), the same steps as GpsCheckCloseListener.
 */
package com.velnovan.nf.x.ui.fragment

import android.app.Dialog
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.utils.LocationUtils

class GpsCheckSettingsListener internal constructor() : CommonDialog.OnCloseListener {
    override fun onClick(dialog: Dialog, confirm: Boolean) {
        dialog.dismiss()
        if (confirm) LocationUtils.openLocationSettings()
    }
}
