/*
 * Runs three requests for the car-in-use screen and hands each outcome to the screen through
 * UnPeekLiveData holders that are created lazily. loadData fetches the current order's common
 * issues and posts the same list to two holders, or the same error text to two error holders.
 * checkCarLoc posts either the parsed location check or an R_CheckLocFailed. loadReturnPoint looks
 * up the appointment branch as a service point. Each chain works on the io scheduler, delivers on
 * the main thread and is passed through bindLifecycle with ON_STOP. Reach the holders through
 * their getters, because the fields stay null until first read.
 */
package com.velnovan.nf.x.bridge.req;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.LogUtils;
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData;
import com.velnovan.nf.datautil.bean.Result;
import com.velnovan.nf.datautil.exception.FailedException;
import com.velnovan.nf.datautil.exception.HttpResultException;
import com.velnovan.nf.x.http.request.bean.S_CheckCarLoc;
import com.velnovan.nf.x.http.request.bean.S_OrderIdData;
import com.velnovan.nf.x.http.response.bean.R_CheckLoc;
import com.velnovan.nf.x.http.response.bean.R_CheckLocFailed;
import com.velnovan.nf.x.http.response.bean.R_Issue;
import com.velnovan.nf.x.http.response.bean.R_ServicePoint;
import com.velnovan.nf.x.utils.ErrorMsgUtil;
import com.velnovan.nf.x.utils.unit.DataUtil;
import com.velnovan.nf.x.utils.unit.OrderUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The use-car screen: the common issues of the car in use, the server's check that the car stands
 * at its return point, and the return point to use when the order has none.
 */
public class UseCarVM extends BaseReqVM {

    /**
     * listResult and issues are fed the same list by loadData, and listError and issuesError the
     * same error text, so either holder of a pair may be observed.
     */
    private UnPeekLiveData<List<R_Issue>> listResult;
    private UnPeekLiveData<String> listError;
    private UnPeekLiveData<List<R_Issue>> issues;
    private UnPeekLiveData<String> issuesError;
    private UnPeekLiveData<R_CheckLoc> checkLocResult;
    private UnPeekLiveData<R_CheckLocFailed> checkLocFailed;
    private UnPeekLiveData<R_ServicePoint> returnPoint;

    /**
     * Creates the holder on the first call and returns that same instance afterwards; every getter
     * here follows this pattern, and the request methods write through the getters, so a holder is
     * never used while its field is null.
     */
    public UnPeekLiveData<List<R_Issue>> getListResult() {
        if (listResult == null) {
            listResult = new UnPeekLiveData<>();
        }
        return listResult;
    }

    public UnPeekLiveData<String> getListError() {
        if (listError == null) {
            listError = new UnPeekLiveData<>();
        }
        return listError;
    }

    public UnPeekLiveData<List<R_Issue>> getIssues() {
        if (issues == null) {
            issues = new UnPeekLiveData<>();
        }
        return issues;
    }

    public UnPeekLiveData<String> getIssuesError() {
        if (issuesError == null) {
            issuesError = new UnPeekLiveData<>();
        }
        return issuesError;
    }

    public UnPeekLiveData<R_CheckLoc> getCheckLocResult() {
        if (checkLocResult == null) {
            checkLocResult = new UnPeekLiveData<>();
        }
        return checkLocResult;
    }

    /**
     * The check was refused: code is the server's rspCode (1114: no return point set, 1128: a
     * message to show).
     */
    public UnPeekLiveData<R_CheckLocFailed> getCheckLocFailed() {
        if (checkLocFailed == null) {
            checkLocFailed = new UnPeekLiveData<>();
        }
        return checkLocFailed;
    }

    public UnPeekLiveData<R_ServicePoint> getReturnPoint() {
        if (returnPoint == null) {
            returnPoint = new UnPeekLiveData<>();
        }
        return returnPoint;
    }

    /**
     * Loads the common issues of the order's car; an empty list when there are none.
     */
    public void loadData() {
        // The order id is read from OrderUtil when the call is made, so loading before an order is
        // current sends whatever id OrderUtil holds then; the second argument is passed as given.
        getHttp().getDataWithParams("v229/control/velnovan_query_use_car_common_issue_service",
                        new S_OrderIdData(OrderUtil.Companion.getOrderId(), "01"))
                .map(result -> {
                    // A result that is not a success is turned into an HttpResultException, so it
                    // reaches onError and never onNext.
                    if (!result.isSuccess()) {
                        throw new HttpResultException(result);
                    }
                    // A null content array becomes an empty list, so observers receive an empty
                    // list rather than null when the order has no issues.
                    List<R_Issue> list = result.getContentArrayResult(R_Issue.class);
                    return list == null ? (List<R_Issue>) new ArrayList<R_Issue>() : list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(new DefaultObserver<List<R_Issue>>() {
                    @Override
                    public void onNext(List<R_Issue> list) {
                        // One list instance goes to both holders; changing it through one observer
                        // changes what the other holds.
                        getListResult().setValue(list);
                        getIssues().setValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message text is built by ErrorMsgUtil from the throwable, logged,
                        // and posted to both error holders.
                        String error = ErrorMsgUtil.getErrorMessage(e);
                        LogUtils.e("onError:" + error);
                        getListError().setValue(error);
                        getIssuesError().setValue(error);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks whether the phone (standing by the car) is at the return point.
     */
    public void checkCarLoc(S_CheckCarLoc data) {
        // Unlike loadData there is no map step: the raw Result reaches onNext, and a server
        // refusal is handled there as a normal value instead of as an error.
        getHttp().getDataWithParams("v229/control/velnovan_customer_check_car_location_service", data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(new DefaultObserver<Result>() {
                    @Override
                    public void onNext(Result result) {
                        // On a refusal the server's rspCode is kept together with a message that
                        // ErrorMsgUtil formats from rspCode and rspMsg, and the success holder is
                        // left untouched.
                        if (!result.isSuccess()) {
                            getCheckLocFailed().setValue(new R_CheckLocFailed(result.getRspCode(),
                                    ErrorMsgUtil.INSTANCE.formatErrorMessage(result.getRspCode(), result.getRspMsg())));
                            return;
                        }
                        R_CheckLoc checkLoc = result.getContentResult(R_CheckLoc.class);
                        // A successful reply whose content cannot be read as R_CheckLoc is sent to
                        // this observer's own onError, so it is reported the same way as a
                        // transport failure.
                        if (checkLoc == null) {
                            onError(new FailedException("获取数据失败,未获取到有效数据"));
                            return;
                        }
                        getCheckLocResult().setValue(checkLoc);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = ErrorMsgUtil.getErrorMessage(e);
                        LogUtils.e("onError:" + error);
                        // Failures that carry no server rspCode are posted with code 0, and the
                        // text also goes to the inherited getErrorMessage holder.
                        getCheckLocFailed().setValue(new R_CheckLocFailed(0, error));
                        getErrorMessage().setValue(error);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The order has no return point yet: its pick-up point is the one to return to.
     */
    public void loadReturnPoint() {
        // The branch id is the order's appointment branch from OrderUtil, and DataUtil supplies
        // the matching service point as an observable.
        DataUtil.getInstance().observePointById(OrderUtil.Companion.getAppointmentBranchId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(new DefaultObserver<R_ServicePoint>() {
                    @Override
                    public void onNext(R_ServicePoint point) {
                        // Each emitted point is posted, so a later emission overwrites the earlier
                        // value.
                        getReturnPoint().setValue(point);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = ErrorMsgUtil.getErrorMessage(e);
                        LogUtils.e("onError:" + error);
                        // Errors go only to the inherited error holder; returnPoint keeps whatever
                        // value it had before.
                        getErrorMessage().setValue(error);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
