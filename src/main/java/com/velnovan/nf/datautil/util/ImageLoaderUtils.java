/*
 * Decides whether an image load may go ahead for a Context. An Activity, or a ContextWrapper whose
 * direct base is an Activity, passes only while that activity is neither finishing nor destroyed.
 * Every other context, such as the application context, passes.
 */
package com.velnovan.nf.datautil.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    /**
     * 判断当前的 context 是否符合加载图片的相关操作
     */
    public static boolean canLoadImage(Context context) {
        // Activity is itself a ContextWrapper, so it has to be tested first. Otherwise the wrapper
        // branch would look at the activity's base context instead of the activity.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (isActivityFinished(activity)) {
                return false;
            }
        } else if (context instanceof ContextWrapper) {
            // Only one layer of wrapping is removed, so a wrapper around another wrapper always
            // passes.
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                Activity activity = (Activity) baseContext;
                return !isActivityFinished(activity);
            }
        }
        return true;
    }

    private static boolean isActivityFinished(Activity activity) {
        // A null activity counts as finished, so loading is refused.
        if (activity == null) {
            return true;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return true;
        }
        return false;
    }

}
