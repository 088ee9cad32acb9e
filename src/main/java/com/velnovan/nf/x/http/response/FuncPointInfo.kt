/*
 * Turns a point-info server response into an R_PointInfo for an RxJava chain, and publishes it to
 * shared state along the way. A failed response, a null parse result or any exception ends in
 * HttpResultException carrying the original response. On success it sorts the cars and hands the
 * pictures to the application object. It also sets DataUtil.selectedPointInfo and rebuilds
 * RunningConstant.carItems.
 */
package com.velnovan.nf.x.http.response

import android.app.Application

import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.exception.HttpResultException
import com.velnovan.nf.x.app.MainApplication
import com.velnovan.nf.x.app.RunningConstant
import com.velnovan.nf.x.disbean.CarItemDis
import com.velnovan.nf.x.http.response.bean.R_PointInfo
import com.velnovan.nf.x.utils.unit.DataUtil
import com.velnovan.nf.x.utils.unit.OrderUtil

import io.reactivex.functions.Function

import org.xutils.x

class FuncPointInfo : Function<Result, R_PointInfo> {

    @Throws(HttpResultException::class)
    override fun apply(response: Result): R_PointInfo {
        LogUtils.w("-->FuncPointInfo")
        // Non-success responses fail at once, before any shared state is touched.
        if (!response.isSuccess) {
            throw HttpResultException(response)
        }

        try {
            var info: R_PointInfo? = R_PointInfo()
            info = response.getContentResult(R_PointInfo::class.java)
            if (info != null) {
                val cars = info.cars
                if (cars != null) {
                    // Sorted in place, so the returned info and the rebuilt carItems share this
                    // order.
                    cars.sort()
                }

                // If the app object is not a MainApplication, the cast throws and the error ends
                // up as HttpResultException.
                val application: Application = x.app()
                val mainApplication = application as MainApplication
                mainApplication.IMGS = info.pictures

                val sbText = StringBuffer()


                DataUtil.selectedPointInfo = info

                // Cleared even when cars is empty or an order exists, so items from an earlier
                // point never remain.
                RunningConstant.carItems.clear()
                if (cars != null && cars.size > 0) {
                    if (!OrderUtil.hasOrderId()) {
                        var i = 0
                        var size = cars.size
                        while (i < size) {
                            // Each car copies the point-level reward flag.
                            cars[i].isReward = info.hasReward()
                            val carItemDis = CarItemDis()
                            carItemDis.setCarInfo(cars[i])
                            RunningConstant.carItems.add(carItemDis)

                            i++
                        }
                    }
                }

                RunningConstant.currentText = sbText.toString()
                return info
            }
        } catch (e: Exception) {
            LogUtils.w(e.message)
        }
        // Reached when parsing returns null or any step above throws.
        throw HttpResultException(response)
    }


}
