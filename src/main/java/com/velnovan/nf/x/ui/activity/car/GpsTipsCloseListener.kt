package com.velnovan.nf.x.ui.activity.car

import android.app.Dialog
import com.blankj.utilcode.util.AppUtils
import com.velnovan.nf.x.ui.view.dialog.CommonDialog

class GpsTipsCloseListener : CommonDialog.OnCloseListener {

    /**
     * The dialog is dismissed for either button; AppUtils.launchAppDetailsSettings runs only on confirm.
     */
    override fun onClick(dialog: Dialog, confirm: Boolean) {
        dialog.dismiss()
        if (confirm) {
            AppUtils.launchAppDetailsSettings()
        }
    }

}
