/*
 * Binds a map search PoiInfo to an ItemSearchReturnResultBinding row. It shows the name, the
 * distance from LocService.currentPoint formatted by DistanceUtils, and the address, which is
 * hidden when empty. A row tap passes the PoiInfo to the listener. Other binding types return
 * without setting anything.
 */
package com.velnovan.nf.x.ui.adapter.vh;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.search.core.PoiInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velnovan.nf.datautil.util.DistanceUtils;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.base.BaseViewHolder2;
import com.velnovan.nf.x.databinding.ItemSearchReturnResultBinding;
import com.velnovan.nf.x.service.LocService;
import com.velnovan.nf.x.ui.i.ItemClickListener;

/**
 * Description : 还车搜索结果的PoiInfo VH
 */
public class ReturnPoiHolder extends BaseViewHolder2<PoiInfo> {

    private final ViewBinding binding;

    public ReturnPoiHolder(ViewBinding itemView) {
        super(itemView);
        this.binding = itemView;
    }

    @Override
    public void bind(PoiInfo poi, int position, ItemClickListener<PoiInfo> listener) {

        TextView pointName, pointDistance, pointAddress;
        if (binding instanceof ItemSearchReturnResultBinding) {
            pointName = ((ItemSearchReturnResultBinding) binding).tvDisPointName;
            pointDistance = ((ItemSearchReturnResultBinding) binding).tvDisDistance;
            pointAddress = ((ItemSearchReturnResultBinding) binding).tvDisPointAddress;
        } else {
            return;
        }

        pointName.setText(poi.getName());

        // 与当前位置的距离
        if (poi.getLocation() != null) {
            double longitude = poi.getLocation().longitude;
            double latitude = poi.getLocation().latitude;
            // Reads the shared static current position; the POI longitude and latitude are passed
            // before the current ones.
            double currentLongitude = LocService.currentPoint.getLongitudeDouble();
            double currentLatitude = LocService.currentPoint.getLatitudeDouble();
            String distance = DistanceUtils.formatDistance(longitude, latitude,
                    currentLongitude, currentLatitude);
            pointDistance.setText(distance);
        } else
            pointDistance.setText("未知");

        // Visibility is set in both branches so a reused row shows or hides the address according
        // to the current POI.
        if (StringUtils.isEmptyString(poi.getAddress()))
            pointAddress.setVisibility(View.GONE);
        else {
            pointAddress.setVisibility(View.VISIBLE);
            pointAddress.setText(poi.getAddress());
        }

        binding.getRoot().setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(poi);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
