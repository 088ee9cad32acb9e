/*
 * Pages a list of BaseFragment instances and lets the list be replaced while keeping fragments
 * whose index did not change. Each fragment's id is its hashCode. Two maps from id to index are
 * kept: currentPositions for the list as it is now, and initialPositions for the list as of the
 * last refresh. getItemPosition keeps a fragment only when both maps give it the same index, so
 * moved, removed or new fragments are rebuilt.
 */
package com.velnovan.nf.x.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velnovan.nf.x.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainFragmentAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    private final HashMap<Long, Integer> initialPositions = new HashMap<>();

    private final HashMap<Long, Integer> currentPositions = new HashMap<>();

    public MainFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        // With this behaviour only the visible fragment reaches the resumed state; the others stay
        // started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // A private copy, so later edits to the caller's list do not reach the pager.
        this.fragments = new ArrayList<>(fragments);
        // Both maps start equal, so at first every fragment counts as unchanged.
        rebuildInitialPositions();
        rebuildCurrentPositions();
    }

    /**
     * 每个itemId都重新映射当前位置
     */
    private void rebuildCurrentPositions() {
        currentPositions.clear();
        if (this.fragments != null && this.fragments.size() > 0){
            for (int i = 0; i < fragments.size(); i++){
                currentPositions.put(getItemId(i), i);
            }
        }
    }

    private void rebuildInitialPositions() {
        initialPositions.clear();
        if (this.fragments != null && this.fragments.size() > 0){
            for (int i = 0; i < fragments.size(); i++){
                initialPositions.put(getItemId(i), i);
            }
        }
    }

    @Override
    public BaseFragment getItem(int position) {
        if (this.fragments != null && this.fragments.size() > position)
            return this.fragments.get(position);
        return null;
    }

    public void setFragments(List<BaseFragment> fragments) {
        if (this.fragments == null){
            this.fragments = new ArrayList<>(fragments);
        } else {
            this.fragments.clear();
            this.fragments.addAll(fragments);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (this.fragments != null)
            return this.fragments.size();
        return 0;
    }

    @Override
    public long getItemId(int position) {
        if (this.fragments != null && this.fragments.size() > position){
            // The fragment's int hashCode, widened to long, serves as its id, which
            // FragmentPagerAdapter uses to find an existing fragment.
            return this.fragments.get(position).hashCode();
        }
        // Out-of-range positions fall back to the index itself.
        return position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        long id = object.hashCode();
        Integer currentPosition = this.currentPositions.get(id);
        // Example: swapping [A, B] to [B, A] gives A a current index of 1 but an initial index of
        // 0, so A gets POSITION_NONE and is recreated. A fragment missing from the new list has no
        // current entry and also gets POSITION_NONE.
        if (currentPosition != null && currentPosition >= 0){
            Integer initialPosition = this.initialPositions.get(id);
            // 如果初始Position存在且相等，则返回-1，复用已有fragment
            if (initialPosition != null && initialPosition.equals(currentPosition)) {
                return POSITION_UNCHANGED;
            }
        }
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void notifyDataSetChanged() {
        // The order matters: current positions must show the new list before super asks
        // getItemPosition about each existing fragment, and initial positions are rebuilt only
        // afterwards, so the next refresh compares against this one.
        rebuildCurrentPositions();
        super.notifyDataSetChanged();
        rebuildInitialPositions();
    }
}
