// Stand-in for the Baidu Map SDK (not served): base of what BaiduMap.addOverlay takes.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class OverlayOptions {
    Overlay newOverlay(BaiduMap map) {
        return new Overlay(map, this);
    }

    /** Draws the overlay as a plain shape. */
    abstract void draw(Canvas canvas, Paint paint, BaiduMap map);

    static void drawPath(Canvas canvas, Paint paint, android.graphics.Path path, int fillColor, Stroke stroke) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);
        if (stroke != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke.strokeWidth);
            paint.setColor(stroke.color);
            canvas.drawPath(path, paint);
        }
    }
}
