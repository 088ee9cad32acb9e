// Stand-in for the Lanvatec lock SDK (not served): the BLE parking lock client. It holds the lock's
// MAC address and key; there is no lock device in reach here, so connecting and unlocking answer,
// on the main thread, failure with NoSignal, and it never becomes connected.
package com.lanvatec.locksdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BLEPortal {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String mac;
    private String key;
    private boolean connected;

    public BLEPortal(Context context) {
    }

    /** A lock's state as it reports it: DeviceState code and battery level. */
    public static class LockState {
        private final int state;
        private final int power;

        LockState(int state, int power) {
            this.state = state;
            this.power = power;
        }

        public int getState() {
            return state;
        }

        public int getPower() {
            return power;
        }
    }

    public void setMacAndKey(String mac, String key) {
        this.mac = mac;
        this.key = key;
    }

    public String getMac() {
        return mac;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect(IBLEOperate callback) {
        noLock(callback);
    }

    public void unlock(IBLEOperate callback) {
        noLock(callback);
    }

    public void disconnect() {
        connected = false;
    }

    private void noLock(IBLEOperate callback) {
        if (callback == null) return;
        handler.post(() -> callback.onResult(false, BLEConst.BLEError.NoSignal, null));
    }
}
