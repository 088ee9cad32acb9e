/*
 * Probes vendor-specific features by reflection: whether android.os.Build has a hasSmartBar method
 * that returns true, and the pixel height of an internal action-button dimension. Both methods
 * swallow reflection failures and fall back to false or 0, so on devices without these members
 * they change nothing.
 */
package com.velnovan.nf.x.utils;

import android.app.ActionBar;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActionBarProxy extends Proxy {
    private static Class<?> actionBarClass = ActionBar.class;

    public static boolean isSmartBarAvailable() {
        boolean isSmartBarAvailable = false;
        try {
            Method isSmartBarAvailableMethod = Class.forName("android.os.Build").getMethod("hasSmartBar");
            isSmartBarAvailable = (Boolean) isSmartBarAvailableMethod.invoke(null);
        } catch (Exception e) {
        }
        return isSmartBarAvailable;
    }

    public static int getActionButtonHeight(Context context, ActionBar actionBar) {
        int height = 0;
        if (actionBar != null) {
            try {
                // Reads a resource id from a hidden dimen field and converts it to pixels; a null
                // actionBar skips this and yields 0.
                Class<?> dcls = Class.forName("com.android.internal.R$dimen");
                Object mZ = dcls.newInstance();
                Field k = dcls.getField("mz_action_button_min_height");
                int value = Integer.parseInt(k.get(mZ).toString());
                height = context.getResources().getDimensionPixelSize(value);
            } catch (Exception e) {
                e.printStackTrace();
                actionBar.getHeight();
                height = 0;
            }
        }
        return height;
    }

}
