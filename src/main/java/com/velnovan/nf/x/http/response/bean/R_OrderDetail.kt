/*
 * Holds one order's detail from the HTTP response, with every field defaulted so a missing value
 * becomes zero, an empty string or null. The derived members turn string flags into booleans that
 * are true only for "1", and map the parking-fee code to a display color and label.
 */
package com.velnovan.nf.x.http.response.bean

import com.blankj.utilcode.util.ColorUtils
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.R

data class R_OrderDetail(
  var orderId: Int = 0,
  var carModelSmallUrl: String = "", // 车品牌小图
  var carLpn: String = "", // 车牌号
  var carId: Int = 0, // 车辆id
  var totalTime: Int = 0, // 总时长
  var orderMny: Int = 0, // 实付
  var orderBackMny: Int = 0, // 退款
  var orderStatus: String = "", // 状态
  var appointmentTime: Long = 0,                 // 预约取车时间
  var appointmentBranchName: String = "", // 取车网点名称
  var returnCarBranchName: String = "", // 还车网点名称
  var totalMileage: String = "", // 总里程
  var switchEvaluation: String = "", // 弹出车评开关（1 打开）
  var switchOrderShare: String = "", // 返现开关
  var evaluationContent: R_EvaluateInfo? = null, // 车评信息
  var takeCarTime: Long = 0,                     // 取车时间
  var returnCarTime: Long = 0,                   // 还车时间
  var appointmentBranchAddress: String = "",      // 取车网点地址
  var returnCarBranchAddress: String = "",        // 还车网点地址
  var evaluationResult: String = "",             // 是否评论
  var isDclwz: String = "", //是否违章（1 有）
  var netCarDiscountMny: Int = 0, // 可优惠差价
  var netCarTotalDiscountMny: Int = 0, // 总优惠差价
  var netCarImage: String = "", // 省钱截图
  var netCarDetailUrl: String = "", // 详情URL
  var netCarMoreSaveTitle: String = "", // 更多省钱方选项说明
  var netCarMoreSaveUrl: String = "", // URL
  var netCarSwitch: String = "", // 1开
  var costList: List<R_Bill>? = null, // 账单信息
  var additionalList: List<R_Bill>? = null, // 附加账单
  //00 无停车费
  //01 申请报销
  //02 审核中
  //03 审核不通过
  //04 已报销
  var parkingFeesStatus: String = "", // 停车费状态
  var isFreeOrder: String = "", // 是否是0元单  1:是
  var otherCost: R_Bill? = null // 其他费用
) {
  
  // Computed on each read, so it follows later changes to parkingFeesStatus; 01 and 02 share
  // yellow, and any unlisted code, including 00 or empty, also falls back to yellow.
  val parkingFeesStateColor get(): Int {
    return when (parkingFeesStatus) {
      "01","02" -> ColorUtils.getColor(R.color.yellow)
      "03" -> ColorUtils.getColor(R.color.red)
      "04" -> ColorUtils.getColor(R.color.black_2)
      else -> ColorUtils.getColor(R.color.yellow)
    }
  }
  
  // Only 01 to 04 have labels, so 00 and empty give the unknown-status text; hasParkingFees rules
  // out exactly those two cases.
  val parkingFeesStateStr get(): String {
    return when (parkingFeesStatus) {
      "01" -> "申请报销"
      "02" -> "审核中"
      "03" -> "审核不通过"
      "04" -> "已报销"
      else -> "未知状态"
    }
  }
  
  // True for any non-empty code except 00, so an unlisted code such as 05 still counts as having
  // fees.
  fun hasParkingFees(): Boolean {
    return parkingFeesStatus.length > 0 && parkingFeesStatus != "00"
  }
  
  fun isOrderFree(): Boolean {
    return isFreeOrder == "1"
  }
  
  // The empty check only makes false explicit, since an empty string never equals "1"; the next
  // two methods follow the same pattern.
  fun isWaitProcIlleage(): Boolean {
    return if (StringUtils.isEmptyString(isDclwz)) {
      false
    } else isDclwz == "1"
  }
  
  fun isEvaluation(): Boolean {
    return if (StringUtils.isEmptyString(switchEvaluation)) {
      false
    } else switchEvaluation == "1"
  }
  
  fun canCompareNetCar(): Boolean {
    return if (StringUtils.isEmptyString(netCarSwitch)) {
      false
    } else netCarSwitch == "1"
  }
  
  // Reads the same switchEvaluation flag as isEvaluation, so both always return the same value.
  fun isReturnCarFeedback(): Boolean {
    return if (StringUtils.isEmptyString(switchEvaluation)) {
      false
    } else switchEvaluation == "1"
  }
}
