// Stand-in for the Baidu Map SDK (not served): something added to the map; it stays there until
// removed.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Overlay {
    final BaiduMap map;
    final OverlayOptions options;

    Overlay(BaiduMap map, OverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.removeOverlay(this);
    }

    void draw(Canvas canvas, Paint paint) {
        options.draw(canvas, paint, map);
    }
}
