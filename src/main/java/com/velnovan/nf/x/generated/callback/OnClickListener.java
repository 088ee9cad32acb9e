/*
 * Adapts the Android click callback into a call on Listener that also passes the integer fixed at
 * construction, so one Listener can serve many views told apart by that id. After forwarding, each
 * click is reported to Sensors Data auto-tracking.
 */
package com.velnovan.nf.x.generated.callback;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The listener runs first, so if it throws, the tracking call is skipped.
        mListener.onViewClick(mSourceId, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    public interface Listener {
        void onViewClick(int viewId, View view);
    }
}
