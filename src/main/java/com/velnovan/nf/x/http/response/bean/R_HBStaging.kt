/*
 * Holds credit code, money and commission strings plus a hasChecked flag, and is observable
 * through data binding's BaseObservable.
 */
package com.velnovan.nf.x.http.response.bean

import androidx.databinding.BaseObservable

data class R_HBStaging(var antCreditCode: String = "", var money: String = "", var commission: String = "", var hasChecked: Boolean = false): BaseObservable() {

}
