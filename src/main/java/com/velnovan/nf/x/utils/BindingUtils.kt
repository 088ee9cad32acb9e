/*
 * Supplies Data Binding adapters that layout XML calls by attribute name to set text, visibility,
 * colors, images and battery level on views. Each adapter is a static function that acts only on
 * the view passed in, and no state is shared between them. Most adapters treat null or zero input
 * as nothing to show, and then either hide the view or leave it as it was.
 */
package com.velnovan.nf.x.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.velnovan.nf.datautil.util.FormatUtil
import com.velnovan.nf.datautil.util.StringUtils
import com.velnovan.nf.datautil.util.TVUtils
import com.velnovan.nf.x.R
import com.velnovan.nf.x.disbean.CarItemDis
import com.velnovan.nf.x.ui.view.view.ElectricView

import java.util.Date

/**
 * des:自定义属性
 */

object BindingUtils {
     @BindingAdapter("disCarTag")
    @JvmStatic
    fun bindDisCarTag(view: TextView, tag: String?) {
        // A null or empty tag hides the label entirely, so it takes no space in the layout.
        if (StringUtils.isEmptyString(tag)) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = tag
        }
    }

    @BindingAdapter("disCarBasePrice")
    @JvmStatic
    fun bindDisCarBasePrice(view: TextView?, item: CarItemDis) {
        // Each observable field is read with get(), and a null value becomes an empty string so
        // append never receives null.
        val priceTime = item.priceTime.get()
        val timeUnit = item.timeUnit.get()
        val priceMileage = item.priceMileage.get()

        val spanUtils = SpanUtils.with(view)
        // Both prices are appended at 15 dp in bold and the time unit in the default style;
        // create() builds the spans and writes the result into the view.
        spanUtils.append("").append(priceTime ?: "").setFontSize(15, true).setBold()
                .append(timeUnit ?: "").append("")
                .append(priceMileage ?: "").setFontSize(15, true).setBold()
                .append("").create()
    }

    @BindingAdapter("showMoney")
    @JvmStatic
    fun bindShowMoney(view: TextView, money: Int?) {
        // A zero amount counts as absent and hides the view, just as null does.
        if (null != money && 0 != money) {
            view.visibility = View.VISIBLE
            view.text = TVUtils.formatHundredths(money) + ""
        } else {
            view.visibility = View.GONE
        }
    }

    @BindingAdapter("showTime")
    @JvmStatic
    fun bindShowTime(view: TextView, timeLong: Long?) {
        // Zero is treated as a missing timestamp; otherwise the value is read as milliseconds
        // since the epoch.
        if (null != timeLong && 0L != timeLong) {
            view.visibility = View.VISIBLE
            view.text = FormatUtil.formatDate(Date(timeLong))
        } else {
            view.visibility = View.GONE
        }
    }

    @BindingAdapter("imageUrl")
    @JvmStatic
    fun bindImageUrl(view: ImageView?, url: String?) {
        // An empty URL loads the car mipmap instead. Both branches throw if the view is null,
        // because of view!!.
        if (!StringUtils.isEmptyString(url)) {
            Glide.with(view!!).load(url).into(view)
        } else {
            Glide.with(view!!).load(R.mipmap.car).into(view)
        }
    }

    @BindingAdapter("showTxtColor")
    @JvmStatic
    fun bindShowTxtColor(view: TextView, color: Int?) {
        // The value is a color resource id; null or 0 leaves the current text color in place
        // rather than resetting it.
        if (null != color && 0 != color) {
            view.setTextColor(ColorUtils.getColor(color))
        }
    }

    @BindingAdapter("showBackground")
    @JvmStatic
    fun bindShowBackground(view: View, res: Int?) {
        // Unlike the text-color and image adapters, null or 0 clears the background instead of
        // keeping the old one.
        if (null != res && 0 != res) {
            view.setBackgroundResource(res)
        } else {
            view.background = null
        }
    }

    @BindingAdapter("showImgRes")
    @JvmStatic
    fun bindShowImgRes(view: ImageView, res: Int?) {
        // Null or 0 keeps whatever image the view already shows.
        if (null != res && 0 != res) {
            view.setImageResource(res)
        }
    }

    @BindingAdapter("isShowView")
    @JvmStatic
    fun bindIsShowView(view: View, isShow: Boolean?) {
        // Only an explicit true shows the view; null behaves like false and sets GONE.
        if (true == isShow) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @BindingAdapter("showSUserColor")
    @JvmStatic
    fun bindShowSUserColor(view: TextView, isAvailable: Boolean?) {
        // Null falls into the white branch, the same as false.
        if (true == isAvailable) {
            view.setTextColor(ColorUtils.getColor(R.color.yellow_13))
        } else {
            view.setTextColor(ColorUtils.getColor(R.color.white))
        }
    }

    @BindingAdapter("pbLevel")
    @JvmStatic
    fun bindPbLevel(view: ElectricView, level: Int) {
        // The level is passed to ElectricView unchanged, and no range check is done here.
        view.setRestBattery(level)
    }
}
