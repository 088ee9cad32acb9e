/*
 * Text view that picks its gravity after every layout pass from how many lines its text wraps to.
 * A single line is aligned to the end edge, while several lines are start-aligned. A listener set
 * through setOnLayoutListener replaces that rule completely and receives the view instead.
 */
package com.velnovan.nf.datautil.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoAlignRTextView extends AppCompatTextView {

    private OnLayoutListener onLayoutListener;

    public AutoAlignRTextView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The line count is read after super.onLayout so it reflects the current width. A count of
        // 0 also takes the single-line branch and gets END gravity.
        if(onLayoutListener == null){
            if(getLineCount() <= 1){
                setGravity(Gravity.END);
            }else{
                setGravity(Gravity.START);
            }
        }else{
            onLayoutListener.onTextLayout(this);
        }
    }

    public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
        this.onLayoutListener = onLayoutListener;
    }

    /**
     * Callback that takes over alignment; once one is set, the view no longer changes its own
     * gravity.
     */
    public interface OnLayoutListener{
        void onTextLayout(TextView textView);
    }

    public AutoAlignRTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoAlignRTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
