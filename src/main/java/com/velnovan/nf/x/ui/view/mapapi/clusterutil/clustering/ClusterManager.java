package com.velnovan.nf.x.ui.view.mapapi.clusterutil.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.velnovan.nf.x.ui.view.mapapi.clusterutil.MarkerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows items on a map and groups the ones that lie close together at the current zoom into one
 * cluster marker. The map is cut into a grid whose cells are about CELL_PX pixels wide at the
 * current zoom; the items of one cell make one cluster. Items outside their own zoom range, or
 * not visible, are left out. A cell with one item shows that item's own marker, which carries its
 * id under "point_id" in its extra info.
 * <p>
 * The map's status and marker-click listeners are set to this manager by its users. Clustering is
 * done again when the zoom changes, when items change, and on start().
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener {
    private static final float CELL_PX = 80f;
    private static final double METRES_PER_DEGREE = 111320d;

    private final BaiduMap map;
    private final float density;
    private final List<T> items = new ArrayList<>();
    private final MarkerManager.Collection itemMarkers;
    private final MarkerManager.Collection clusterMarkers;
    /** The markers of the items shown on their own, by item. */
    private final Map<T, Marker> markerOfItem = new IdentityHashMap<>();
    private final Map<Marker, T> itemOfMarker = new HashMap<>();
    private final Map<Marker, Cluster<T>> clusterOfMarker = new HashMap<>();
    private boolean started = true;
    private float shownZoom = Float.NaN;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(Marker marker, T item);
    }

    public ClusterManager(Context context, BaiduMap map) {
        this.map = map;
        this.density = context.getResources().getDisplayMetrics().density;
        MarkerManager markerManager = new MarkerManager(map);
        itemMarkers = markerManager.newCollection("items");
        clusterMarkers = markerManager.newCollection("clusters");
    }

    /** The markers of the items shown on their own. */
    public MarkerManager.Collection getMarkerCollection() {
        return itemMarkers;
    }

    /** The same markers as getMarkerCollection(). */
    public MarkerManager.Collection getHashFeature() {
        return itemMarkers;
    }

    public void addItems(Collection<? extends T> newItems) {
        if (newItems == null) return;
        items.addAll(newItems);
        cluster();
    }

    public boolean hasItems() {
        return !items.isEmpty();
    }

    /** Removes all items and their markers. */
    public void clearItems() {
        items.clear();
        removeAllMarkers();
    }

    /** True while there are items or markers on the map. */
    public boolean hasClusters() {
        return !items.isEmpty() || !clusterMarkers.getMarkers().isEmpty() || !itemMarkers.getMarkers().isEmpty();
    }

    /** Takes everything this manager shows off the map, items included. */
    public void clearClusters() {
        clearItems();
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    /** Clusters again and follows the map from now on. */
    public void start() {
        started = true;
        shownZoom = Float.NaN;
        cluster();
    }

    /** Stops following the map; the markers stay where they are. */
    public void stop() {
        started = false;
    }

    public void onStart() {
        start();
    }

    public void onStop() {
        stop();
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // The grid does not move with the camera, so only a zoom change regroups the items.
        if (status != null && status.zoom != shownZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = itemOfMarker.get(marker);
        if (item != null) {
            return itemClickListener != null && itemClickListener.onClusterItemClick(marker, item);
        }
        Cluster<T> cluster = clusterOfMarker.get(marker);
        if (cluster != null) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        return false;
    }

    private void removeAllMarkers() {
        itemMarkers.clear();
        clusterMarkers.clear();
        markerOfItem.clear();
        itemOfMarker.clear();
        clusterOfMarker.clear();
    }

    /**
     * Regroups the items at the map's zoom. Items that stay on their own keep their marker, so an
     * icon a screen has set on it (the chosen point) survives a regroup.
     */
    private void cluster() {
        if (!started) return;
        MapStatus status = map.getMapStatus();
        if (status == null) return;
        float zoom = status.zoom;
        shownZoom = zoom;

        double cellMetres = CELL_PX * density / Math.pow(2, zoom - 18);
        double cellLat = cellMetres / METRES_PER_DEGREE;
        double refLat = status.target != null ? status.target.latitude : 0;
        double cellLng = cellMetres / (METRES_PER_DEGREE * Math.max(0.01, Math.cos(Math.toRadians(refLat))));

        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            if (!item.isVisible() || zoom < item.getMinDisZoom() || zoom >= item.getMaxDisZoom()) continue;
            LatLng p = item.getPosition();
            if (p == null) continue;
            String key = (long) Math.floor(p.latitude / cellLat) + ":" + (long) Math.floor(p.longitude / cellLng);
            List<T> cell = cells.get(key);
            if (cell == null) {
                cell = new ArrayList<>();
                cells.put(key, cell);
            }
            cell.add(item);
        }

        List<T> singles = new ArrayList<>();
        List<Cluster<T>> clusters = new ArrayList<>();
        for (List<T> cell : cells.values()) {
            if (cell.size() == 1) singles.add(cell.get(0));
            else clusters.add(new GridCluster<>(cell));
        }

        // Items no longer shown on their own lose their marker.
        Map<T, Boolean> keep = new IdentityHashMap<>();
        for (T item : singles) keep.put(item, Boolean.TRUE);
        for (T item : new ArrayList<>(markerOfItem.keySet())) {
            if (!keep.containsKey(item)) {
                Marker marker = markerOfItem.remove(item);
                itemOfMarker.remove(marker);
                itemMarkers.remove(marker);
            }
        }
        clusterMarkers.clear();
        clusterOfMarker.clear();

        // Lower z-index first, so higher ones are drawn on top.
        List<T> newSingles = new ArrayList<>();
        for (T item : singles) {
            if (!markerOfItem.containsKey(item)) newSingles.add(item);
        }
        Collections.sort(newSingles, (a, b) -> Integer.compare(a.getZIndex(), b.getZIndex()));
        for (Cluster<T> cluster : clusters) {
            Marker marker = clusterMarkers.addMarker(new MarkerOptions()
                    .position(cluster.getPosition())
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(clusterIcon(cluster))));
            if (marker != null) clusterOfMarker.put(marker, cluster);
        }
        for (T item : newSingles) {
            Bundle extra = new Bundle();
            extra.putInt("point_id", item.getDisId());
            Marker marker = itemMarkers.addMarker(new MarkerOptions()
                    .position(item.getPosition())
                    .icon(item.getBitmapDescriptor())
                    .extraInfo(extra));
            if (marker != null) {
                markerOfItem.put(item, marker);
                itemOfMarker.put(marker, item);
            }
        }
    }

    /** A round badge with the cluster's count: the items' content sizes, or the item count. */
    private Bitmap clusterIcon(Cluster<T> cluster) {
        int count = 0;
        for (T item : cluster.getItems()) count += Math.max(0, item.getContentSize());
        if (count == 0) count = cluster.getSize();
        int size = (int) (36 * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(0xFFFFC21A);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f - 2 * density, paint);
        paint.setColor(0xFF333333);
        paint.setTextSize(13 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(count), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        return bitmap;
    }

    private static final class GridCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> items;
        private final LatLng position;

        GridCluster(List<T> items) {
            this.items = items;
            double lat = 0, lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            position = new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
