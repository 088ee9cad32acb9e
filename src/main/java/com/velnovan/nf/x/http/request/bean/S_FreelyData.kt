/*
 * Adds a day count; carId is passed to the S_CarIdData constructor.
 */
package com.velnovan.nf.x.http.request.bean

class S_FreelyData(
    carId: Int = 0,
    var day: Int = 0
) : S_CarIdData(carId)
