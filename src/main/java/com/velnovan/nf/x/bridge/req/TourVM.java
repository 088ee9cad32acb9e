/*
 * Handles the tour-point requests: the detail of one point by branch id, the city tour data from
 * DataUtil.observeTourPoints(true), and a sign-and-share call. Each uses the same chain: the io
 * scheduler, delivery on the main thread and disposal at ON_STOP, with results placed in lazily
 * created UnPeekLiveData. Every failure is logged and its text goes to the base errorMessage.
 */
package com.velnovan.nf.x.bridge.req;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.LogUtils;
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData;
import com.velnovan.nf.datautil.exception.FailedException;
import com.velnovan.nf.datautil.exception.HttpResultException;
import com.velnovan.nf.datautil.http.FuncBooleanResult;
import com.velnovan.nf.x.http.request.bean.S_BranchIdData;
import com.velnovan.nf.x.http.request.bean.S_TourSignData;
import com.velnovan.nf.x.http.response.bean.R_CityTourData;
import com.velnovan.nf.x.http.response.bean.R_ShareData;
import com.velnovan.nf.x.http.response.bean.R_TourPointInfo;
import com.velnovan.nf.x.utils.ErrorMsgUtil;
import com.velnovan.nf.x.utils.unit.DataUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class TourVM extends BaseReqVM {

    private UnPeekLiveData<R_CityTourData> cityTourData;

    public UnPeekLiveData<R_CityTourData> getCityTourData() {
        if (cityTourData == null) {
            cityTourData = new UnPeekLiveData<>();
        }
        return cityTourData;
    }

    private UnPeekLiveData<R_TourPointInfo> tourPointInfo;

    public UnPeekLiveData<R_TourPointInfo> getTourPointInfo() {
        if (tourPointInfo == null) {
            tourPointInfo = new UnPeekLiveData<>();
        }
        return tourPointInfo;
    }

    /**
     * Holds the share data that the caller passed to signAndShare, not data from the server.
     */
    private UnPeekLiveData<R_ShareData> tourShareData;

    public UnPeekLiveData<R_ShareData> getTourShareData() {
        if (tourShareData == null) {
            tourShareData = new UnPeekLiveData<>();
        }
        return tourShareData;
    }

    public void loadPointInfo(S_BranchIdData data) {
        getHttp().getDataWithParams("v217/joyride/velnovan_joyride_query_scenic_info_service", data)
                .map(result -> {
                    if (result.isSuccess()) {
                        R_TourPointInfo pointInfo = result.getContentResult(R_TourPointInfo.class);
                        if (pointInfo == null)
                            throw new FailedException("未获取到景点详情");
                        return pointInfo;
                    } else {
                        throw new HttpResultException(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(new DefaultObserver<R_TourPointInfo>() {
                    @Override
                    public void onNext(R_TourPointInfo info) {
                        getTourPointInfo().setValue(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = ErrorMsgUtil.getErrorMessage(e);
                        LogUtils.e("onError:" + error);
                        getErrorMessage().setValue(error);
                    }

                    @Override
                    public void onComplete() {
                        //ignore
                    }
                });
    }

    public void loadCityTours() {
        // The data comes from DataUtil rather than getHttp, and every emission replaces the
        // content of cityTourData.
        DataUtil.getInstance().observeTourPoints(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(new DefaultObserver<R_CityTourData>() {
                    @Override
                    public void onNext(R_CityTourData data) {
                        getCityTourData().setValue(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = ErrorMsgUtil.getErrorMessage(e);
                        LogUtils.e("onError:" + error);
                        getErrorMessage().setValue(error);
                    }

                    @Override
                    public void onComplete() {
                        //ignore
                    }
                });
    }

    /**
     * The Boolean from FuncBooleanResult is not checked. Any emitted value, true or false,
     * publishes the shareData the caller passed in, and only an error stops it.
     */
    public void signAndShare(S_TourSignData signData, R_ShareData shareData) {
        getHttp().getDataWithParams("v217/joyride/velnovan_joyride_query_scenic_share_and_mark_service", signData)
                .map(new FuncBooleanResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(new DefaultObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Publishes the same object reference the caller passed to signAndShare.
                        getTourShareData().setValue(shareData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = ErrorMsgUtil.getErrorMessage(e);
                        LogUtils.e("onError:" + error);
                        getErrorMessage().setValue(error);
                    }

                    @Override
                    public void onComplete() {
                        //ignore
                    }
                });
    }
}
