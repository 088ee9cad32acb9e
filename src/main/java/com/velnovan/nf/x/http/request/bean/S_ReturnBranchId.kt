/*
 * Request body holding a single integer returnCarBranchId, zero by default.
 */
package com.velnovan.nf.x.http.request.bean

class S_ReturnBranchId(var returnCarBranchId:Int=0) {



}
