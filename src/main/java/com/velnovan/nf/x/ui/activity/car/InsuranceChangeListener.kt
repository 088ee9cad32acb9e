/*
 * Applies the answer from an insurance tip dialog to the price adapter of the page now shown on
 * the confirm-order screen; a forced insurance counts as accepted even when declined. Special
 * insurance also updates its checkbox, even when no adapter exists for that page.
 */
package com.velnovan.nf.x.ui.activity.car

import android.app.Dialog
import com.velnovan.nf.x.event.E_Insurance
import com.velnovan.nf.x.ui.view.dialog.TipsInsuranceDialog

class InsuranceChangeListener(
    private val insurance: E_Insurance,
    private val activity: ConfirmOrderCar2Activity
) : TipsInsuranceDialog.OnCloseListener {

    override fun onClick(dialog: Dialog, confirm: Boolean) {
        dialog.dismiss()
        if (insurance.isSP) {
            val adapter = activity.priceAdapters[activity.binding.vpPricePack.currentItem]
            adapter?.setSpInsurance(insurance.isForce || confirm)
            activity.binding.cbSpecialInsurance.isChecked =  insurance.isForce || confirm
        } else {
            val adapter = activity.priceAdapters[activity.binding.vpPricePack.currentItem]
            adapter?.setInsurance(insurance.isForce || confirm)
        }
    }

}
