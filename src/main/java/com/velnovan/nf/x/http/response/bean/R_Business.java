/*
 * Puts a business area on the map as a ClusterItem, built from a name and a gps string. It shows
 * only between the business and branch zoom levels from RunningConstant, at a fixed z-index of
 * 699. Its icon comes from ViewUtils.cityIcon with the name. getPosition parses gps again on each
 * call, and the item has no image URL or content count.
 */
package com.velnovan.nf.x.http.response.bean;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;
import com.velnovan.nf.datautil.bean.XPoint;
import com.velnovan.nf.datautil.util.StringUtils;
import com.velnovan.nf.x.app.RunningConstant;
import com.velnovan.nf.x.ui.view.mapapi.clusterutil.clustering.ClusterItem;
import com.velnovan.nf.x.utils.ViewUtils;

public class R_Business implements ClusterItem{
    @Override
    public int getZIndex() {
        // A fixed drawing order shared by every instance.
        return 699;
    }

    public int getType(){
        return RunningConstant.TYPE_BUSINESS;
    }

    @Override
    public int getMinDisZoom(){
        return RunningConstant.getBusinessShowLevel();
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        // Builds the icon from the name on each call, so changing the name changes the marker.
        return ViewUtils.cityIcon(name);
    }

    @Override
    public int getContentSize() {
        // Always 0, so no content count is reported for this item.
        return 0;
    }

    /**
     * Always -1, the same for every instance.
     */
    @Override
    public int getDisId() {
        return -1;
    }

    @Override
    public int getMaxDisZoom(){
        return RunningConstant.getBranchShowLevel();
    }

    /**
     * Raw coordinate text, parsed by XPoint in getPosition; isRealPoint checks only that it is
     * non-empty.
     */
    private String gps;
    private String name;

    public String getGps() {
        return gps;
    }

    public String getName() {
        return name;
    }


    /**
     * Makes a new XPoint and LatLng on every call with no caching, so each call reflects the
     * current gps string.
     */
    @Override
    public LatLng getPosition() {
        XPoint point = new XPoint(gps);
        return new LatLng(point.getLatitudeDouble(), point.getLongitudeDouble());
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    public boolean isRealPoint(){
        return !StringUtils.isEmptyString(gps) && !StringUtils.isEmptyString(gps);
    }

    @Override
    public String getIMGUrl() {
        // Returns null, so there is no image URL for this item.
        return null;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public void setName(String name) {
        this.name = name;
    }
}
