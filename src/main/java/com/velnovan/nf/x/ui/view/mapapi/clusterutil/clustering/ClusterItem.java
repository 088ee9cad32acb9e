package com.velnovan.nf.x.ui.view.mapapi.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * Something shown as a marker on the map and grouped into clusters by ClusterManager.
 */
public interface ClusterItem {

    /** Where the marker goes. */
    LatLng getPosition();

    /** The marker's icon; null draws a plain dot. */
    BitmapDescriptor getBitmapDescriptor();

    /** Markers with a higher z-index are drawn above the others. */
    int getZIndex();

    /** Put into the marker's extra info under "point_id", so screens can find an item's marker. */
    int getDisId();

    String getIMGUrl();

    /** What the item adds to a cluster's count. */
    int getContentSize();

    /** The item is shown from this zoom level on. */
    int getMinDisZoom();

    /** The item is shown below this zoom level. */
    int getMaxDisZoom();

    boolean isVisible();
}
