/*
 * Request body naming a fileDir string, empty by default.
 */
package com.velnovan.nf.x.http.request.bean

data class S_UploadFile(var fileDir: String = "")
