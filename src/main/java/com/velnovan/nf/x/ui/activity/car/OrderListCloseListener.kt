/*
 * Closes a common dialog; on confirm the confirm-order screen routes to the order list and
 * finishes itself, while cancel only dismisses.
 */
package com.velnovan.nf.x.ui.activity.car

import android.app.Dialog
import com.velnovan.nf.x.ui.view.dialog.CommonDialog

class OrderListCloseListener(private val activity: ConfirmOrderCar2Activity) : CommonDialog.OnCloseListener
{

    override fun onClick(dialog: Dialog, confirm: Boolean)
    {
        dialog.dismiss()
        if (confirm)
        {
            activity.jumpToActivityAndFinish("/order/orderList")
        }
    }

}
