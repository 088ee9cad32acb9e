/*
 * Holds one cost item's nullable fields, defaulting to zero or empty, with checks for extra text
 * and a link.
 */
package com.velnovan.nf.x.http.response.bean

data class R_CostItem2(
    var itemId :Int? = 0,
    var itemName :String? = "",
    var itemContent :String? = "",
    var itemDetail :String? = "",
    var addContent :String? = "",
    var itemUrl :String? = "",
    var checked :Int? = 0,
    var tipContent :String? = "",
){
    fun hasAdd():Boolean{
        return addContent?.let{ it.length > 0 }?:false
    }
    /**
     * Only checks the prefix, so "https" links also pass.
     */
    fun hasUrl():Boolean{
        return itemUrl?.startsWith("http")?:false
    }
}
