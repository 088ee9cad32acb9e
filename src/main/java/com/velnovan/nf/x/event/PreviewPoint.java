/*
 * Pairs an optional R_PointInfo with a show-or-cancel flag. The flag defaults to true, so only the
 * boolean constructors or setToShow can make it false.
 */
package com.velnovan.nf.x.event;

import com.velnovan.nf.x.http.response.bean.R_PointInfo;

public class PreviewPoint {

    private R_PointInfo pointInfo;

    /** true 表示显示， false 表示 取消 **/
    private boolean toShow = true;

    public PreviewPoint() {
    }

    public R_PointInfo getPointInfo() {
        return pointInfo;
    }

    public boolean isToShow() {
        return toShow;
    }

    public void setPointInfo(R_PointInfo pointInfo) {
        this.pointInfo = pointInfo;
    }

    public void setToShow(boolean toShow) {
        this.toShow = toShow;
    }

    public PreviewPoint(R_PointInfo pointInfo, boolean toShow) {
        this.pointInfo = pointInfo;
        this.toShow = toShow;
    }

    /**
     * Leaves toShow at its default of true.
     */
    public PreviewPoint(R_PointInfo pointInfo) {
        this.pointInfo = pointInfo;
    }

    /**
     * Leaves pointInfo null, so a receiver gets only the flag.
     */
    public PreviewPoint(boolean toShow) {
        this.toShow = toShow;
    }
}
