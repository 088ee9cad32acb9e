/*
 * Checked-state callback for the staging list that updates the row's hasChecked flag and refreshes
 * its binding on every change. Checking a row also stores its antCreditCode in the fragment.
 * Unchecking does not clear that code, so the last checked code stays.
 */
package com.velnovan.nf.x.ui.fragment

import com.drake.brv.BindingAdapter
import com.velnovan.nf.x.http.response.bean.R_HBStaging

internal class PayFragmentHBStagingCheck(private val adapter: BindingAdapter,private val fragment: PayFragment) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, isChecked: Boolean, byUser: Boolean) {
        val item = adapter.getModel(position) as R_HBStaging
        if (isChecked) fragment.antCreditCode = item.antCreditCode
        item.hasChecked = isChecked
        item.notifyChange()
    }
}
