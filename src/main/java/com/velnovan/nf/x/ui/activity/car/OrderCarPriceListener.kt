/*
 * Handles the price tip dialog on the confirm-order screen. On confirm it submits through the
 * screen's view model, as a change when data.days is positive and as a new order otherwise; on
 * cancel it only hides loading.
 */
package com.velnovan.nf.x.ui.activity.car

import android.app.Dialog
import com.velnovan.nf.x.http.request.bean.S_OrderCarData
import com.velnovan.nf.x.ui.view.dialog.TipsPriceDialog

class OrderCarPriceListener(
    private val data: S_OrderCarData,
    private val activity: ConfirmOrderCar2Activity
) : TipsPriceDialog.OnCloseListener
{

    override fun onClick(dialog: Dialog, confirm: Boolean)
    {
        dialog.dismiss()
        if (confirm)
        {
            if (data.days > 0)
                activity.orderVM.submitOrderCarChange(data)
            else
                activity.orderVM.submitOrderCar(data)
        }
        else
        {
            activity.dismissLoading()
        }
    }

}
