/*
 * Draws a single dashed line from the top-left corner. The line runs along the top edge when the
 * view is wider than it is tall, and down the left edge otherwise. The constructor reads the
 * colour, dash length and gap from the ImaginaryLineView attributes, with black and 2 dp as
 * defaults. init then builds a 1 dp stroke paint and the dash effect. onSizeChanged stores the
 * size that onDraw uses to pick the direction, and setLineAttribute replaces the colour, stroke
 * width and dash pattern at runtime and redraws.
 */
package com.velnovan.nf.x.ui.view.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.velnovan.nf.x.R;

public class ImaginaryLineView extends View {
    private int width;
    private int height;
    private Paint mPaint;
    private Path mPath;
    /**
     * The dash and gap lengths are in pixels; the constructor overwrites both initial values.
     */
    private int dashWidth = 2;
    private int dashGapWidth = 2;
    private PathEffect effects;
    private ColorStateList defaultColor;
    private Context ct;

    public ImaginaryLineView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        mPath.moveTo(0, 0);
        // A square view, where width equals height, draws vertically. A 200×2 view draws from
        // (0,0) to (200,0).
        if (width > height) {
            mPath.lineTo(width, 0);
        } else {
            mPath.lineTo(0, height);
        }
        // The effect is set on every draw because setLineAttribute replaces the effects field
        // rather than the paint's own effect.
        mPaint.setPathEffect(effects);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    /**
     * 改变线条属性
     *
     * @param color  颜色
     * @param width  宽度
     * @param widths 空白穿插
     */

    public void setLineAttribute(@ColorInt int color, float width, @Nullable float[] widths) {

        // A colour of 0 falls back to the default, so fully transparent black cannot be requested
        // through this method.
        color = color == 0 ? defaultColor.getDefaultColor() : color;
        // The width is in dp and is converted below; 0 becomes 1 dp.
        width = width == 0 ? 1 : width;
        // The widths array is used as DashPathEffect intervals in pixels, without conversion, so
        // it needs an even number of entries, at least two, giving alternating on and off lengths.
        // Null falls back to the attribute dash and gap.
        widths = widths == null ? new float[]{dashWidth, dashGapWidth} : widths;
        effects = new DashPathEffect(widths, 0);
        mPaint.setStrokeWidth(dip2px(ct, width));
        mPaint.setColor(color);
        invalidate();
    }


    public ImaginaryLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ImaginaryLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ct = context;
        TypedArray typedArray = ct.obtainStyledAttributes(attrs, R.styleable.ImaginaryLineView);
        defaultColor = typedArray.getColorStateList(2);
        // Attribute index 1 is the dash length and index 0 is the gap. The 2 dp default is
        // converted to pixels and truncated.
        dashWidth = typedArray.getDimensionPixelSize(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        dashGapWidth = typedArray.getDimensionPixelSize(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        typedArray.recycle();

        if (null == defaultColor) {
            defaultColor = ColorStateList.valueOf(ColorUtils.getColor(R.color.black));
        }
        init();
    }

    private static int dip2px(Context context, float dipValue) {

        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds positive values to the nearest pixel; for example, 1.5 dp at density 2
        // gives 3.5, which becomes 3.
        return (int) (dipValue * scale + 0.5f);
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(defaultColor.getDefaultColor());
        mPaint.setStrokeWidth(dip2px(ct, 1));
        mPath = new Path();
        effects = new DashPathEffect(new float[]{dashWidth, dashGapWidth}, 0);
    }
}
