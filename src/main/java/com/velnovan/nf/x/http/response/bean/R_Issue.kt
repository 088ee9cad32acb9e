package com.velnovan.nf.x.http.response.bean

data class R_Issue(var sort: Int=1,//类型 1 = 文字提示 2 = 文字u弹图片/url
                    var txtContent: String? = null,//文字弹窗内容 根据类型来
                    var defultUrl: String? = null)
{//图片url

    /**
     * A null url gives false; only the prefix is checked, so "https" passes too.
     */
    fun isHttpUrl():Boolean{
        return defultUrl?.startsWith("http")?:false
    }

}
