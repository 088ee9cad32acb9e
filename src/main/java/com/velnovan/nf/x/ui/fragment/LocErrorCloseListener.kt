/*
 * Dismisses the dialog first, then calls LocationUtils.openLocationSettings() only when confirm is
 * true; a cancelled close does nothing more.
 */
package com.velnovan.nf.x.ui.fragment

import android.app.Dialog
import com.velnovan.nf.x.ui.view.dialog.CommonDialog
import com.velnovan.nf.x.utils.LocationUtils

/**
 * 跳转
 */
class LocErrorCloseListener internal constructor() : CommonDialog.OnCloseListener {
    override fun onClick(dialog: Dialog, confirm: Boolean) {
        dialog.dismiss()
        if (confirm) LocationUtils.openLocationSettings()
    }
}
