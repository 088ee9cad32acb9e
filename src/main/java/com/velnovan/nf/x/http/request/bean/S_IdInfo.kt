/*
 * Request body with name, card number, three file URLs and an isIDCard flag.
 */
package com.velnovan.nf.x.http.request.bean

import com.alibaba.fastjson.annotation.JSONField
import kotlin.jvm.JvmField

data class S_IdInfo(var name: String? = "", var cardNo: String? = "", var fileURL1: String = "", var fileURL2: String = "", var fileURL3: String = "") {

	/**
	 * The explicit name keeps the JSON key exactly isIDCard.
	 */
	@JSONField(name = "isIDCard")
	@JvmField var isIDCard: Int ? = null

	init {
		// Every new instance starts at 2. As a body property it is left out of equals and copy.
		isIDCard = 2
	}
}
