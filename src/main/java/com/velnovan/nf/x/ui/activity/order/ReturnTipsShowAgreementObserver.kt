/*
 * Receives the agreement system parameter and opens it through WebUtil with a fixed title. When
 * the parameter has no value, or the lookup fails, it falls back to the bundled user_agreement.htm
 * asset. Either way a page is opened once per emission or error.
 */
package com.velnovan.nf.x.ui.activity.order

import com.velnovan.nf.x.http.response.bean.R_SysParam
import com.velnovan.nf.x.utils.ErrorMsgUtil
import com.velnovan.nf.x.utils.WebUtil
import io.reactivex.observers.DisposableObserver

class ReturnTipsShowAgreementObserver : DisposableObserver<R_SysParam>() {
    override fun onNext(t: R_SysParam) {
        WebUtil.openWebWithTitle(
                if (t.hasValue()) t.paramValue else "file:///android_asset/user_agreement.htm",
                "汽车分时租赁服务协议"
        )
    }

    /**
     * On error the bundled asset agreement is opened. The message from ErrorMsgUtil is discarded.
     */
    override fun onError(e: Throwable) {
        ErrorMsgUtil.getErrorMessage(e)
        WebUtil.openWebWithTitle("file:///android_asset/user_agreement.htm", "汽车分时租赁服务协议")
    }

    /**
     * Nothing to do on completion, because the page is opened in onNext or onError.
     */
    override fun onComplete() {
    }
}
