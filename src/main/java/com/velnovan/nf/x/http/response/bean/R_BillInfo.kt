/*
 * Holds a bill from a response: order amounts, cost lists, fuel card and coupon entries, ads and
 * payment types. Boolean checks turn nullable fields into plain flags. refreshData overwrites the
 * amount and card fields from an R_ChoseCoupon and leaves the rest as they were.
 */
package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.datautil.util.StringUtils

data class R_BillInfo (
    //任务id
    var orderId:Int = 0,
    //支付流程id
    var payLogId:Int = 0,
    //总金额
    var orderMny:Int = 0,
    //车辆价格列表
    var costList:List<R_Bill> ? = null,
    //附加价格列表
    var additionalList:List<R_Bill> ? = null,
    //切换计费规则类型，为"1"时显示切换订单
    var switchCostRuleType:String ? = null,
    //加油卡信息
    var cardInfo:R_CardInfo ? = null,
    //充值免费信息
    var rechargeFreeInfo:R_Charge ? = null,
    //支持的支付方式列表
    var payList:List<R_PayType> ? = null,
    //可以使用的优惠券入口，如果为null表示没有可以使用的优惠券
    var couponEntry:R_DetailUrl ? = null,
    //加油卡使用入口
    var cardEntry:R_DetailUrl ? = null,
    //广告信息
    var adInfo:R_ADInfo ? = null,
    //超限额信息
    var limitMnyInfo:R_OrderLimitInfo ? = null,
    //选择的加油卡
    var choseCardId:Int = 0,
    //其他费用/租用费用
    var otherCost: R_Bill ? = null,
    //是否为赠送的免费订单
    var isFreeOrder:String ? = null,
    //优惠券金额
    var discountMny:Int = 0,
    //选择的加油卡名称
    var cardName: String ? = null,
    //加油卡折扣说明
    var cardDiscountDesc: String ? = null,
    //加油卡折扣金额
    var cardDiscountMny: Int = 0,
) {
    /**
     * True only when rechargeFreeInfo and its contentList are both non-null and the list has at
     * least one item.
     */
    fun hasChargeFee () : Boolean = rechargeFreeInfo?.contentList?.isNotEmpty() == true
    fun hasAddCost () : Boolean = additionalList?.isNotEmpty() == true
    /**
     * A missing cardInfo counts as id 0, so only a positive cardId gives true.
     */
    fun hasCardInfo () : Boolean = (cardInfo?.cardId ?: 0) > 0
    fun canUseCard () : Boolean = cardEntry != null
    fun canUseCoupon () : Boolean = couponEntry != null
    /**
     * Both adLink and adPicUrl must be non-null and non-empty, so a link with an empty picture URL
     * gives false.
     */
    fun hasAD () : Boolean = adInfo?.adLink?.isNotEmpty() == true && adInfo?.adPicUrl?.isNotEmpty() == true
    /**
     * Only the exact string "1" passes, and null fails the emptiness check first.
     */
    fun isShowSwitchOrder () : Boolean = StringUtils.isNotEmpty(switchCostRuleType) && "1" == switchCostRuleType
    /**
     * Copies eight fields and maps costInfo.cardId onto choseCardId. Cost lists and entries keep
     * their earlier values.
     */
    fun refreshData (costInfo: R_ChoseCoupon) {
        orderMny = costInfo.orderMny
        orderId = costInfo.orderId
        discountMny = costInfo.discountMny
        cardDiscountDesc = costInfo.cardDiscountDesc
        cardDiscountMny = costInfo.cardDiscountMny
        cardName = costInfo.cardName
        payList = costInfo.payList
        choseCardId = costInfo.cardId
    }
}
