/*
 * Draws a voice-level meter of eight horizontal bars stacked top to bottom, each narrower than the
 * one above, and lights the lower bars white for a level from 0 to 8. onLayout derives bar height,
 * gap and width step from the view size, onDraw paints the bars, and setLevel clamps the level and
 * asks for a redraw from any thread. A click toggles a background loop that feeds random levels,
 * sharing isRunning and runId with it.
 */
package com.velnovan.nf.x.ui.view.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ColorUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velnovan.nf.x.R;

import java.util.Random;

import org.xutils.x;

/**
 * 语音音量视图
 * 堆积多条梯形来表示音量等级, 共9级（0-8）
 */
public class VoiceLevelView extends View {
   private final int maxLevel = 8;
   private final float minStepWidth = 0.32f;
   private final float minStepRatio = 0.5f;

   private int stepWidth;
   private int intervalHeight;
   private int stepHeight;

   /**
    * Initial level 3: onDraw dims bars 0 to 4 and whites bars 5 to 7.
    */
   private int level = 3;

   private Random random = new Random();

   private volatile boolean isRunning = false;

   /**
    * Bumped on every click and on detach; a loop runs only while its captured id still matches, so
    * an older loop exits even if isRunning is true again.
    */
   private volatile int runId = 0;

   public VoiceLevelView(Context context) {
      super(context);
   }

   public VoiceLevelView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
   }

   public VoiceLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
   public VoiceLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }

   private void drawProgress(Canvas canvas, int left, int top, int right, int bottom, int color) {
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setColor(color);
      paint.setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(1f);
      Path path = new Path();
      path.moveTo(left, top);
      path.lineTo(right, bottom);
      path.lineTo(right, bottom + stepHeight);
      path.lineTo(left, bottom + stepHeight);
      path.close();
      canvas.drawPath(path, paint);

   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Bars with index below 8 - level are dimmed; level 8 dims none, level 0 dims all eight.
      int voiceLevel = 8 - level;
      for (int i = 0; i < maxLevel; i++) {
         int top = i * (stepHeight + intervalHeight);
         int right = getWidth() - (i * stepWidth);
         drawProgress(canvas, 0, top, right, top, i < voiceLevel ? ColorUtils.getColor(R.color.white_11) : ColorUtils.getColor(R.color.white));
      }
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // Both come out to height / 15, e.g. height 150 gives 10, so eight bars with seven gaps end
      // exactly at 150.
      intervalHeight = stepHeight = (int) (getHeight() * 14f / 15f / (maxLevel * 2 - 2) * 2 * minStepRatio);
      // Width 200 gives 17, so the bottom bar ends at x = 200 - 7 * 17 = 81.
      stepWidth = (int) (getWidth() * (1 - minStepWidth) / maxLevel);

      // 点击切换随机音量演示
      setOnClickListener(v -> {
         isRunning = !isRunning;
         final int myRunId = ++runId;
         if (isRunning) {
            x.task().run(() -> {
               try {
                  while (isRunning && runId == myRunId) {
                     int newLevel = random.nextInt(9);
                     Thread.sleep(50);
                     // postInvalidate is used because this runs off the UI thread.
                     setLevel(newLevel);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            });
         }
         SensorsDataAutoTrackHelper.trackViewOnClick(v);
      });
   }

   @Override
   protected void onDetachedFromWindow() {
      isRunning = false;
      runId++;
      super.onDetachedFromWindow();
   }

   public void setLevel(int newLevel) {
      if (newLevel > 8) {
         this.level = 8;
      } else {
         this.level = Math.max(newLevel, 0);
      }
      postInvalidate();
   }

}
