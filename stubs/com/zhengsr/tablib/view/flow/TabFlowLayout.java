// Stand-in for FlowHelper tablib (not served): a horizontal tab strip built from a TabFlowAdapter,
// kept in step with an optional ViewPager. The selected tab's text view is marked selected.
package com.zhengsr.tablib.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.zhengsr.tablib.view.adapter.TabFlowAdapter;

public class TabFlowLayout<T> extends HorizontalScrollView {
    private final LinearLayout container;
    private TabFlowAdapter<T> adapter;
    private ViewPager viewPager;
    private int textId = View.NO_ID;
    private int visualCount = -1;
    private int currentIndex = 0;

    public TabFlowLayout(Context context) {
        this(context, null);
    }

    public TabFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TabFlowLayout<T> setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    select(position);
                }
            });
        }
        return this;
    }

    public TabFlowLayout<T> setTextId(int textId) {
        this.textId = textId;
        return this;
    }

    public void setAdapter(TabFlowAdapter<T> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        notifyDataChanged();
    }

    /** How many tabs share the width of the strip. */
    public void setVisualCount(int visualCount) {
        this.visualCount = visualCount;
        requestLayout();
    }

    public int getVisualCount() {
        return visualCount;
    }

    /** Selects a tab without the click callback. */
    public void setDefaultPosition(int position) {
        select(position);
    }

    /** Clicks a tab from code: the adapter's onItemClick runs as for a user click. */
    public void setItemClickByOutSet(int position) {
        View child = container.getChildAt(position);
        if (child != null) {
            onTabClick(child, position);
        }
    }

    public View getCurrentSelected() {
        return container.getChildAt(currentIndex);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void notifyDataChanged() {
        container.removeAllViews();
        if (adapter == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final int position = i;
            View view = inflater.inflate(adapter.getLayoutId(), container, false);
            container.addView(view);
            adapter.bindView(view, adapter.getItem(i), i);
            view.setOnClickListener(v -> onTabClick(v, position));
        }
        if (currentIndex >= adapter.getItemCount()) {
            currentIndex = 0;
        }
        select(viewPager != null && viewPager.getCurrentItem() < adapter.getItemCount() ? viewPager.getCurrentItem() : currentIndex);
    }

    private void onTabClick(View view, int position) {
        if (adapter == null || adapter.onItemClick(view, adapter.getItem(position), position)) {
            return;
        }
        select(position);
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    private void select(int position) {
        if (position < 0 || position >= container.getChildCount()) {
            return;
        }
        currentIndex = position;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            boolean selected = i == position;
            child.setSelected(selected);
            View text = textId == View.NO_ID ? null : child.findViewById(textId);
            if (text != null) {
                text.setSelected(selected);
            }
            if (adapter != null) {
                adapter.onItemSelectState(child, selected);
            }
        }
        View selectedView = container.getChildAt(position);
        post(() -> smoothScrollTo(Math.max(0, selectedView.getLeft() - (getWidth() - selectedView.getWidth()) / 2), 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (visualCount > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int each = (MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()) / visualCount;
            for (int i = 0; i < container.getChildCount(); i++) {
                container.getChildAt(i).getLayoutParams().width = each;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
