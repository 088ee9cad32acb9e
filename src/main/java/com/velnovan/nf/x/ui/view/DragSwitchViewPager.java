/*
 * A ViewPager whose swipe paging can be turned off with setEnabledDragPage. When it is off, both
 * touch hooks return false without reaching ViewPager, and setCurrentItem still changes pages.
 * Paging starts enabled.
 */
package com.velnovan.nf.x.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class DragSwitchViewPager extends ViewPager {
    public DragSwitchViewPager(Context context) {
        super(context);
    }

    private boolean isEnabledDragPage = true;

    public DragSwitchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so ViewPager's handler is not called at all while dragging is
        // disabled.
        return isEnabledDragPage && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isEnabledDragPage && super.onTouchEvent(ev);
    }

    public void setEnabledDragPage(boolean enabledDragPage) {
        isEnabledDragPage = enabledDragPage;
    }
}
