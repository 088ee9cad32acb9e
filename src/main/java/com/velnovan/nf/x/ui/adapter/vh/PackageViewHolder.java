/*
 * Binds a PricePackage to one of three row layouts, chosen by checking the concrete class of the
 * stored binding, then fills only the views that layout provides. Every recognised layout gets the
 * title, amount and unit. The description, insurance text, insurance checkbox or forced-insurance
 * icon, and activity tag are shown or hidden per layout and per the item's flags. Row taps go to
 * the external ItemClickListener. The forced-insurance icon posts E_Url, and unchecking a checked
 * optional insurance posts E_Insurance, both on the default EventBus. The checkbox state lives on
 * the PricePackage through setCheckedInsurance, so a rebind restores it.
 */
package com.velnovan.nf.x.ui.adapter.vh;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.base.BaseViewHolder2;
import com.velnovan.nf.x.databinding.ItemPriceDetailPackageBinding;
import com.velnovan.nf.x.databinding.ItemPriceDetailPackageSelected2Binding;
import com.velnovan.nf.x.databinding.ItemPriceDetailPackageSelectedBinding;
import com.velnovan.nf.x.event.E_Insurance;
import com.velnovan.nf.x.event.E_Url;
import com.velnovan.nf.x.http.response.bean.PricePackage;
import com.velnovan.nf.x.ui.i.ItemClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 套餐VH
 */
public class PackageViewHolder extends BaseViewHolder2<PricePackage> {

    /**
     * The binding passed at construction; its concrete class decides which views bind() can reach.
     */
    private final ViewBinding binding;

    public PackageViewHolder(ViewBinding itemView) {
        super(itemView);
        this.binding = itemView;
    }

    @Override
    public void bind(PricePackage item, int position, ItemClickListener<PricePackage> listener) {

        // T-suffixed views come only from the plain layout and S-suffixed ones from the two
        // selected layouts, while deT and deS hold the insurance name and brief. Everything starts
        // null so the later null checks skip whatever a layout lacks.
        TextView pPkgTitleT = null, pPkgTitleS = null,// 套餐标题
                pPkgMnyUnitT = null, pPkgMnyUnitS = null,// 金额单位
                pPkgMnyNumT = null, pPkgMnyNumS = null,// 金额
                pPkgDesc = null, // 套餐描述
                deT = null, deS = null; // 保险文案

        TextView pkgItemView;
        CheckBox pkgSelected;
        ImageView forceIcon;

        // An unrecognised binding leaves every view null, so only the root click listener below
        // takes effect.
        if (binding instanceof ItemPriceDetailPackageBinding) {
            pPkgTitleT = ((ItemPriceDetailPackageBinding) binding).tvPriceDetailName;
            pPkgMnyNumT = ((ItemPriceDetailPackageBinding) binding).tvMoneyDetailNum;
            pPkgMnyUnitT = ((ItemPriceDetailPackageBinding) binding).tvMoneyDetailUnit;
            pkgItemView = ((ItemPriceDetailPackageBinding) binding).itemTag;
            pkgSelected = null;
            forceIcon = null;
        } else if (binding instanceof ItemPriceDetailPackageSelectedBinding) {
            pPkgTitleS = ((ItemPriceDetailPackageSelectedBinding) binding).tvPriceDetailName;
            pPkgMnyNumS = ((ItemPriceDetailPackageSelectedBinding) binding).tvMoneyDetailNum;
            pPkgMnyUnitS = ((ItemPriceDetailPackageSelectedBinding) binding).tvMoneyDetailUnit;
            deT = ((ItemPriceDetailPackageSelectedBinding) binding).tvDisInsuranceContent;
            deS = ((ItemPriceDetailPackageSelectedBinding) binding).tvDisInsuranceMoney;
            pkgItemView = ((ItemPriceDetailPackageSelectedBinding) binding).itemTag;
            pkgSelected = ((ItemPriceDetailPackageSelectedBinding) binding).cbInsurance;
            forceIcon = ((ItemPriceDetailPackageSelectedBinding) binding).ivInsurance;
        } else if (binding instanceof ItemPriceDetailPackageSelected2Binding) {
            pPkgTitleS = ((ItemPriceDetailPackageSelected2Binding) binding).tvPriceDetailName;
            pPkgMnyNumS = ((ItemPriceDetailPackageSelected2Binding) binding).tvMoneyDetailNum;
            pPkgMnyUnitS = ((ItemPriceDetailPackageSelected2Binding) binding).tvMoneyDetailUnit;
            pPkgDesc = ((ItemPriceDetailPackageSelected2Binding) binding).tvPriceDetailContent;
            deT = ((ItemPriceDetailPackageSelected2Binding) binding).tvDisInsuranceContent;
            deS = ((ItemPriceDetailPackageSelected2Binding) binding).tvDisInsuranceMoney;
            pkgItemView = ((ItemPriceDetailPackageSelected2Binding) binding).itemTag;
            pkgSelected = ((ItemPriceDetailPackageSelected2Binding) binding).cbInsurance;
            forceIcon = ((ItemPriceDetailPackageSelected2Binding) binding).ivInsurance;
        } else {
            pkgItemView = null;
            pkgSelected = null;
            forceIcon = null;
        }

        // Amount and unit are set inside the title's null check because they are assigned together
        // with it in each branch.
        if (pPkgTitleT != null) {
            pPkgTitleT.setText(item.getTitle());
            pPkgMnyNumT.setText(item.getMny());
            pPkgMnyUnitT.setText(item.getMnyText());
        }

        if (pPkgTitleS != null) {
            pPkgTitleS.setText(item.getTitle());
            pPkgMnyNumS.setText(item.getMny());
            pPkgMnyUnitS.setText(item.getMnyText());
        }

        // When the description is empty the text is left as it was, not cleared.
        if (pPkgDesc != null && !StringUtils.isEmptyString(item.getDescribe()))
            pPkgDesc.setText(item.getDescribe());

        // 保险文案
        if (deT != null) {
            // deS is only reached through the deT check, because both are assigned together in the
            // two selected layouts.
            if (item.hasInsurance()) {
                deT.setVisibility(View.VISIBLE);
                deS.setVisibility(View.VISIBLE);
                deT.setText(item.getDeductiblesName());
                deS.setText(item.getDeductiblesBrief());
            } else {
                deT.setVisibility(View.GONE);
                deS.setVisibility(View.GONE);
            }
        }

        // 保险选择
        if (pkgSelected != null) {
            if (item.hasInsurance()) {
                // A forced insurance has no choice to make, so the checkbox is hidden and the icon
                // instead opens the deductibles URL through an E_Url event.
                if (item.isForce()) {
                    // 必选保险
                    pkgSelected.setVisibility(View.GONE);
                    // 强制保险图标显示
                    forceIcon.setVisibility(View.VISIBLE);
                    forceIcon.setOnClickListener(v -> {
                        EventBus.getDefault().post(new E_Url(item.getDeductiblesUrl()));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    // 非必选保险
                    pkgSelected.setVisibility(View.VISIBLE);
                    forceIcon.setVisibility(View.GONE);
                    // Removing the listener before setChecked stops the state restore from firing
                    // a listener a recycled view may still hold from an earlier item.
                    pkgSelected.setOnCheckedChangeListener(null);
                    pkgSelected.setChecked(item.isCheckedInsurance());
                    pkgSelected.setOnCheckedChangeListener((b, isChecked) -> {
                        // Only a user uncheck of an insurance that was checked posts E_Insurance.
                        // The item is updated afterwards so the test still sees the old value; for
                        // example, checked true then unchecked gives isChecked false and the
                        // stored value true, so the event is posted and then false is stored.
                        if (!isChecked && item.isCheckedInsurance())
                            EventBus.getDefault().post(new E_Insurance(
                                    item.getDeductiblesName(),
                                    item.getDeductiblesTips(),
                                    item.isForce(), false));
                        item.setCheckedInsurance(isChecked);
                        SensorsDataAutoTrackHelper.trackViewOnClick(b);
                    });
                }
            } else {
                // forceIcon is assigned in every branch that assigns pkgSelected, so it is
                // non-null here too.
                forceIcon.setVisibility(View.GONE);
                pkgSelected.setVisibility(View.GONE);
            }
        }

        // 活动标签
        if (pkgItemView != null) {
            // Visibility is set both ways so a reused row does not keep a tag from a previous
            // item.
            if (item.hasTitleTag()) {
                pkgItemView.setVisibility(View.VISIBLE);
                pkgItemView.setText(item.getTitleTag());
            } else
                pkgItemView.setVisibility(View.GONE);
        }

        // The listener may be null; the click is still tracked.
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
