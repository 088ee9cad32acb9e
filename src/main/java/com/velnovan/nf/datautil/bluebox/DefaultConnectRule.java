package com.velnovan.nf.datautil.bluebox;

import android.bluetooth.BluetoothDevice;

/**
 * Rule 0 matches the advertised name exactly; rule 1 matches the MAC address, in any letter case,
 * and also accepts devices that advertise no name. param is not used. Other rules never match.
 */
public class DefaultConnectRule implements IConnectRule {
    public static final int MATCH_NAME = 0;
    public static final int MATCH_ADDRESS = 1;

    @Override
    public boolean isMatch(BluetoothDevice device, int matchRule, String name, String param) {
        if (device == null || name == null) return false;
        switch (matchRule) {
            case MATCH_NAME:
                return name.equals(device.getName());
            case MATCH_ADDRESS:
                return name.equalsIgnoreCase(device.getAddress());
            default:
                return false;
        }
    }
}
