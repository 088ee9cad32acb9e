/*
 * Pairs a local File with its uploaded S_FileUrl record.
 */
package com.velnovan.nf.x.http.request.bean

import com.velnovan.nf.datautil.util.StringUtils
import java.io.File

class S_ReturnFile(var file: File? = null, var fileUrl: S_FileUrl? = null) {

    /**
     * True only when the file exists on disk and StringUtils does not judge fileUrl's fileURL
     * empty.
     */
    fun hasUploadFile(): Boolean {
        return file != null && file!!.exists() && fileUrl != null && !StringUtils.isEmptyString(fileUrl!!.fileURL)
    }

}
