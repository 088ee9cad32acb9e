/*
 * Reacts to a fetched system parameter by opening an in-app web page: a privacy key and a protocol
 * key each open their own titled page. Each uses the parameter's value when hasValue() reports one
 * and a built-in address otherwise, and any other key is ignored.
 */
package com.velnovan.nf.x.ui.activity.car

import com.velnovan.nf.x.http.response.bean.R_SysParam
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.WebUtil
import io.reactivex.observers.DisposableObserver

class AgreementObserver : DisposableObserver<R_SysParam>() {
    override fun onNext(param: R_SysParam) {
        if (param.paramKey == "velnovan.customer.privacy.url") {
            WebUtil.openWebWithTitle(if (param.hasValue()) param.paramValue else "https://sample.example/manage/h5/privacyAgreement/sample-privacy-agreement.html"
                , "Sample隐私协议")
        } else if (param.paramKey == "velnovan.protocol.url") {
            WebUtil.openWebWithTitle(if (param.hasValue()) param.paramValue else "file:///android_asset/user_agreement.htm"
                , "汽车分时租赁服务协议")
        }
    }

    override fun onError(e: Throwable) {
        ErrorMsgUtil.getErrorMessage(e)
    }

    override fun onComplete() {
    }
}
