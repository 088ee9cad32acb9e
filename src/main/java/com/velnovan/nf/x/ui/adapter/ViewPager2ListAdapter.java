/*
 * Pages through a fixed list of ready-made views, each page object being the view itself.
 */
package com.velnovan.nf.x.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ViewPager2ListAdapter extends PagerAdapter {
    private List<View> views;
    private ViewPager viewPager;

    public ViewPager2ListAdapter(List<View> pager, ViewPager viewPager) {
        this.views = pager;
        this.viewPager=viewPager;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,
                            @NonNull Object object) {
        // Views are removed from and added to the ViewPager passed in, not the container argument;
        // with no ViewPager, pages are never attached or detached.
        if (viewPager != null) {
            viewPager.removeView(views.get(position));
        }
    }

    @Override
    public int getCount() {
        // Page count follows the list's current size.
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (viewPager != null) {
            viewPager.addView(views.get(position));
        }

        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the view.
        return view == object;
    }
}
