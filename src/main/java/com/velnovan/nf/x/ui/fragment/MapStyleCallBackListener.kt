/*
 * Logs the Baidu custom map style loading events and does nothing else: each of the three
 * callbacks writes through LogUtils.e, even on success, and returns false.
 */
package com.velnovan.nf.x.ui.fragment

import com.baidu.mapapi.map.CustomMapStyleCallBack
import com.blankj.utilcode.util.LogUtils

class MapStyleCallBackListener internal constructor() : CustomMapStyleCallBack {
    override fun onCustomMapStyleLoadFailed(status: Int, message: String?, path: String?): Boolean {
        // The status code is not logged; only message and path appear.
        LogUtils.e("onCustomMapStyleLoadFailed: $message   $path")
        return false
    }

    override fun onCustomMapStyleLoadSuccess(hasUpdate: Boolean, path: String?): Boolean {
        LogUtils.e("onCustomMapStyleLoadSuccess: $path")
        return false
    }

    override fun onPreLoadLastCustomMapStyle(path: String?): Boolean {
        LogUtils.e("onPreLoadLastCustomMapStyle: $path")
        return false
    }
}
