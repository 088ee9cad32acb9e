/*
 * Click handler for staging rows. A click on cl_content_c always checks the row. Any other clicked
 * id re-applies the row's current hasChecked value, leaving its state unchanged.
 */
package com.velnovan.nf.x.ui.fragment

import com.drake.brv.BindingAdapter
import com.velnovan.nf.x.R
import com.velnovan.nf.x.http.response.bean.R_HBStaging

internal class PayFragmentHBStagingClick(private val adapter: BindingAdapter) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, id: Int) {
        val staging = holder.getModel() as R_HBStaging
        adapter.setChecked(
            holder.adapterPosition,
            if (id == R.id.cl_content_c) true else staging.hasChecked
        )
    }
}
