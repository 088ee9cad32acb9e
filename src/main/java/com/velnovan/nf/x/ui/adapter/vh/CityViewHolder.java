/*
 * Binds one city-list row from an R_City, using either a letter-index layout or a city layout,
 * whichever binding the holder was built with. Real cities show their name, and in the city layout
 * a divider toggled by isShowLine. Other entries show only their first letter. Rows that are not
 * tags get a click listener that forwards the item and reports the click to the analytics helper.
 */
package com.velnovan.nf.x.ui.adapter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velnovan.nf.x.base.BaseViewHolder2;
import com.velnovan.nf.x.databinding.ItemCityBinding;
import com.velnovan.nf.x.databinding.ItemLetterIndexBinding;
import com.velnovan.nf.x.http.response.bean.R_City;
import com.velnovan.nf.x.ui.i.ItemClickListener;

public class CityViewHolder extends BaseViewHolder2<R_City> {

    private final ViewBinding binding;

    public CityViewHolder(ViewBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public void bind(R_City item, int position, ItemClickListener<R_City> itemClickListener) {

        TextView cityView = null;
        View lineView = null;

        // Only these two binding types yield views. Any other binding leaves cityView null, so no
        // text is written and only the click wiring below runs.
        if(binding instanceof ItemLetterIndexBinding){
            cityView = ((ItemLetterIndexBinding)binding).cityName;
        } else if (binding instanceof ItemCityBinding){
            cityView = ((ItemCityBinding)binding).cityName;
            lineView = ((ItemCityBinding)binding).line;
        }

        if(cityView != null){
            if(item.isRealCity()){
                cityView.setText(item.getCityName());
                // lineView is null for the letter-index layout, so the divider is handled only for
                // ItemCityBinding rows.
                if(lineView != null){
                    if(item.isShowLine()) {
                        lineView.setVisibility(View.VISIBLE);
                    } else {
                        lineView.setVisibility(View.GONE);
                    }
                }
            } else {
                // Entries that are not real cities, such as letter headers, show whatever
                // getFirstLetter returns, converted to text with String.valueOf.
                cityView.setText(String.valueOf(item.getFirstLetter()));
            }
        }

        // Tag rows skip this step, so no new listener is attached to them.
        if(!item.isTag()) {
            binding.getRoot().setOnClickListener(v -> {
                dispatchClick(itemClickListener, item, v);
            });
        }
    }

    @SensorsDataInstrumented
    private static void dispatchClick(ItemClickListener<R_City> itemClickListener, R_City item, View v) {
        if (itemClickListener != null) itemClickListener.onItemClick(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
