/*
 * Checks phone numbers and runs two verification-code requests, one to send a code and one to
 * check it, and hands every outcome to the UI through LiveData. dispatchPhone rejects empty or
 * non-mobile input by posting a message to the inherited error LiveData; otherwise it posts the
 * number to one of two phone LiveData. sendVCode and checkVCode each fetch through getHttp, turn
 * the server Result into a String or a Boolean, and post it to sendVCodeResult or verifyResult,
 * while any failure becomes an error message. The LiveData fields are created lazily by their
 * getters, so callers should use the getters rather than the fields.
 */
package com.velnovan.nf.x.bridge.req;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.velnovan.nf.datautil.architecture.bridge.UnPeekLiveData;
import com.velnovan.nf.datautil.bean.Result;
import com.velnovan.nf.datautil.exception.HttpResultException;
import com.velnovan.nf.datautil.http.FuncBooleanResult;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.http.request.bean.S_CheckVCode;
import com.velnovan.nf.x.http.request.bean.S_SmsData;
import com.velnovan.nf.x.utils.ErrorMsgUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

public class VCodeVM extends BaseReqVM {
    // verify phone
    private UnPeekLiveData<String> phoneForVerify;
    /**
     * Receives numbers from dispatchPhone(phone, false), which is also the path verifyPhone takes.
     */
    private UnPeekLiveData<String> phoneForSend;

    /**
     * Set to a fixed success message by sendVCode; failures go to the error LiveData instead.
     */
    private UnPeekLiveData<String> sendVCodeResult;
    private UnPeekLiveData<Boolean> verifyResult;

    /**
     * Passes false, so a valid number is posted to phoneForSend, not phoneForVerify.
     */
    public void verifyPhone(String phone) {
        dispatchPhone(phone, false);
    }

    /**
     * Validates phone and posts it to one of two LiveData. Empty input, or a number that
     * RegexUtils.isMobileExact rejects, posts an error message and nothing else.
     */
    public void dispatchPhone(String phone, boolean isForVerify) {
        if (StringUtils.isEmptyString(phone)) {
            getErrorMessage().setValue("请输入手机号码");
            return;
        }
        // Only a 14-character string with the +86 prefix is shortened, so +8613812345678 becomes
        // the 11-digit 13812345678. A prefixed number of any other length is left whole and
        // checked as it is.
        if (phone.length() == 14 && phone.startsWith("+86")) {
            phone = phone.replace("+86", "");
        }
        if (!RegexUtils.isMobileExact(phone)) {
            getErrorMessage().setValue("手机号码不正确");
            return;
        }
        if (isForVerify) {
            getPhoneForVerify().setValue(phone);
        } else {
            getPhoneForSend().setValue(phone);
        }
    }

    /**
     * Created on the first call and reused afterwards, so observers and setValue calls share one
     * instance. The getters do no locking.
     */
    public UnPeekLiveData<Boolean> getVerifyResult() {
        if (null == verifyResult) {
            verifyResult = new UnPeekLiveData<>();
        }
        return verifyResult;
    }

    public UnPeekLiveData<String> getPhoneForSend() {
        if (null == phoneForSend) {
            phoneForSend = new UnPeekLiveData<>();
        }
        return phoneForSend;
    }

    public UnPeekLiveData<String> getPhoneForVerify() {
        if (null == phoneForVerify) {
            phoneForVerify = new UnPeekLiveData<>();
        }
        return phoneForVerify;
    }

    public UnPeekLiveData<String> getSendVCodeResult() {
        if (sendVCodeResult == null) sendVCodeResult = new UnPeekLiveData<>();
        return sendVCodeResult;
    }

    public void checkVCode(S_CheckVCode checkVCode) {
        // The request runs on Schedulers.io. Results are delivered on the main thread, where
        // setValue is called, and the subscription is bound to ON_STOP.
        getHttp().getDataWithParams("v209/home/velnovan_verify_vcode_service", checkVCode)
                .map(new FuncBooleanResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(new DefaultObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        getVerifyResult().setValue(value);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Same error path as sendVCode: the message is logged and posted, and
                        // verifyResult is left unchanged.
                        String errorMsg = ErrorMsgUtil.getErrorMessage(throwable);
                        LogUtils.e("onError:" + errorMsg);
                        getErrorMessage().setValue(errorMsg);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void sendVCode(S_SmsData smsData) {
        getHttp().getDataWithParams("v206/home/velnovan_customer_send_verification_code_service", smsData)
                .map(result -> checkSendResult(result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_STOP))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        getSendVCodeResult().setValue(value);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        String errorMsg = ErrorMsgUtil.getErrorMessage(throwable);
                        LogUtils.e("onError:" + errorMsg);
                        getErrorMessage().setValue(errorMsg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A failed Result is thrown as HttpResultException, so Rx routes it to onError. A successful
     * one yields the fixed success text that is posted to sendVCodeResult.
     */
    private static String checkSendResult(Result result) throws Exception {
        if (!result.isSuccess()) {
            throw new HttpResultException(result);
        } else {
            return "请求验证码成功";
        }
    }
}
