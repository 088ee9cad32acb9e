package com.velnovan.nf.x.ui.fragment

import android.app.Dialog
import com.blankj.utilcode.util.AppUtils
import com.velnovan.nf.x.ui.view.dialog.CommonDialog

class PermissionDeniedCloseListener internal constructor() : CommonDialog.OnCloseListener {
    override fun onClick(dialog: Dialog, confirm: Boolean) {
        // The dialog closes either way; AppUtils.launchAppDetailsSettings runs only on confirm.
        dialog.dismiss()
        if (confirm) AppUtils.launchAppDetailsSettings()
    }
}
