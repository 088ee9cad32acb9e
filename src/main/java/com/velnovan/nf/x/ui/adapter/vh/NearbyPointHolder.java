/*
 * Shows a service point's branch name, address and distance from the tour point held in
 * DataUtil.selectedTourPoint, which must be set before any row is bound. The row's layout params
 * are replaced with the holder's getLayoutParams() before the texts are filled. No click listener
 * is attached here.
 */
package com.velnovan.nf.x.ui.adapter.vh;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velnovan.nf.datautil.bean.XPoint;
import com.velnovan.nf.datautil.util.DistanceUtils;
import com.velnovan.nf.x.base.BaseViewHolder2;
import com.velnovan.nf.x.databinding.ItemNearbyPointBinding;
import com.velnovan.nf.x.http.response.bean.R_ServicePoint;
import com.velnovan.nf.x.ui.i.ItemClickListener;
import com.velnovan.nf.x.utils.unit.DataUtil;

public class NearbyPointHolder extends BaseViewHolder2<R_ServicePoint> {

    private final ViewBinding binding;

    public NearbyPointHolder(ViewBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public void bind(R_ServicePoint item, int position, ItemClickListener<R_ServicePoint> listener) {
        if (binding instanceof ItemNearbyPointBinding) {

            binding.getRoot().setLayoutParams(this.getLayoutParams());

            TextView pointNameText = ((ItemNearbyPointBinding) binding).pointNameText;
            TextView distanceText = ((ItemNearbyPointBinding) binding).distanceText;
            TextView pointAddressText = ((ItemNearbyPointBinding) binding).pointAddressText;

            pointNameText.setText(item.getBranchName());
            // Both GPS values are wrapped in XPoint, and DistanceUtils turns the pair into display
            // text: the selected tour point first, then this branch.
            distanceText.setText(DistanceUtils.distanceText(new XPoint(DataUtil.selectedTourPoint.getGps()), new XPoint(item.getGps())));
            pointAddressText.setText(item.getBranchAddress());
        }
    }
}
