/*
 * Same composite as the white button but inflating the btn_white_6dp layout: yellow_btn indices 0,
 * 1 and 2 supply text, text colour and pixel text size for the inner button, and its clicks are
 * forwarded to performClick on this view. Styling runs in the constructor and again in
 * onFinishInflate, each time looking the button up anew.
 */
package com.velnovan.nf.x.ui.view.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

public class WhiteBtn_6dp extends ShadowLayout implements View.OnClickListener {

   private ColorStateList btn_color;
   private String btnText;
   private float text_size;
   Button button;
   public WhiteBtn_6dp(Context context) {
      this(context , null);
   }

   public WhiteBtn_6dp(Context context, AttributeSet attrs) {
      this(context, attrs , 0);
   }

   public WhiteBtn_6dp(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      LayoutInflater.from(context).inflate(R.layout.btn_white_6dp, this, true);
      TypedArray array = context.obtainStyledAttributes(attrs , R.styleable.yellow_btn);
      // A null array skips the constructor's setup; onFinishInflate still applies it.
      if (array == null)return;
      try {
         btnText = array.getString(0);
         btn_color = array.getColorStateList(1);
         text_size = array.getDimensionPixelSize(2 ,0);
      }finally {
         array.recycle();
      }
      setupButton();
   }


   @Override
   protected void onFinishInflate() {
      super.onFinishInflate();
      setupButton();
   }

   private void setupButton() {
      button = findViewById(R.id.button);
      if (button != null) {
         // An empty or missing label leaves the text from the inflated layout.
         if (!StringUtils.isEmptyString(btnText)) {
            button.setText(btnText);
         }
         if (btn_color != null){
            button.setTextColor(btn_color);
         }
         if (text_size != 0)
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
         button.setOnClickListener(this);
      }
   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View v) {
      // Re-dispatches the inner button's click to this view's own listener.
      performClick();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }
}
