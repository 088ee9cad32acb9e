// Stand-in for HighLight (not served): a rounded-rect light, the target's rect inset by dx/dy
// (negative values widen it). blurRadius is kept; the edge is drawn sharp.
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class RectLightShape implements HighLight.LightShape {
    private final float dx;
    private final float dy;
    private final float blurRadius;
    private final float rx;
    private final float ry;

    public RectLightShape(float dx, float dy, float blurRadius, float rx, float ry) {
        this.dx = dx;
        this.dy = dy;
        this.blurRadius = blurRadius;
        this.rx = rx;
        this.ry = ry;
    }

    @Override
    public void shape(Canvas canvas, Paint paint, RectF rectF) {
        RectF light = new RectF(rectF);
        light.inset(dx, dy);
        canvas.drawRoundRect(light, rx, ry, paint);
    }
}
