package com.velnovan.nf.x.ui.view.view;

/**
 * The image pager of the full-screen ad page; it works as CycleViewPager does.
 */
public class ADCycleViewPager extends CycleViewPager {

    public interface CycleViewListener extends CycleViewPager.CycleViewListener {
    }
}
