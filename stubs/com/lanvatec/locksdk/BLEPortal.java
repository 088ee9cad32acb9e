// Stand-in for the Lanvatec lock SDK (not served): the BLE parking lock client, talking to a
// stand-in lock device. Each lock (by MAC address) keeps its state for the life of the process,
// starting raised (Lock), with battery level 100. connect succeeds once a MAC and key are set
// (no MAC: NoSignal; no key: Identify_Check_Failed) and answers the lock's LockState; unlock, when
// connected, lowers the lock (Unlock) and answers its LockState, else fails with NoSignal.
// Successes answer error None. Answers come on the main thread.
package com.lanvatec.locksdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BLEPortal {
    private static final int POWER = 100;
    private static final Map<String, BLEConst.DeviceState> lockStates = new ConcurrentHashMap<>();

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
        if (mac == null || mac.isEmpty()) {
            answer(callback, false, BLEConst.BLEError.NoSignal, null);
        } else if (key == null || key.isEmpty()) {
            answer(callback, false, BLEConst.BLEError.Identify_Check_Failed, null);
        } else {
            connected = true;
            answer(callback, true, BLEConst.BLEError.None, state());
        }
    }

    public void unlock(IBLEOperate callback) {
        if (!connected) {
            answer(callback, false, BLEConst.BLEError.NoSignal, null);
            return;
        }
        lockStates.put(mac, BLEConst.DeviceState.Unlock);
        answer(callback, true, BLEConst.BLEError.None, state());
    }

    public void disconnect() {
        connected = false;
    }

    private LockState state() {
        BLEConst.DeviceState state = lockStates.get(mac);
        if (state == null) state = BLEConst.DeviceState.Lock;
        return new LockState(state.code, POWER);
    }

    private void answer(IBLEOperate callback, boolean succ, BLEConst.BLEError error, Object result) {
        if (callback == null) return;
        handler.post(() -> callback.onResult(succ, error, result));
    }
}
