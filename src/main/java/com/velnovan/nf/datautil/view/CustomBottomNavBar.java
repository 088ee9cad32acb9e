/*
 * Bottom bar for the picture selector library's grid screen that keeps all of the base class's
 * behavior. The only difference is that it inflates this module's ps_custom_bottom_nav_bar layout
 * in place of the default one.
 */
package com.velnovan.nf.datautil.view;

import android.content.Context;
import android.util.AttributeSet;

import com.luck.picture.lib.widget.BottomNavBar;
import com.velnovan.nf.datautil.R;

public class CustomBottomNavBar extends BottomNavBar {
    public CustomBottomNavBar(Context context) {
        super(context);
    }

    /**
     * Inflating with this view as the root attaches the layout's children directly under the bar.
     */
    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.ps_custom_bottom_nav_bar, this);
    }

    public CustomBottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBottomNavBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
