/*
 * Carries one nullable phone string; the class is open for subclassing.
 */
package com.velnovan.nf.x.http.request.bean

open class S_PhoneData(var phone: String? = null) {
}
