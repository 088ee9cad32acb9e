/*
 * Carries one integer setting, zero by default; the class is open for subclassing.
 */
package com.velnovan.nf.x.http.request.bean

open class S_PersonalizeData(var personalizeValue: Int = 0) {
}
