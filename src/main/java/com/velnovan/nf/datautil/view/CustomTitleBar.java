/*
 * Title bar for the picture selector that inflates this module's ps_custom_title_bar layout. It
 * also exposes the inherited tvCancel field as the cancel view. Styling is left entirely to the
 * base class.
 */
package com.velnovan.nf.datautil.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.luck.picture.lib.widget.TitleBar;
import com.velnovan.nf.datautil.R;

public class CustomTitleBar extends TitleBar {

    public CustomTitleBar(Context context) {
        super(context);
    }

    /**
     * Returns the inherited tvCancel field directly, so the result is whatever view the base class
     * assigned to it.
     */
    @Override
    public TextView getTitleCancelView() {
        return tvCancel;
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.ps_custom_title_bar, this);
    }

    @Override
    public void setTitleBarStyle() {
        super.setTitleBarStyle();
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
