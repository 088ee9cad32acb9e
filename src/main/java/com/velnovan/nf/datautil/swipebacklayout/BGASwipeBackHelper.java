package com.velnovan.nf.datautil.swipebacklayout;

import android.app.Application;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Swipe-back setup for the whole app. The gesture itself is installed separately (SmartSwipe);
 * this keeps the application and the view classes that must not take part in the swipe (views
 * such as SurfaceView that cannot be drawn while the page slides).
 */
public final class BGASwipeBackHelper {
    private static Application application;
    private static final List<Class<? extends View>> problemViewClasses = new ArrayList<>();

    private BGASwipeBackHelper() {
    }

    /**
     * @param problemViewClassList may be null for none
     */
    public static void init(Application app, List<Class<? extends View>> problemViewClassList) {
        application = app;
        problemViewClasses.clear();
        if (problemViewClassList != null) {
            problemViewClasses.addAll(problemViewClassList);
        }
    }

    public static Application getApplication() {
        return application;
    }

    public static List<Class<? extends View>> getProblemViewClasses() {
        return Collections.unmodifiableList(problemViewClasses);
    }
}
