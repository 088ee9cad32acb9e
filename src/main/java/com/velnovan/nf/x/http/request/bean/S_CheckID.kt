/*
 * Holds a nullable name and card number; isID, serialized by fastjson under the key "isID" and
 * defaulting to "1", is declared outside the constructor, so equals, hashCode and copy ignore it.
 */
package com.velnovan.nf.x.http.request.bean

import com.alibaba.fastjson.annotation.JSONField
import kotlin.jvm.JvmField

data class S_CheckID(var name: String? = null, var cardNo: String? = null) {
    @JvmField
    @JSONField(name = "isID")
    var isID = "1"
}
