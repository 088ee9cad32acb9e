/*
 * Draws a progress arc over a background arc in the largest square that fits the view. The stroke
 * width, start angle, sweep, progress and both colors are read from XML attributes and can be
 * changed through setters. onDraw first strokes the full sweep in the background color. It then
 * strokes the fraction progress/maxProgress of that sweep in the progress color, from the same
 * start angle. setProgress and setProgressNotInUiThread request a redraw, while the other setters
 * only store values for the next draw.
 */
package com.velnovan.nf.x.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.velnovan.nf.x.R;

@SuppressWarnings("unused")
public class CircleProgressView extends View {

    @SuppressWarnings("UnusedDeclaration")
    private static final String TAG = "CircleProgressBar";
    private Context mContext;
    private int mMaxProgress = 100;
    private int mProgress = 30;
    private int mCircleLineStrokeWidth = 8;
    private RectF mRectF;
    private Paint mPaint;
    /**
     * Angles are in degrees as Canvas.drawArc takes them, with 0 at three o'clock and growing
     * clockwise, so the defaults -180 and 180 draw the upper half circle from nine o'clock to
     * three o'clock.
     */
    private int sweepAngle = 180;
    private int startAngle = -180;
    private int bgColor = 0xffe9e9e9;
    private int progressColor = 0xfff86030;

    public CircleProgressView(Context context) {

        super(context);
        // onDraw needs these, also when created without attributes
        mRectF = new RectF();
        mPaint = new Paint();
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
 // 获得我们所定义的自定义样式属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        // The attribute is read as pixels; without it, the default of 8 is treated as dp and
        // converted, for example to 16 px on a screen of density 2.
        mCircleLineStrokeWidth = a.getDimensionPixelSize(R.styleable.CircleProgressView_stroke_width, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mCircleLineStrokeWidth, getResources().getDisplayMetrics()));
        startAngle = a.getInt(R.styleable.CircleProgressView_start_angle,-180);
        sweepAngle = a.getInt(R.styleable.CircleProgressView_sweep_angle,180);
        mProgress = a.getInt(R.styleable.CircleProgressView_progress,30);
        bgColor = a.getColor(R.styleable.CircleProgressView_bg_color,0xffe9e9e9);
        progressColor = a.getColor(R.styleable.CircleProgressView_progress_color,0xfff86030);
        mRectF = new RectF();
        mPaint = new Paint();

        a.recycle();
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public int getSweepAngle() {
        return sweepAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // Using the smaller side keeps the arc circular; the square is anchored at the top-left,
        // so a 300x200 view draws inside 200x200.
        if (width != height) {
            width = Math.min(width, height);
            height = width;
        }

        mPaint.setAntiAlias(true);

        mPaint.setColor(bgColor);
        canvas.drawColor(Color.TRANSPARENT);
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE); //空心
        // Insetting by half the stroke keeps the whole stroke inside the square; with stroke 8 and
        // width 200 the rect runs from 4 to 196.
        mRectF.left = mCircleLineStrokeWidth >> 1;
        mRectF.top = mCircleLineStrokeWidth >> 1;
        mRectF.right = width - (mCircleLineStrokeWidth >> 1);
        mRectF.bottom = height - (mCircleLineStrokeWidth >> 1);
        canvas.drawArc(mRectF, startAngle, sweepAngle, false, mPaint);

        mPaint.setColor(progressColor);
        // Progress is cast to float before dividing so integer division does not round the
        // fraction to 0; 30 of 100 over a 180 sweep gives 54 degrees.
        canvas.drawArc(mRectF, startAngle, ((float) mProgress / mMaxProgress) * sweepAngle, false, mPaint);

    }


    public void setBgColor(int bgColor) {
        this.bgColor = bgColor ;
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        // invalidate has to run on the UI thread; setProgressNotInUiThread uses postInvalidate for
        // calls from other threads.
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    //在非UI线程中使用
    public void setProgressNotInUiThread(int progress) {
        this.mProgress = progress;
        this.postInvalidate();
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle ;
    }

    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle ;
    }
}
