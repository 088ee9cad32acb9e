/*
 * Pairs a version number with a category read from SoftType at construction.
 */
package com.velnovan.nf.x.http.request.bean

import com.velnovan.nf.x.app.SoftType

data class S_APPVersionData(
	var versionRecord: Int = 0,
	var category: String = SoftType.category
)
