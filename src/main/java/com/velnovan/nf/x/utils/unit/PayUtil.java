/*
 * Shared singleton that holds payment state. The request* methods ask the server to create a
 * payment order and deliver an R_PayInfo on the main thread. startPay dispatches that info by bank
 * type to Alipay, to WeChat Pay or to an immediate success. Outcomes from onPayResp, postPayResult
 * and the query* parsers all end in onPayFinished, which records paySuccess and notifies the
 * single registered PayResult. Each query* method asks the server whether an order is paid, emits
 * the flag to its subscriber and also posts it to onPayFinished, so the subscriber and the
 * listener both see the same result.
 */
package com.velnovan.nf.x.utils.unit;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velnovan.nf.datautil.bean.Result;
import com.velnovan.nf.datautil.exception.FailedException;
import com.velnovan.nf.datautil.exception.HttpResultException;
import com.velnovan.nf.datautil.http.FuncDataResult;
import com.velnovan.nf.datautil.http.HttpImpl;
import com.velnovan.nf.datautil.http.HttpModule;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.http.request.bean.S_ArrearsPay;
import com.velnovan.nf.x.http.request.bean.S_ChargeMny;
import com.velnovan.nf.x.http.request.bean.S_OrderIdData;
import com.velnovan.nf.x.http.request.bean.S_PayLogId;
import com.velnovan.nf.x.http.request.bean.S_PayOrderData;
import com.velnovan.nf.x.http.response.bean.R_IsPay;
import com.velnovan.nf.x.http.response.bean.R_PayInfo;
import com.velnovan.nf.x.utils.alipay.AliPayUtils;
import com.velnovan.nf.x.utils.weixinpay.PayData;
import com.velnovan.nf.x.utils.weixinpay.PayParams;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.xutils.x;

public class PayUtil {

    private static volatile PayUtil instance;

    private HttpImpl http;
    private IWXAPI wxApi;

    /**
     * Set to false by every request* call and by reset(), and set by onPayFinished and
     * setPayState.
     */
    private boolean paySuccess = false;
    /**
     * Set to true by startPay once a bank type is present. It is cleared by reset(), setPayState,
     * and onPayFinished, but onPayFinished clears it only when a listener is registered.
     */
    private boolean payInProgress = false;
    private boolean refreshRequired = false;
    private String payMsg = "";
    /**
     * Holds the last value passed to startPay, even one that fails validation, including null.
     */
    private R_PayInfo payInfo;

    /**
     * Only one listener is kept, and setting another replaces it. Without one, onPayFinished still
     * records paySuccess but leaves payInProgress as it was.
     */
    private PayResult resultListener;

    /**
     * Registers the WeChat app id with the application context; startPay calls registerApp again
     * before every WeChat request.
     */
    public PayUtil() {
        wxApi = WXAPIFactory.createWXAPI(x.app(), null);
        wxApi.registerApp(PayParams.WX_APP_ID);
        http = HttpModule.getInstance().setVersion(1936);
    }

    public static PayUtil getInstance() {
        if (instance == null) {
            synchronized (PayUtil.class) {
                if (instance == null) {
                    instance = new PayUtil();
                }
            }
        }
        return instance;
    }

    public void unregisterWx() {
        wxApi.unregisterApp();
    }

    /**
     * Same as onPayResp with an empty message, so a failure reaches the listener as the default
     * "支付失败".
     */
    public void postPayResult(boolean isSuccess) {
        x.task().autoPost(() -> onPayFinished(isSuccess, ""));
    }

    public void onPayResp(boolean isSuccess, String msg) {
        LogUtils.e("-->onPayResp msg:" + msg);
        x.task().autoPost(() -> onPayFinished(isSuccess, msg));
    }

    /**
     * Like every request* method, this clears paySuccess as soon as it is called, not when the
     * Observable is subscribed. The call then runs on an io thread, FuncDataResult maps the Result
     * to R_PayInfo, and the result is delivered on the main thread.
     */
    public Observable<R_PayInfo> requestArrearsPay(S_ArrearsPay orderNo) {
        paySuccess = false;
        return http.getDataWithParams("v229/order/velnovan_order_back_pay_service", orderNo)
                .map(new FuncDataResult<>(R_PayInfo.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<R_PayInfo> requestBalanceCharge(S_ChargeMny s_chargeMny) {
        paySuccess = false;
        return http.getDataWithParams("v223/customer/velnovan_customer_balance_unified_order_service", s_chargeMny)
                .map(new FuncDataResult<>(R_PayInfo.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<R_PayInfo> requestDepositCharge(S_ChargeMny s_chargeMny) {
        paySuccess = false;
        return http.getDataWithParams("v223/customer/velnovan_customer_deposit_unified_order_service", s_chargeMny)
                .map(new FuncDataResult<>(R_PayInfo.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<R_PayInfo> requestTimeRentPay(S_PayOrderData s_payOrderData) {
        paySuccess = false;
        return http.getDataWithParams("v229/order/velnovan_time_rental_unified_order_service", s_payOrderData)
                .map(new FuncDataResult<>(R_PayInfo.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<R_PayInfo> requestLongRentPay(S_PayOrderData s_payOrderData) {
        paySuccess = false;
        return http.getDataWithParams("v229/control/velnovan_long_rent_customer_order_pay_service", s_payOrderData)
                .map(new FuncDataResult<>(R_PayInfo.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<R_PayInfo> requestLongRenewPay(S_PayOrderData s_payOrderData) {
        paySuccess = false;
        return http.getDataWithParams("v224/renewal/velnovan_long_renewal_unified_order_service", s_payOrderData)
                .map(new FuncDataResult<>(R_PayInfo.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<R_PayInfo> requestRenewPay(S_PayOrderData s_payOrderData) {
        paySuccess = false;
        return http.getDataWithParams("v225/renewal/velnovan_renewal_unified_order_service", s_payOrderData)
                .map(new FuncDataResult<>(R_PayInfo.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sets both flags directly, without notifying the listener.
     */
    public void setPayState(boolean paySuccess, boolean payInProgress) {
        this.paySuccess = paySuccess;
        this.payInProgress = payInProgress;
    }

    public void setPayMsg(String payMsg) {
        this.payMsg = payMsg;
    }

    /**
     * Example: success false with payMsg "" leads to listener.onPayFailed("支付失败"), and
     * payInProgress becomes false. With no listener, only paySuccess changes.
     */
    public void onPayFinished(boolean success, String payMsg) {
        paySuccess = success;
        if (resultListener != null) {
            payInProgress = false;
            if (success) {
                resultListener.onPaySuccess();
            } else {
                resultListener.onPayFailed(StringUtils.isEmptyString(payMsg) ? "支付失败" : payMsg);
            }
        }
    }

    public void setResultListener(PayResult resultListener) {
        this.resultListener = resultListener;
    }

    public void setPayInfo(R_PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    /**
     * Checks run in this order. A null info or an empty bank type fails. "03" or "06" is reported
     * as success with no SDK call. Empty payment data fails. "01" or "11" goes to Alipay, and "02"
     * goes to WeChat. Any other bank type that has payment data reports nothing and leaves
     * payInProgress true.
     */
    public void startPay(R_PayInfo payInfo) {
        this.payInfo = payInfo;
        if (payInfo == null || StringUtils.isEmptyString(payInfo.getBankType())) {
            onPayResp(false, "支付失败,支付信息不全");
            return;
        }
        // Set only after the bank type check, so the first failure path leaves the previous value
        // in place until onPayFinished runs.
        payInProgress = true;
        if (payInfo.getBankType().equals("03") || payInfo.getBankType().equals("06")) {
            onPayResp(true, "支付成功");
            return;
        }
        if (StringUtils.isEmptyString(payInfo.getPaymentData())) {
            LogUtils.e("--> startPay :支付失败" );
            onPayResp(false, "支付失败");
            return;
        }
        if (payInfo.getBankType().equals("01")||payInfo.getBankType().equals("11")) {
            // 阿里支付
            x.task().run(new AliPayUtils().setOrderInfo(payInfo.getPaymentData()));
        } else if (payInfo.getBankType().equals("02")) {
            // 微信支付
            PayData payData = JSON.parseObject(payInfo.getPaymentData(), PayData.class);
            // A null parse result reports nothing, so payInProgress stays true.
            if (payData != null) {
                LogUtils.e("APP_ID:" + PayParams.WX_APP_ID);
                wxApi.registerApp(PayParams.WX_APP_ID);
                // A true result only means WeChat accepted the request; no outcome is reported
                // here in that case.
                if (wxApi.sendReq(buildPayReq(payData))) {
                    LogUtils.e("调用微信支付成功");
                } else {
                    LogUtils.e("调用微信支付失败");
                    onPayResp(false, "调用微信支付失败");
                }
            }
        }
    }

    /**
     * Copies the parsed WeChat fields one to one; packageX fills packageValue.
     */
    private PayReq buildPayReq(PayData payData) {
        PayReq request = new PayReq();
        request.appId = payData.getAppid();
        request.partnerId = payData.getPartnerid();
        request.prepayId = payData.getPrepayid();
        request.packageValue = payData.getPackageX();
        request.nonceStr = payData.getNoncestr();
        request.timeStamp = payData.getTimestamp();
        request.sign = payData.getSign();
        return request;
    }

    public Observable<Boolean> queryCouponPayResult(S_OrderIdData s_orderIdData) {
        return http.getDataWithParams("v215/shopCoupon/velnovan_shop_coupon_query_pay_result_service", s_orderIdData)
                .map(this::parseCouponPayResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A non-success Result becomes HttpResultException, and empty content becomes FailedException.
     * Both reach the subscriber's onError and never reach onPayFinished.
     */
    private Boolean parseCouponPayResult(Result result) throws Exception {
        if (!result.isSuccess()) {
            throw new HttpResultException(result);
        }
        R_IsPay isPay = result.getContentResult(R_IsPay.class);
        if (isPay == null) {
            throw new FailedException("获取数据失败,未获取到有效数据");
        }
        LogUtils.e("--> checkCouponPay :支付失败" );
        // Posted to the main thread while the same flag is returned to the Observable, so the
        // listener and the subscriber both receive it.
        x.task().post(() -> notifyCouponPayResult(isPay));
        return isPay.isPay();
    }

    private void notifyCouponPayResult(R_IsPay isPay) {
        onPayFinished(isPay.isPay(), "");
    }

    /**
     * Uses getData2 without a request body; the server is expected to identify the customer from
     * the request itself.
     */
    public Observable<Boolean> queryDepositPayStatus() {
        return http.getData2("v206/customer/velnovan_customer_deposit_is_pay_service")
                .map(this::parseDepositPayResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same checks and double delivery as parseCouponPayResult, for the deposit status.
     */
    private Boolean parseDepositPayResult(Result result) throws Exception {
        if (!result.isSuccess()) {
            throw new HttpResultException(result);
        }
        R_IsPay r_isPay = result.getContentResult(R_IsPay.class);
        if (r_isPay == null) {
            throw new FailedException("获取数据失败,未获取到有效数据");
        }
        x.task().post(() -> notifyDepositPayResult(r_isPay));
        return r_isPay.isPay();
    }

    private void notifyDepositPayResult(R_IsPay r_isPay) {
        onPayFinished(r_isPay.isPay(), "");
    }

    public Observable<Boolean> queryOrderPayStatus(S_OrderIdData s_orderIdData) {
        return http.getDataWithParams("v223/order/velnovan_time_rental_order_is_pay_service", s_orderIdData)
                .map(this::parseOrderPayResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pattern for time rental orders; a false isPay is reported as a failure with the default
     * message.
     */
    private Boolean parseOrderPayResult(Result result) throws Exception {
        if (!result.isSuccess()) {
            throw new HttpResultException(result);
        }
        R_IsPay r_isPay = result.getContentResult(R_IsPay.class);
        if (r_isPay == null) {
            throw new FailedException("获取数据失败,未获取到有效数据");
        }
        x.task().post(() -> notifyOrderPayResult(r_isPay));
        return r_isPay.isPay();
    }

    private void notifyOrderPayResult(R_IsPay r_isPay) {
        onPayFinished(r_isPay.isPay(), "");
    }

    public Observable<Boolean> queryLongRentPayStatus(S_OrderIdData s_orderIdData) {
        return http.getDataWithParams("v219/order/velnovan_long_rent_order_is_pay_service", s_orderIdData)
                .map(this::parseLongRentPayResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pattern for long rent orders, driven by the order id sent in queryLongRentPayStatus.
     */
    private Boolean parseLongRentPayResult(Result result) throws Exception {
        if (!result.isSuccess()) {
            throw new HttpResultException(result);
        }
        R_IsPay r_isPay = result.getContentResult(R_IsPay.class);
        if (r_isPay == null) {
            throw new FailedException("获取数据失败,未获取到有效数据");
        }
        x.task().post(() -> notifyLongRentPayResult(r_isPay));
        return r_isPay.isPay();
    }

    private void notifyLongRentPayResult(R_IsPay r_isPay) {
        onPayFinished(r_isPay.isPay(), "");
    }

    public Observable<Boolean> queryRenewalPayStatus(S_PayLogId s_payLogId) {
        return http.getDataWithParams("v223/renewal/velnovan_long_rent_order_renewal_is_pay_service", s_payLogId)
                .map(this::parseRenewalPayResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pattern for renewals, which are identified by a pay log id instead of an order id.
     */
    private Boolean parseRenewalPayResult(Result result) throws Exception {
        if (!result.isSuccess()) {
            throw new HttpResultException(result);
        }
        R_IsPay r_isPay = result.getContentResult(R_IsPay.class);
        if (r_isPay == null) {
            throw new FailedException("获取数据失败,未获取到有效数据");
        }
        x.task().post(() -> notifyRenewalPayResult(r_isPay));
        return r_isPay.isPay();
    }

    private void notifyRenewalPayResult(R_IsPay r_isPay) {
        onPayFinished(r_isPay.isPay(), "");
    }

    public String getPayMsg() {
        return payMsg;
    }

    public R_PayInfo getPayInfo() {
        return payInfo;
    }

    /**
     * Clears only the two flags; payInfo, payMsg and the listener stay as they are.
     */
    public void reset() {
        paySuccess = false;
        payInProgress = false;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public boolean isPayInProgress() {
        return payInProgress;
    }

    /**
     * onPayFinished never passes an empty message to onPayFailed; an empty one is replaced by
     * "支付失败".
     */
    public interface PayResult {
        void onPaySuccess();

        void onPayFailed(String payMsg);
    }
}
