/*
 * Holds a dialog, a calendar and a result callback that its two click listeners read from the
 * picker at click time, so all three must be set before either button is pressed. Cancel only
 * dismisses; confirm passes the calendar's current time and its formatted text to the handler,
 * then dismisses.
 */
package com.velnovan.nf.x.ui.view.widget;

import android.app.Dialog;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velnovan.nf.datautil.util.FormatUtil;

import java.util.Calendar;
import java.util.Date;

public class CustomDatePicker {

   Dialog dialog;
   Calendar calendar;
   ResultHandler resultHandler;

   public interface ResultHandler {
      void onDateSelected(Date date, String val);
   }

   static class CancelClickListener implements View.OnClickListener {

      CustomDatePicker picker;

      CancelClickListener(CustomDatePicker picker) {
         this.picker = picker;
      }

      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
         picker.dialog.dismiss();
         SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
   }

   static class ConfirmClickListener implements View.OnClickListener {

      CustomDatePicker picker;

      ConfirmClickListener(CustomDatePicker picker) {
         this.picker = picker;
      }

      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
         // The handler runs before dismiss, receiving the same instant as both a Date and a
         // FormatUtil string.
         picker.resultHandler.onDateSelected(picker.calendar.getTime(), FormatUtil.formatDate(picker.calendar.getTime()));
         picker.dialog.dismiss();
         SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
   }
}
