/*
 * Adds appointmentBranchId and forwards carId to the S_CarIdData constructor, which stores it.
 */
package com.velnovan.nf.x.http.request.bean

class S_CarBranchIdData(
	var appointmentBranchId: Int = 0,
	carId: Int = 0
) : S_CarIdData(carId) {

}
