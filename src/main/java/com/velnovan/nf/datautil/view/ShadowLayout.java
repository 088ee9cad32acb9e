package com.velnovan.nf.datautil.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velnovan.nf.datautil.R;

/**
 * A FrameLayout drawn as a rounded card with a soft shadow. Attributes (declare-styleable
 * ShadowLayout):
 * hl_layoutBackground card colour (default white with a shadow, else transparent),
 * hl_cornerRadius card corner radius (default 0),
 * hl_shadowColor shadow colour (default #2A000000),
 * hl_shadowLimit shadow blur size (default 0: no shadow),
 * hl_shadowOffsetX / hl_shadowOffsetY shadow shift (default 0).
 * The shadow needs room: each side gets shadowLimit plus the offset on that axis added to its
 * padding, and the card is drawn inside that margin. Without attributes this is a plain
 * FrameLayout.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF card = new RectF();
    private float cornerRadius;
    private float shadowLimit;
    private float offsetX;
    private float offsetY;
    private int shadowColor;
    private int layoutBackground;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout, defStyleAttr, 0);
        try {
            cornerRadius = array.getDimension(R.styleable.ShadowLayout_hl_cornerRadius, 0);
            shadowLimit = array.getDimension(R.styleable.ShadowLayout_hl_shadowLimit, 0);
            offsetX = array.getDimension(R.styleable.ShadowLayout_hl_shadowOffsetX, 0);
            offsetY = array.getDimension(R.styleable.ShadowLayout_hl_shadowOffsetY, 0);
            shadowColor = array.getColor(R.styleable.ShadowLayout_hl_shadowColor, 0x2A000000);
            layoutBackground = array.getColor(R.styleable.ShadowLayout_hl_layoutBackground,
                    shadowLimit > 0 ? Color.WHITE : Color.TRANSPARENT);
        } finally {
            array.recycle();
        }
        int xSpace = (int) Math.ceil(shadowLimit + Math.abs(offsetX));
        int ySpace = (int) Math.ceil(shadowLimit + Math.abs(offsetY));
        setPadding(getPaddingLeft() + xSpace, getPaddingTop() + ySpace,
                getPaddingRight() + xSpace, getPaddingBottom() + ySpace);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layoutBackground);
        if (shadowLimit > 0) {
            paint.setShadowLayer(shadowLimit, offsetX, offsetY, shadowColor);
            // Before Android P hardware drawing ignores shadow layers on shapes.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }
        }
        setWillNotDraw(shadowLimit <= 0 && Color.alpha(layoutBackground) == 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float xSpace = shadowLimit + Math.abs(offsetX);
        float ySpace = shadowLimit + Math.abs(offsetY);
        card.set(xSpace, ySpace, w - xSpace, h - ySpace);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (card.width() > 0 && card.height() > 0) {
            canvas.drawRoundRect(card, cornerRadius, cornerRadius, paint);
        }
        super.onDraw(canvas);
    }
}
