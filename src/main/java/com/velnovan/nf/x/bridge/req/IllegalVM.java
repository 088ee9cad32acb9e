/*
 * Sends the requests for traffic violations: a paged list, a single detail by id, and a submission
 * that handles a violation. Each request builds the same Rx chain: the io scheduler, a mapping of
 * the response, delivery on the main thread, and disposal at ON_STOP. The result goes into a
 * lazily created UnPeekLiveData. List failures go to listFailed, while detail and submit failures
 * are logged and go to the base errorMessage.
 */
package com.velnovan.nf.x.bridge.req;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.LogUtils;
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData;
import com.velnovan.nf.datautil.exception.FailedException;
import com.velnovan.nf.datautil.exception.HttpResultException;
import com.velnovan.nf.datautil.http.FuncBooleanResult;
import com.velnovan.nf.x.disbean.IllegalListFailed;
import com.velnovan.nf.x.http.request.bean.S_HandleIllegalData;
import com.velnovan.nf.x.http.request.bean.S_IllegalId;
import com.velnovan.nf.x.http.request.bean.S_Page_SizeBean;
import com.velnovan.nf.x.http.response.bean.R_IllegalDetail;
import com.velnovan.nf.x.http.response.bean.R_IllegalList;
import com.velnovan.nf.x.utils.ErrorMsgUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class IllegalVM extends BaseReqVM {

    private UnPeekLiveData<R_IllegalList> listData;

    /**
     * Each getter creates its LiveData on first call, so the field can be null and must be reached
     * through the getter.
     */
    public UnPeekLiveData<R_IllegalList> getListData() {
        if (listData == null) {
            listData = new UnPeekLiveData<>();
        }
        return listData;
    }

    private UnPeekLiveData<IllegalListFailed> listFailed;

    public UnPeekLiveData<IllegalListFailed> getListFailed() {
        if (listFailed == null) {
            listFailed = new UnPeekLiveData<>();
        }
        return listFailed;
    }

    private UnPeekLiveData<R_IllegalDetail> detailData;

    public UnPeekLiveData<R_IllegalDetail> getDetailData() {
        if (detailData == null) {
            detailData = new UnPeekLiveData<>();
        }
        return detailData;
    }

    private UnPeekLiveData<Boolean> submitResult;

    public UnPeekLiveData<Boolean> getSubmitResult() {
        if (submitResult == null) {
            submitResult = new UnPeekLiveData<>();
        }
        return submitResult;
    }

    /**
     * FuncBooleanResult turns the response into a Boolean, and whatever value it emits is passed
     * unchanged to submitResult.
     */
    public void handleIllegal(S_HandleIllegalData data) {
        getHttp().getDataWithParams("v206/customer/velnovan_customer_traffic_violation_dispose_service", data)
                .map(new FuncBooleanResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(new DefaultObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        getSubmitResult().setValue(aBoolean);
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

    public void loadIllegalDetail(S_IllegalId idData) {
        getHttp().getDataWithParams("v213/customer/velnovan_customer_query_traffic_violation_detail_service", idData)
                .map(result -> {
                    if (result.isSuccess()) {
                        R_IllegalDetail detail = result.getContentResult(R_IllegalDetail.class);
                        if (detail == null)
                            throw new FailedException("未获取到违章详情");
                        return detail;
                    } else {
                        throw new HttpResultException(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(new DefaultObserver<R_IllegalDetail>() {
                    @Override
                    public void onNext(R_IllegalDetail detail) {
                        // Never null here, because the map step throws instead of returning null.
                        getDetailData().setValue(detail);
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

    public void loadIllegalList(S_Page_SizeBean data) {
        getHttp().getDataWithParams("v206/customer/velnovan_query_customer_traffic_violation_list_service", data)
                .map(result -> {
                    if (result.isSuccess()) {
                        R_IllegalList list = result.getContentResult(R_IllegalList.class);
                        if (list == null)
                            throw new FailedException("没有获取到有效数据");
                        return list;
                    } else {
                        throw new HttpResultException(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(new DefaultObserver<R_IllegalList>() {
                    @Override
                    public void onNext(R_IllegalList list) {
                        getListData().setValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other two requests, list errors are not logged and go to
                        // listFailed rather than the shared errorMessage.
                        getListFailed().setValue(new IllegalListFailed(ErrorMsgUtil.getErrorMessage(e)));
                    }

                    @Override
                    public void onComplete() {
                        //ignore
                    }
                });
    }
}
