/*
 * Same pattern as the gray button, but it inflates a gradient layout and adds a setter for the
 * text. The three-argument constructor inflates the layout, copies text, colour and pixel size
 * from yellow_btn, and calls setupButton. setupButton applies only the values that were set and
 * routes the inner button's clicks to this view's performClick before tracking them.
 * onFinishInflate runs setupButton again for XML-inflated instances.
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

public class GrayGradientBtn extends ShadowLayout implements View.OnClickListener {
    Button button;
    private String btnText;
    private float text_size;
    private ColorStateList btn_color;

    public GrayGradientBtn(Context context) {
        this(context, null);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs only for XML-inflated instances; the constructor sets the button up as well.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupButton();
    }

    private void setupButton() {
        button = findViewById(R.id.button);

        // If the layout has no view with id button, nothing is applied and clicks are not
        // forwarded.
        if (button != null) {
            if (!StringUtils.isEmptyString(btnText)) {
                button.setText(btnText);
            }
            if (btn_color != null) {
                button.setTextColor(btn_color);
            }
            // The size comes from getDimensionPixelSize with a default of 0, so zero stands for
            // "not set" and the unit is pixels.
            if (text_size != 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
            }

            button.setOnClickListener(this);

        }

    }

    /**
     * button is assigned in the constructor and again in onFinishInflate.
     */
    public void setBtnText(String text) {
        // This writes straight to the button and leaves btnText untouched, so any later
        // setupButton call would reapply the attribute text if it is non-empty.
        button.setText(text);
    }

    public GrayGradientBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrayGradientBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.btn_gray_gradient, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.yellow_btn);
        if (null == typedArray) {
            return;
        }
        try {

            // Index 0 is the text, 1 the text colour and 2 the text size, all within yellow_btn.
            btnText = typedArray.getString(0);
            btn_color = typedArray.getColorStateList(1);
            text_size = typedArray.getDimensionPixelSize(2, 0);


        } finally {
            typedArray.recycle();
        }
        setupButton();
    }
}
