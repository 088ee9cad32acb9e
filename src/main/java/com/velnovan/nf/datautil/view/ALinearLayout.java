/*
 * LinearLayout that reports its selected state through an optional listener each time setSelected
 * is called. Callers can then react to selection changes without subclassing the layout.
 */
package com.velnovan.nf.datautil.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class ALinearLayout extends LinearLayout {
    public ALinearLayout(Context context) {
        super(context);
    }
    private SelectChangeListener selectChangeListener;

    public void setSelectChangeListener(SelectChangeListener selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }

    /**
     * The listener is notified after the framework has stored the new state, and it is called even
     * when the value did not change. isSelected() reports the state as now held by the view.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if(selectChangeListener != null){
            selectChangeListener.onSelectChanged(this,isSelected());
        }
    }

    public ALinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ALinearLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ALinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Callback that receives the layout itself and its selected flag after each setSelected call.
     */
    public interface SelectChangeListener{
        void onSelectChanged(View v,boolean isSelect);
    }
}
