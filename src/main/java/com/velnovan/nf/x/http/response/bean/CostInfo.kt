/*
 * Describes a package pricing rule, with time and mileage rates, a package fee, a prepayment and
 * an optional limit note with a details link, plus three checks callers can query.
 */
package com.velnovan.nf.x.http.response.bean

import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.utils.WebUtil

class CostInfo(var switchCost: String? = null,  //套餐展示开关：1=展示
               var costName: String? = null,  //计费规则名称
               var costTag: String? = null,  //套餐标签
               var timeMoney: Int = 0,  //时间计价单价
               var timeUnit: Int = 0,  //时间计价单位
               var mileageMoney: Int = 0,  //里程计价单价
               var mileageUnit: String? = null,  //里程计价单位
               var needPrepaid: String? = null,  //是否需要预付
               var costMoney: Int = 0,  //套餐费
               var limitMnyDesc: String? = null,  //限制文字说明
               var limitMnyUrl: String? = null,  //限制价格详情URL
               var prepaidMoney: Int = 0  //预付金
) {
    /**
     * Defers to WebUtil, so only values it accepts as HTTP URLs count.
     */
    fun hasLimitUrl(): Boolean {
        return WebUtil.isHttpUrl(limitMnyUrl)
    }

    /**
     * Only switchCost equal to "1" shows the package, and any other value, including null, hides
     * it.
     */
    fun isShowPackage(): Boolean {
        return !StringUtils.isEmptyString(switchCost) && "1"==switchCost
    }

    /**
     * Depends on prepaidMoney alone, not needPrepaid: 0 gives false, 500 gives true.
     */
    fun needPrePaid(): Boolean {
        return prepaidMoney > 0
    }
}
