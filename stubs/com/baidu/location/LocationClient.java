// Stand-in for the Baidu Location SDK (not served): the location device. It has no positioning of
// its own: when the app starts it, restarts it or asks for a location, it reports once, on the main
// thread, a GPS fix (locType TypeGpsLocation) at the position given by the settings below. Each
// setting is read from a system property, else from the SharedPreferences file "vendor_standin"
// under the same key, else takes its default (the first service point and city of the backend
// stand-in's seed, stubs/server/seed.json):
//   velnovan.location          "lat,lng" (bd09ll)   default "22.5405,113.9530"
//   velnovan.location.city     city name            default "深圳市"
//   velnovan.location.code     city code, reported as both cityCode and adCode (the app matches
//                              adCode against the backend's city codes)   default "440300"
//   velnovan.location.address  address              default "深圳市南山区科技园南区一路"
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static final String PREFS = "vendor_standin";
    private static final String KEY_LOCATION = "velnovan.location";
    private static final String KEY_CITY = "velnovan.location.city";
    private static final String KEY_CODE = "velnovan.location.code";
    private static final String KEY_ADDRESS = "velnovan.location.address";

    private static boolean agreePrivacy;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /** As in the SDK, refuses to be made before the user has agreed to the privacy terms. */
    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) throw new Exception("privacy terms not agreed");
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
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
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener l : listeners) l.onReceiveLocation(location);
        });
    }

    private BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        String[] latLng = setting(KEY_LOCATION, "22.5405,113.9530").split(",");
        try {
            location.setLatitude(Double.parseDouble(latLng[0].trim()));
            location.setLongitude(Double.parseDouble(latLng[1].trim()));
        } catch (RuntimeException e) {
            location.setLocType(BDLocation.TypeCriteriaException);
            return location;
        }
        location.setLocType(BDLocation.TypeGpsLocation);
        location.setCity(setting(KEY_CITY, "深圳市"));
        String code = setting(KEY_CODE, "440300");
        location.setCityCode(code);
        location.setAdCode(code);
        location.setAddrStr(setting(KEY_ADDRESS, "深圳市南山区科技园南区一路"));
        return location;
    }

    private String setting(String key, String def) {
        String value = System.getProperty(key);
        if (value == null || value.isEmpty()) {
            SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            value = sp.getString(key, null);
        }
        return value == null || value.isEmpty() ? def : value;
    }
}
