package com.velnovan.nf.x.http.request.bean

/**
 * carId is handed to S_CarIdData; the two plain parameters only initialise the body properties
 * below.
 */
class S_OrderCarData(
  carId: Int = 0,
  appointmentReturnCarBranchId: Int = 0,
  appointmentType: String = "03",
  //是否是无视限定在租
  var switchDisregard: String = "",
  var disregardId: Int = 0,
  //优惠套餐
  var packagesId: Int = 0,
  //保险
  var insuranceId: Int = 0,
  //是否免保
  var insuranceChecked: Int = 0,
  //租赁天数
  var days: Int = 0,
  //附加费 type  0：平日 1：节假日
  var selectSurchargeType: String = ""
) :
  S_CarIdData(carId) {
  //指定还车门店Id
  var appointmentReturnCarBranchId = appointmentReturnCarBranchId
  //预约类型 ： 01平日，02节假日
  var appointmentType = appointmentType
}
