/*
 * Holds an order's cost data as received from the server and answers display questions from it.
 * Switch fields are strings where only "1" means on, and list checks treat null and empty alike.
 * The two setDataWithoutAdd overloads copy a subset of fields from another response into this same
 * instance, leaving all other fields as they were.
 */
package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.utils.WebUtil

/**
 * Every field has a default, so an instance can be created empty and then filled by parsing or by
 * the setDataWithoutAdd merges.
 */
data class R_CostInfo(
        var orderMny: Int = 0,
        var orderId: Int = 0,
        var payLogId: Int = 0,  //前半部分订单id，用于补救付款
        var carId: Int = 0,
        var costList: List<R_Pair>? = null,             //基础费用
        var otherCostList: List<R_Pair>? = null,        //其他费用
        var longCostList: List<R_Pair2>? =null,
        var switchCoupon: String? = null,               //是否显示优惠券
        var switchCostRuleType: String? = null,         //是否显示时间或里程计费
        var switchCard: String? = null,                 //是否显示会员卡
        var adName:String?=null,                        //广告名称
        var adLink:String? =null,                       //广告链接
        var adPicUrl:String?=null,                      //广告图片
        var cardInfo:R_CardInfo?=null,
        var rechargeFreeInfo: R_Charge? = null,         //充值免费送
        var payList : List<R_PayType>? =null ,
        var discountMny :Int=0,                         //优惠金额
        var cardDiscountDesc:String?=null,              //优惠信息展示
        var cardDiscountMny:Int=0,                      //会员卡抵扣
        var cardName :String?=null,                     //会员卡别名
        var choseCardId:Int=0,                          //后台计算的会员卡id
        var orderCostLink : String? = null ,            //明细查看地址
        // 下面的是补救
        var prepaidTips : String? = null ,
        var prepaidOrderCostLink : String? = null ,     //支付补救明细查看
        var existLongOrder : String? = null ,           //"1"表示存在长租订单
        var prepaidOrderMoneyDesc:String?=null ,
        var orderMoneyLink:String?=null,                //后台下发链接
        var insuranceItem : R_CostItem2? = null,        //保险item
        var isFreeOrder : String? = null                //是否包赔单


){

    fun hasCostLink() :Boolean = WebUtil.isHttpUrl(orderCostLink)

    fun hasPrepaidCostLink() :Boolean = WebUtil.isHttpUrl(prepaidOrderCostLink)

    // Only the exact string "1" enables coupons; null, empty, "0" or "true" all give false.
    fun canUseCoupon() : Boolean = StringUtils.isNotEmpty(switchCoupon) && "1" == switchCoupon

    fun canUseCard() : Boolean = StringUtils.isNotEmpty(switchCard) && "1" == switchCard

    fun isShowSwitchOrder() : Boolean = StringUtils.isNotEmpty(switchCostRuleType) && "1" == switchCostRuleType

    fun hasDayRent() : Boolean = StringUtils.isNotEmpty(existLongOrder) && "1" == existLongOrder

    fun hasAD() : Boolean = StringUtils.isNotEmpty(adPicUrl) && StringUtils.isNotEmpty(adLink)

    // A null list and an empty list both give false.
    fun hasAddCost() : Boolean = costList?.isNotEmpty() ?: false

    fun hasOtherCost() : Boolean = otherCostList?.isNotEmpty() ?: false

    fun hasLongCosts() : Boolean = longCostList?.isNotEmpty() ?: false

    // False when rechargeFreeInfo is null, its contentList is null, or that list is empty.
    fun hasChargeFee() : Boolean = rechargeFreeInfo?.contentList?.isNotEmpty() ?: false

    // A card counts as present only with a positive cardId; a missing cardInfo or cardId is
    // treated as 0.
    fun hasCardInfo() :Boolean = (cardInfo?.cardId?:0)>0

    // A null argument changes nothing; otherwise costList, discounts and switch fields keep their
    // old values.
    fun setDataWithoutAdd(costInfo: R_CostInfo2?){
        // Inside apply, `this` is the argument, so this@R_CostInfo is needed to write to the
        // receiver when both types have the same field names.
        costInfo?.apply {
            this@R_CostInfo.orderMny = this.orderMny
            this@R_CostInfo.orderId =  this.orderId
            this@R_CostInfo.payLogId = this.payLogId
            // The argument's costList is stored as longCostList, not costList, so it feeds
            // hasLongCosts.
            this@R_CostInfo.longCostList = this.costList
            this@R_CostInfo.payList =  this.payList
            this@R_CostInfo.prepaidTips = this.prepaidTips
            this@R_CostInfo.prepaidOrderCostLink = this.orderCostLink
            this@R_CostInfo.prepaidOrderMoneyDesc = this.prepaidOrderMoneyDesc
            this@R_CostInfo.orderMoneyLink = this.orderMoneyLink
            // Forced to "1" so hasDayRent returns true after this merge.
            this@R_CostInfo.existLongOrder = "1"
        }
    }

    // Overwrites amounts, discount text, payList and card data, and returns this same instance for
    // chaining, unchanged when the argument is null.
    fun setDataWithoutAdd(costInfo: R_ChoseCoupon?) : R_CostInfo {

        costInfo?.apply {
            this@R_CostInfo.orderMny = this.orderMny
            this@R_CostInfo.orderId = this.orderId
            this@R_CostInfo.discountMny =  this.discountMny
            this@R_CostInfo.cardDiscountDesc =  this.cardDiscountDesc
            this@R_CostInfo.cardDiscountMny =  this.cardDiscountMny
            this@R_CostInfo.cardName = this.cardName
            this@R_CostInfo.payList =  this.payList
            // The argument's cardId is stored as choseCardId; cardInfo is left as it was.
            this@R_CostInfo.choseCardId = this.cardId
        }
        return this@R_CostInfo
    }
}
