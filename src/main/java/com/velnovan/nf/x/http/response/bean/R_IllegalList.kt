/*
 * Holds one page of violation rows with its page number; rows may be null.
 */
package com.velnovan.nf.x.http.response.bean

class R_IllegalList {
    var page = 0
    var rows: List<R_IllegalItem>? = null
}
