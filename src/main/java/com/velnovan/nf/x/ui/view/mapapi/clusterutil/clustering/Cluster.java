package com.velnovan.nf.x.ui.view.mapapi.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/**
 * Items that lie close together at the current zoom and are shown as one marker.
 */
public interface Cluster<T extends ClusterItem> {

    /** The middle of the items' positions. */
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
