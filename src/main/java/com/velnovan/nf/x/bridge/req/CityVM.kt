/*
 * Loads the city list from DataUtil, sorted through FuncCitySort, and asks the server for the
 * cities where a car can be returned. Each result goes out through its own lazily created
 * UnPeekLiveData, and failures go to errorMessage. The sorted city list is also kept in the
 * companion's cityList, which all instances share. Both streams are tied through bindLifecycle to
 * ON_STOP.
 */
package com.velnovan.nf.x.bridge.req

import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.LogUtils
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData
import com.velnovan.nf.datautil.http.FuncDataResult
import com.velnovan.nf.x.http.request.bean.S_GetReturnCity
import com.velnovan.nf.x.http.response.FuncCitySort
import com.velnovan.nf.x.http.response.bean.R_City
import com.velnovan.nf.x.http.response.bean.R_ReturnCityList
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.unit.DataUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmField

class CityVM: BaseReqVM() {
    /**
     * Both getters create their LiveData on the first call and return that same instance after it.
     */
    fun getCityListLiveData(): UnPeekLiveData<List<R_City>>? {
        if (cityListLiveData == null) {
            cityListLiveData = UnPeekLiveData<List<R_City>>()
        }

        return cityListLiveData
    }

    fun getReturnCityLiveData(): UnPeekLiveData<R_ReturnCityList>? {
        if (returnCityLiveData == null) {
            returnCityLiveData = UnPeekLiveData<R_ReturnCityList>()
        }

        return returnCityLiveData
    }

    fun loadCityList() {
        DataUtil.getInstance().observeCities()
            .map<List<R_City>>(FuncCitySort())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<List<R_City>>() {
                override fun onNext(r_cities: List<R_City>) {
                    // The static cache lets code that holds no CityVM read the last list that
                    // loaded; each later load replaces it.
                    cityList = r_cities
                    if (getCityListLiveData() != null) {
                        getCityListLiveData()!!.setValue(r_cities)
                    }
                }

                override fun onError(e: Throwable) {
                    val error: String = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$error")
                    errorMessage.setValue(error)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * The request body is passed as it is and may be null. Placing subscribeOn before map still
     * runs both the request and the mapping on the io scheduler.
     */
    fun queryReturnCities(data: S_GetReturnCity?) {
        val singleCall = http.getDataWithParams(
            "v206/control/velnovan_query_return_car_city_list_service",
            data
        )
        singleCall.subscribeOn(Schedulers.io())
            .map<R_ReturnCityList>(
                FuncDataResult<R_ReturnCityList>(
                    R_ReturnCityList::class.java
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindLifecycle(Lifecycle.Event.ON_STOP))
            .subscribe(object : DefaultObserver<R_ReturnCityList>() {
                override fun onNext(r_returnCityList: R_ReturnCityList) {
                    if (getReturnCityLiveData() != null) {
                        getReturnCityLiveData()!!.setValue(r_returnCityList)
                    }
                }

                override fun onError(e: Throwable) {
                    val error: String = ErrorMsgUtil.getErrorMessage(e)
                    LogUtils.e("onError:$error")
                    errorMessage.setValue(error)
                }

                override fun onComplete() {
                }
            })
    }

    companion object {
        @JvmField
        var cityList: List<R_City>? = null
    }

    private var returnCityLiveData: UnPeekLiveData<R_ReturnCityList>? = null

    private var cityListLiveData: UnPeekLiveData<List<R_City>>? = null
}
