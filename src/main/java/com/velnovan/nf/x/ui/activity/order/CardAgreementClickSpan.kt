/*
 * Underlined clickable span that opens its URL through WebUtil.openWebWithTitle with a fixed title
 * when WebUtil.isHttpUrl accepts it, and otherwise shows an error tip on the owning
 * PayOrderActivity.
 */
package com.velnovan.nf.x.ui.activity.order

import android.view.View
import com.velnovan.nf.x.ui.view.view.ClickSpanWithUL
import com.velnovan.nf.x.utils.WebUtil

class CardAgreementClickSpan(private val url: String, private val activity: PayOrderActivity) : ClickSpanWithUL() {
    override fun onClick(widget: View) {
        if (WebUtil.isHttpUrl(url))
            WebUtil.openWebWithTitle(url, "Acme特权卡协议")
        else
            activity.showMessageTips("URL地址不合法", false)
    }
}
