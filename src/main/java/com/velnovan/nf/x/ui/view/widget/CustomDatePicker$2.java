package com.velnovan.nf.x.ui.view.widget;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velnovan.nf.datautil.util.FormatUtil;

class CustomDatePicker$2 implements View.OnClickListener {

   CustomDatePicker picker;

   CustomDatePicker$2(CustomDatePicker picker) {
      this.picker = picker;
   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View v) {
      // resultHandler and calendar must be non-null. The handler gets both the Date and its
      // FormatUtil string. It runs before dismiss, so if it throws the dialog stays open.
      picker.resultHandler.onDateSelected(picker.calendar.getTime(), FormatUtil.formatDate(picker.calendar.getTime()));
      picker.dialog.dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }
}
