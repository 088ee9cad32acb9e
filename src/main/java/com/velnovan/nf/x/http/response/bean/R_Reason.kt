/*
 * One selectable reason; isChecked is in equals, so toggle changes equality.
 */
package com.velnovan.nf.x.http.response.bean

data class R_Reason(

    var content: String? = null,
    var code: String? = null,
    var sort: Int = 0,

    var isChecked: Boolean = false) {

    fun toggle() {
        isChecked = !isChecked
    }
}
