/*
 * Binds a message row from an R_Msg when the holder holds an ItemMsgBinding; any other binding
 * leaves the row untouched. A link flag shows or hides the divider, detail tip and arrow as a
 * group. An image flag decides whether Glide loads the content image. The timestamp is rendered
 * twice, once as a date and once as a time. Row clicks go to the listener and are reported to the
 * analytics helper.
 */
package com.velnovan.nf.x.ui.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velnovan.nf.datautil.util.FormatUtil;
import com.velnovan.nf.datautil.view.ResizableImageView;
import com.velnovan.nf.x.base.BaseViewHolder2;
import com.velnovan.nf.x.databinding.ItemMsgBinding;
import com.velnovan.nf.x.http.response.bean.R_Msg;
import com.velnovan.nf.x.ui.i.ItemClickListener;

import java.util.Date;

public class MsgHolder extends BaseViewHolder2<R_Msg> {

    private final ViewBinding binding;

    public MsgHolder(ViewBinding binding) {
        super(binding);
        this.binding = binding;
    }

    @Override
    public void bind(R_Msg item, int position, ItemClickListener<R_Msg> listener) {
        if(binding instanceof ItemMsgBinding) {
            // The locals startBt and endBt hold the date and title views, as the setText calls
            // below show.
            TextView startBt = ((ItemMsgBinding) binding).disDate;
            TextView endBt = ((ItemMsgBinding) binding).disTitle;
            TextView disHour = ((ItemMsgBinding) binding).disTime;
            TextView disMnText = ((ItemMsgBinding) binding).disContent;
            ResizableImageView contentIMG = ((ItemMsgBinding) binding).contentImage;
            View lineView = ((ItemMsgBinding) binding).line1;
            View tips = ((ItemMsgBinding) binding).tipsDetail;
            ImageView arrow = ((ItemMsgBinding) binding).rightArrow;

            if(item.hasLink()){
                lineView.setVisibility(View.VISIBLE);
                tips.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.VISIBLE);
            } else {
                lineView.setVisibility(View.GONE);
                tips.setVisibility(View.GONE);
                arrow.setVisibility(View.GONE);
            }

            if(item.hasIMG()){
                contentIMG.setVisibility(View.VISIBLE);
                // Glide is tied to the image view, so the request follows that view's lifecycle
                // and replaces any earlier load into it when the row is rebound.
                Glide.with(contentIMG).load(item.getContentIMG()).into(contentIMG);
            } else {
                // Hiding the image view here covers recycled rows whose previous message had an
                // image.
                contentIMG.setVisibility(View.GONE);
            }

            // The same timestamp feeds both formatters. It is passed to Date, so it is read as
            // milliseconds since the epoch.
            startBt.setText(FormatUtil.formatDate(new Date(item.getTimestamp())));
            disHour.setText(FormatUtil.formatTime(new Date(item.getTimestamp())));
            endBt.setText(item.getTitle());
            disMnText.setText(item.getContentStr());

            binding.getRoot().setOnClickListener(v -> {
                dispatchClick(listener, item, v);
            });
        }
    }

    @SensorsDataInstrumented
    private static void dispatchClick(ItemClickListener<R_Msg> listener, R_Msg item, View v) {
        // A null listener only skips the callback; the click is still reported to the analytics
        // helper.
        if (listener != null) listener.onItemClick(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
