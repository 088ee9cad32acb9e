/*
 * A shadowed red button. The constructor inflates btn_red into this layout and takes its text from
 * the first attribute of the yellow_btn styleable when set. Clicks on the inner button go to this
 * layout's own click listener before they are reported to Sensors Data tracking.
 */
package com.velnovan.nf.x.ui.view.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.velnovan.nf.datautil.view.ShadowLayout;
import com.velnovan.nf.x.R;

/**
 * A ShadowLayout wrapping btn_red; its text is yellow_btn index 0, as the other buttons read it. Clicks on the inner
 * button are passed on to this layout.
 */
public class RedBtn extends ShadowLayout implements View.OnClickListener {
    private final Button button;

    public RedBtn(Context context) {
        this(context, null);
    }

    public RedBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated layout as a child, so findViewById below finds the
        // inner button.
        LayoutInflater.from(context).inflate(R.layout.btn_red, this, true);
        button = findViewById(R.id.button);
        button.setOnClickListener(this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.yellow_btn);
        String text = array.getString(0);
        array.recycle();
        // With no such attribute the text is null, and the layout's own text stays.
        if (text != null) button.setText(text);
    }

    public CharSequence getText() {
        return button.getText();
    }

    public void setText(CharSequence text) {
        button.setText(text);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // performClick fires the listener set on this RedBtn, not the inner button's.
        performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
