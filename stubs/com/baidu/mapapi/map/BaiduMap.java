// Stand-in for the Baidu Map SDK (not served): the map a MapView shows. It holds what the app puts
// on it (overlays, camera, location layer, listeners), calls the app's listeners back, and has its
// MapView draw the overlays as plain shapes. There are no map tiles.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private static final double METRES_PER_DEGREE = 111320d;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new CopyOnWriteArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean locationLayerOnTop = true;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12f, null);
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMapClickListener mapClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        invalidate();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        invalidate();
    }

    /** true puts the location layer above the overlays, false below them. */
    public void changeLocationLayerOrder(boolean onTop) {
        locationLayerOnTop = onTop;
        invalidate();
    }

    /** The stand-in's layers take no clicks, so there is nothing to switch. */
    public void setLayerClickable(MapLayer layer, boolean clickable) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** Moves the camera at once; the status listener hears of it afterwards on the main thread. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null || update.status == null) return;
        MapStatus s = update.status;
        float zoom = Float.isNaN(s.zoom) ? mapStatus.zoom : Math.max(4f, Math.min(21f, s.zoom));
        final MapStatus status = new MapStatus(s.target != null ? s.target : mapStatus.target, zoom,
                s.targetScreen != null ? s.targetScreen : mapStatus.targetScreen);
        mapStatus = status;
        invalidate();
        handler.post(() -> {
            OnMapStatusChangeListener l = statusChangeListener;
            if (l == null) return;
            l.onMapStatusChangeStart(status);
            l.onMapStatusChange(status);
            l.onMapStatusChangeFinish(status);
        });
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) return null;
        Overlay overlay = options.newOverlay(this);
        overlays.add(overlay);
        invalidate();
        return overlay;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) handler.post(callback::onMapLoaded);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !markerClickListeners.contains(listener)) markerClickListeners.add(listener);
    }

    public void removeMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.remove(listener);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    // ---- used by MapView and the overlays ----

    void onViewLoaded() {
        if (loaded) return;
        loaded = true;
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    void clear() {
        overlays.clear();
        markerClickListeners.clear();
        loadedCallback = null;
        statusChangeListener = null;
        mapClickListener = null;
    }

    void removeOverlay(Overlay overlay) {
        if (overlays.remove(overlay)) invalidate();
    }

    void bringToTop(Overlay overlay) {
        if (overlays.remove(overlay)) {
            overlays.add(overlay);
            invalidate();
        }
    }

    void invalidate() {
        view.postInvalidate();
    }

    float pixelsPerMetre() {
        // At zoom 18 one pixel is about one metre; each zoom step halves or doubles that.
        return (float) Math.pow(2, mapStatus.zoom - 18);
    }

    private PointF centre() {
        Point p = mapStatus.targetScreen;
        return p != null ? new PointF(p.x, p.y) : new PointF(view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /**
     * Unlike the SDK's Mercator-based projection, this stub maps by a flat approximation: 111320
     * metres per degree of latitude, with longitude distances scaled by the cosine of the camera
     * target's latitude.
     */
    PointF toScreen(LatLng point) {
        LatLng t = mapStatus.target;
        PointF c = centre();
        double ppm = pixelsPerMetre();
        double dx = (point.longitude - t.longitude) * METRES_PER_DEGREE * Math.cos(Math.toRadians(t.latitude)) * ppm;
        double dy = (t.latitude - point.latitude) * METRES_PER_DEGREE * ppm;
        return new PointF((float) (c.x + dx), (float) (c.y + dy));
    }

    LatLng fromScreen(float x, float y) {
        LatLng t = mapStatus.target;
        PointF c = centre();
        double ppm = pixelsPerMetre();
        double lat = t.latitude - (y - c.y) / ppm / METRES_PER_DEGREE;
        double cos = Math.max(1e-6, Math.cos(Math.toRadians(t.latitude)));
        double lng = t.longitude + (x - c.x) / ppm / METRES_PER_DEGREE / cos;
        return new LatLng(lat, lng);
    }

    void draw(Canvas canvas, Paint paint) {
        if (!locationLayerOnTop) drawLocation(canvas, paint);
        for (Overlay overlay : new ArrayList<>(overlays)) overlay.draw(canvas, paint);
        if (locationLayerOnTop) drawLocation(canvas, paint);
    }

    private void drawLocation(Canvas canvas, Paint paint) {
        if (!myLocationEnabled || myLocationData == null) return;
        PointF p = toScreen(new LatLng(myLocationData.latitude, myLocationData.longitude));
        BitmapDescriptor icon = myLocationConfiguration == null ? null : myLocationConfiguration.customMarker;
        if (icon != null && icon.getBitmap() != null) {
            canvas.drawBitmap(icon.getBitmap(), p.x - icon.getBitmap().getWidth() / 2f, p.y - icon.getBitmap().getHeight() / 2f, null);
            return;
        }
        // Without a custom marker the SDK draws its own location icon with an accuracy circle;
        // this stub draws only a blue dot of fixed 10-pixel radius.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF1E88E5);
        canvas.drawCircle(p.x, p.y, 10f, paint);
    }

    /** A tap: the topmost marker under it goes to the marker listeners, anything else is a map click. */
    void onTap(float x, float y) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (!(overlay instanceof Marker)) continue;
            RectF bounds = ((Marker) overlay).bounds();
            if (bounds != null && bounds.contains(x, y)) {
                for (OnMarkerClickListener l : markerClickListeners) {
                    if (l.onMarkerClick((Marker) overlay)) break;
                }
                return;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(fromScreen(x, y));
    }
}
