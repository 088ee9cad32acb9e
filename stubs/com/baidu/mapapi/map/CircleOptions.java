// Stand-in for the Baidu Map SDK (not served): a circle overlay (radius in metres).
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

/**
 * Draws the circle as a path around the centre's screen point, its radius in metres times the
 * map's pixels per metre; without a centre it draws nothing.
 */
public final class CircleOptions extends OverlayOptions {
    private LatLng center;
    private int radius;
    private Stroke stroke;
    private int fillColor = 0xFF000000;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    @Override
    void draw(Canvas canvas, Paint paint, BaiduMap map) {
        if (center == null) return;
        PointF c = map.toScreen(center);
        Path path = new Path();
        path.addCircle(c.x, c.y, radius * map.pixelsPerMetre(), Path.Direction.CW);
        drawPath(canvas, paint, path, fillColor, stroke);
    }
}
