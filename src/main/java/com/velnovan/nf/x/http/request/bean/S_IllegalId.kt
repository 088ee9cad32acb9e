/*
 * Request body with only a traffic violation id, which is zero unless set.
 */
package com.velnovan.nf.x.http.request.bean

data class S_IllegalId(var trafficViolationId: Int = 0)
