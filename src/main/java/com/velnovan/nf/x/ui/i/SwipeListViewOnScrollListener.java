/*
 * Scroll listener for a list inside a SwipeRefreshLayout. It enables pull-to-refresh only while
 * the list rests at its very top, so an upward drag mid-list scrolls the list instead of
 * refreshing. Both scroll callbacks are passed on to an optional wrapped listener. The
 * one-argument constructor leaves that listener null, which the forwarding checks allow.
 */
package com.velnovan.nf.x.ui.i;

import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Description ：SwipeListView于Scroll共存
 */

public class SwipeListViewOnScrollListener implements AbsListView.OnScrollListener {

    /**
     * Must be non-null, since onScroll calls setEnabled on it without a check.
     */
    private SwipeRefreshLayout mSwipeView;
    private AbsListView.OnScrollListener mOnScrollListener;

    public SwipeListViewOnScrollListener(SwipeRefreshLayout swipeView) {
        mSwipeView = swipeView;
    }

    public SwipeListViewOnScrollListener(SwipeRefreshLayout swipeView,
                                         AbsListView.OnScrollListener onScrollListener) {
        mSwipeView = swipeView;
        mOnScrollListener = onScrollListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (mOnScrollListener != null)
            mOnScrollListener.onScrollStateChanged(absListView, scrollState);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // getChildAt takes an index among visible children. The result is only used when firstVisibleItem is 0,
        // where it is the first child.
        View firstChild = absListView.getChildAt(firstVisibleItem);

        // Refresh is allowed when the first item is at the top edge or the list has no children.
        // For example, with the first item scrolled 10 px up its top is -10, so refresh is
        // disabled.
        if (firstVisibleItem == 0 && (firstChild == null || firstChild.getTop() == 0))
            mSwipeView.setEnabled(true);
        else
            mSwipeView.setEnabled(false);

        // Forwarded after the refresh state is updated.
        if (mOnScrollListener != null)
            mOnScrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
