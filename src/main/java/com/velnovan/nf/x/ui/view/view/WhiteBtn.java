/*
 * Composite button that inflates a white button layout into a shadow container and styles the
 * inner button with text, colour and pixel size read from the yellow_btn attributes. It forwards
 * inner clicks to performClick so listeners set on the outer view fire. The inner button is looked
 * up and styled both in the constructor and in onFinishInflate, and setText and getText keep the
 * label in btnText.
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

public class WhiteBtn extends ShadowLayout implements View.OnClickListener {

   private ColorStateList btn_color;
   private String btnText;
   private float text_size;
   Button button;
   public WhiteBtn(Context context) {
      this(context , null);
   }

   public WhiteBtn(Context context, AttributeSet attrs) {
      this(context, attrs , 0);
   }

   public WhiteBtn(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      LayoutInflater.from(context).inflate(R.layout.btn_white, this, true);
      TypedArray array = context.obtainStyledAttributes(attrs , R.styleable.yellow_btn);
      // When null, setupButton is skipped here but still runs from onFinishInflate after XML
      // inflation.
      if (array == null)return;
      try {
         btnText = array.getString(0);
         btn_color = array.getColorStateList(1);
         // 0 means the attribute is absent, and setupButton then keeps the layout's own text size.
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
         // Repeated setup only sets the same listener again.
         button.setOnClickListener(this);
      }
   }


   /**
    * button is assigned in the constructor and again in onFinishInflate.
    */
   public void setText(String text){
      btnText = text;
      button.setText(text);
   }

   public String getText(){
      // Returns the stored value, null if neither the attribute nor setText supplied one, not the
      // button's displayed text.
      return btnText;
   }

   @Override
   @SensorsDataInstrumented
   public void onClick(View v) {
      performClick();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }
}
