/*
 * Open and extended by S_GetReturnPoints; carId passes up to S_CarIdData.
 */
package com.velnovan.nf.x.http.request.bean

open class S_GetReturnCity(carId: Int = 0, var appointmentBranchId: Int = 0) : S_CarIdData(carId)
