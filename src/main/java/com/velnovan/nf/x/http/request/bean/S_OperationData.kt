/*
 * Holds coordinates, an operation string, an address and branch, car and order ids, plus device
 * details set after construction.
 */
package com.velnovan.nf.x.http.request.bean

data class S_OperationData(
  var longitude: String? = null,
  var latitude: String? = null,
  var operation: String? = null,
  var address: String? = null,
  var branchId: Int = 0,
  var carId: Int = 0,
  var orderId: Int = 0
) {
  /**
   * Body properties are left out of the generated equals, hashCode, copy and toString.
   */
  val osType = "01"
  var osVersion: String? = null
  var appVersion: String? = null
  var phoneInfo: String? = null
}
