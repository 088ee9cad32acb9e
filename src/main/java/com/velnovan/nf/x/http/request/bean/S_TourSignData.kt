/*
 * Adds order id, mark coordinates and fileURL to S_BranchIdData's branchId.
 */
package com.velnovan.nf.x.http.request.bean

class S_TourSignData(branchId: Int=0,var orderId: Int = 0,var markLongitude: String? = null,var markLatitude:String?=null,var fileURL:String?=null) : S_BranchIdData(branchId)
