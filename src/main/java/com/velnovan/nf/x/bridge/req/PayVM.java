/*
 * Runs payment requests and publishes their outcomes through live values that are created on first
 * access. Most requests go through post, which writes each emitted value to one live value and
 * sends any failure as a message to errorMessage. Bill loads go through loadBill instead, which
 * writes the result to both confirmPayResult and payResult; on failure it sets confirmPayResult to
 * false and raises payTimeout. All subscriptions end when the owner reaches ON_DESTROY. The
 * unified orders share payInfoLiveData and the payment checks share payResultLiveData, so an
 * observer cannot tell which call answered.
 */
package com.velnovan.nf.x.bridge.req;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.LogUtils;
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData;
import com.velnovan.nf.datautil.exception.HttpResultException;
import com.velnovan.nf.x.http.request.bean.S_ArrearsPay;
import com.velnovan.nf.x.http.request.bean.S_ChargeMny;
import com.velnovan.nf.x.http.request.bean.S_ConfirmPayInfo;
import com.velnovan.nf.x.http.request.bean.S_OrderIdData;
import com.velnovan.nf.x.http.request.bean.S_PayLogId;
import com.velnovan.nf.x.http.request.bean.S_PayOrderData;
import com.velnovan.nf.x.http.response.bean.R_PayInfo;
import com.velnovan.nf.x.http.response.bean.R_PrepaidInfo;
import com.velnovan.nf.x.utils.ErrorMsgUtil;
import com.velnovan.nf.x.utils.unit.OrderUtil;
import com.velnovan.nf.x.utils.unit.PayUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Paying: the bill of a finished order (kept in OrderUtil.billInfo), the unified orders of each
 * kind of payment (answered with the R_PayInfo the payment SDKs take), and the checks of whether a
 * payment has arrived. Failures go to errorMessage.
 */
public class PayVM extends BaseReqVM {

    private final PayUtil payUtil = PayUtil.getInstance();

    /**
     * Each of these is built by its getter on first use, so code should reach them through the
     * getters, not the fields.
     */
    private UnPeekLiveData<Boolean> confirmPayResult;
    private UnPeekLiveData<Boolean> payResult;
    private UnPeekLiveData<Boolean> payTimeout;
    private UnPeekLiveData<R_PrepaidInfo> prepaidInfoLiveData;
    private UnPeekLiveData<R_PayInfo> payInfoLiveData;
    private UnPeekLiveData<Boolean> payResultLiveData;

    /**
     * Whether the bill was loaded (false when the request failed).
     */
    public UnPeekLiveData<Boolean> getConfirmPayResult() {
        if (confirmPayResult == null) {
            confirmPayResult = new UnPeekLiveData<>();
        }
        return confirmPayResult;
    }

    /**
     * The bill was loaded again, or an order payment check answered (true when paid).
     */
    public UnPeekLiveData<Boolean> getPayResult() {
        if (payResult == null) {
            payResult = new UnPeekLiveData<>();
        }
        return payResult;
    }

    /**
     * Loading the bill failed; the screen keeps what it shows.
     */
    public UnPeekLiveData<Boolean> getPayTimeout() {
        if (payTimeout == null) {
            payTimeout = new UnPeekLiveData<>();
        }
        return payTimeout;
    }

    public UnPeekLiveData<R_PrepaidInfo> getPrepaidInfoLiveData() {
        if (prepaidInfoLiveData == null) {
            prepaidInfoLiveData = new UnPeekLiveData<>();
        }
        return prepaidInfoLiveData;
    }

    /**
     * The payment to start with PayUtil.startPay.
     */
    public UnPeekLiveData<R_PayInfo> getPayInfoLiveData() {
        if (payInfoLiveData == null) {
            payInfoLiveData = new UnPeekLiveData<>();
        }
        return payInfoLiveData;
    }

    /**
     * Whether the payment has arrived.
     */
    public UnPeekLiveData<Boolean> getPayResultLiveData() {
        if (payResultLiveData == null) {
            payResultLiveData = new UnPeekLiveData<>();
        }
        return payResultLiveData;
    }

    /**
     * Only the delivery thread is set here; which thread the request runs on is left to the
     * observable passed in.
     */
    private <T> void post(Observable<T> source, UnPeekLiveData<T> target) {
        source.observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new DefaultObserver<T>() {
                    @Override
                    public void onNext(T t) {
                        // setValue is allowed here because observeOn has moved delivery to the
                        // main thread.
                        target.setValue(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = ErrorMsgUtil.getErrorMessage(e);
                        LogUtils.e("onError:" + error);
                        // A failure reaches only errorMessage, and the target keeps its previous
                        // value.
                        getErrorMessage().setValue(error);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads the bill of the order into OrderUtil.billInfo.
     */
    public void confirmPayInfo(S_ConfirmPayInfo data) {
        loadBill(OrderUtil.getInstance().confirmPay(data));
    }

    /**
     * Turns the order's package billing into normal time billing, then loads the new bill.
     */
    public void switchToNormal(S_OrderIdData data) {
        // The switch request runs on the io scheduler, and the bill is requested only after the
        // switch answers, inside flatMap.
        loadBill(getHttp().getDataWithParams("v229/order/velnovan_time_rental_order_switch_cost_rule_service", data)
                .subscribeOn(Schedulers.io())
                .flatMap(result -> {
                    if (!result.isSuccess()) {
                        // Throwing inside flatMap turns a refused switch into an error, so
                        // loadBill reports it and no bill is requested.
                        throw new HttpResultException(result);
                    }
                    // The same order id is reused, so the bill that is loaded reflects the order
                    // after the switch.
                    return OrderUtil.getInstance().confirmPay(new S_ConfirmPayInfo(0, data.getOrderId(), "01"));
                }));
    }

    private void loadBill(Observable<Boolean> source) {
        source.observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new DefaultObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean loaded) {
                        // Both values get the same flag, so a screen watching either one sees the
                        // load.
                        getConfirmPayResult().setValue(loaded);
                        getPayResult().setValue(loaded);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = ErrorMsgUtil.getErrorMessage(e);
                        LogUtils.e("onError:" + error);
                        // On failure payResult is left unchanged, while confirmPayResult turns
                        // false and payTimeout is raised.
                        getConfirmPayResult().setValue(false);
                        getPayTimeout().setValue(true);
                        getErrorMessage().setValue(error);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Whether an order a web page paid for has been paid.
     */
    public void checkOrderPay(S_OrderIdData data) {
        // This answers on payResult, the value that bill loads also write, whereas
        // queryOrderPayResult sends the same query's answer to payResultLiveData.
        post(payUtil.queryOrderPayStatus(data), getPayResult());
    }

    /**
     * This is the only shown method that writes prepaidInfoLiveData.
     */
    public void requestPrepaidInfo(S_OrderIdData data) {
        post(OrderUtil.getInstance().queryPrepaidInfo(data), getPrepaidInfoLiveData());
    }

    // <editor-fold desc="=-unified orders">
    public void payOrder(S_PayOrderData data) {
        post(payUtil.requestTimeRentPay(data), getPayInfoLiveData());
    }

    /**
     * A renewal of the running order.
     */
    public void payPendingOrder(S_PayOrderData data) {
        post(payUtil.requestRenewPay(data), getPayInfoLiveData());
    }

    public void payPrepaid(S_PayOrderData data) {
        post(payUtil.requestLongRentPay(data), getPayInfoLiveData());
    }

    /**
     * A renewal of a day-rent order.
     */
    public void payPendingPrepaid(S_PayOrderData data) {
        post(payUtil.requestLongRenewPay(data), getPayInfoLiveData());
    }

    public void chargeBalance(S_ChargeMny data) {
        // Balance and deposit charges take S_ChargeMny, yet they answer on payInfoLiveData just
        // like the order payments.
        post(payUtil.requestBalanceCharge(data), getPayInfoLiveData());
    }

    public void payDeposit(S_ChargeMny data) {
        post(payUtil.requestDepositCharge(data), getPayInfoLiveData());
    }

    public void payArrears(S_ArrearsPay data) {
        post(payUtil.requestArrearsPay(data), getPayInfoLiveData());
    }
    // </editor-fold>

    // <editor-fold desc="=-payment checks">
    public void queryOrderPayResult(S_OrderIdData data) {
        post(payUtil.queryOrderPayStatus(data), getPayResultLiveData());
    }

    public void queryPrepaidPayResult(S_OrderIdData data) {
        post(payUtil.queryLongRentPayStatus(data), getPayResultLiveData());
    }

    public void queryPayLogResult(S_PayLogId data) {
        post(payUtil.queryRenewalPayStatus(data), getPayResultLiveData());
    }

    public void queryDepositPayResult() {
        // This is the one check that takes no argument.
        post(payUtil.queryDepositPayStatus(), getPayResultLiveData());
    }

    public void queryCouponPayResult(S_OrderIdData data) {
        post(payUtil.queryCouponPayResult(data), getPayResultLiveData());
    }
    // </editor-fold>
}
