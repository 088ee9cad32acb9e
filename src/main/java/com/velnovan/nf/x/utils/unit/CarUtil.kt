/*
 * Sends a take-car request for an order with optional image lists and turns the reply into true or
 * an error. checkResult reads the Result, stores the take-car time through OrderUtil on success,
 * and maps order statuses other than "01" to FailedException messages; instance lazily creates one
 * shared CarUtil.
 */
package com.velnovan.nf.x.utils.unit

import com.alibaba.fastjson.JSON
import com.velnovan.nf.datautil.bean.Result
import com.velnovan.nf.datautil.exception.FailedException
import com.velnovan.nf.datautil.exception.HttpResultException
import com.velnovan.nf.datautil.http.HttpImpl
import com.velnovan.nf.datautil.http.HttpModule
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.x.http.request.bean.S_FileUrl
import com.velnovan.nf.x.http.request.bean.S_GetCarData
import com.velnovan.nf.x.http.response.bean.R_GetCar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CarUtil {

    private val http: HttpImpl = HttpModule.getInstance().setVersion(1936)

    /**
     * Work runs on the io scheduler and is delivered on the main thread; since checkResult never
     * returns false, the stream emits true or fails.
     */
    fun takeCar(orderId: Int, imgs: List<S_FileUrl>?, damageImgs: List<S_FileUrl>?): Observable<Boolean> {
        return this.http
                .getDataWithParams("v222/control/velnovan_customer_take_car_service", S_GetCarData(orderId, imgs, damageImgs))
                .map { checkResult(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {

        @Volatile
        private var singleton: CarUtil? = null

        private fun checkResult(r_result: Result): Boolean {
            if (r_result.isSuccess) {
                // A missing order id or unparsable content skips storing the time but still
                // returns true.
                if (OrderUtil.hasOrderId()) {
                    val bizContentTakeCar = r_result.getContentResult(R_GetCar::class.java)
                    if (bizContentTakeCar != null) {
                        OrderUtil.confirmTakeCarTime(bizContentTakeCar.takeCarTime)
                    }
                }
                return true
            }
            val jsonObject = JSON.parseObject(r_result.bizContent)
            if (jsonObject != null && jsonObject.containsKey("orderStatus")) {
                val orderStatus = jsonObject.getString("orderStatus")
                // For example, "03" throws a FailedException saying the system cancelled the
                // reservation after the pickup time passed; "01", an empty status or an absent
                // status falls through to HttpResultException.
                if (!StringUtils.isEmptyString(orderStatus) && orderStatus != "01") {
                    var message: String? = null
                    when (orderStatus) {
                        "02" -> message = "您在取车之前已主动取消订单"
                        "03" -> message = "您的预约订单因超过取车时间已被系统取消"
                        "04" -> message = "您的预约订单已被工作人员取消,如对此操作有异意,请与客服沟通解决"
                        else -> message = "您的订单已在其他手机操作还车完成"
                    }
                    throw FailedException(message)
                }
            }
            throw HttpResultException(r_result)
        }

        val instance: CarUtil?
            get() {
                if (singleton == null) {
                    // Double-checked locking on the volatile field keeps concurrent callers from
                    // creating two instances.
                    synchronized(CarUtil::class.java) {
                        if (singleton == null) {
                            singleton = CarUtil()
                        }
                    }
                }
                return singleton
            }
    }
}
