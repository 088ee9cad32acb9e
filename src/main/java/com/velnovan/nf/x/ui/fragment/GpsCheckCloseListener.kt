/*
 * Dismisses the dialog on either button and, only when confirm is true, opens location settings
 * through LocationUtils.openLocationSettings().
 */
package com.velnovan.nf.x.ui.fragment

import android.app.Dialog
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.utils.LocationUtils

class GpsCheckCloseListener internal constructor() : CommonDialog.OnCloseListener {
    override fun onClick(dialog: Dialog, confirm: Boolean) {
        dialog.dismiss()
        if (confirm) LocationUtils.openLocationSettings()
    }
}
