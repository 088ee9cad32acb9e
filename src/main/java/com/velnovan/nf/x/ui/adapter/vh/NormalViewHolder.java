/*
 * Fills a price-package row for three layouts. The plain one has a title and time and mileage
 * prices. The first selected one adds deductible-insurance controls, and the second selected one
 * also adds a description. Views are gathered into locals from whichever binding is present, and
 * each section runs only if its view was found. Insurance follows the same pattern as the freely
 * layouts, except that in the forced case the link image appears only when the URL passes
 * WebUtil.isHttpUrl. Item clicks go to the listener and the analytics helper.
 */
package com.velnovan.nf.x.ui.adapter.vh;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.base.BaseViewHolder2;
import com.velnovan.nf.x.databinding.ItemPriceDetailNormalBinding;
import com.velnovan.nf.x.databinding.ItemPriceDetailNormalSelected2Binding;
import com.velnovan.nf.x.databinding.ItemPriceDetailNormalSelectedBinding;
import com.velnovan.nf.x.event.E_Insurance;
import com.velnovan.nf.x.event.E_Url;
import com.velnovan.nf.x.http.response.bean.PricePackage;
import com.velnovan.nf.x.ui.i.ItemClickListener;
import com.velnovan.nf.x.utils.WebUtil;

import org.greenrobot.eventbus.EventBus;

public class NormalViewHolder extends BaseViewHolder2<PricePackage> {

    private final ViewBinding binding;

    public NormalViewHolder(ViewBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public void bind(PricePackage item, int position, ItemClickListener<PricePackage> itemClickListener) {

        TextView titleText = null;
        TextView timeMnyText = null;
        TextView timeMnyUnitText = null;
        TextView mileageMnyText = null;
        TextView mileageMnyUnitText = null;
        TextView describeText = null;
        TextView insuranceContentText = null;
        TextView insuranceMoneyText = null;
        CheckBox insuranceCheckBox = null;
        ImageView insuranceImage = null;

        // The plain and selected layouts use different view names for the same roles. Mapping them
        // onto shared locals lets the sections below ignore which layout is bound.
        if (binding instanceof ItemPriceDetailNormalBinding){
            titleText = ((ItemPriceDetailNormalBinding)binding).titleText;
            timeMnyText = ((ItemPriceDetailNormalBinding)binding).timeMnyText;
            timeMnyUnitText = ((ItemPriceDetailNormalBinding)binding).timeMnyUnitText;
            mileageMnyText = ((ItemPriceDetailNormalBinding)binding).mileageMnyText;
            mileageMnyUnitText = ((ItemPriceDetailNormalBinding)binding).mileageMnyUnitText;
        } else if (binding instanceof ItemPriceDetailNormalSelectedBinding){
            titleText = ((ItemPriceDetailNormalSelectedBinding)binding).priceDetailName;
            timeMnyText = ((ItemPriceDetailNormalSelectedBinding)binding).moneyTimeNum;
            timeMnyUnitText = ((ItemPriceDetailNormalSelectedBinding)binding).moneyTimeUnit;
            mileageMnyText = ((ItemPriceDetailNormalSelectedBinding)binding).moneyDetailNum;
            mileageMnyUnitText = ((ItemPriceDetailNormalSelectedBinding)binding).moneyDetailUnit;
            insuranceContentText = ((ItemPriceDetailNormalSelectedBinding)binding).disInsuranceContent;
            insuranceMoneyText = ((ItemPriceDetailNormalSelectedBinding)binding).disInsuranceMoney;
            insuranceCheckBox = ((ItemPriceDetailNormalSelectedBinding)binding).insuranceCheckBox;
            insuranceImage = ((ItemPriceDetailNormalSelectedBinding)binding).insuranceImage;

        } else if (binding instanceof ItemPriceDetailNormalSelected2Binding){
            titleText = ((ItemPriceDetailNormalSelected2Binding)binding).priceDetailName;
            timeMnyText = ((ItemPriceDetailNormalSelected2Binding)binding).moneyTimeNum;
            timeMnyUnitText = ((ItemPriceDetailNormalSelected2Binding)binding).moneyTimeUnit;
            mileageMnyText = ((ItemPriceDetailNormalSelected2Binding)binding).moneyDetailNum;
            mileageMnyUnitText = ((ItemPriceDetailNormalSelected2Binding)binding).moneyDetailUnit;
            describeText = ((ItemPriceDetailNormalSelected2Binding)binding).priceDetailContent;
            insuranceContentText = ((ItemPriceDetailNormalSelected2Binding)binding).disInsuranceContent;
            insuranceMoneyText = ((ItemPriceDetailNormalSelected2Binding)binding).disInsuranceMoney;
            insuranceCheckBox = ((ItemPriceDetailNormalSelected2Binding)binding).insuranceCheckBox;
            insuranceImage = ((ItemPriceDetailNormalSelected2Binding)binding).insuranceImage;
        }

        // All three bindings supply the title and the four price views together, so a non-null
        // title means the others are set too. With an unknown binding the whole block is skipped.
        if(titleText != null){
            titleText.setText(item.getTitle());
            timeMnyText.setText(item.getTimeMny());
            timeMnyUnitText.setText(item.getTimeMnyText());
            mileageMnyText.setText(item.getMileageMny());
            mileageMnyUnitText.setText(item.getMileageMnyText());
        }

        // Only the second selected layout has a description view. An empty description leaves the
        // view's current text in place instead of clearing it.
        if(describeText != null){
            if(!StringUtils.isEmptyString(item.getDescribe())){
                describeText.setText(item.getDescribe());
            }
        }

        // The content and money views come together from both selected layouts, so one null check
        // covers both.
        if(insuranceContentText != null){
            if(item.hasInsurance()){
                insuranceContentText.setVisibility(View.VISIBLE);
                insuranceMoneyText.setVisibility(View.VISIBLE);
                insuranceContentText.setText(item.getDeductiblesName());
                insuranceMoneyText.setText(item.getDeductiblesBrief());
            } else {
                insuranceContentText.setVisibility(View.GONE);
                insuranceMoneyText.setVisibility(View.GONE);
            }
        }

        if(insuranceCheckBox != null){
            // The checkbox and image are assigned together by both selected layouts, so the image
            // view is present whenever the checkbox is.
            if(item.hasInsurance()){

                if(item.isForce()){
                    insuranceCheckBox.setVisibility(View.GONE);

                    // A URL that fails the HTTP check hides the image, so forced insurance without
                    // a usable link shows neither the checkbox nor the image.
                    if(WebUtil.isHttpUrl(item.getDeductiblesUrl())){
                        insuranceImage.setVisibility(View.VISIBLE);
                        insuranceImage.setOnClickListener(v -> {
                            EventBus.getDefault().post(new E_Url(item.getDeductiblesUrl()));
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    } else {
                        insuranceImage.setVisibility(View.GONE);
                    }
                } else {
                    insuranceCheckBox.setVisibility(View.VISIBLE);

                    insuranceImage.setVisibility(View.GONE);
                    // 1. 移除旧的监听器，防止重复触发
                    insuranceCheckBox.setOnCheckedChangeListener(null);

                    // 2. 先设置状态
                    insuranceCheckBox.setChecked(item.isCheckedInsurance());

                    // The listener is attached only after setChecked, so restoring the saved state
                    // does not fire it. Example: the package is checked and the user unticks it.
                    // isChecked is false while isCheckedInsurance is still true, so E_Insurance is
                    // posted with force flag false-or-true as stored and a final false, then false
                    // is saved. Re-ticking posts nothing and saves true.
                    insuranceCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (!isChecked && item.isCheckedInsurance()) {
                            EventBus.getDefault().post(new E_Insurance(item.getDeductiblesName(), item.getDeductiblesTips(), item.isForce(), false));
                        }
                        item.setCheckedInsurance(isChecked);
                        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    });
                }
            } else {
                insuranceImage.setVisibility(View.GONE);
                insuranceCheckBox.setVisibility(View.GONE);
            }
        }

        // The listener is reassigned on every bind, so a recycled root always forwards the package
        // that is bound now.
        binding.getRoot().setOnClickListener(v -> {
            dispatchClick(itemClickListener, item, v);
        });
    }

    @SensorsDataInstrumented
    private static void dispatchClick(ItemClickListener<PricePackage> itemClickListener, PricePackage item, View v) {
        if (itemClickListener != null) itemClickListener.onItemClick(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
