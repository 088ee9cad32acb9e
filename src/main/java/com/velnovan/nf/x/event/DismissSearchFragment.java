/*
 * Holds at most one PoiInfo from the Baidu map search library as the chosen place, set through
 * either the constructor or the setter.
 */
package com.velnovan.nf.x.event;

import com.baidu.mapapi.search.core.PoiInfo;

public class DismissSearchFragment {

    /** 选中地 **/
    private PoiInfo chosePoint;

    public PoiInfo getChosePoint() {
        return chosePoint;
    }

    /**
     * Reports chosen only when both the PoiInfo and its location are non-null, so a place without
     * coordinates counts as not chosen.
     */
    public boolean isChosed() {
        return chosePoint != null && chosePoint.getLocation() != null;
    }

    public void setChosePoint(PoiInfo chosePoint) {
        this.chosePoint = chosePoint;
    }

    public DismissSearchFragment() {
    }

    public DismissSearchFragment(PoiInfo poiInfo) {

        this.chosePoint = poiInfo;
    }
}
