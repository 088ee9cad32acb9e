/*
 * Builds its views in code: a ViewPager, a bottom overlay and a dot row, stacked in a FrameLayout.
 * setData stores the page views, their data and the listener; showViews then installs a fresh
 * adapter over that list, sets click handlers, rebuilds the dots and starts the auto-turn timer.
 * Until onCreateView has run, the setters only store their values, and onCreateView applies them.
 * A page-change listener maps pager positions to real page indices for the dots and jumps off pad
 * pages once scrolling stops, while the turnPage runnable reposts itself on the main thread
 * between onResume and onPause.
 */
package com.velnovan.nf.x.ui.view.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velnovan.nf.x.http.response.bean.R_URL;

import java.util.ArrayList;
import java.util.List;

/**
 * An image pager fragment with a row of indicator dots. With cycle on, the page views come padded
 * as the callers build them: the last picture first and the first picture last (C, A, B, C, A for
 * A, B, C), and the pager jumps from a pad to the real page so it wraps around. With wheel on it
 * turns the page by itself every setTime() milliseconds. A tap on a page goes to the listener with
 * that page's data and the pager position.
 */
public class CycleViewPager extends Fragment {

    /**
     * position is the pager position, pads included; info is null for pages without matching data.
     */
    public interface CycleViewListener {
        void onImageClick(R_URL info, int position, View imageView);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pages exactly as the pager shows them, pads included; infos is indexed by real page
     * instead.
     */
    private final List<View> views = new ArrayList<>();
    private final List<ImageView> dots = new ArrayList<>();
    private List<R_URL> infos;
    private CycleViewListener listener;
    private FrameLayout root;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private View overlay;
    /**
     * showViews reads cycle, so it must be set before setData; changing it later leaves the
     * current pages and first position as they are.
     */
    private boolean cycle;
    private boolean wheel;
    private int time = 5000;
    private int indicatorSelected;
    private int indicatorUnselected;
    private int indicatorBottom;
    private int indicatorSpacing;
    private float indicatorWidthDp = 6f;
    private float indicatorHeightDp = 6f;
    private int overlayRes;
    private Integer backgroundColor;

    /**
     * With cycle on, stepping past the end goes to 1: for C, A, B, C, A (5 views) a turn from 4
     * lands on 1. Without cycle, 3 pages go 0, 1, 2, 0. It always reposts through scheduleTurn,
     * which drops the post once its conditions fail.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (viewPager != null && wheel && views.size() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= views.size()) next = cycle ? 1 : 0;
                viewPager.setCurrentItem(next, true);
            }
            scheduleTurn();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        root = new FrameLayout(context);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        overlay = new View(context);
        overlay.setVisibility(View.GONE);
        root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(48), Gravity.BOTTOM));
        // Added after the overlay, so the dots draw on top of it.
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER);
        root.addView(indicatorLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once a pad page has settled, move to the real page it stands for.
                if (state == ViewPager.SCROLL_STATE_IDLE && cycle && views.size() > 2) {
                    // For 5 views, settling on 0 (pad C) jumps to 3 and settling on 4 (pad A)
                    // jumps to 1, without animation so the swap is not seen.
                    int current = viewPager.getCurrentItem();
                    if (current == 0) viewPager.setCurrentItem(views.size() - 2, false);
                    else if (current == views.size() - 1) viewPager.setCurrentItem(1, false);
                }
            }
        });
        // Applies the looks and pages that were set before the view existed.
        applyLook();
        if (!views.isEmpty()) showViews();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleTurn();
    }

    @Override
    public void onPause() {
        super.onPause();
        // No turns while the fragment is paused.
        handler.removeCallbacks(turnPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(turnPage);
        // With these null, applyLook, showViews and buildDots return early; the views list is
        // kept, so a recreated view shows the same pages.
        root = null;
        viewPager = null;
        indicatorLayout = null;
        overlay = null;
    }

    public void setData(List<View> views, List<R_URL> list, CycleViewListener listener) {
        this.infos = list;
        this.listener = listener;
        this.views.clear();
        // The page list is copied; infos and listener are kept as passed.
        if (views != null) this.views.addAll(views);
        showViews();
    }

    /** Pages that show resources and carry no data. */
    public void setDataRes(List<View> views, CycleViewListener listener) {
        setData(views, null, listener);
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setWheel(boolean wheel) {
        this.wheel = wheel;
        scheduleTurn();
    }

    /** Milliseconds between two turns while wheel is on. */
    public void setTime(int time) {
        // A turn already posted keeps its old delay; the new one applies from the next post.
        this.time = time;
    }

    /** The dot drawables: for the other pages, and for the page shown. */
    public void setIndicator(int unselectedRes, int selectedRes) {
        indicatorUnselected = unselectedRes;
        indicatorSelected = selectedRes;
        buildDots();
    }

    /** Dots centred at the bottom. */
    public void setIndicatorCenter() {
        setIndicatorCenter(0, 0);
    }

    /** Dots centred at the bottom, raised by bottom pixels, with spacing pixels between them. */
    public void setIndicatorCenter(int bottom, int spacing) {
        indicatorBottom = bottom;
        indicatorSpacing = spacing;
        applyLook();
        buildDots();
    }

    /** Size of a dot, in dp. */
    public void setIndicatorSize(float width, float height) {
        indicatorWidthDp = width;
        indicatorHeightDp = height;
        buildDots();
    }

    /** A drawable laid over the bottom of the pages, behind the dots. */
    public void setOverlayBg(int res) {
        overlayRes = res;
        applyLook();
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        applyLook();
    }

    private void applyLook() {
        // Once an overlay resource has been shown, setting 0 leaves it showing.
        if (root == null) return;
        if (backgroundColor != null) root.setBackgroundColor(backgroundColor);
        if (overlayRes != 0) {
            overlay.setBackgroundResource(overlayRes);
            overlay.setVisibility(View.VISIBLE);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorLayout.getLayoutParams();
        // The dots sit bottom pixels plus 8 dp above the lower edge.
        params.bottomMargin = indicatorBottom + dp(8);
        indicatorLayout.setLayoutParams(params);
    }

    /** How many real pages there are: the pads do not count. */
    private int pageCount() {
        // With cycle on, two views or fewer are taken as real pages with no pads.
        return cycle && views.size() > 2 ? views.size() - 2 : views.size();
    }

    private int pageIndex(int position) {
        if (!cycle || views.size() <= 2) return position;
        int n = views.size() - 2;
        // Java's % can be negative, so n is added before the last %; for 5 views (n 3), position 0
        // gives 2, the last picture, and position 4 gives 0.
        return ((position - 1) % n + n) % n;
    }

    private void showViews() {
        if (viewPager == null) return;
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            final View view = views.get(i);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    int index = pageIndex(position);
                    // Data is looked up by real index, so both pads of a picture report that
                    // picture's data.
                    R_URL info = infos != null && index < infos.size() ? infos.get(index) : null;
                    listener.onImageClick(info, position, view);
                }
            });
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = views.get(position);
                // The same view objects are reused across adapters, and a view that still has a
                // parent cannot be added again.
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        buildDots();
        // With pads, the first real page sits at position 1.
        int first = cycle && views.size() > 2 ? 1 : 0;
        viewPager.setCurrentItem(first, false);
        showDot(first);
        // A new data set gets a full interval before its first turn.
        scheduleTurn();
    }

    private void buildDots() {
        if (indicatorLayout == null) return;
        indicatorLayout.removeAllViews();
        dots.clear();
        int count = pageCount();
        // No dots for a single page or none.
        if (count <= 1) return;
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(indicatorLayout.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(indicatorWidthDp), dp(indicatorHeightDp));
            // A spacing of 10 gives 5 px on each side, so 10 between dots; 0 falls back to 3 dp a
            // side.
            params.leftMargin = params.rightMargin = indicatorSpacing > 0 ? indicatorSpacing / 2 : dp(3);
            indicatorLayout.addView(dot, params);
            dots.add(dot);
        }
        if (viewPager != null) showDot(viewPager.getCurrentItem());
    }

    private void showDot(int position) {
        int index = pageIndex(position);
        for (int i = 0; i < dots.size(); i++) {
            int res = i == index ? indicatorSelected : indicatorUnselected;
            // An unset resource (0) clears the dot's image.
            if (res != 0) dots.get(i).setImageResource(res);
            else dots.get(i).setImageDrawable(null);
        }
    }

    private void scheduleTurn() {
        // Removing first keeps at most one pending turn.
        handler.removeCallbacks(turnPage);
        if (wheel && viewPager != null && views.size() > 1 && isResumed()) {
            handler.postDelayed(turnPage, time);
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 6 dp at density 2.625 is 15.75, giving 16.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
