package com.velnovan.nf.x.ui.view.mapapi.clusterutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the markers put on a map in named collections, so each group can be cleared on its own.
 */
public class MarkerManager {
    private final BaiduMap map;
    private final Map<String, Collection> collections = new HashMap<>();

    public MarkerManager(BaiduMap map) {
        this.map = map;
    }

    /** The collection made under this id, or null when there is none. */
    public Collection getCollection(String id) {
        return collections.get(id);
    }

    /** Makes a collection under this id; an existing one of that id is cleared and replaced. */
    public Collection newCollection(String id) {
        Collection old = collections.get(id);
        if (old != null) {
            old.clear();
        }
        Collection collection = new Collection();
        collections.put(id, collection);
        return collection;
    }

    /** A group of markers on the map. */
    public class Collection {
        private final Set<Marker> markers = new LinkedHashSet<>();

        public Marker addMarker(MarkerOptions options) {
            Marker marker = (Marker) map.addOverlay(options);
            if (marker != null) {
                markers.add(marker);
            }
            return marker;
        }

        public boolean remove(Marker marker) {
            if (markers.remove(marker)) {
                marker.remove();
                return true;
            }
            return false;
        }

        /** Takes all of this collection's markers off the map. */
        public void clear() {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }

        public java.util.Collection<Marker> getMarkers() {
            return Collections.unmodifiableCollection(markers);
        }
    }
}
