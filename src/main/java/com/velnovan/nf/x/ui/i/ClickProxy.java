/*
 * Counts rapid repeated clicks on a view, with subclasses overriding onAgain and onFinish to
 * react. A click more than timems after the previous one resets the countdown to 5. Traced: the
 * first click resets, the next five fast clicks call onAgain with 5, 4, 3, 2, 1, and the seventh
 * calls onFinish. After that the count ends at 4 because the decrement still runs.
 */
package com.velnovan.nf.x.ui.i;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description：连续快速点击处理
 */
public class ClickProxy implements View.OnClickListener {

    /**
     * Maximum gap in milliseconds between two clicks for them to count as one series.
     */
    private long timems = 1000;
    private long lastclick = 0;
    private int trueCount = 5;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        long currentTime = System.currentTimeMillis();
        if (currentTime - lastclick >= timems) {
            trueCount = 5;
        } else {
            if (trueCount <= 0) {
                onFinish(view);
                trueCount = 5;
            } else {
                onAgain(view, trueCount);
            }
            trueCount--;
        }

        // Stored on every click, so the gap is measured between consecutive clicks, not from the
        // start of the series.
        lastclick = System.currentTimeMillis();

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void onAgain(View v, int count) {
    }

    public void onFinish(View v) {
    }
}
