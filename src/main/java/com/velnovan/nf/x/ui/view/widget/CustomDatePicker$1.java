package com.velnovan.nf.x.ui.view.widget;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class CustomDatePicker$1 implements View.OnClickListener {

   CustomDatePicker picker;

   CustomDatePicker$1(CustomDatePicker picker) {
      this.picker = picker;
   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View v) {
      // Cancel path: closes the dialog without calling resultHandler.
      picker.dialog.dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }
}
