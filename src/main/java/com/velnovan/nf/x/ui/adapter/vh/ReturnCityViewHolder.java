/*
 * Binds an R_ReturnCity to an ItemReturnCityBinding row. It shows the return team name and shows
 * the extra-cost tip when the money is above zero, and it forwards row taps to the listener. Any
 * other binding type returns before anything is set.
 */
package com.velnovan.nf.x.ui.adapter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velnovan.nf.x.base.BaseViewHolder2;
import com.velnovan.nf.x.databinding.ItemReturnCityBinding;
import com.velnovan.nf.x.http.response.bean.R_ReturnCity;
import com.velnovan.nf.x.ui.i.ItemClickListener;

/**
 * Description : 还车城市VH
 */
public class ReturnCityViewHolder extends BaseViewHolder2<R_ReturnCity> {

    private final ViewBinding binding;

    public ReturnCityViewHolder(ViewBinding itemView) {
        super(itemView);
        this.binding = itemView;
    }

    @Override
    public void bind(R_ReturnCity item, int position, ItemClickListener<R_ReturnCity> listener) {
        TextView returnCity;
        View addCostImg;
        if (binding instanceof ItemReturnCityBinding) {
            returnCity = ((ItemReturnCityBinding) binding).tvItemCityName;
            addCostImg = ((ItemReturnCityBinding) binding).tvTipsHasAddCost;
        } else {
            // Returning here also skips the click listener, so a row of another layout does not
            // respond to taps.
            return;
        }
        returnCity.setText(item.getReturnTeamShowName());
        // A money of 0 hides the tip and any positive amount, e.g. 15, shows it; a negative value
        // also hides it.
        addCostImg.setVisibility(item.getMoney() > 0 ? View.VISIBLE : View.GONE);

        binding.getRoot().setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
