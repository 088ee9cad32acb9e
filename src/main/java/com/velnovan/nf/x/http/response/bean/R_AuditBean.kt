/*
 * Holds one audit outcome and derives read-only flags from its three nullable strings, so callers
 * never compare raw values themselves.
 */
package com.velnovan.nf.x.http.response.bean

data class R_AuditBean(
    var auditResult: String? = null,
    //返回提示
    var auditResultMsg: String? = null,
    var fileURL: String? = null
) {
    val isUnlock: Boolean get() {
        // Both null and "" count as unlocked; any other value, including "0", does not.
        return auditResult.isNullOrEmpty()
    }

    val isPassed: Boolean get() {
        return auditResult == "1"
    }

    val hasMsg: Boolean
        get() {
            return !auditResultMsg.isNullOrEmpty()
        }

    val hasImgUrl: Boolean
        get() {
            // The check is case-sensitive, so a relative path fails.
            return !fileURL.isNullOrEmpty() && fileURL?.startsWith("http") == true
        }
}
