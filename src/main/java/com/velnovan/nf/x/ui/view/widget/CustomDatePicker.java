package com.velnovan.nf.x.ui.view.widget;

import android.app.Dialog;

import java.util.Calendar;
import java.util.Date;

/**
 * Holds the dialog, calendar and handler that the confirm and cancel click listeners read
 * directly.
 */
public class CustomDatePicker {

   Dialog dialog;
   Calendar calendar;
   ResultHandler resultHandler;

   public interface ResultHandler {
      void onDateSelected(Date date, String val);
   }
}
