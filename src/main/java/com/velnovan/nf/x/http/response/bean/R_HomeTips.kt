package com.velnovan.nf.x.http.response.bean

data class R_HomeTips(var isPic: String? = null,//1 文字提示 2 图片
                      var tipText: String? = null,//图片说明 如果是文字显示的文字说明
                      var tipText2: String? = null,//其他类型单独显示说明的内容
                      var picUrl: String? = null,//图片url 可填写webview 或者是图片
                      var actionType: String? = null,//0点击弹窗(url对应内容) 1 单独页面 2 nfappWebUtil 点击事件
                      var url: String? = null) {//显示的内容

    /**
     * Only the exact string "2" means a picture; null, "1" or anything else counts as text.
     */
    fun isPhotoTxt(): Boolean {
        return "2" == isPic
    }
}
