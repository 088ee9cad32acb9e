/*
 * Open base holding carId, which S_CarBranchIdData extends with a branch field.
 */
package com.velnovan.nf.x.http.request.bean

open class S_CarIdData(
	var carId: Int = 0
)
