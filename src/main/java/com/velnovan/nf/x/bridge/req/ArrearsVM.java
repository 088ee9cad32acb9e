/*
 * Loads the list of arrears items from the server and publishes either the list or a failure into
 * two lazily created UnPeekLiveData. loadArrears runs the request on the io scheduler, turns the
 * response into a list with FuncDataListResult, and delivers the result on the main thread. The
 * stream is disposed at ON_STOP through BaseReqVM.bindLifecycle, so the lifecycle owner must
 * already have reached onCreate.
 */
package com.velnovan.nf.x.bridge.req;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.LogUtils;
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData;
import com.velnovan.nf.datautil.http.FuncDataListResult;
import com.velnovan.nf.x.disbean.ArrearsListFailed;
import com.velnovan.nf.x.http.response.bean.R_ArrearsItem;
import com.velnovan.nf.x.utils.ErrorMsgUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ArrearsVM extends BaseReqVM {

    private UnPeekLiveData<List<R_ArrearsItem>> arrearsList;
    /**
     * The field stays null until first use, so readers and writers must go through this getter. It
     * is not synchronized, and here it is only reached from the main-thread callbacks.
     */
    public UnPeekLiveData<List<R_ArrearsItem>> getArrearsList() {
        if (arrearsList == null) {
            arrearsList = new UnPeekLiveData<>();
        }
        return arrearsList;
    }

    private UnPeekLiveData<ArrearsListFailed> arrearsFailed;
    public UnPeekLiveData<ArrearsListFailed> getArrearsFailed() {
        if (arrearsFailed == null) {
            arrearsFailed = new UnPeekLiveData<>();
        }
        return arrearsFailed;
    }

    /**
     * Throws NullPointerException from bindLifecycle if the owner's onCreate has not run yet. A
     * response that arrives after ON_STOP is dropped.
     */
    public void loadArrears() {
        getHttp().getData2("v229/home/velnovan_query_back_mny_list_service")
                .map(new FuncDataListResult<>(R_ArrearsItem.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(new DefaultObserver<List<R_ArrearsItem>>() {
                    @Override
                    public void onNext(List<R_ArrearsItem> r_arrearsItems) {
                        getArrearsList().setValue(r_arrearsItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are wrapped in ArrearsListFailed instead of going to the base
                        // errorMessage, so observers of getErrorMessage never see this error.
                        String error = ErrorMsgUtil.getErrorMessage(e);
                        LogUtils.e("onError:" + error);
                        getArrearsFailed().setValue(new ArrearsListFailed(error));
                    }

                    @Override
                    public void onComplete() {
                        //ignore
                    }
                });
    }
}
