// Stand-in for the Baidu Map SDK (not served): a marker on the map; its icon is drawn at its
// position, or a plain dot when it has none.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private static final float DOT_RADIUS = 12f;
    private LatLng position;
    private BitmapDescriptor icon;
    private final Bundle extraInfo;
    private final float anchorX;
    private final float anchorY;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map, options);
        position = options.position;
        icon = options.icon;
        extraInfo = options.extraInfo;
        anchorX = options.anchorX;
        anchorY = options.anchorY;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.invalidate();
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    /** Brings the marker above the other overlays. */
    public void setToTop() {
        map.bringToTop(this);
    }

    /** Where the marker is on screen; null when it has no position. */
    RectF bounds() {
        if (position == null) return null;
        PointF p = map.toScreen(position);
        Bitmap bitmap = icon == null ? null : icon.getBitmap();
        if (bitmap == null) {
            return new RectF(p.x - DOT_RADIUS, p.y - DOT_RADIUS, p.x + DOT_RADIUS, p.y + DOT_RADIUS);
        }
        float left = p.x - anchorX * bitmap.getWidth();
        float top = p.y - anchorY * bitmap.getHeight();
        return new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
    }

    @Override
    void draw(Canvas canvas, Paint paint) {
        RectF r = bounds();
        if (r == null) return;
        Bitmap bitmap = icon == null ? null : icon.getBitmap();
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, r.left, r.top, null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFE53935);
            canvas.drawCircle(r.centerX(), r.centerY(), DOT_RADIUS, paint);
        }
    }
}
