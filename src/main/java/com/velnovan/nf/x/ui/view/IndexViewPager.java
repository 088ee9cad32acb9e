/*
 * A ViewPager whose swipe paging is off by default and turned on with setScanScroll(true). While
 * it is off, both touch hooks return false without calling ViewPager, so the user cannot drag
 * between pages. Programmatic paging still works, because scrollTo and both setCurrentItem
 * overrides only delegate to ViewPager.
 */
package com.velnovan.nf.x.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class IndexViewPager extends ViewPager {
    public IndexViewPager(Context context) {
        super(context);
    }

    private boolean isCanScroll = false;

    public IndexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The flag is checked on each event, so toggling it takes effect from the next touch
        // event.
        if (isCanScroll)
            return super.onInterceptTouchEvent(ev);
        else
            return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isCanScroll)
            return super.onTouchEvent(ev);
        else
            return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }


}
