/*
 * Builds one page per layout resource id in layoutIds, tags each inflated view with its id, and
 * reports the page becoming current to an optional CurItem listener.
 */
package com.velnovan.nf.x.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private List<Integer> layoutIds;
    private View primaryView;
    private CurItem primaryItemListener;

    public ViewPagerAdapter(Context context, List<Integer> layoutIds) {
        this.inflater = LayoutInflater.from(context);
        this.layoutIds = layoutIds;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list means no pages.
        return null == layoutIds ? 0 : layoutIds.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Finds the page's new index by its layout id tag. After layoutIds changes, kept layouts
        // move to their new slots, and removed ones get POSITION_NONE and are destroyed. With a
        // repeated id, indexOf gives the first slot.
        Object layoutId = ((View) object).getTag();

        int index = layoutIds.indexOf(layoutId);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is inflated on every call; no page view is reused.
        View view = inflater.inflate(layoutIds.get(position), null);
        view.setTag(layoutIds.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position,
                               @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Keeps the current page's view and tells the listener, if one is set, about it.
        primaryView = (View) object;
        if (primaryItemListener != null) {
            primaryItemListener.onPrimaryItem(primaryView, position);
        }
    }

    public interface CurItem {
        void onPrimaryItem(View view, int position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
