/*
 * Fills a price-package row for two freely-priced layouts. The default binding has only
 * custom-title, day-count and tag views. The expanded binding adds title, money, description and
 * deductible-insurance controls. Each view is looked up once into a local, and every later step
 * runs only when its local is non-null, so one bind method serves both layouts. Insurance either
 * shows a link image that posts an E_Url event on EventBus, or a checkbox that writes the choice
 * back into the PricePackage and posts E_Insurance when a checked option is unchecked.
 */
package com.velnovan.nf.x.ui.adapter.vh;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.base.BaseViewHolder2;
import com.velnovan.nf.x.databinding.ItemPriceDetailFreelyDefBinding;
import com.velnovan.nf.x.databinding.ItemPriceDetailFreelySlBinding;
import com.velnovan.nf.x.event.E_Insurance;
import com.velnovan.nf.x.event.E_Url;
import com.velnovan.nf.x.http.response.bean.PricePackage;
import com.velnovan.nf.x.ui.i.ItemClickListener;

import org.greenrobot.eventbus.EventBus;

public class FreelyViewHolder extends BaseViewHolder2<PricePackage> {

    private final ViewBinding binding;

    public FreelyViewHolder(ViewBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public void bind(PricePackage pp, int position, ItemClickListener<PricePackage> itemClickListener) {

        TextView dayText = null;
        TextView titleText = null;
        TextView mnyText = null;
        TextView mnyUnitText = null;
        TextView describeText = null;
        TextView titleCustomizeText = null;
        TextView tagText = null;
        TextView insuranceContentText = null;
        TextView insuranceMoneyText = null;
        CheckBox insuranceCheckBox = null;
        ImageView insuranceImage = null;

        // Any other binding type leaves every local null, so only the logging and the root click
        // listener take effect.
        if (binding instanceof ItemPriceDetailFreelyDefBinding){
            titleCustomizeText = ((ItemPriceDetailFreelyDefBinding)binding).tvTitleCustomize;
            dayText = ((ItemPriceDetailFreelyDefBinding)binding).tvDayCount;
            tagText = ((ItemPriceDetailFreelyDefBinding)binding).tvTitleTag;
        } else if (binding instanceof ItemPriceDetailFreelySlBinding){
            titleCustomizeText = ((ItemPriceDetailFreelySlBinding)binding).tvTitleCustomize;
            dayText = ((ItemPriceDetailFreelySlBinding)binding).tvDayCount;
            titleText = ((ItemPriceDetailFreelySlBinding)binding).tvTitle;
            mnyText = ((ItemPriceDetailFreelySlBinding)binding).tvMny;
            mnyUnitText = ((ItemPriceDetailFreelySlBinding)binding).tvMnyText;
            describeText = ((ItemPriceDetailFreelySlBinding)binding).tvDescribe;
            tagText = ((ItemPriceDetailFreelySlBinding)binding).tvTitleTag;
            insuranceContentText = ((ItemPriceDetailFreelySlBinding)binding).tvDeductiblesName;
            insuranceMoneyText = ((ItemPriceDetailFreelySlBinding)binding).tvDeductiblesBrief;
            insuranceCheckBox = ((ItemPriceDetailFreelySlBinding)binding).cbDeductibles;
            insuranceImage = ((ItemPriceDetailFreelySlBinding)binding).ivDeductibles;
        }

        // Serialises the whole package to JSON with fastjson and logs it on every bind.
        LogUtils.d("BindView : " + JSON.toJSONString(pp));

        if(dayText != null){
            // The day count is shown only when positive, so a value of 3 displays "3天". Zero or a
            // negative value puts back the layout's "选择天数" prompt.
            if(pp.getDay() > 0) {
                dayText.setText(pp.getDay() + "天");
            } else {
                dayText.setText("选择天数");
            }
        }

        if(titleCustomizeText != null){
            titleCustomizeText.setText(pp.getTitleCustomize());
        }

        if(titleText != null){
            // An empty title puts back the layout's "日租"; empty money, unit and describe texts
            // clear their views below.
            if(!StringUtils.isEmptyString(pp.getTitle())) {
                titleText.setText(pp.getTitle());
            } else {
                titleText.setText("日租");
            }
        }

        // Money, unit and description are set to empty rather than left alone, because a recycled
        // row would otherwise keep showing the previous package's values.
        if(mnyText != null){
            if(!StringUtils.isEmptyString(pp.getMny())) {
                mnyText.setText(pp.getMny());
            } else {
                mnyText.setText("");
            }
        }

        if(mnyUnitText != null){
            if(!StringUtils.isEmptyString(pp.getMnyText())){
                mnyUnitText.setText(pp.getMnyText());
            } else {
                mnyUnitText.setText("");
            }
        }

        if(describeText != null){
            if(!StringUtils.isEmptyString(pp.getDescribe())){
                describeText.setText(pp.getDescribe());
            } else {
                describeText.setText("");
            }
        }

        // The content and money views are assigned together, only by the expanded binding, so the
        // money view is present whenever the content view is.
        if(insuranceContentText != null){
            if(pp.hasInsurance()){
                insuranceContentText.setVisibility(View.VISIBLE);
                insuranceMoneyText.setVisibility(View.VISIBLE);
                insuranceContentText.setText(pp.getDeductiblesName());
                insuranceMoneyText.setText(pp.getDeductiblesBrief());
            } else {
                insuranceContentText.setVisibility(View.GONE);
                insuranceMoneyText.setVisibility(View.GONE);
            }
        }

        // The checkbox and image also come together from the expanded binding. Forced insurance
        // hides the checkbox and turns the image into a link to getDeductiblesUrl. Optional
        // insurance shows the checkbox bound to isCheckedInsurance.
        if(insuranceCheckBox != null){
            if(pp.hasInsurance()){
                if(pp.isForce()){
                    insuranceCheckBox.setVisibility(View.GONE);

                    insuranceImage.setVisibility(View.VISIBLE);
                    // Each click posts a new E_Url carrying this package's URL, read at click
                    // time, for a subscriber on the default EventBus to handle.
                    insuranceImage.setOnClickListener(v -> {
                        EventBus.getDefault().post(new E_Url(pp.getDeductiblesUrl()));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    insuranceCheckBox.setVisibility(View.VISIBLE);

                    insuranceImage.setVisibility(View.GONE);
                    // 1. 移除旧的监听器，防止重复触发
                    insuranceCheckBox.setOnCheckedChangeListener(null);

                    // 2. 先设置状态
                    insuranceCheckBox.setChecked(pp.isCheckedInsurance());

                    // The listener is attached only after setChecked, so restoring the saved state
                    // does not fire it. Example: the package is checked and the user unticks it.
                    // isChecked is false and isCheckedInsurance is still true, so E_Insurance is
                    // posted with the name, tips, force flag and false, and then false is stored.
                    // Ticking the box again posts nothing and stores true.
                    insuranceCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (!isChecked && pp.isCheckedInsurance()) {
                            EventBus.getDefault().post(new E_Insurance(pp.getDeductiblesName(), pp.getDeductiblesTips(), pp.isForce(), false));
                        }
                        pp.setCheckedInsurance(isChecked);
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    });
                }
            } else {
                insuranceImage.setVisibility(View.GONE);
                insuranceCheckBox.setVisibility(View.GONE);
            }

        }

        // hasTitleTag decides the tag's visibility, and its text is set only when the tag is
        // shown.
        if(tagText != null) {
            if (pp.hasTitleTag()) {
                tagText.setVisibility(View.VISIBLE);
                tagText.setText(pp.getTitleTag());
            } else {
                tagText.setVisibility(View.GONE);
            }
        }

        // The listener is reassigned on every bind, so a recycled root always reports the package
        // that is bound now.
        binding.getRoot().setOnClickListener(v -> {
            dispatchClick(itemClickListener, pp, v);
        });
    }

    @SensorsDataInstrumented
    private static void dispatchClick(ItemClickListener<PricePackage> itemClickListener, PricePackage item, View v) {
        if (itemClickListener != null) itemClickListener.onItemClick(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
