// Stand-in for the Lanvatec lock SDK (not served): lock states and BLE errors.
package com.lanvatec.locksdk;

public final class BLEConst {
    private BLEConst() {
    }

    public enum DeviceState {
        Lock(1),
        Unlock(2);

        public final int code;

        DeviceState(int code) {
            this.code = code;
        }
    }

    /** None is what a successful operation answers (the app's callback takes a non-null error). */
    public enum BLEError {
        None,
        Identify_Check_Failed,
        NoSignal,
        Connect_TimeOut
    }
}
