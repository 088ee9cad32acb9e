// Stand-in for SmartSwipe (not served): swipe-to-go-back. For each activity the filter accepts,
// a drag that starts at the left edge slides the window content right; released past a third
// of the width (or flung right) the activity finishes, otherwise the content slides back.
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public class SmartSwipeBack {

    public interface ActivitySwipeBackFilter {
        boolean onFilter(Activity activity);
    }

    /**
     * Slides the activity back with a left-edge swipe. factor is how far the previous activity
     * moves along (0 = it stays); here the previous activity never moves.
     */
    public static void activitySlidingBack(Application application, final ActivitySwipeBackFilter filter, float factor) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                if (filter == null || filter.onFilter(activity)) {
                    Window window = activity.getWindow();
                    window.setCallback(wrap(activity, window.getCallback()));
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    /** A Window.Callback that takes edge drags for itself and passes everything else on. */
    private static Window.Callback wrap(Activity activity, Window.Callback original) {
        final EdgeDrag drag = new EdgeDrag(activity);
        return (Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[]{Window.Callback.class}, (proxy, method, args) -> {
                    if ("dispatchTouchEvent".equals(method.getName()) && drag.onTouch((MotionEvent) args[0], original)) {
                        return true;
                    }
                    try {
                        return method.invoke(original, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    private static final class EdgeDrag {
        private final Activity activity;
        private final int edge;
        private final int slop;
        private float downX;
        private float downY;
        private boolean candidate;
        private boolean dragging;
        private VelocityTracker tracker;

        EdgeDrag(Activity activity) {
            this.activity = activity;
            float density = activity.getResources().getDisplayMetrics().density;
            edge = (int) (20 * density);
            slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        }

        private View content() {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            return decor.getChildCount() > 0 ? decor.getChildAt(0) : decor;
        }

        boolean onTouch(MotionEvent event, Window.Callback original) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    candidate = downX <= edge;
                    dragging = false;
                    if (candidate) {
                        tracker = VelocityTracker.obtain();
                        tracker.addMovement(event);
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (!candidate) {
                        return false;
                    }
                    tracker.addMovement(event);
                    float dx = event.getRawX() - downX;
                    if (!dragging) {
                        if (dx > slop && dx > Math.abs(event.getRawY() - downY)) {
                            dragging = true;
                            MotionEvent cancel = MotionEvent.obtain(event);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            original.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        } else {
                            return false;
                        }
                    }
                    // Only the decor view's first child slides, so this window's own decor
                    // background shows behind it, because the window is never made translucent.
                    // SmartSwipe instead turns the activity translucent for the swipe, so the
                    // previous activity shows beneath.
                    content().setTranslationX(Math.max(0, dx));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!candidate) {
                        return false;
                    }
                    candidate = false;
                    tracker.addMovement(event);
                    tracker.computeCurrentVelocity(1000);
                    float velocity = tracker.getXVelocity();
                    tracker.recycle();
                    tracker = null;
                    if (!dragging) {
                        return false;
                    }
                    dragging = false;
                    final View content = content();
                    boolean back = event.getActionMasked() == MotionEvent.ACTION_UP
                            && (content.getTranslationX() > content.getWidth() / 3f || velocity > 1000);
                    if (back) {
                        content.animate().translationX(content.getWidth()).setDuration(200)
                                .withEndAction(() -> {
                                    activity.finish();
                                    activity.overridePendingTransition(0, 0);
                                }).start();
                    } else {
                        content.animate().translationX(0).setDuration(200).start();
                    }
                    return true;
                default:
                    return candidate && dragging;
            }
        }
    }
}
