/*
 * Open, non-data holder of a branchId, so subclasses can extend it.
 */
package com.velnovan.nf.x.http.request.bean

open class S_BranchIdData(
	var branchId: Int = 0
)
