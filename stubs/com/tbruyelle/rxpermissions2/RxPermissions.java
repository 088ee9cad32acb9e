// Stand-in for RxPermissions (not served): checks permissions with ContextCompat and requests the
// missing ones through a headless fragment of the activity; emits true when all are granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /** On subscribe: true at once when all are granted, else the result of asking the user. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            FragmentActivity host = activity != null ? activity : fragment.requireActivity();
            if (isGranted(host, permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            FragmentManager manager = fragment != null ? fragment.getChildFragmentManager() : host.getSupportFragmentManager();
            RxPermissionsFragment requester = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
            if (requester == null) {
                requester = new RxPermissionsFragment();
                manager.beginTransaction().add(requester, TAG).commitNowAllowingStateLoss();
            }
            requester.request(permissions, granted -> {
                emitter.onNext(granted);
                emitter.onComplete();
            });
        });
    }

    private static boolean isGranted(FragmentActivity host, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
