/*
 * Draws a full pale ring and, over it, an arc whose sweep is progress/100 of a turn, starting at
 * the top; setProgress clamps the value and asks for a redraw.
 */
package com.velnovan.nf.x.ui.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as the progress goes from 0 to 100.
 */
public class CircularProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getProgress() {
        return progress;
    }

    /** Values outside 0..100 are held at the nearer end. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is 6 dp thick, and nothing is drawn when the shorter side is no larger than
        // that.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth(), getHeight());
        if (size <= stroke) return;
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        // The oval is the centred square inset by half the stroke, so the stroke lies inside the
        // view; for a 100 x 80 view at density 2 (stroke 12) it runs from (16, 6) to (84, 74).
        oval.set(left, top, left + size - stroke, top + size - stroke);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFEEEEEE);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFFFFD100);
        // Angle -90 is the top; progress 25 sweeps 90 degrees clockwise to the right-hand side.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, paint);
    }
}
