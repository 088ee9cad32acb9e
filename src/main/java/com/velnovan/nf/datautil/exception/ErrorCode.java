/*
 * Integer result codes used by the HTTP layer. Negative codes mark client-side failures such as
 * network or JSON errors, 0 is success, and small positive codes mark request faults.
 * ERROR_MSG_MAP starts empty here and maps a code to a message key once entries are put into it.
 */
package com.velnovan.nf.datautil.exception;

import android.util.SparseIntArray;

public class ErrorCode {

    /**
     * 请求成功
     */
    public static final int SUCCESS = 0;
    /**
     * 网络错误
     */
    public static final int NET_ERROR = -1;
    /**
     * json解析错误
     */
    public static final int JSON_ERROR = -3;
    /**
     * 参数错误
     */
    public static final int ERROR_PARAMETER = 1;
    /**
     * 缺少必要参数
     */
    public static final int MISS_PARAMETER = 2;
    /**
     * 签名错误
     */
    public static final int SIGN_ERROR = 3;
    /**
     * 接口错误
     */
    public static final int INTERFACE_ERROR = 9;
    /**
     * 超时
     */
    public static final int TIME_OUT_ERROR = 10;
    /**
     * 空错误
     */
    public static final int NULL_ERROR = 11;
    /**
     * 处理失败_显示后端信息
     */
    public static final int PROC_FAILED_SHOW = 991212;
    /**
     * 处理失败_不显示后端信息
     */
    public static final int PROC_FAILED_HIDE = 991313;

    public static final int NO_ORDER = 1030;

    /**
     * 错误码对应错误提示key
     */
    public static final SparseIntArray ERROR_MSG_MAP = new SparseIntArray();

}
