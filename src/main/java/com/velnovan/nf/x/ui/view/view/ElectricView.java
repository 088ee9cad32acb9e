/*
 * Shows the remaining battery as a green bar with a slanted right end, where the bar's width
 * carries the level. setRestBattery resizes the view through its layout params and requests a
 * layout. onDraw then fills a four-sided shape across whatever size the view ends up with. The
 * slant's horizontal run uses the same 0.2333 × height factor that setRestBattery reserves, so at
 * 0% only the slanted tip remains.
 */
package com.velnovan.nf.x.ui.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.velnovan.nf.x.R;

/**
 * 剩余电量
 */
public class ElectricView extends View {

    public ElectricView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(ColorUtils.getColor(R.color.green_11));
        p.setStyle(Paint.Style.FILL);

        //设置画笔宽度
        p.setStrokeWidth(1);

        //实例化路径
        Path path = new Path();
        int height = getHeight();
        int width = getWidth();
        // The slant's horizontal run grows with the height; for example, a height of 30 px gives
        // an inset of 7 px.
        float slantInset = 0.23333333f * height;
        // The points go bottom-left, then a bottom point inset from the right edge, then
        // top-right, then top-left, so the right side leans outward toward the top.
        path.moveTo(0, height);// 此点为多边形的起点
        path.lineTo(width - (int) slantInset, height);
        path.lineTo(width, 0);
        path.lineTo(0, 0);
        path.close(); // 使这些点构成封闭的多边形

        canvas.drawPath(path, p);
    }

    /**
     * This needs layout params with a fixed pixel height, because the width is computed from
     * layoutParams.height. For example, restBattery 50 with a height of 60 px gives 14 +
     * dp2px(26.5), about 67 px at density 2. The value 100 maps to the full 53 dp plus the slant.
     */
    public void setRestBattery(int restBattery){
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        int height = layoutParams.height;
        float fillDp = 53f * (restBattery / 100f);
        float fillWidth = 0.23333333f * height + ConvertUtils.dp2px(fillDp);
        layoutParams.width = (int) fillWidth;
        requestLayout();
    }

    public ElectricView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ElectricView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ElectricView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
