// Stand-in for the Baidu Location SDK (not served): the location device. It has no positioning of
// its own: when the app starts it or asks for a location, it reports, on the main thread, the last
// known location, which is whatever was last set with setLastKnownLocation (a new BDLocation, 0/0
// with locType TypeNone, until then).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static boolean agreePrivacy;
    private static volatile BDLocation lastKnownLocation = new BDLocation();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /** As in the SDK, refuses to be made before the user has agreed to the privacy terms. */
    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) throw new Exception("privacy terms not agreed");
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /** Stand-in only: what the device reports from now on. */
    public static void setLastKnownLocation(BDLocation location) {
        lastKnownLocation = location == null ? new BDLocation() : location;
    }

    public BDLocation getLastKnownLocation() {
        return lastKnownLocation;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void start() {
        started = true;
        report();
    }

    public void restart() {
        started = true;
        report();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void requestLocation() {
        if (started) report();
    }

    private void report() {
        handler.post(() -> {
            if (!started) return;
            BDLocation location = lastKnownLocation;
            for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(location);
        });
    }
}
