package com.velnovan.nf.x.http.response.bean

import com.alibaba.fastjson.JSON
import com.velnovan.nf.x.utils.WebUtil

class R_LastUser {
    var type: String? = null//客户 customer 合作商 partner

    var evaluationTxt: String? = null//客户 评价内容

    var motto //我的签名（格言）
            : String? = null

    var headImgURL: String? = null
    var previousOrderId = 0 //上一次订单数

    var name: String? = null

    var upNum: String? = null//车牌号 或者 电话号码

    var jobNum //工单号
            : String? = null
    var jobRecords //任务总数量
            = 0
    var id //id
            = 0
    var customerEvaluateTagText //顾客给的评价
            : String? = null

    var evaluateTagText //合伙人评价 没有图片就这个
            : String? = null
    var phone //手机号码
            : String? = null

    /**
     * 有图片的 直接显示图片
     */
    fun hasHeadIMG(): Boolean {
        // Whether there is a picture depends only on the URL's form.
        return WebUtil.isHttpUrl(headImgURL)
    }

    /**
     * 评价内容不为空时按 JSON 字符串数组解析，否则返回 null
     */
    val evaluationTxt_2: List<String>?
        get() {
            // Null and empty text both give null, not an empty list.
            evaluationTxt?.let {
                if (it.isNotEmpty()) {
                    // Fastjson throws if the text is not a JSON array of strings.
                    return JSON.parseArray(evaluationTxt, String::class.java)
                }
            }
            return null
        }

}
