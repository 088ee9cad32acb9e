/*
 * Animation listener for an EToast: on start it passes false to the toast's setAnimating, and on
 * end it hides the toast's root layout unless the activity in activityRef is finishing.
 */
package com.velnovan.nf.x.ui.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

class EToastAnimationListener implements Animation.AnimationListener {
    private EToast toast;

    EToastAnimationListener(final EToast toast) {
        this.toast = toast;
    }

    @Override
    public void onAnimationEnd(final Animation anim) {
        // The weak reference's value is cast to Activity, so activityRef has to hold an Activity.
        if (!((Activity)toast.activityRef.get()).isFinishing())
            toast.layout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(final Animation anim) {
    }

    @Override
    public void onAnimationStart(final Animation an) {
        toast.setAnimating(false);
    }

}
