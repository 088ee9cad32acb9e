/*
 * Dialog close listener that only dismisses the dialog, whichever button was pressed.
 */
package com.velnovan.nf.x.ui.activity.car

import android.app.Dialog
import com.velnovan.nf.x.ui.view.dialog.CommonOneDialog

class SpeakerCloseListener : CommonOneDialog.OnCloseListener {

    override fun onClick(dialog: Dialog, confirm: Boolean) {
        dialog.dismiss()
    }

}
