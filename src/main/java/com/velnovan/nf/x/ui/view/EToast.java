package com.velnovan.nf.x.ui.view;

import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

/**
 * Content encapsulated in the Toast.
 */
public class EToast {

    /**
     * Root Layout of the current Toast
     */
    RelativeLayout layout;

    /**
     * Raw reference; EToastAnimationListener casts its referent to Activity.
     */
    WeakReference activityRef;

    /**
     * Sets whether the Toast is executing animation.
     *
     * @param isAnimating whether it is animating
     * @return the value set
     */
    boolean setAnimating(boolean isAnimating) {
        // Stores nothing and always returns false.
        return false;
    }
}
