/*
 * Clips an ImageView's drawing to a circle or a rounded rectangle. The constructor reads the
 * radius, onSizeChanged rebuilds the clip path for each new size, and onDraw applies that path
 * before the image is drawn. The path stays empty, and nothing is clipped, until the view has been
 * sized.
 */
package com.velnovan.nf.datautil.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.velnovan.nf.datautil.R;

/**
 * ImageView clipped to a circle (avatars), or to a rounded rectangle when riv_corner_radius is
 * set.
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * Negative means a circle.
     */
    private float cornerRadius = -1;
    private final Path clip = new Path();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // A missing attribute yields -1 and keeps the circle, while a radius of 0 gives a plain
        // rectangular clip.
        cornerRadius = array.getDimension(R.styleable.RoundImageView_riv_corner_radius, -1);
        array.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        if (cornerRadius < 0) {
            // The circle uses the shorter side: a 200 by 100 view gets radius 50 centred at (100,
            // 50), and its left and right ends fall outside the clip.
            clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            clip.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!clip.isEmpty()) {
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
