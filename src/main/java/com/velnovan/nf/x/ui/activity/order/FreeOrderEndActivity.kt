/*
 * Shows the user that the current order's charge was waived, with the amount from OrderUtil's bill
 * info formatted to two decimals inside a styled text span. The back arrow, the OK button and the
 * system back key all go home through onBackPressed. When the activity is destroyed, the shared
 * order state in OrderUtil is cleared, so the amount can only be read while this screen is alive.
 */
package com.velnovan.nf.x.ui.activity.order

import android.graphics.Typeface
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.base.BaseActivity
import com.velnovan.nf.x.ui.view.view.YellowBtn
import com.velnovan.nf.x.utils.unit.OrderUtil

@Route(path = "/order/freeOrderEnd", extras = 1)
class FreeOrderEndActivity : BaseActivity() {

    var money: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_order_end)
        initView()
    }

    private fun initView() {
        // If the OrderUtil instance, its billInfo or orderMny is null, the amount falls back to 0,
        // which is then formatted like any other value.
        val freeMoney = OrderUtil.getInstance()?.billInfo?.orderMny ?: run { 0 }
        // money must be set before showTextSpan, which reads it and shows an empty amount if it is
        // null.
        money = TVUtils.formatTwoDecimals(freeMoney)
        showTextSpan()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        findViewById<YellowBtn>(R.id.btn_ok).setOnClickListener { onBackPressed() }
    }

    private fun showTextSpan() {
        val spans: SpanUtils = SpanUtils.with(findViewById<TextView>(R.id.tv_tips_free_money))
            .append("已为您免去本单费用")
        // The amount goes between the fixed prefix and the unit, enlarged to 25 (dp, because the
        // second argument is true) and coloured; create() writes the whole span into the TextView.
        spans.append(money ?: "").setFontSize(25, true).setTypeface(Typeface.DEFAULT).setForegroundColor(ColorUtils.getColor(R.color.yellow_15)).append("元").create()
    }

    override fun onBackPressed() {
        // Goes to the home screen instead of popping the back stack.
        backToHome(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        OrderUtil.clearAll()
    }
}
