package com.velnovan.nf.x.http.response.bean

/**
 * Rest texts append a unit to the count, e.g. monthMileage 12 gives "12 公里".
 */
class R_Card {
    //加油卡id
    var cardId:Int = 0
    //加油卡名称
    var cardName:String ? = null
    //城市名称
    var cityName:String ? = null
    //跳转地址
    var url:String ? = null
    //本月剩余公里数
    var monthMileage:Int = 0
    //本月剩余分钟数
    var monthTime:Int = 0
    //本月可减免金额
    var saved:Int = 0
    //是否可使用
    var isAvailable:Boolean = false
    //有效期时间
    var validTime:String ? = null
    //背景1的资源id
    var backgroundRes1:Int = 0
    //背景2的资源id
    var backgroundRes2:Int = 0

    //本月剩余公里数
    fun restMileage () : String = "${monthMileage} 公里"
    //本月剩余分钟数
    fun restTime () : String = "${monthTime} 分钟"
}
