/*
 * Wraps an inflated gray button layout in a ShadowLayout and applies the text, text colour and
 * text size read from the yellow_btn attributes. The constructor inflates the layout and copies
 * the attributes into fields before recycling the array. It then calls setupButton, which finds
 * the inner button and pushes each non-default value to it; onFinishInflate repeats that step.
 * Clicks on the inner button are forwarded to this view's own performClick, so listeners set on
 * the GrayBtn fire, and each click is then reported to the Sensors Data tracker.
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

public class GrayBtn extends ShadowLayout implements View.OnClickListener {
    Button button;
    private String btnText;
    private float text_size;
    private ColorStateList btn_color;

    public GrayBtn(Context context) {
        this(context, null);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // This dispatches to any OnClickListener registered on the GrayBtn itself, not on the
        // inner button.
        performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Android calls this only after XML inflation; the constructor sets the button up as well, so
     * a GrayBtn built in code gets its text, color, size and click listener too.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupButton();
    }

    private void setupButton() {
        button = findViewById(R.id.button);

        if (button != null) {
            // When the text is null or empty, the button keeps the text defined in its layout.
            if (!StringUtils.isEmptyString(btnText)) {
                button.setText(btnText);
            }
            if (btn_color != null) {
                button.setTextColor(btn_color);
            }
            // Zero means the size attribute was absent, since it is read with a default of 0. The
            // value is already in pixels, hence COMPLEX_UNIT_PX.
            if (text_size != 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
            }

            button.setOnClickListener(this);

        }

    }


    public GrayBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrayBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot set to true makes the layout's views children of this
        // ShadowLayout, which is what lets findViewById(R.id.button) on this view find the button.
        LayoutInflater.from(context).inflate(R.layout.btn_gray, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.yellow_btn);
        if (null == typedArray) {
            return;
        }
        try {

            // Indices 0, 1 and 2 of yellow_btn are text, text color and text size; they are
            // stored here and applied in setupButton.
            btnText = typedArray.getString(0);
            btn_color = typedArray.getColorStateList(1);
            text_size = typedArray.getDimensionPixelSize(2, 0);


        } finally {
            typedArray.recycle();
        }
        setupButton();
    }
}
