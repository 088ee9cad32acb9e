/*
 * Loads city data through DataUtil.observeCityPoints(false) instead of the HTTP client. The stream
 * runs on the io scheduler, delivers on the main thread and is disposed at ON_STOP. Each emitted
 * value replaces the content of cityData, and errors are turned into text and sent to the base
 * errorMessage.
 */
package com.velnovan.nf.x.bridge.req;

import androidx.lifecycle.Lifecycle;

import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData;
import com.velnovan.nf.x.http.response.bean.R_CityData;
import com.velnovan.nf.x.utils.ErrorMsgUtil;
import com.velnovan.nf.x.utils.unit.DataUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SearchPointVM extends BaseReqVM {

    private UnPeekLiveData<R_CityData> cityData;

    /**
     * Created on first call, so the field may be null until this getter runs.
     */
    public UnPeekLiveData<R_CityData> getCityData() {
        if (cityData == null) {
            cityData = new UnPeekLiveData<>();
        }
        return cityData;
    }

    public void loadCities() {
        DataUtil.getInstance().observeCityPoints(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(new DisposableObserver<R_CityData>() {
                    @Override
                    public void onNext(R_CityData cityData) {
                        // If the source emits more than once, each emission is set here in turn
                        // and observers see every one.
                        getCityData().setValue(cityData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is not logged, unlike the other request ViewModels.
                        getErrorMessage().setValue(ErrorMsgUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                        //ignore
                    }
                });
    }
}
