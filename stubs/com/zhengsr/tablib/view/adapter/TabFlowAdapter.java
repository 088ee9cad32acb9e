// Stand-in for FlowHelper tablib (not served): the tab adapter that TabFlowLayout inflates and binds.
package com.zhengsr.tablib.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.zhengsr.tablib.view.flow.TabFlowLayout;

import java.util.List;

public abstract class TabFlowAdapter<T> {
    private final int layoutId;
    private List<T> datas;
    private TabFlowLayout<T> layout;

    public TabFlowAdapter(int layoutId, List<T> datas) {
        this.layoutId = layoutId;
        this.datas = datas;
    }

    /** Fills one tab view with its item. */
    public abstract void bindView(View view, T data, int position);

    /** A tab was clicked; returning true keeps the current selection. */
    public boolean onItemClick(View view, T data, int position) {
        return false;
    }

    /** The tab's view became selected or unselected. */
    public void onItemSelectState(View view, boolean isSelected) {
    }

    public void setText(View view, int viewId, String text) {
        TextView textView = view.findViewById(viewId);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setVisible(View view, int viewId, int visibility) {
        View child = view.findViewById(viewId);
        if (child != null) {
            child.setVisibility(visibility);
        }
    }

    /** Takes a new list and rebuilds the tabs. */
    public void setData(List<T> datas) {
        this.datas = datas;
        if (layout != null) {
            layout.notifyDataChanged();
        }
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void attach(TabFlowLayout<T> layout) {
        this.layout = layout;
    }
}
