/*
 * Draws a status mark in a square of about 18 dp. resetDefault, setOK and setRedTips each store a
 * state and redraw only when it changes. onDraw then paints a ring for the default state, or a
 * filled disc with a white tick or "!" for the other two.
 */
package com.velnovan.nf.x.ui.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The mark beside one return-check item: a grey ring while unchecked, a green tick when it passed,
 * a red "!" when it failed.
 */
public class CheckItemView extends View {
    private static final int DEFAULT = 0;
    private static final int OK = 1;
    private static final int RED = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int state = DEFAULT;

    public CheckItemView(Context context) {
        this(context, null);
    }

    public CheckItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void resetDefault() {
        setState(DEFAULT);
    }

    public void setOK() {
        setState(OK);
    }

    public void setRedTips() {
        setState(RED);
    }

    /**
     * Skipping invalidate() when the state is unchanged avoids a redraw on repeated calls.
     */
    private void setState(int state) {
        if (this.state != state) {
            this.state = state;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 this asks for 36 px; resolveSize gives way to an exact size from the
        // layout, or caps the request at an AT_MOST limit.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is one dp short of half the shorter side, so the stroke stays inside the
        // view; at 36 px and density 2, r is 16.
        float r = Math.min(cx, cy) - density;
        if (r <= 0) return;
        paint.setStrokeWidth(1.5f * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (state == DEFAULT) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFCCCCCC);
            canvas.drawCircle(cx, cy, r, paint);
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(state == OK ? 0xFF34C759 : 0xFFFF3B30);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
        if (state == OK) {
            path.reset();
            // The tick's points scale with r: for r 16 they are (cx-7.2, cy), (cx-1.6, cy+5.6) and
            // (cx+8, cy-5.6).
            path.moveTo(cx - r * 0.45f, cy);
            path.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            path.lineTo(cx + r * 0.5f, cy - r * 0.35f);
            canvas.drawPath(path, paint);
        } else {
            canvas.drawLine(cx, cy - r * 0.5f, cx, cy + r * 0.15f, paint);
            // With the round cap set above, this point shows as a dot as wide as the stroke.
            canvas.drawPoint(cx, cy + r * 0.45f, paint);
        }
    }
}
