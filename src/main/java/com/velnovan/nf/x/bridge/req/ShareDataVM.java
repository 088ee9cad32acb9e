/*
 * Fetches the share content for one order and publishes it to shareData. The request runs on the
 * io scheduler, is checked in map, delivers on the main thread and is disposed at ON_STOP. Any
 * failure is logged and its text goes to the base errorMessage.
 */
package com.velnovan.nf.x.bridge.req;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.LogUtils;
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData;
import com.velnovan.nf.datautil.exception.FailedException;
import com.velnovan.nf.datautil.exception.HttpResultException;
import com.velnovan.nf.x.http.request.bean.S_OrderIdData;
import com.velnovan.nf.x.http.response.bean.R_ShareData;
import com.velnovan.nf.x.utils.ErrorMsgUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class ShareDataVM extends BaseReqVM {

    private UnPeekLiveData<R_ShareData> shareData;

    /**
     * Created on first call, so the field may be null until this getter runs.
     */
    public UnPeekLiveData<R_ShareData> getShareData() {
        if (shareData == null) {
            shareData = new UnPeekLiveData<>();
        }
        return shareData;
    }

    public void loadShareData(S_OrderIdData orderId) {
        getHttp().getDataWithParams("v209/order/velnovan_time_rental_order_share_service", orderId)
                .map(result -> {
                    if (result.isSuccess()) {
                        R_ShareData data = result.getContentResult(R_ShareData.class);
                        if (data == null)
                            throw new FailedException("没有可以分享的信息");
                        return data;
                    } else {
                        throw new HttpResultException(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(new DefaultObserver<R_ShareData>() {
                    @Override
                    public void onNext(R_ShareData r_shareData) {
                        // Never null here, because the map step throws instead of returning null.
                        getShareData().setValue(r_shareData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ErrorMsgUtil turns the exceptions from the map step into display text,
                        // which is logged and then sent to errorMessage.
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
