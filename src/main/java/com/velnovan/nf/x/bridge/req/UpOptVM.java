/*
 * Builds and sends reports of user activity. uploadOperation packs the current location, the
 * stored address, an operation code, ids and device details into an operation record.
 * uploadFeedBack sends a stay record as it is given. Both go through send, which maps the server
 * Result to a Boolean, runs the call on io and posts the answer on the main thread, ending the
 * subscription at ON_DESTROY.
 */
package com.velnovan.nf.x.bridge.req;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.LogUtils;
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData;
import com.velnovan.nf.datautil.bean.Result;
import com.velnovan.nf.datautil.http.FuncBooleanResult;
import com.velnovan.nf.x.app.MainApplication;
import com.velnovan.nf.x.http.request.bean.S_FeedBackAnchor;
import com.velnovan.nf.x.http.request.bean.S_OperationData;
import com.velnovan.nf.x.service.LocService;
import com.velnovan.nf.x.utils.ErrorMsgUtil;
import com.velnovan.nf.x.utils.SystemUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Reports what the user did to the server: operations ("01" login, "02" book, "03" pick up, "04"
 * unlock, "05" lock, "06" find car, "07" return, "08" pay, "09" first location) with the place
 * they happened, and page stay records. Success goes to successData, failures to errorMessage.
 */
public class UpOptVM extends BaseReqVM {

    private UnPeekLiveData<Boolean> successData;

    public UnPeekLiveData<Boolean> getSuccessData() {
        if (successData == null) {
            successData = new UnPeekLiveData<>();
        }
        return successData;
    }

    public void uploadOperation(String operation) {
        uploadOperation(operation, 0, 0, 0);
    }

    public void uploadOperation(String operation, int branchId, int carId, int orderId) {
        // Location and address are read at call time, so the record carries whatever LocService
        // and MainApplication last stored, however old that is.
        S_OperationData data = new S_OperationData(LocService.currentPoint.getLongitude(),
                LocService.currentPoint.getLatitude(), operation, MainApplication.localAddressStr,
                branchId, carId, orderId);
        // The app version is a fixed string rather than one read from the package, so it changes
        // only when this literal does.
        data.setAppVersion("3.8.1.11");
        data.setOsVersion(SystemUtil.getSystemVersion());
        // Brand, manufacturer, model and language are joined with underscores into a single field.
        data.setPhoneInfo(SystemUtil.getDeviceBrand() + '_' + SystemUtil.getDeviceManufacturer()
                + '_' + SystemUtil.getSystemModel() + '_' + SystemUtil.getSystemLanguage());
        send(getHttp().getDataWithParams("v206/home/velnovan_upload_operation_app_service", data));
    }

    /**
     * A page stay record; the caller stamps actionTime first.
     */
    public void uploadFeedBack(S_FeedBackAnchor anchor) {
        send(getHttp().getDataWithParams("v223/home/velnovan_upload_feed_back_anchor_service", anchor));
    }

    private void send(Observable<Result> request) {
        // FuncBooleanResult turns the server Result into a Boolean before delivery, and observeOn
        // moves that answer to the main thread, where setValue must be called.
        request.map(new FuncBooleanResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new DefaultObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean ok) {
                        // Whatever Boolean the mapping yields is posted as it is, so observers
                        // must check the value, not only that it arrived.
                        getSuccessData().setValue(ok);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = ErrorMsgUtil.getErrorMessage(e);
                        LogUtils.e("onError:" + error);
                        getErrorMessage().setValue(error);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
