/*
 * Image view that clips its drawing to a rounded rectangle with a separate radius for each corner.
 * init reads the radii from XML attributes, and the shared radius fills any corner left at zero.
 * onLayout stores the view size, and onDraw builds a clip path from these values before the image
 * is drawn. Clipping is skipped when the view is too small for its radii.
 */
package com.velnovan.nf.datautil.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.velnovan.nf.datautil.R;

public class RoundAngleImageView extends AppCompatImageView {

    private int radius;
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;

    /**
     * This is both the default for unset attributes and the marker that a corner should take the
     * shared radius. As a result, a corner explicitly set to 0 also takes the shared radius.
     */
    private int defaultRadius = 0;

    /**
     * Size cached by onLayout for use in onDraw; both values stay 0 until the first layout.
     */
    float width, height;

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Round_Angle_Image_View);
        // getDimensionPixelOffset truncates the pixel size to an int.
        radius = typedArray.getDimensionPixelOffset(R.styleable.Round_Angle_Image_View_radius,defaultRadius);

        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.Round_Angle_Image_View_left_top_radius,defaultRadius);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.Round_Angle_Image_View_right_top_radius,defaultRadius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.Round_Angle_Image_View_right_bottom_radius,defaultRadius);
        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.Round_Angle_Image_View_left_bottom_radius,defaultRadius);

        if (defaultRadius == leftTopRadius) {
            leftTopRadius = radius;
        }
        if (defaultRadius == rightTopRadius) {
            rightTopRadius = radius;
        }
        if (defaultRadius == rightBottomRadius) {
            rightBottomRadius = radius;
        }
        if (defaultRadius == leftBottomRadius) {
            leftBottomRadius = radius;
        }
        typedArray.recycle();
    }

    public RoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // These are the combined radii along each edge. For example, corners 20, 10, 30, 5
        // (left-top, right-top, right-bottom, left-bottom) need a width of at least max(20,5) +
        // max(10,30) = 50 and a height above max(20,10) + max(5,30) = 50.
        int maxWidth = Math.max(leftTopRadius,leftBottomRadius) + Math.max(rightTopRadius,rightBottomRadius);
        int maxHeight = Math.max(leftTopRadius,rightTopRadius) +Math.max(leftBottomRadius,rightBottomRadius);

        if(width >= maxWidth && height > maxHeight){

            // The path runs clockwise starting from the top edge. Each corner is a quadratic curve
            // whose control point sits on the view's own corner, which gives a rounded bend rather
            // than an exact circular arc.
            Path path = new Path();
            path.moveTo(leftTopRadius,0);
            path.lineTo(width - rightTopRadius,0);
            path.quadTo(width, 0, width, rightTopRadius);
            path.lineTo(width,height - rightBottomRadius);
            path.quadTo(width, height, width - rightBottomRadius, height);
            path.lineTo(leftBottomRadius,height);
            path.quadTo(0, height, 0, height - leftBottomRadius);
            path.lineTo(0,leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            canvas.clipPath(path);
        }

        // Because the clip is applied before super.onDraw, the image itself is cut to the rounded
        // shape.
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The size is stored after the superclass finishes layout, so the next onDraw clips
        // against the current bounds.
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }
}
