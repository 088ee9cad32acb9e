/*
 * Forwards carId and appointmentBranchId to S_GetReturnCity, adding returnTeamId, zero by default.
 */
package com.velnovan.nf.x.http.request.bean

class S_GetReturnPoints(
    carId: Int = 0,
    appointmentBranchId: Int = 0,
    var returnTeamId: Int = 0
) : S_GetReturnCity(carId, appointmentBranchId)
