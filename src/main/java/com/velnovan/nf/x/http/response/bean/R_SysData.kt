/*
 * Code and message pair shown as a picker row, with a checked state that toggle() flips.
 */
package com.velnovan.nf.x.http.response.bean

import com.contrarywind.interfaces.IPickerViewData

data class R_SysData(
    var code: String? = null,
    var msg: String? = null,
    var sort: Int = 0,
    var isChecked: Boolean = false
) : IPickerViewData {

    override fun getPickerViewText(): String {
        // A null msg shows as an empty row.
        return if (msg != null) msg!! else ""
    }

    fun toggle() {
        isChecked = !this.isChecked
    }
}
