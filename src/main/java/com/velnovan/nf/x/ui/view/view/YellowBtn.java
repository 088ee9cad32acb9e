/*
 * Yellow variant of the composite button: it inflates btn_yellow, reads text, text colour, pixel
 * size and a text style from yellow_btn indices 0 to 3, and applies them to the inner button found
 * by id. Setup runs in both the constructor and onFinishInflate, and clicks on the inner button
 * are forwarded to this view through performClick.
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

public class YellowBtn extends ShadowLayout implements View.OnClickListener {

   private ColorStateList bg_color , btn_color;
   private String btnText;
   Button button;
   private float text_size;
   /**
    * Typeface style passed to setTypeface; 0 is normal, and the attribute default is also 0.
    */
   private int text_style = 0;

   public YellowBtn(Context context) {
      this(context , null);
   }

   public YellowBtn(Context context, AttributeSet attrs) {
      this(context, attrs , 0);
   }

   public YellowBtn(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      LayoutInflater.from(context).inflate(R.layout.btn_yellow, this, true);
      TypedArray array = context.obtainStyledAttributes(attrs , R.styleable.yellow_btn);
      if (array == null)return;
      try {
         btnText = array.getString(0);
         btn_color = array.getColorStateList(1);
         text_style = array.getInt(3, 0);
         // Stored as float but read as whole pixels; 0 keeps the layout's size.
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
         if (!StringUtils.isEmptyString(btnText)) {
            button.setText(btnText);
         }
         if (btn_color != null){
            button.setTextColor(btn_color);
         }
         if (text_size != 0)
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
         // Applied unconditionally, so a missing style attribute sets the button to the normal
         // style of the default family.
         button.setTypeface(null , text_style);
         button.setOnClickListener(this);
      }
   }



   /**
    * button is assigned in the constructor and again in onFinishInflate.
    */
   public void setText(String text){
      btnText = text;
      // Requires the inner button to have been found; btnText is updated first.
      button.setText(text);
   }

   public String getText(){
      return btnText;
   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View v) {
      performClick();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }
}
